/*
 * Checked agent exception that carries only a message and no cause.
 */
package com.garletia.agent.services;

import com.garletia.agent.AgentException;

public class ConcurrentDeploymentException extends AgentException {
  public ConcurrentDeploymentException(String message) {
    super(message);
  }
}
