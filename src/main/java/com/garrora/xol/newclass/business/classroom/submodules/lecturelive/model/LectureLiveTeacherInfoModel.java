package com.garrora.xol.newclass.business.classroom.submodules.lecturelive.model;

import java.util.List;

/**
 * The teachers' live streams as the lecture live's teacher info answers them (LectureLiveNetworkLogic): the pull
 * lines of the lecturer's and the tutor's streams, which stream goes first and whether it is live, and the group's
 * institution. Keys as the fields are named (the tree names no answer).
 */
public class LectureLiveTeacherInfoModel {
    public String groupInstitutionId;
    public LiveLine liveLine;
    public StreamPriority streamPriority;

    public static class LiveLine {
        public PullList pullList;
    }

    public static class PullList {
        public List<TeacherPullLine> lecturePullList;
        public List<TeacherPullLine> tutorPullList;
    }

    /** The higher priority's stream is shown; streamStatus "streaming" or "ended". */
    public static class StreamPriority {
        public int lecturerPriority;
        public int tutorPriority;
        public String streamStatus;
    }

    /** One line (线路) of a stream. */
    public static class TeacherPullLine {
        public int id;
        public String url;
    }
}
