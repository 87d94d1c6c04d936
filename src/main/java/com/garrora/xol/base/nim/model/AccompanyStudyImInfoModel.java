/*
 * Plain data holder for an accompany-study chat session: the teacher's display name, avatar and
 * status, the student id, NetEase IM account fields nested under imInfo.netease, and an attached
 * IMMessage.
 */
package com.garrora.xol.base.nim.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class AccompanyStudyImInfoModel {

    public TeacherInfoBean teacherInfo;
    public String studentId;
    public ImInfoBean imInfo;

    public IMMessage message;


    public static class TeacherInfoBean {
        public String teacherName;
        public String teacherAvatar;
        public String teacherStatus;
    }

    public static class ImInfoBean {
        public NeteaseBean netease;

        public static class NeteaseBean {
            public String teacherAccid;
            public String accid;
            public String appKey;
            public String token;
            public Integer tokenType;
        }
    }
}
