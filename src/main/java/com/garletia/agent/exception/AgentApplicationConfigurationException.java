package com.garletia.agent.exception;

import com.garletia.agent.AgentException;

/**
 * AgentException subtype built from a message alone, which is passed straight to the superclass.
 */
public class AgentApplicationConfigurationException extends AgentException {

    public AgentApplicationConfigurationException(String message) {
        super(message);
    }
}
