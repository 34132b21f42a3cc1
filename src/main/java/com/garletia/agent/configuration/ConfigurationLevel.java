package com.garletia.agent.configuration;

/**
 * Scope of a {@link Configurable} member: registered globally, or per application.
 */
public enum ConfigurationLevel {
    GLOBAL,
    APPLICATION
}
