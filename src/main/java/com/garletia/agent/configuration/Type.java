package com.garletia.agent.configuration;

/**
 * Type of a {@link Configurable} attribute.
 */
public enum Type {
    STATIC
}
