package com.cytato.commonutils.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Objects to JSON text and back. toObject gives null for empty or malformed text.
 */
public class JSONUtils {
    private static final Gson GSON = new Gson();

    public static String getString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
