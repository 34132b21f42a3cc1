package com.garletia.agent.exception;

import com.garletia.agent.AgentException;

/**
 * Message-only AgentException subtype with no state of its own.
 */
public class RuntimeRestartException extends AgentException {

    public RuntimeRestartException(String message) {
        super(message);
    }
}
