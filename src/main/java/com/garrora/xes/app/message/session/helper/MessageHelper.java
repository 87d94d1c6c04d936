/*
 * Records a tip message in the local history of the same session after a message is revoked,
 * saying who revoked it. The tip is only saved locally, marked as successful and left out of the
 * unread count.
 */
package com.garrora.xes.app.message.session.helper;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.business.helper.TeamHelper;
import com.garrora.xes.plugin.classgroup.R;

public class MessageHelper {

    public static MessageHelper getInstance() {
        return InstanceHolder.instance;
    }

    static class InstanceHolder {
        final static MessageHelper instance = new MessageHelper();
    }

    public void onRevokeMessage(IMMessage message, Context context) {
        if (message == null) {
            return;
        }

        // 插入一条tips消息
        IMMessage revokeTip = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());

        String content = "";
        // Team sessions take the sender's display name from TeamHelper. P2P sessions pick hk_you
        // when the sender is the current account and hk_duifang otherwise. Any other session type
        // leaves an empty prefix before the hk_chehui text.
        if (message.getSessionType() == SessionTypeEnum.Team) {
            content = TeamHelper.getTeamMemberDisplayNameYou(message.getSessionId(), message.getFromAccount());
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            content = context.getString(message.getFromAccount().equals(NimUIKit.getAccount()) ? R.string.hk_you : R.string.hk_duifang);
        }

        content = content + context.getString(R.string.hk_chehui);
        revokeTip.setContent(content);
        revokeTip.setStatus(MsgStatusEnum.success);
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = false;
        revokeTip.setConfig(config);
        // Using the revoked message's time places the tip at that message's position in the
        // timeline.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(revokeTip, true, message.getTime());
    }

}
