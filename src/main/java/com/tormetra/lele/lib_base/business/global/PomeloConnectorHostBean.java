package com.tormetra.lele.lib_base.business.global;

import java.util.List;

/**
 * The pomelo gate's answer: the connector to use (host, port as text) and its backup hosts.
 */
public class PomeloConnectorHostBean {
    private String host;
    private String port;
    private List<BackUpHost> backUpHost;

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }

    public List<BackUpHost> getBackUpHost() {
        return backUpHost;
    }

    public static class BackUpHost {
        private String host;
        private String port;

        public String getHost() {
            return host;
        }

        public String getPort() {
            return port;
        }
    }
}
