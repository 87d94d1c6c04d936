/*
 * Holds a screen-sharing acknowledgement: type, action, action type, user id and an integer
 * reason.
 */
package com.garrora.xol.online.playback.common.model;

public class PlaybackScreenSharingAckBean {

    public String type;
    public String action;
    public String actionType;
    public String userId;
    public int reason;

}
