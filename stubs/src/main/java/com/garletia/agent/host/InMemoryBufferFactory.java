// Stand-in for the buffer factory that the agent program injects into BufferedHandler; the agent is
// not rebuilt here. Whatever the BufferType, its buffers keep their messages in memory.
package com.garletia.agent.host;

import com.garletia.agent.buffer.Buffer;
import com.garletia.agent.buffer.BufferConfiguration;
import com.garletia.agent.buffer.BufferFactory;
import com.garletia.agent.buffer.BufferType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class InMemoryBufferFactory<T> implements BufferFactory<T> {

    @Override
    public Buffer<T> buildBuffer(BufferType bufferType, BufferConfiguration bufferConfiguration) {
        return new InMemoryBuffer<>();
    }

    static class InMemoryBuffer<T> implements Buffer<T> {

        private final List<T> messages = new ArrayList<>();

        @Override
        public synchronized void clean() {
            messages.clear();
        }

        @Override
        public synchronized void push(T message) {
            messages.add(message);
        }

        @Override
        public synchronized void pushAll(Collection<T> newMessages) {
            messages.addAll(newMessages);
        }

        @Override
        public synchronized Collection<T> get() {
            return new ArrayList<>(messages);
        }

        @Override
        public synchronized int getSize() {
            return messages.size();
        }
    }
}
