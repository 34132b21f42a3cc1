package com.garletia.agent;

/**
 * Checked through AgentException. The cause is typed Exception, so an Error cannot be wrapped.
 */
public class AgentConfigurationException extends AgentException {

	/**
	 * Creates and {@link AgentConfigurationException}
	 * 
	 * @param message the exception message
	 */
	public AgentConfigurationException(String message) {
		super(message);
	}

	/**
	 * Creates and {@link AgentConfigurationException}
	 * 
	 * @param message the exception message
	 * @param originalCause the exception original cause
	 */
	public AgentConfigurationException(String message, Exception originalCause) {
		super(message, originalCause);
	}

}
