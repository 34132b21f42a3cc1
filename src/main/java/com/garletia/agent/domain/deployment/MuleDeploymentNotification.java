package com.garletia.agent.domain.deployment;

/**
 * Represents an application deployment notification. Contains message and kind of notification.
 */
public abstract class MuleDeploymentNotification {

    /**
     * Protected and without setters here, so only subclasses or same-package code can assign
     * status and message.
     */
    protected DeploymentStatus status;
    protected String message;

    /**
     * Access the notification message
     */
    public String getMessage()
    {
        return this.message;
    }

    /**
     * Access the kind of status
     */
    public DeploymentStatus getStatus()
    {
        return this.status;
    }
}
