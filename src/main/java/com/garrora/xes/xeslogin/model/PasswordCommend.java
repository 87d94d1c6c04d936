package com.garrora.xes.xeslogin.model;

/**
 * The password command (口令) a guest opened before logging in: kept here while the login runs, so the command
 * can go on once the user is logged in.
 */
public class PasswordCommend {

    private static final PasswordCommend INSTANCE = new PasswordCommend();

    public ContentCommendBean contentCommendBean;

    private PasswordCommend() {
    }

    public static PasswordCommend getInstance() {
        return INSTANCE;
    }
}
