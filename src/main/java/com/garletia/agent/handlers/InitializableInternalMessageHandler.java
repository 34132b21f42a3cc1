package com.garletia.agent.handlers;

import com.garletia.agent.AgentEnableOperationException;
import com.garletia.agent.handlers.exception.InitializationException;

/**
 * Internal message handler that the agent initializes before handing it messages.
 *
 * @param <T> - The type of the messages
 */
public interface InitializableInternalMessageHandler<T> {

    void initialize() throws InitializationException;

    boolean isEnabled();

    void enable(boolean state) throws AgentEnableOperationException;

    boolean handle(T message);
}
