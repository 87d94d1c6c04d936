package com.garrora.xes.xeslogin.model;

import java.io.Serializable;

/**
 * What a copied pass code opens: the dialog's picture and text, the app path it goes to, and
 * whether it needs a login ("1") or a given user (uid, userName).
 */
public class ContentCommendBean implements Serializable {
    public String popUpPicture;
    public String title;
    public String appPath;
    public String needToLogIn;
    public String needCheckUser;
    public String userName;
    public String uid;
}
