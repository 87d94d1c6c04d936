package com.garrora.user.fusion.entity;

import java.util.List;

/**
 * Answers of the account service, one class per kind of request.
 */
public class TalAccResp {

    /** A plain answer: its result, the profile's modification time, and the tag of the step that follows. */
    public static class StringResp {
        public String result;
        public long modify_time;
        public String tag;
    }

    /** A one-time login code for the app's own login, and the account's id. */
    public static class TokenResp {
        public String code;
        public String tal_id;
    }

    /** Whether the account has a password and a phone number ("0": none). */
    public static class SafeInfoResp {
        public String password;
        public String phone;
    }

    /** The check of a phone number: the tag the following step is sent with. */
    public static class CheckPhoneResp {
        public String tag;
    }

    /** The new avatar's address. */
    public static class UploadAvatarResp {
        public String avatar_url;
    }

    /** The other apps sharing the account, and whether the user is to be told before a change (0: no). */
    public static class AccountSharedInfoResp {
        public int shouldRemind;
        public String message;
        public List<ApplistBean> applist;

        public static class ApplistBean {
            public String name;
            public String icon;
        }
    }
}
