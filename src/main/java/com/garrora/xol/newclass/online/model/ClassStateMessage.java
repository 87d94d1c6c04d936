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
    // Keys chosen: the tree names no key for the teaching frame, the live streams and the graffiti
    // display; the field names are the keys, as for the fields above.
    private TeachingFrame teachingFrame;
    private List<LiveStream> liveStream;
    private List<BoardGraffitiData> graffitiDisplay;
    // Key as in the lele classroom's recovery answer (ClassStateFunctionInfo.bboxInfo).
    private MessageBoxInfo bboxInfo;

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public CommonUpdate getCommonUpdate() {
        return commonUpdate;
    }

    public List<GroupDiscuss> getGroupDiscuss() {
        return groupDiscuss;
    }

    /** The message box's switches (which kinds of chat are closed), null when the answer has none. */
    public MessageBoxInfo getBboxInfo() {
        return bboxInfo;
    }

    /** The last teaching-frame switch (its type is "teachingFrame"), null when there was none. */
    public TeachingFrame getTeachingFrame() {
        return teachingFrame;
    }

    /** The teacher's stream messages; the first is the one the teaching mode follows. */
    public List<LiveStream> getLiveStream() {
        return liveStream;
    }

    /** Whether the graffiti is shown; the first entry's body holds "graffitiDisplay". */
    public List<BoardGraffitiData> getGraffitiDisplay() {
        return graffitiDisplay;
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

    /**
     * The teaching-frame switch: its type and its body, a JSON object with role, streamType,
     * priority and timestamp.
     */
    public static class TeachingFrame {
        private String type;
        private String body;

        public String getType() {
            return type;
        }

        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            return "TeachingFrame{type='" + type + "', body='" + body + "'}";
        }
    }

    /**
     * A stream message of the teacher: its type ("push", "stream" or "teachingFrame") and its body,
     * a JSON object with priority, streamType, role, status and timestamp.
     */
    public static class LiveStream {
        private String type;
        private String body;

        public String getType() {
            return type;
        }

        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            return "LiveStream{type='" + type + "', body='" + body + "'}";
        }
    }

    /** The graffiti display switch; its body is a JSON object with "graffitiDisplay". */
    public static class BoardGraffitiData {
        private String body;

        public String getBody() {
            return body;
        }
    }

    /** A learner allowed on the whiteboard: who (id, name, signalling nick name, index) and the grant's status. */
    public static class WhiteBoardStudent {
        private long stuId;
        private String stuName;
        private String nickName;
        private int index;
        private String status;

        public long getStuId() {
            return stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public String getNickName() {
            return nickName;
        }

        public int getIndex() {
            return index;
        }

        public String getStatus() {
            return status;
        }
    }

    /** A learner working on the courseware, as the class view model keeps the list of them. */
    public static class CourseWareStudents {
    }

    /** The lecturer's private talk with learners: whether there is one and the learners in it. */
    public static class PrivateChat {
        private boolean hasPrivateChat;
        private List<Integer> stuList;

        public boolean isHasPrivateChat() {
            return hasPrivateChat;
        }

        public List<Integer> getStuList() {
            return stuList;
        }
    }

    /** The message box: its chat status, the kinds of chat that are closed ("tutor", "lecturerStudent", "student"). */
    public static class MessageBoxInfo {
        private List<String> chatStatus;

        public List<String> getChatStatus() {
            return chatStatus;
        }
    }
}
