package com.garrora.xes.app.picker.album.model;

import java.util.HashMap;
import java.util.Map;

/** Hands picture lists from the picker to its preview screen by key (too big for an Intent). */
public class PhotoData {

    private static final PhotoData INSTANCE = new PhotoData();

    private final Map<String, Object> data = new HashMap<>();

    public static PhotoData getInstance() {
        return INSTANCE;
    }

    public void save(String key, Object value) {
        data.put(key, value);
    }

    public Object get(String key) {
        return data.get(key);
    }
}
