/*
 * Wraps a named event with the result of a web-view network check: a pass flag, a message,
 * failed-domain data, a failure count and a speed, where FailedDomainData describes one failed
 * domain.
 */
package com.garrora.xol.base.business.aliyun.fulllink.common.model;

import java.io.Serializable;

public class NetWebViewUploadInfo implements Serializable {
    private String event_name;
    private EventContent event_content;

    public NetWebViewUploadInfo(String event_name, EventContent event_content) {
        this.event_name = event_name;
        this.event_content = event_content;
    }

    public static class FailedDomainData implements Serializable {
        public String delay_time;
        public String type;
        public String standard;
        public String domain;
    }

    public static class EventContent implements Serializable {
        public String event_name;
        public int status;
        public String is_pass;
        public String msg;
        /**
         * Typed as Object, so what gets serialized depends on the runtime value assigned.
         */
        public Object failed_domain_data;
        public int failed_num;
        public double speed;
    }
}
