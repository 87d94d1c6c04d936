/*
 * Holds a push-notice card. parseData maps the whole incoming JSON object onto CardNotices with
 * Gson, and packData turns it back into a JSONObject. Neither content getter supplies any text.
 */
package com.garrora.xes.app.message.session;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.app.message.session.model.CardNotices;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>功能描述：</b>父端卡片消息，各类推送通知<br />
 */
public class CustomPushNoticeAttachment extends CustomAttachment {
    private CardNotices cardNotices;

    public CustomPushNoticeAttachment(int first) {
        super(first);
    }

    @Override
    public void parseData(JSONObject data) {
        // The whole object is mapped, not a nested field. data must be non-null here because
        // toString is called on it.
        cardNotices = new Gson().fromJson(data.toString(), new TypeToken<CardNotices>() {
        }.getType());
    }

    @Override
    public JSONObject packData() {
        if (cardNotices == null) {
            return null;
        }
        // Starting from an empty object means a failed re-parse returns an empty JSONObject rather
        // than null.
        JSONObject data = new JSONObject();
        try {
            data = new JSONObject(new Gson().toJson(cardNotices));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public CardNotices getCardNotices() {
        return cardNotices;
    }

    @Override
    public String getContent() {
        // Returning null gives this notice no summary text, and getPushContent does the same.
        return null;
    }

    @Override
    public String getPushContent() {
        return null;
    }
}
