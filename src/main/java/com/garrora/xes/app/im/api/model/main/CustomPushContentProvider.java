package com.garrora.xes.app.im.api.model.main;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Gives the text of the push notification sent with a message (null: the IM SDK's own text).
 */
public interface CustomPushContentProvider {
    String getPushContent(IMMessage message);

    /** The extra data sent with the push (null: none). */
    default java.util.Map<String, Object> getPushPayload(IMMessage message) {
        return null;
    }
}
