/*
 * Pairs an event name with a flat record of one network popup display: pomelo and ping delays,
 * ping loss, display type, whether it showed automatically, a timestamp and network states.
 */
package com.garrora.xol.base.business.aliyun.fulllink.common.model;

import java.io.Serializable;

public class NetPopShowUploadInfo {
    private String event_name;
    private EventContent event_content;

    public NetPopShowUploadInfo(String event_name, EventContent event_content) {
        this.event_name = event_name;
        this.event_content = event_content;
    }

    public static class EventContent implements Serializable {
        public int pomelo_delay;
        public int ping_delay;
        public int ping_loss;
        public int show_type;
        public boolean autoshow;
        public long timestamp;
        public int network_states;
    }
}
