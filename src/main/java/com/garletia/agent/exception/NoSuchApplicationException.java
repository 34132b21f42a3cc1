package com.garletia.agent.exception;

import com.garletia.agent.AgentException;

/**
 * Message-only subtype of AgentException; it adds no fields or logic of its own.
 */
public class NoSuchApplicationException extends AgentException {

    public NoSuchApplicationException(String message) {
        super(message);
    }
}
