package com.garrora.xol.base.business.global;

import java.io.Serializable;
import java.util.List;

/**
 * The server's host lists: the classroom API's domains and the message (pomelo gate) hosts, each a
 * primary with secondaries to fall back on.
 */
public class MultiHostConfigBean implements Serializable {

    private ApiHostConfig classroomApiHostConfig;
    private MessageHostConfig messageHostConfig;

    public ApiHostConfig getClassroomApiHostConfig() {
        return classroomApiHostConfig;
    }

    public MessageHostConfig getMessageHostConfig() {
        return messageHostConfig;
    }

    /** API domains (base URLs). */
    public static class ApiHostConfig implements Serializable {
        private String primary;
        private List<String> secondary;

        public String getPrimary() {
            return primary;
        }

        public List<String> getSecondary() {
            return secondary;
        }
    }

    /** Pomelo gate hosts. */
    public static class MessageHostConfig implements Serializable {
        private HostConfig primary;
        private List<HostConfig> secondary;

        public HostConfig getPrimary() {
            return primary;
        }

        public List<HostConfig> getSecondary() {
            return secondary;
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
    }
}
