/*
 * Static tracking helpers that put event fields into string maps and send them to TrackManager
 * under a fixed or given event id.
 */
package com.garrora.xol.newclass.interact.subjective.model.logic;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;

public class SubjectiveTrackLogic {

    // 练习盒子资源位状态埋点
    public static void clickBoxIcon(boolean isExpand, boolean isFirstUse) {
        HashMap<String, String> map = new HashMap<>();
        // Booleans are sent as "1" for true and "0" for false, in both fields.
        map.put("exercise_box_state", isExpand ? "1" : "0");
        map.put("exercise_box_red_spot_state", isFirstUse ? "1" : "0");
        TrackManager.track("146-3478", map);
    }


    public static void track(String eventName, String actId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("func_id", actId);
        // The third argument is null, so only the func_id map goes with the event.
        TrackManager.track(eventName, map, null);
    }
}
