package com.garrora.xes.app.message.utils;

import com.garrora.xes.app.trackersdk.TrackAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点: the message screens' events, handed to TrackAgent. Property values of any type are sent
 * as their text.
 */
public class TrackUtil {

    public static void track(String eventId) {
        TrackAgent.getInstance().track(eventId);
    }

    public static void track(String eventId, Map<String, ?> properties) {
        TrackAgent.getInstance().track(eventId, asText(properties));
    }

    /** type is the event's kind ("click", "view"). */
    public static void track(String type, String eventId, Map<String, ?> properties) {
        TrackAgent.getInstance().track(type, eventId, asText(properties));
    }

    private static Map<String, String> asText(Map<String, ?> properties) {
        if (properties == null) {
            return null;
        }
        Map<String, String> text = new HashMap<>();
        for (Map.Entry<String, ?> e : properties.entrySet()) {
            text.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
        return text;
    }
}
