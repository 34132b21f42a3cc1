/*
 * Builds a Buffer for T from a chosen BufferType and its BufferConfiguration.
 */
package com.garletia.agent.buffer;

public interface BufferFactory<T> {

    Buffer<T> buildBuffer(BufferType bufferType, BufferConfiguration bufferConfiguration);

}
