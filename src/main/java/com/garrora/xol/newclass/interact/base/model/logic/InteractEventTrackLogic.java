/*
 * Holds a helper that wraps one key and value in a new single-entry HashMap, plus a static track
 * entry point.
 */
package com.garrora.xol.newclass.interact.base.model.logic;

import java.util.HashMap;

public class InteractEventTrackLogic {
    private static HashMap<String, String> getMessageMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);

        return map;
    }

    public static void trackPomeloMessage(String actId, String type) {

    }

}
