package com.tormetra.lele.lib_base.business.aliyun.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One business log entry for the APM reporter: named fields gathered into a JSON object, sent as its text.
 */
public class ApmLog {
    private final JSONObject content = new JSONObject();

    public void putContent(String key, String value) throws JSONException {
        content.put(key, value);
    }

    public String getContent() {
        return content.toString();
    }
}
