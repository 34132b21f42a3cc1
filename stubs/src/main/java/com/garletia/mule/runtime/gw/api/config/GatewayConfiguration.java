// Stand-in for the gateway's configuration, part of the runtime, which is not rebuilt here. The
// platform client's proxy settings come from system properties, read on each call; unset is null.
package com.garletia.mule.runtime.gw.api.config;

public class GatewayConfiguration {

    public PlatformClientConfiguration platformClient() {
        return new PlatformClientConfiguration();
    }

    public static class PlatformClientConfiguration {

        public String getProxyHost() {
            return System.getProperty("gateway.platform.proxy.host");
        }

        public Integer getProxyPort() {
            String port = System.getProperty("gateway.platform.proxy.port");
            return port == null ? null : Integer.valueOf(port);
        }

        public String getProxyUserName() {
            return System.getProperty("gateway.platform.proxy.username");
        }

        public String getProxyPassword() {
            return System.getProperty("gateway.platform.proxy.password");
        }
    }
}
