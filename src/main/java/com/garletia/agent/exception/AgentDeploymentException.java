package com.garletia.agent.exception;

import com.garletia.agent.AgentException;

/**
 * AgentException subtype whose only input, a message, goes unchanged upward.
 */
public class AgentDeploymentException extends AgentException {

    public AgentDeploymentException(String message) {
        super(message);
    }
}
