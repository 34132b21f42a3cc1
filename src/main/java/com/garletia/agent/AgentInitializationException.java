/*
 * Checked agent exception for initialization failures that always carries the underlying cause.
 */
package com.garletia.agent;

public class AgentInitializationException extends AgentException {

  public AgentInitializationException(String message, Exception originalCause) {
    super(message, originalCause);
  }
}
