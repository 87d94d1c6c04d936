package com.garrora.xol.newclass.online.model;

import java.util.List;

/**
 * The class state the tutor channel answers to a recovery request (its "result" object, read with
 * Gson): the group's students with their statistics, the common update with the online trace id, and
 * the group-discuss messages.
 */
public class ClassStateMessage {

    private GroupInfo groupInfo;
    private CommonUpdate commonUpdate;
    private List<GroupDiscuss> groupDiscuss;

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public CommonUpdate getCommonUpdate() {
        return commonUpdate;
    }

    public List<GroupDiscuss> getGroupDiscuss() {
        return groupDiscuss;
    }

    /**
     * The group's recovered student list.
     */
    public static class GroupInfo {
        private List<StudentInfo> infoRecover;

        public List<StudentInfo> getInfoRecover() {
            return infoRecover;
        }
    }

    /**
     * One student of the group and its win statistics.
     */
    public static class StudentInfo {
        private int stuId;
        private Statistics statistics;

        public int getStuId() {
            return stuId;
        }

        public Statistics getStatistics() {
            return statistics;
        }
    }

    /**
     * The common update; online_trace_id is the trace id of the class's online template data.
     */
    public static class CommonUpdate {
        private String online_trace_id;

        public String getOnline_trace_id() {
            return online_trace_id;
        }
    }

    /**
     * One group-discuss message; its body is a JSON object with the "action" of the course mode.
     */
    public static class GroupDiscuss {
        private String body;

        public String getBody() {
            return body;
        }
    }
}
