package com.garletia.agent.exception;

import com.garletia.agent.AgentException;

/**
 * AgentException subtype; its constructor just forwards the given message.
 */
public class NoSuchComponentException extends AgentException {

    public NoSuchComponentException(String message) {
        super(message);
    }
}
