package com.garrora.xes.xeslogin.model;

/**
 * The user's push-notification switch for IM messages (1 on, 0 off), as read and set on the IM user.
 */
public class SetPushNoticeEnable {
    private int message_push_switch;

    public int getMessage_push_switch() {
        return message_push_switch;
    }

    public void setMessage_push_switch(int message_push_switch) {
        this.message_push_switch = message_push_switch;
    }
}
