package com.garrora.xol.base.business.global;

import java.io.Serializable;
import java.util.List;

/**
 * The connector the pomelo gate hands out (host and port), with backup connectors to try.
 */
public class PomeloConnectorHostBean implements Serializable {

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

    public static class BackUpHost implements Serializable {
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
