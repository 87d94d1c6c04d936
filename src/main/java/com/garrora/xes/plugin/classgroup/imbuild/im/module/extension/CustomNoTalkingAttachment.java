/*
 * Holds a mute-notice attachment of type 2 whose only data is a content string, read from and
 * written to the "content" key. getContent returns that string, and getPushContent always returns
 * null.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.extension;

import com.garrora.xes.app.im.business.parser.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 禁言提醒
 *
 */

public class CustomNoTalkingAttachment extends CustomAttachment {

    private final String mCONTENT = "content";

    private String content;

    public CustomNoTalkingAttachment() {
        super(2);
    }

    public CustomNoTalkingAttachment(String content) {
        this();
        this.content = content;
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        try {
            // A missing or null key makes getString throw. The error is printed, and content keeps
            // its prior value, which is null on a fresh instance.
            content = jsonObject.getString(mCONTENT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(mCONTENT, content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getPushContent() {
        return null;
    }
}
