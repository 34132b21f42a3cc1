/*
 * Contract for a message store: push one or many, read all, count, and clear.
 */
package com.garletia.agent.buffer;

import java.util.Collection;

public interface Buffer<T> {

    public void clean();

    public void push(T message);

    public void pushAll(Collection<T> messages);

    public Collection<T> get();

    public int getSize();

}
