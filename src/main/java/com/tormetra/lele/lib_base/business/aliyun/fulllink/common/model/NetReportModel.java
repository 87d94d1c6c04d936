/*
 * Carries one named network report: an event name plus an EventContent holding four lists of
 * timestamps, site ids, delays and losses. No accessors are declared, so values are fixed once
 * constructed.
 */
package com.tormetra.lele.lib_base.business.aliyun.fulllink.common.model;

import java.util.List;

public class NetReportModel {
    private String event_name;

    private EventContent event_content;

    public NetReportModel(String event_name, EventContent event_content) {
        this.event_name = event_name;
        this.event_content = event_content;
    }

    public static class EventContent {
        private List<Long> ctime;
        private List<Integer> site_id;
        private List<Integer> delay;
        private List<Integer> loss;

        /**
         * Stores the four list references as given; nothing checks that they are non-null or of
         * equal length.
         */
        public EventContent(List<Long> ctime, List<Integer> site_id, List<Integer> delay, List<Integer> loss) {
            this.ctime = ctime;
            this.site_id = site_id;
            this.delay = delay;
            this.loss = loss;
        }
    }
}
