/*
 * Plain data holder for a task response: a status and message, plus a list of Data entries, each
 * naming a platform, user, client identifier, target log date, task id and a delete flag, all kept
 * as strings; both toString methods print every field.
 */
package com.garrora.xes.xesapm.model;

import java.util.List;

public class TaskBean {
    @Override
    public String toString() {
        return "TaskBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public String status;
    public String msg;
    public List<Data> data;

    public static class Data {

        @Override
        public String toString() {
            return "Data{" +
                    "platform='" + platform + '\'' +
                    ", userId='" + userId + '\'' +
                    ", clientIdentifier='" + clientIdentifier + '\'' +
                    ", targetLogDate='" + targetLogDate + '\'' +
                    ", taskId='" + taskId + '\'' +
                    ", isDelete='" + isDelete + '\'' +
                    '}';
        }

        public String platform;
        public String userId;
        public String clientIdentifier;
        public String targetLogDate;
        public String taskId;
        /**
         * Held as text, not a boolean.
         */
        public String isDelete;
    }

}
