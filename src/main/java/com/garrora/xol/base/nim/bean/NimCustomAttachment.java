package com.garrora.xol.base.nim.bean;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * A custom message's attachment: one JSON object holding its "type" beside the fields of its data (the shape
 * {@link NimCustomAttachParser#packData} writes and {@link NimCustomAttachParser#parse} reads).
 */
public abstract class NimCustomAttachment implements MsgAttachment {
    private static final String KEY_TYPE = "type";

    protected final String type;

    public NimCustomAttachment(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** Reads the attachment's data from the custom message's JSON. */
    public void fromJson(JSONObject json) {
        parseData(json);
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_TYPE, type);
            JSONObject data = packData();
            if (data != null) {
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    object.put(key, data.get(key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public abstract JSONObject packData();

    public abstract void parseData(JSONObject data);
}
