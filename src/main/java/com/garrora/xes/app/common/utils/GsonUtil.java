/*
 * Holds one Gson instance for the whole app and flattens a JsonObject's members into a map of
 * strings.
 */
package com.garrora.xes.app.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** The app's shared Gson. */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson gson() {
        return GSON;
    }

    /** The object's members as a map: strings stay strings, other values keep their JSON text. */
    public static Map<String, String> toMap(JsonObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        // A null object gives an empty, mutable map.
        if (jsonObject == null) {
            return map;
        }
        for (Map.Entry<String, JsonElement> e : jsonObject.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) {
                map.put(e.getKey(), null);
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                map.put(e.getKey(), v.getAsString());
            } else {
                map.put(e.getKey(), v.toString());
            }
        }
        return map;
    }
}
