/*
 * Holds what an app passes in to join a live room: the user, the class and the raw room-config
 * JSON, each set and read through plain accessors. ClassInfo keeps an institution id for each
 * environment and picks one on every call from LiveRoomManager's environment, so the answer
 * follows the latest init rather than the moment the ids were set. toString leaves out the config
 * JSON, and User's toString leaves out its code, token, icon and contact fields.
 */
package com.cytato.livecore.model;

import com.cytato.livecore.LiveRoomManager;
import com.cytato.livecore.URL;

/**
 * What a user joins a live room with: who (User), which class (ClassInfo), the app's version and the room's
 * stream configuration (JSON, as the class config gave it).
 */
public class WcrClassJoinInfo {
    /**
     * Null until set; toString then prints "null" in its place.
     */
    private User user;
    private ClassInfo classInfo;
    private String clientVersion;
    /**
     * Stored unparsed; nothing in this class reads it beyond the getter.
     */
    private String roomConfigJson;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ClassInfo getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(ClassInfo classInfo) {
        this.classInfo = classInfo;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getRoomConfigJson() {
        return roomConfigJson;
    }

    public void setRoomConfigJson(String roomConfigJson) {
        this.roomConfigJson = roomConfigJson;
    }

    @Override
    public String toString() {
        // Each part is printed through its own toString, so the user and class show only their
        // chosen fields.
        return "WcrClassJoinInfo{user=" + user + ", classInfo=" + classInfo + ", clientVersion=" + clientVersion + "}";
    }

    /** The joining user. */
    public static class User {
        private String userId;
        private String userName;
        /**
         * One role field backs both getUserRole and getOriginalRole, so setting it changes both.
         */
        private String userRole;
        /**
         * These fields have no setters here, so only code that writes private fields directly,
         * such as a JSON reader, can fill them.
         */
        private String userCode;
        private String userToken;
        private String headIcon;
        private String avatar;
        private String phoneNumber;
        private String userEmail;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserRole() {
            return userRole;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }

        /** The role as the app gave it, which the channel is told. */
        public String getOriginalRole() {
            return userRole;
        }

        public String getUserCode() {
            return userCode;
        }

        public String getUserToken() {
            return userToken;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getUserEmail() {
            return userEmail;
        }

        @Override
        public String toString() {
            return "User{userId=" + userId + ", userName=" + userName + ", userRole=" + userRole + "}";
        }
    }

    /** The class (room) joined. */
    public static class ClassInfo {
        /**
         * One class id backs both getRealClassID and getClassUUID, and setClassID changes both.
         */
        private String classID;
        private String teacherID;
        private String teacherName;
        private String classTitle;
        private String courseId;
        private int classtype;
        private int isZhiboyun;
        /**
         * Only setInstitutionID writes these two, always together; a null passed for one
         * environment makes getInstitutionID return null in that environment.
         */
        private String institutionIdRelease;
        private String institutionIdDebug;
        private String liveId;
        private String serviceStatus;

        public String getRealClassID() {
            return classID;
        }

        public void setClassID(String classID) {
            this.classID = classID;
        }

        /** The id the room is addressed by in signalling: the class id. */
        public String getClassUUID() {
            return classID;
        }

        public String getTeacherID() {
            return teacherID;
        }

        public void setTeacherID(String teacherID) {
            this.teacherID = teacherID;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getClassTitle() {
            return classTitle;
        }

        public String getCourseId() {
            return courseId;
        }

        public int getClasstype() {
            return classtype;
        }

        public void setClasstype(int classtype) {
            this.classtype = classtype;
        }

        public int getIsZhiboyun() {
            return isZhiboyun;
        }

        public void setIsZhiboyun(int isZhiboyun) {
            this.isZhiboyun = isZhiboyun;
        }

        /** The institution has one id online and one in the test environment. */
        public void setInstitutionID(String release, String debug) {
            // Neither value is checked, and each call replaces the earlier pair.
            this.institutionIdRelease = release;
            this.institutionIdDebug = debug;
        }

        /** The institution id of the environment the room SDK runs in. */
        public String getInstitutionID() {
            // The environment is read on every call, so an init to TEST after the ids were set
            // returns the debug id, while ONLINE, the default, returns the release id. For
            // example, with release "a" and debug "b", TEST gives "b" and ONLINE gives "a".
            return LiveRoomManager.getEnvironment() == URL.ENVIRONMENT_VARIABLE.TEST ? institutionIdDebug : institutionIdRelease;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getServiceStatus() {
            return serviceStatus;
        }

        public void setServiceStatus(String serviceStatus) {
            this.serviceStatus = serviceStatus;
        }

        @Override
        public String toString() {
            // Prints only the id for the current environment, not both stored ones.
            return "ClassInfo{classID=" + classID + ", teacherID=" + teacherID + ", classtype=" + classtype
                    + ", institutionID=" + getInstitutionID() + ", liveId=" + liveId + "}";
        }
    }
}
