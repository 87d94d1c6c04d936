/*
 * Report model for the courseware download list: an event name plus a nested content holding the
 * list of sources. toString nests the content, e.g. CourseWareListLinkModel{event_name='e',
 * event_content=EventContent{list=[...]}}.
 */
package com.garrora.xol.newclass.newclassroom.courseware.model.report;

import com.garrora.xol.newclass.newclassroom.courseware.model.SourceModel;

import java.util.List;

/**
 * The full-link report of the courseware download list: an event name plus an EventContent holding the list of
 * sources (CourseFullLinkUtils.setLoadCourseSource).
 */
public class CourseWareListLinkModel {
    /**
     * Both fields are set only by the constructor and never changed afterwards.
     */
    private String event_name;

    private EventContent event_content;

    public CourseWareListLinkModel(String event_name, EventContent event_content) {
        this.event_name = event_name;
        this.event_content = event_content;
    }

    public String getEvent_name() {
        return event_name;
    }

    public EventContent getEvent_content() {
        return event_content;
    }

    @Override
    public String toString() {
        return "CourseWareListLinkModel{event_name='" + event_name + "', event_content=" + event_content + '}';
    }

    /**
     * Static, so it can be built without an outer instance and passed straight to the constructor.
     */
    public static class EventContent {
        private List<SourceModel> list;

        public EventContent(List<SourceModel> list) {
            this.list = list;
        }

        public List<SourceModel> getList() {
            return list;
        }

        @Override
        public String toString() {
            return "EventContent{list=" + list + '}';
        }
    }
}
