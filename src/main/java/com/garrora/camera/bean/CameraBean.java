package com.garrora.camera.bean;

import org.json.JSONObject;

/**
 * The camera screens' result, posted on the EventBus to the web page that opened them: type 1 a photo (with its
 * search result and image URL), type 2 the camera closed without one.
 */
public class CameraBean {
    public final int type;
    public final JSONObject data;

    public CameraBean(int type, JSONObject data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public JSONObject getData() {
        return data;
    }
}
