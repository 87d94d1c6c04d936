package com.garrora.xes.app.im.business.parser;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A custom message's attachment. Wire format {"type": int, "data": {...}}: the parsers pick the
 * subclass by type and hand it the data through fromJson; toJson writes the same shape back.
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    public CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", getType());
            JSONObject data = packData();
            if (data != null) {
                object.put("data", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public int getType() {
        return type;
    }

    /** Text shown for the message in the session list. */
    public abstract String getContent();

    /** Text of the push notification for the message. */
    public abstract String getPushContent();

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
