/*
 * Sends a picked image file to the session's account as an image message named after the file.
 */
package com.garrora.xes.app.message.session.actions;

import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

public class ImageAction extends PickImageAction {
    public ImageAction(int titleId, int iconResId) {
        super(titleId, iconResId, true);
    }

    @Override
    protected void onPicked(File file) {
        sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName()));
    }
}
