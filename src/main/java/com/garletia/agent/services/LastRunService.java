/*
 * Marker interface that adds nothing to MuleAgentService's contract.
 */
package com.garletia.agent.services;

public interface LastRunService extends MuleAgentService {

}
