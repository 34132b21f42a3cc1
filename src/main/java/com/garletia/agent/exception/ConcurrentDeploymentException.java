/*
 * Agent exception carrying only a message, passed unchanged to the superclass.
 */
package com.garletia.agent.exception;

import com.garletia.agent.AgentException;

public class ConcurrentDeploymentException extends AgentException {

    public ConcurrentDeploymentException(String message) {
        super(message);
    }
}
