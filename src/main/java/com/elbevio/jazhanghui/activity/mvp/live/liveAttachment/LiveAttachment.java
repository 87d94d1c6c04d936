/*
 * Attachment carrying a single liveType integer, read from and written to the "liveType" key of
 * the data object.
 */
package com.elbevio.jazhanghui.activity.mvp.live.liveAttachment;

import com.garrora.xes.app.im.business.parser.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveAttachment extends CustomAttachment {

    private int liveType;

    public LiveAttachment(int liveType) {
        // getType reports liveType, not this fixed value passed to the superclass.
        super(110);
        this.liveType = liveType;
    }

    @Override
    protected void parseData(JSONObject data) {
        // optInt yields 0 when the key is missing or not numeric, and that replaces the
        // constructor's value.
        this.liveType = data.optInt("liveType");
    }

    @Override
    protected JSONObject packData() {
        JSONObject content = new JSONObject();
        try {
            content.put("liveType", liveType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }


    @Override
    public int getType() {
        return liveType;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public String getPushContent() {
        return null;
    }
}
