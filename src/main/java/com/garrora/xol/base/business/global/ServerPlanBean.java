/*
 * A server-sent plan of feature support for a device. It has header fields (hash code, version,
 * parameters, device and terminal info, hardware support) and a list of FunctionItemBean entries.
 * Each entry carries a strategy, a priority, an image and three user-facing texts for the
 * degraded, performance and unsupported cases. Its ext can give a different name and different
 * texts for the seat and stage positions through ExtFunctionBean. Every text field, including
 * priority, is a string.
 */
package com.garrora.xol.base.business.global;

import java.util.List;

public class ServerPlanBean {
    public String hashcode;
    public String version;
    public String params;
    public String configNam;
    public String deviceType;
    public String deviceText;
    public String terminal;
    /**
     * Reuses a nested type from ServerConfig instead of defining its own.
     */
    public ServerConfig.ClassConfig.HardwareSupport hardwareSupports;

    public List<FunctionItemBean> data;

    public static class FunctionItemBean {
        public String uniqueId;
        public String name;
        public String strategy;
        public String degradeText;
        public String perfText;
        public String nonsupportText;
        public String priority;
        public String image;
        public ExtBean ext;

        @Override
        public String toString() {
            return "FunctionItemBean{" +
                    "uniqueId='" + uniqueId + '\'' +
                    ", name='" + name + '\'' +
                    ", strategy='" + strategy + '\'' +
                    ", degradeText='" + degradeText + '\'' +
                    ", perfText='" + perfText + '\'' +
                    ", nonsupportText='" + nonsupportText + '\'' +
                    ", priority='" + priority + '\'' +
                    ", image='" + image + '\'' +
                    ", ext=" + ext +
                    '}';
        }
    }

    public static class ExtBean {
        public ExtFunctionBean seat;
        public ExtFunctionBean stage;

    }

    public static class ExtFunctionBean {
        public String name;
        public String degradeText;
        public String perfText;
        public String nonsupportText;
    }
}
