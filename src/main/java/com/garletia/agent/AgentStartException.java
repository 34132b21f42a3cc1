/*
 * Checked agent exception for start failures, wrapping the exception that caused them.
 */
package com.garletia.agent;

public class AgentStartException extends AgentException {

	public AgentStartException(String message, Exception originalCause) {
		super(message, originalCause);
	}
}
