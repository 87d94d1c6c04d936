/*
 * An eagerly created singleton that holds one push payload string; it is null until set, and
 * readers get whatever was stored last.
 */
package com.garrora.xes.app.message.utils;

public class PushChannelData {

    public static final String PUSH_CHANNEL_CUSTOM_SESSIONID = "admin_custom_notification";

    /**
     * Each setPushData call overwrites this value, and passing null clears it.
     */
    private        String pushData = null;
    private static final PushChannelData ourInstance = new PushChannelData();

    public static PushChannelData getInstance() {
        return ourInstance;
    }

    private PushChannelData() {
    }

    public String getPushData() {
        return pushData;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }


}
