/*
 * Holds the string keys used to read fields from sync-screen message bodies and their nested
 * states maps, so the view model and incoming payloads agree on one spelling for each field.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.syncscreen.viewmodel;

public class SynScreenConstant {

    /**
     * Each value is matched case-sensitively against a key of a parsed map, so changing a value
     * here changes which field is read from every message that uses it.
     */
    public static final String ACTIONTYPE = "actionType";
    public static final String STATECONTROL = "stateControl";
    public static final String STATES = "states";
    public static final String WINDOWCONTROL = "windowControl";
    public static final String ACTIVEWINDOW = "activeWindow";
    public static final String CONTENTCONTROL = "contentControl";
    public static final String SYNCSCREENSTATUS = "syncScreenStatus";
    public static final String CONTENTTYPE = "contentType";
    public static final String INTERACTIONTYPE = "interactionType";
    public static final String CONTENT = "content";
    public static final String STUID = "stuId";
    public static final String STUNAME = "stuName";
    public static final String TRANSFORM = "transform";
    public static final String ROTATION = "rotation";
    public static final String CONTENTURL = "contentUrl";
    public static final String ACTION = "action";
    public static final String CURRSTUID = "currStuId";
    public static final String PHOTOWALL = "photoWall";
    public static final String NOTEPRAISE = "notePraise";
    public static final String CURRCONTENTINDEX = "currContentIndex";
    public static final String CURRCONTENTID = "currContentId";
    public static final String CURRCONTENTSWITCH = "currContentSwitch";

}
