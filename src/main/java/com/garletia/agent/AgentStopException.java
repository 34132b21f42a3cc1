/*
 * Checked agent exception for stop failures, wrapping the exception that caused them.
 */
package com.garletia.agent;

public class AgentStopException extends AgentException {

	public AgentStopException(String message, Exception originalCause) {
		super(message, originalCause);
	}
}
