package com.elbevio.jazhanghui.activity.mvp.buycourse.view;

import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The entrance test (入学测评): turns the evaluation info the server sends (/v1/evaluation/index) into the parameters
 * the test page (HomeWorkURL.URL_CEPING) is opened with.
 */
public class RuXueUtils {

    /**
     * Keys chosen: the tree names none of the page's parameters, so each field of the evaluation info goes to the page
     * under its own JSON name, as text; a missing info gives no parameters.
     */
    public static Map<String, String> getParamsMap(EvauationInfo info) {
        Map<String, String> params = new LinkedHashMap<>();
        if (info == null) {
            return params;
        }
        JsonObject json = new Gson().toJsonTree(info).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) {
                continue;
            }
            params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return params;
    }
}
