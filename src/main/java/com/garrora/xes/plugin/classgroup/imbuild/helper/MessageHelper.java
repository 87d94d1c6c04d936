/*
 * Turns a revoked message into a local tip message in the same session. onRevokeMessage builds a
 * sender label from the team member display name, or for P2P from a you or other-party string,
 * then appends the undo message string resource. It saves the tip locally without counting it as
 * unread. The instance comes from a lazily loaded holder class.
 */
package com.garrora.xes.plugin.classgroup.imbuild.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.impl.cache.TeamDataCache;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;

/**
 * 聊天消息相关接口
 */
public class MessageHelper {

    public static MessageHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void onRevokeMessage(IMMessage message) {
        if (message == null) {
            return;
        }
        //创建撤回提示语提示消息
        IMMessage tip = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
        String info = "";
        // Session types other than Team and P2P leave info empty, so the tip holds only the
        // appended undo text.
        if (message.getSessionType() == SessionTypeEnum.Team) {
            info = TeamDataCache.getInstance().getTeamMemberDisplayNameYou(message.getSessionId(), message.getFromAccount());
        } else if (message.getSessionType() == SessionTypeEnum.P2P) {
            info = message.getFromAccount().equals(NimUIKit.getAccount()) ? NimHelper.getmContext().getString(R.string.classgroup_im_team_data_cache_you) : NimHelper.getmContext().getString(R.string.classgroup_im_message_helper_other_party);
        }
        info = info + NimHelper.getmContext().getString(R.string.classgroup_im_message_helper_undo_message);
        tip.setContent(info);
        // Marked success so the tip shows as a normal delivered entry rather than pending or
        // failed.
        tip.setStatus(MsgStatusEnum.success);
        CustomMessageConfig config = new CustomMessageConfig();
        //不计入未读数
        config.enableUnreadCount = false;
        tip.setConfig(config);
        //更新本地的消息
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, message.getTime());
    }

    static class InstanceHolder {
        static final MessageHelper INSTANCE = new MessageHelper();
    }

}
