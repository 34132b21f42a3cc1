/*
 * Empty class: it holds no state and defines no behavior.
 */
package com.garletia.agent.configuration.common;

public class AuthenticationProxyConfiguration {
}
