/*
 * Stand-in for the live room's signalling-channel SDK (com.cytato.msgchannel, not in the tree, not served by any
 * registry): the joining user, with the setters the room calls.
 */
package com.cytato.msgchannel.model;

/**
 * Who joins the signalling channel's room and for which class: sent with the join (as JSON, these field names).
 */
public class UserInfo {
    private String userToken;
    private String userRole;
    private String userId;
    private String userCode;
    private String userName;
    private String avatar;
    private String phoneNumber;
    private String userEmail;
    private boolean is51plan;
    private ClassInfo classInfo;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setIs51plan(boolean is51plan) {
        this.is51plan = is51plan;
    }

    public void setClassInfo(ClassInfo classInfo) {
        this.classInfo = classInfo;
    }

    /** The class whose room is joined. */
    public static class ClassInfo {
        private String teacherID;
        private int isZhiboyun;
        private int classType;
        private String classID;
        private String classTitle;
        private String courseId;
        private String teacherName;
        private String institutionID;

        public void setTeacherID(String teacherID) {
            this.teacherID = teacherID;
        }

        public void setIsZhiboyun(int isZhiboyun) {
            this.isZhiboyun = isZhiboyun;
        }

        public void setClassType(int classType) {
            this.classType = classType;
        }

        public void setClassID(String classID) {
            this.classID = classID;
        }

        public void setClassTitle(String classTitle) {
            this.classTitle = classTitle;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setInstitutionID(String institutionID) {
            this.institutionID = institutionID;
        }
    }
}
