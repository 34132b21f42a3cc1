package com.garletia.agent.services;

import com.garletia.agent.AgentEnableOperationException;

/**
 * Enabled state of a component. The null switch only keeps its state, with no action on a change.
 */
public class OnOffSwitch {

    private volatile boolean enabled;

    private OnOffSwitch(boolean enabled) {
        this.enabled = enabled;
    }

    public static OnOffSwitch newNullSwitch(boolean enabled) {
        return new OnOffSwitch(enabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void switchTo(boolean state) throws AgentEnableOperationException {
        this.enabled = state;
    }
}
