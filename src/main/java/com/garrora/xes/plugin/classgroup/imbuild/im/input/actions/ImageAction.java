/*
 * Sends a picked image file as a NIM image message whose display name is the file's name. It goes
 * either to the single session account or to each target in the account list.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input.actions;

import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.bean.MixSendBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageAction extends PickImageAction {

    public ImageAction(int iconResId, String cornerLabel) {
        super(iconResId, R.string.classgroup_im_image, cornerLabel);
    }

    @Override
    protected void onPicked(File file) {
        // An empty or null account means a multi-target send: one image message is built per entry
        // in getAccounts, addressed to that entry's sendId, and all of them go out together
        // through sendMessages. Otherwise a single message goes to the account.
        if (TextUtils.isEmpty(getAccount())) {
            List<IMMessage> msgList = new ArrayList<>();
            for (MixSendBean item : getAccounts()) {
                IMMessage imageMessage = MessageBuilder.createImageMessage(item.sendId,
                        getSessionType(), file, file.getName());
                msgList.add(imageMessage);
            }
            sendMessages(msgList);
        } else {
            IMMessage imageMessage = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
            sendMessage(imageMessage);
        }
    }
}
