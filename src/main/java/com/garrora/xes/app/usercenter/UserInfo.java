/*
 * Holds the signed-in user's account, grade, city, app and device details, filled once through the
 * nested builder. The constructor copies every builder field into the object, so calling builder
 * setters after build() leaves an already built UserInfo unchanged. Afterwards the object exposes
 * only the student id and the IM id and token, and the IM pair is the only state it lets change.
 */
package com.garrora.xes.app.usercenter;

/**
 * The signed-in user as the home screen hands it to {@link UserInfoHelper}: built once through
 * {@link Build}; the live screen adds the IM account and token to the kept object later.
 */
public class UserInfo {

    /**
     * Apart from studentId, these fields have no getter here; they are set only from the builder
     * and never read in this class.
     */
    private String token;
    private String uid;
    private String phone;
    private String card;
    private String city;
    private String cityCode;
    private String gradeId;
    private String gradeName;
    private String studentId;
    private String studentName;
    private String touristId;
    private String userSex;
    private String localCityId;
    private String localCityName;
    private String appVersion;
    private String deviceId;
    private boolean isGuest;
    /**
     * The builder never fills the IM id and token, so they stay null until their setters run.
     */
    private String nimId;
    private String nimToken;

    /**
     * Private, so Build.build() is the only way to create one; fields are copied one by one, and
     * nimId and nimToken are left out.
     */
    private UserInfo(Build build) {
        token = build.token;
        uid = build.uid;
        phone = build.phone;
        card = build.card;
        city = build.city;
        cityCode = build.cityCode;
        gradeId = build.gradeId;
        gradeName = build.gradeName;
        studentId = build.studentId;
        studentName = build.studentName;
        touristId = build.touristId;
        userSex = build.userSex;
        localCityId = build.localCityId;
        localCityName = build.localCityName;
        appVersion = build.appVersion;
        deviceId = build.deviceId;
        isGuest = build.isGuest;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getNimId() {
        return nimId;
    }

    public void setNimId(String nimId) {
        this.nimId = nimId;
    }

    public String getNimToken() {
        return nimToken;
    }

    public void setNimToken(String nimToken) {
        this.nimToken = nimToken;
    }

    /**
     * Every setter returns this builder for chaining; a string that is never set stays null and
     * isGuest stays false.
     */
    public static class Build {
        private String token;
        private String uid;
        private String phone;
        private String card;
        private String city;
        private String cityCode;
        private String gradeId;
        private String gradeName;
        private String studentId;
        private String studentName;
        private String touristId;
        private String userSex;
        private String localCityId;
        private String localCityName;
        private String appVersion;
        private String deviceId;
        private boolean isGuest;

        public Build token(String token) {
            this.token = token;
            return this;
        }

        public Build uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Build phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Build card(String card) {
            this.card = card;
            return this;
        }

        public Build city(String city) {
            this.city = city;
            return this;
        }

        public Build cityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public Build gradeId(String gradeId) {
            this.gradeId = gradeId;
            return this;
        }

        public Build gradeName(String gradeName) {
            this.gradeName = gradeName;
            return this;
        }

        public Build studentId(String studentId) {
            this.studentId = studentId;
            return this;
        }

        public Build studentName(String studentName) {
            this.studentName = studentName;
            return this;
        }

        public Build touristId(String touristId) {
            this.touristId = touristId;
            return this;
        }

        public Build userSex(String userSex) {
            this.userSex = userSex;
            return this;
        }

        public Build localCityId(String localCityId) {
            this.localCityId = localCityId;
            return this;
        }

        public Build localCityName(String localCityName) {
            this.localCityName = localCityName;
            return this;
        }

        public Build appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Build deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Build isGuest(boolean isGuest) {
            this.isGuest = isGuest;
            return this;
        }

        /**
         * Each call makes a new, separate UserInfo from the builder's current values, so one
         * builder can produce several objects.
         */
        public UserInfo build() {
            return new UserInfo(this);
        }
    }
}
