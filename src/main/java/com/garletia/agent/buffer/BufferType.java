package com.garletia.agent.buffer;

/**
 * Where a buffer keeps its messages. BufferedHandler sets a default file path for DISK.
 */
public enum BufferType {
    DISK,
    MEMORY
}
