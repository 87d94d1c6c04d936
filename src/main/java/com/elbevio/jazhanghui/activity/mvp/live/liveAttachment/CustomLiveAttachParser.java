/*
 * Converts IM custom-message JSON of the form {"type": int, "data": object} to and from
 * LiveAttachment. parse returns null when the text is not JSON or when type is missing or not an
 * integer, because those exceptions are caught. packData builds the same envelope.
 */
package com.elbevio.jazhanghui.activity.mvp.live.liveAttachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.garrora.xes.app.im.business.parser.BaseAttachParser;
import com.garrora.xes.app.im.business.parser.CustomAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息解析器,解析如优惠券，课程推荐等自定义消息卡片
 */

public class CustomLiveAttachParser implements BaseAttachParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject obj = new JSONObject(json);
            int type = obj.getInt(KEY_TYPE);
            JSONObject data = obj.optJSONObject(KEY_DATA);
            attachment = new LiveAttachment(type);
            // data is null when the key is absent. If fromJson throws, the attachment built above
            // is still returned.
            attachment.fromJson(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }

    public static String packData(int type, final JSONObject data) {
        JSONObject object = new JSONObject();
        try {
            object.put(KEY_TYPE, type);
            // A null data removes the key, leaving only {"type": n}.
            object.put(KEY_DATA, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
