/*
 * Checked exception with no message or cause, declared by the initialize handler method.
 */
package com.garletia.agent.handlers.exception;

public class InitializationException extends Exception {
}
