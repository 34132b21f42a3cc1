/*
 * Unchecked, message-only error; tests expect it when buffering cannot proceed.
 */
package com.garletia.agent.buffer.exception;

public class BufferException extends RuntimeException {

    public BufferException(String message) {
        super(message);
    }
}
