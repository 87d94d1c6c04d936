/*
 * Maps each top-navigation button click to its own analytics event id and sends it through
 * TrackManager, attaching properties only for line changes and quit clicks.
 */
package com.garrora.xol.newclass.business.classroom.model.logics;

import android.util.Log;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;

public class TopNavigationTrackLogic {
    private static final String TAG = "TopNavigationTrackLogic";

    public static final String CLICK_TYPE_QUIT = "quit";
    public static final String CLICK_TYPE_REFRESH = "refresh";
    public static final String CLICK_TYPE_SUPPORT = "support";
    public static final String CLICK_TYPE_LINE = "line";
    public static final String CLICK_TYPE_LOW_SETTING = "low_setting";

    public static void navSubumit(String clickType, String content) {
        // 每个点击行为采单独id记录
        Log.d(TAG,"navSubumit " + clickType + " content " + content);
        // clickType must be non-null, since a switch on a null String throws NullPointerException;
        // a value matching none of the constants sends nothing.
        switch (clickType) {
            case CLICK_TYPE_LOW_SETTING:
                TrackManager.track("146-8", null);
                break;
            case CLICK_TYPE_REFRESH:
                TrackManager.track("146-7", null);
                break;
            case CLICK_TYPE_LINE:
                HashMap<String, String> propMap1 = new HashMap<>();
                // The content string is sent unchanged as the new line value.
                propMap1.put("nav_line_change", content);
                TrackManager.track("146-9", propMap1);
                break;
            case CLICK_TYPE_SUPPORT:
                TrackManager.track("146-10", null);
                break;
            case CLICK_TYPE_QUIT:
                // Null content sends the quit event with no properties; "false" gives state "0"
                // and any other text gives "1".
                if (content == null) {
                    TrackManager.track("146-11", null);
                } else {
                    HashMap<String, String> propMap = new HashMap<>();
                    if ("false".equals(content)) {
                        propMap.put("eyeprotection_navquit_state", "0");
                    } else {
                        propMap.put("eyeprotection_navquit_state", "1");
                    }
                    TrackManager.track("146-11", propMap);
                }
                break;
        }
    }
}
