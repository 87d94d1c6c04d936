/*
 * Helpers for the card feature's tracking reports and debug logs, the logs written under one fixed
 * tag.
 */
package com.garrora.xol.newclass.interact.epointcard.util;

import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;

import java.util.HashMap;

public class EPointCardReport {

    private static final String TAG = "ePointCard";

    public static void report(String actId, String code, HashMap<String, String> value){
        // Each report carries func_id set to actId in params, while the caller's extra fields
        // travel separately in value.
        HashMap<String, String> params = new HashMap<>();
        params.put("func_id", actId);
        TrackManager.track(code, params, value);
    }

    public static void log(String msg) {
        LogUtil.d(TAG, () -> msg);
    }
}
