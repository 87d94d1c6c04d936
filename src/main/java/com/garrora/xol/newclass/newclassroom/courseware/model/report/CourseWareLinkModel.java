package com.garrora.xol.newclass.newclassroom.courseware.model.report;

import com.garrora.xol.newclass.newclassroom.courseware.model.SourceModel;

import java.util.List;

/**
 * The full-link report of one courseware package download: an event name plus an EventContent
 * holding the sources, the result code and its message (DownLoadResource).
 */
public class CourseWareLinkModel {
    private String event_name;

    private EventContent event_content;

    public CourseWareLinkModel(String event_name, EventContent event_content) {
        this.event_name = event_name;
        this.event_content = event_content;
    }

    @Override
    public String toString() {
        return "CourseWareLinkModel{event_name='" + event_name + "', event_content=" + event_content + '}';
    }

    public static class EventContent {
        private List<SourceModel> list;
        private int code;
        private String message;

        public EventContent(List<SourceModel> list, int code, String message) {
            this.list = list;
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            return "EventContent{list=" + list + ", code=" + code + ", message='" + message + "'}";
        }
    }
}
