package com.garletia.agent.exception;

import com.garletia.agent.AgentException;

/**
 * Message-only AgentException subtype; the constructor just forwards the text to its parent.
 */
public class ApiHealthCheckNotReadyException extends AgentException {

    public ApiHealthCheckNotReadyException(String message) {
        super(message);
    }
}
