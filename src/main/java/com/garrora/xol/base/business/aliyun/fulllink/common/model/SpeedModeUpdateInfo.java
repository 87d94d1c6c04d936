/*
 * Wraps a named event whose content records a speed-mode update as three integer codes (scene,
 * reason and mode) plus a long stime value.
 */
package com.garrora.xol.base.business.aliyun.fulllink.common.model;

import java.io.Serializable;

public class SpeedModeUpdateInfo {
    private String event_name;
    private EventContent event_content;

    public SpeedModeUpdateInfo(String event_name, EventContent event_content) {
        this.event_name = event_name;
        this.event_content = event_content;
    }

    public static class EventContent implements Serializable {
        public int scene, reason, mode;
        public long stime;
    }
}
