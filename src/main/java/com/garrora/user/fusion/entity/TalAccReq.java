package com.garrora.user.fusion.entity;

/**
 * Requests of the account service. Fields left null are not sent.
 */
public class TalAccReq {

    /**
     * Changes to the user's profile: name, school entry year and region. The sex codes are the service's.
     */
    public static class EditUserInfoReq {
        public static final String UNKNOWN = "0";
        public static final String BOY = "1";
        public static final String GIRL = "2";

        public String realname;
        public String school_year;
        public String province;
        public String city;
        public String county;
    }

    /**
     * A new avatar picture, read from filePath; version is the upload protocol's.
     */
    public static class UploadAvatar {
        public int version;
        public String filePath;
    }
}
