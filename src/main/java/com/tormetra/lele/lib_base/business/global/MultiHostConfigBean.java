package com.tormetra.lele.lib_base.business.global;

import java.io.Serializable;
import java.util.List;

/**
 * The access hosts the class init answers with: for the message (pomelo gate) connection a primary host and the
 * backup hosts tried in turn after repeated failures.
 */
public class MultiHostConfigBean implements Serializable {
    private MessageHostConfig messageHostConfig;

    public MessageHostConfig getMessageHostConfig() {
        return messageHostConfig;
    }

    public static class MessageHostConfig implements Serializable {
        private HostConfig primary;
        private List<HostConfig> secondary;

        public HostConfig getPrimary() {
            return primary;
        }

        public List<HostConfig> getSecondary() {
            return secondary;
        }

        @Override
        public String toString() {
            return "MessageHostConfig{primary=" + primary + ", secondary=" + secondary + '}';
        }
    }

    public static class HostConfig implements Serializable {
        private String host;
        private int port;

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }

        @Override
        public String toString() {
            return host + ":" + port;
        }
    }
}
