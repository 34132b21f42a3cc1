/*
 * Holds proxy settings in which each getter returns the value given to the constructor, or, when
 * that value is null, the matching proxy value from a newly created GatewayConfiguration's
 * platform client.
 */
package com.garletia.agent.configuration.common;

import com.garletia.mule.runtime.gw.api.config.GatewayConfiguration;

public class ProxyConfiguration {

    public static final String DEFAULT_PROXY_SCHEME = "http";
    private String host;
    private Integer port;
    private String user;
    private String password;

    public ProxyConfiguration(String host, Integer port, String user, String password) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
    }

    public String getHost() {
        // A new GatewayConfiguration is created on every call that falls back, and nothing is
        // cached in this object.
        return host != null ? host : new GatewayConfiguration().platformClient().getProxyHost();
    }

    public Integer getPort() {
        return port != null ? port : new GatewayConfiguration().platformClient().getProxyPort();
    }

    public String getUser() {
        return user != null ? user : new GatewayConfiguration().platformClient().getProxyUserName();
    }

    public String getPassword() {
        return password != null ? password : new GatewayConfiguration().platformClient().getProxyPassword();
    }
}
