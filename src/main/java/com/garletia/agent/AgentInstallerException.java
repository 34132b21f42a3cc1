package com.garletia.agent;

/**
 * Unchecked, so it can leave methods that do not declare it. It accepts any Throwable as cause.
 */
public class AgentInstallerException extends RuntimeException {

  /**
   * Creates a new {@link AgentInstallerException}
   * 
   * @param message the exception description message
   */
  public AgentInstallerException(final String message) {
    super(message);
  }

  /**
   * Creates a new {@link AgentInstallerException}
   * 
   * @param message the exception description message
   * @param originalCause the original cause for this exception
   */
  public AgentInstallerException(final String message, final Throwable originalCause) {
    super(message, originalCause);
  }
}
