package com.garrora.xes.app.trackerautosdk.model;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One visual-tracking event as stored and uploaded: the page address it belongs to (eventUrl), its event id, its
 * business keys as JSON (keyJson), the config version, a description and the client's name.
 */
public class UploadModel {
    public String eventUrl;
    public String eventId;
    public String keyJson;
    public int version;
    public String eventDes;
    public String clientName;
    /** keyJson read as key -> value (filled by getBusinessData). */
    public Map<String, String> businessData = new LinkedHashMap<>();

    /** The business keys of keyJson, read into businessData; an empty or unreadable keyJson gives none. */
    public Map<String, String> getBusinessData() {
        businessData = new LinkedHashMap<>();
        if (keyJson == null || keyJson.isEmpty()) {
            return businessData;
        }
        try {
            JSONObject json = new JSONObject(keyJson);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                businessData.put(key, json.optString(key));
            }
        } catch (Exception e) {
            businessData.clear();
        }
        return businessData;
    }
}
