/*
 * jsonToMap and toValue call each other, and toList sends each array item back through toValue, so
 * nesting of any depth is converted; strings, numbers and booleans pass through as the same
 * objects.
 */
package com.tormetra.lele.courseware.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns a JSONObject into a Map for a request body: nested objects become maps, arrays become lists, JSON null
 * becomes null.
 */
public class JSONObject2MapUtil {

    public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        // A null object gives an empty, mutable map rather than null.
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(json.get(key)));
        }
        return map;
    }

    private static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(toValue(array.get(i)));
        }
        return list;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return jsonToMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        }
        // JSONObject.NULL is a single sentinel object, so it is matched by identity; a key holding
        // it is kept with a null value, so {"a":null} gives a map where key a maps to null.
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}
