/*
 * Enum declaring no constants; a variable of it can only be null.
 */
package com.garletia.agent.domain.deployment;

public enum DeploymentStatus {
}
