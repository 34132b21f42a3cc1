package com.garletia.agent.buffer;

/**
 * What BufferedHandler does with a message that reaches the buffer's maximum capacity.
 */
public enum BufferExhaustedAction {
    FAIL,
    FLUSH
}
