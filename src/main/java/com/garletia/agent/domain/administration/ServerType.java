package com.garletia.agent.domain.administration;

/**
 * The kind of server the agent manages.
 */
public enum ServerType {
    MULE,
    GATEWAY
}
