package com.elbevio.cloudlearning.bcmpt.utils;

import com.garrora.xes.app.trackersdk.TrackAgent;

import java.util.HashMap;
import java.util.Map;

/** The cloud-learning pages' analytics events, sent through the app's TrackAgent. */
public class TrackUtil {

    /** An event of a type ("click", "view") with its properties (any value types; null for none). */
    public static void track(String type, String eventId, Map<?, ?> properties) {
        TrackAgent.getInstance().track(type, eventId, asText(properties));
    }

    public static void track(String eventId, Map<?, ?> properties) {
        TrackAgent.getInstance().track(eventId, asText(properties));
    }

    private static Map<String, String> asText(Map<?, ?> properties) {
        Map<String, String> text = new HashMap<>();
        if (properties != null) {
            for (Map.Entry<?, ?> e : properties.entrySet()) {
                text.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        return text;
    }
}
