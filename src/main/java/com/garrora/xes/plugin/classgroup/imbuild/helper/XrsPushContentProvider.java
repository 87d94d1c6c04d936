package com.garrora.xes.plugin.classgroup.imbuild.helper;

import com.garrora.xes.app.im.api.model.main.CustomPushContentProvider;
import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The push text of the app's messages: a custom message pushes its attachment's push content; any other message
 * the IM SDK's own text.
 */
public class XrsPushContentProvider implements CustomPushContentProvider {
    @Override
    public String getPushContent(IMMessage message) {
        if (message.getAttachment() instanceof CustomAttachment) {
            return ((CustomAttachment) message.getAttachment()).getPushContent();
        }
        return null;
    }
}
