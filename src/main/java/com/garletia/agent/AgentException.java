package com.garletia.agent;

/**
 * Checked base of the agent exceptions here. The cause is typed Exception, so Errors cannot be
 * chained.
 */
public class AgentException extends Exception {

	/**
	 * Creates and {@link AgentException}
	 * 
	 * @param message the exception message
	 */
	public AgentException(final String message) {
		super(message);
	}

	/**
	 * Creates and {@link AgentException}
	 * 
	 * @param message the exception message
	 * @param originalCause the exception original cause
	 */
	public AgentException(final String message, final Exception originalCause) {
		super(message, originalCause);
	}

}
