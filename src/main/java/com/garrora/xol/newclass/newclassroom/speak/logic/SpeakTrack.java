/*
 * Reports a long-press speak event to TrackManager with the synced clock's millisecond timestamp,
 * and names the event ids and cancel types for callers.
 */
package com.garrora.xol.newclass.newclassroom.speak.logic;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;

public class SpeakTrack {

    public static final String SPEAK_CANCEL = "146-4786";
    public static final String SPEAK_PRESS = "146-4787";

    public static final String S_CANCEL_TYPE = "0";
    public static final String T_CLOSE_TYPE = "1";
    public static final String T_FORBIDDEN_CANCEL_TYPE = "2";

    public static void trackSpeak() {
        HashMap<String, String> data = new HashMap<>();
        // The timestamp is stored as a string because the event data map holds only strings.
        data.put("freetalk_longpress_timestamp", "" + SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        TrackManager.track(SPEAK_PRESS,data);
    }

    public static void trackCancelSpeak(String what) {
    }
}
