package com.garletia.agent;

/**
 * Checked through AgentException, so every method that throws it must catch or declare it.
 */
public class AgentEnableOperationException extends AgentException {

	/**
	 * Creates and {@link AgentEnableOperationException}
	 * 
	 * @param message the exception message
	 */
	public AgentEnableOperationException(String message) {
		super(message);
	}

	/**
	 * Creates and {@link AgentEnableOperationException}
	 * 
	 * @param message the exception message
	 * @param originalCause the exception original cause
	 */
	public AgentEnableOperationException(String message, Exception originalCause) {
		super(message, originalCause);
	}

}
