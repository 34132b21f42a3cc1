package com.garletia.agent.exception;

import com.garletia.agent.AgentException;

/**
 * AgentException subtype built from a message, which is forwarded unchanged to AgentException.
 */
public class InvalidConfigurationException extends AgentException {

    public InvalidConfigurationException(String message) {
        super(message);
    }
}
