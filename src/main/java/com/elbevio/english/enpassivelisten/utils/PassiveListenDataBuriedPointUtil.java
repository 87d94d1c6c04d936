package com.elbevio.english.enpassivelisten.utils;

import com.garrora.xes.app.common.utils.LogUtil;

/**
 * Buried points of the listening-list page (no analytics SDK is linked: they go to the log).
 */
public class PassiveListenDataBuriedPointUtil {
    private static final String TAG = "PassiveListenData";

    /** the "go to the map" link was tapped */
    public static void voiceListAdvanceClick() {
        LogUtil.i(TAG, "voice_list_advance_click");
    }

    /** the list page showed; state 0 with the library map entrance open, 1 without */
    public static void voiceListShow(int state) {
        LogUtil.i(TAG, "voice_list_show " + state);
    }
}
