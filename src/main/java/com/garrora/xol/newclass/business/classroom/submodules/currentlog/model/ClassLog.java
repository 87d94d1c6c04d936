/*
 * Data classes for a feedback event whose fields carry Gson SerializedName keys: an event name,
 * which defaults to "question_feedback", and an inner content object. The inner object holds the
 * common class info under "ext", a capture path, an error description, a trace id and a role that
 * defaults to "student". Both toString methods are used for debug logging.
 */
package com.garrora.xol.newclass.business.classroom.submodules.currentlog.model;

import com.google.gson.annotations.SerializedName;

public class ClassLog {


    @Override
    public String toString() {
        return "ClassLog{" +
                "eventName='" + eventName + '\'' +
                ", classLogInner=" + classLogInner +
                '}';
    }

    public static class ClassLogInner{

        @Override
        public String toString() {
            return "ClassLogInner{" +
                    "logContent=" + logContent +
                    ", url='" + url + '\'' +
                    ", desc='" + desc + '\'' +
                    ", traceId='" + traceId + '\'' +
                    ", role='" + role + '\'' +
                    '}';
        }

        @SerializedName("ext")
        public ClassLogContent logContent;

        /**
         * Holds the image path passed back by the courseware capture callback in CurrentLogVM.
         */
        public String url;

        @SerializedName("error_desc")
        public String desc;

        @SerializedName("online_trace_id")
        public String traceId;

        //角色
        public String role = "student";

    }

    @SerializedName("event_name")
    public String eventName = "question_feedback";

    @SerializedName("event_content")
    public ClassLogInner classLogInner;

}
