/*
 * Unchecked error that carries a message and wraps an underlying cause.
 */
package com.garletia.agent.buffer.exception;

public class BufferFlushException extends RuntimeException {

    public BufferFlushException(String message, Throwable cause) {
        super(message, cause);
    }
}
