package com.garletia.agent.domain.action;

/**
 * The kinds of runtime action a ServerAction can carry.
 */
public enum ServerActionType
{
    /**
     * Restarts the runtime.
     */
    RESTART,

    /**
     * Shuts down the runtime.
     */
    SHUTDOWN
}
