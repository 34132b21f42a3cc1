package com.garletia.agent.exception;

import com.garletia.agent.AgentException;

/**
 * AgentException subtype whose message is passed straight to the superclass.
 */
public class RuntimeShutdownException extends AgentException {

    public RuntimeShutdownException(String message) {
        super(message);
    }
}
