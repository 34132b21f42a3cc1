/*
 * Checks that ProxyConfiguration takes each constructor value that is given and, field by field,
 * falls back to the gateway proxy system properties where a value is null. The properties are set
 * before each test and cleared after it, so no value leaks into other tests.
 */
package com.garletia.agent.configuration.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The gateway configuration is the stand-in in stubs/, which reads these system properties. */
class ProxyConfigurationTest {

    @BeforeEach
    void setGatewayProxy() {
        System.setProperty("gateway.platform.proxy.host", "gateway-proxy");
        System.setProperty("gateway.platform.proxy.port", "3128");
        System.setProperty("gateway.platform.proxy.username", "gateway-user");
        System.setProperty("gateway.platform.proxy.password", "gateway-secret");
    }

    @AfterEach
    void clearGatewayProxy() {
        System.clearProperty("gateway.platform.proxy.host");
        System.clearProperty("gateway.platform.proxy.port");
        System.clearProperty("gateway.platform.proxy.username");
        System.clearProperty("gateway.platform.proxy.password");
    }

    @Test
    void givenValuesWinAndEachNullFallsBackToTheGateway() {
        // One object leaves host and user null and the other leaves port and password null, so
        // each getter is tested both ways.
        ProxyConfiguration hostAndUserUnset = new ProxyConfiguration(null, 8080, null, "secret");
        ProxyConfiguration portAndPasswordUnset = new ProxyConfiguration("proxy", null, "user", null);

        assertEquals("gateway-proxy", hostAndUserUnset.getHost());
        // A given port wins even though the property holds a different one.
        assertEquals(8080, hostAndUserUnset.getPort());
        assertEquals("gateway-user", hostAndUserUnset.getUser());
        assertEquals("secret", hostAndUserUnset.getPassword());

        assertEquals("proxy", portAndPasswordUnset.getHost());
        // The port property's text, 3128, comes back as the number 3128.
        assertEquals(3128, portAndPasswordUnset.getPort());
        assertEquals("user", portAndPasswordUnset.getUser());
        assertEquals("gateway-secret", portAndPasswordUnset.getPassword());
    }
}
