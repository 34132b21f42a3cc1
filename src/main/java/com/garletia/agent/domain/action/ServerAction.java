package com.garletia.agent.domain.action;

/**
 * Representation of a runtime action to be executed by the agent. ej: Shutdown the server
 */
public class ServerAction {

    /**
     * The type of action to be executed
     */
    private ServerActionType actionType;

    /**
     * @return action type
     */
    public ServerActionType getActionType()
    {
        // Returns null until setActionType has been called, since the field has no default.
        return actionType;
    }

    /**
     * @param type ServerActionType
     */
    public void setActionType(ServerActionType type)
    {
        this.actionType = type;
    }
}
