package com.cytato.livecore.viewmodel;

import android.text.TextUtils;

import com.cytato.livecore.network.reporter.IGroupLogReporter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Lets the app send its own events through the live room's log reporter (reportCustom), with the room's common
 * fields added by the reporter.
 */
public class ReporterViewModel implements ViewModel {
    private IGroupLogReporter mReporter;

    public void setmReporter(IGroupLogReporter reporter) {
        mReporter = reporter;
    }

    /** Sends the event; nothing happens before the room has set its reporter. */
    public void report(ParamBuilder builder) {
        if (mReporter != null && builder != null) {
            mReporter.reportCustom(builder);
        }
    }

    /**
     * One custom event: its name and content fields, and the trace id and second log type it is filed under. Empty
     * names and text values become "-".
     */
    public static class ParamBuilder {
        private final JsonObject param = new JsonObject();
        private final JsonObject eventContent = new JsonObject();
        private String secondLogType;
        private String traceId;

        public ParamBuilder addEventNameParam(String eventName) {
            param.addProperty("event_name", TextUtils.isEmpty(eventName) ? "-" : eventName);
            return this;
        }

        public ParamBuilder addEventContentParam(String key, String value) {
            eventContent.addProperty(key, TextUtils.isEmpty(value) ? "-" : value);
            return this;
        }

        public ParamBuilder addEventContentParam(String key, int value) {
            eventContent.addProperty(key, value);
            return this;
        }

        public ParamBuilder addEventContentParam(String key, JsonElement value) {
            eventContent.add(key, value);
            return this;
        }

        public ParamBuilder addSecondLogType(String secondLogType) {
            this.secondLogType = secondLogType;
            return this;
        }

        public ParamBuilder addTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public String getSecondLogType() {
            return secondLogType;
        }

        public String getTraceId() {
            return traceId;
        }

        /** The event as JSON: event_name, and event_content when a content field was added. */
        public JsonObject getParam() {
            if (eventContent.size() > 0) {
                param.add("event_content", eventContent);
            }
            return param;
        }
    }
}
