package com.garletia.agent.services;

/**
 * Common type of the agent services that the agent hands to its extensions.
 */
public interface MuleAgentService {
}
