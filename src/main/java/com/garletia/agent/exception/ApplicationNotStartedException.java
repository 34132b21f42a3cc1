package com.garletia.agent.exception;

import com.garletia.agent.AgentException;

/**
 * AgentException subtype carrying a message, with nothing added to the superclass.
 */
public class ApplicationNotStartedException extends AgentException {

    public ApplicationNotStartedException(String message) {
        super(message);
    }
}
