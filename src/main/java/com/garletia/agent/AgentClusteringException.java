package com.garletia.agent;

/**
 * Unchecked, unlike AgentException, so callers need not declare it. The cause may be any
 * Throwable, including an Error.
 */
public class AgentClusteringException extends RuntimeException {

  /**
   * Creates a new {@link AgentClusteringException}
   * 
   * @param message the exception description message
   */
  public AgentClusteringException(final String message) {
    super(message);
  }

  /**
   * Creates a new {@link AgentClusteringException}
   * 
   * @param message the exception description message
   * @param originalCause the original cause for this exception
   */
  public AgentClusteringException(final String message, final Throwable originalCause) {
    super(message, originalCause);
  }
}
