/*
 * Builds the text shown in a recent contact row. getContent goes through descOfMsg, which handles
 * a fixed set of notice accounts and the stored home-school teacher session specially, replaces
 * other admin accounts with a fixed upgrade notice, and otherwise uses getRealContent.
 * getRealContent picks text by message type, first asking the callback for a digest and using
 * getDefaultDigest when there is no callback or it returns null. For P2P rows with online state
 * enabled, the online-state line comes from the NimUIKit provider instead of the parent class.
 */
package com.garrora.xes.app.message.recent.holder;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.garrora.xes.app.message.session.CustomPushNoticeAttachment;
import com.garrora.xes.app.message.session.helper.TeamNotificationHelper;
import com.garrora.xes.app.message.session.model.CardNotices;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近消息通用Holder
 */

public class CommonRecentViewHolder extends RecentViewHolder {
    public CommonRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getContent(RecentContact recent) {
        return descOfMsg(recent);
    }

    @Override
    protected String getOnlineStateContent(RecentContact recent) {
        // Online state is shown only for P2P chats, and only when NimUIKit enables it; other
        // session types use the parent's result.
        if (recent.getSessionType() == SessionTypeEnum.P2P && NimUIKit.enableOnlineState()) {
            return NimUIKit.getOnlineStateContentProvider().getSimpleDisplay(recent.getContactId());
        }
        return super.getOnlineStateContent(recent);
    }

    protected String descOfMsg(RecentContact recent) {
        String content = "";
        // A switch on a String throws NullPointerException if the contact id is null.
        switch (recent.getContactId()) {
            case "admin_notice":
            case "admin_counselor":
            case "admin_reminder":
            case "admin_trend":
            case "admin_system_notice":
                {
                // These notice accounts may carry a CustomPushNoticeAttachment, whose card text is
                // shown, or an empty string when it has no card notices; any other attachment uses
                // the generic digest.
                MsgAttachment attachment = recent.getAttachment();
                if (attachment instanceof CustomPushNoticeAttachment) {
                    CustomPushNoticeAttachment noticeAttachment = (CustomPushNoticeAttachment) attachment;
                    CardNotices cardNotices = noticeAttachment.getCardNotices();
                    content = cardNotices != null ? cardNotices.getContent() : "";
                } else {
                    content = getRealContent(recent);
                }
            }
            break;
            default:
                // The teacher session id is read from preferences on every call, and because this
                // check comes first, a matching contact shows its normal digest even if its id
                // starts with admin.
                if (recent.getContactId().equals(PreferenceUtil.getStr("home_school_teacher_session_id"))) {
                    content = getRealContent(recent);
                }  else if (recent.getContactId().startsWith("admin") && !recent.getContactId().equals
                        ("admin_online_service") && !recent.getContactId().equals("admin_zhikang_online_service") && !recent.getContactId().equals(
                        "admin_reply_to_me") && !recent.getContactId().equals("admin_trend") && !recent.getContactId().equals("admin_system_notice")) {
                    // Any other id starting with admin, apart from those the condition excludes,
                    // shows this fixed notice instead of its content; for example admin_foo gets
                    // the notice, while admin_online_service gets its normal digest.
                    content = "未知消息内容，请使用新版乐读APP查看";
                } else {
                    // Ordinary contacts fall through to the type-based digest.
                    content = getRealContent(recent);
                }
                break;
        }
        return content;
    }

    public String getRealContent(RecentContact r) {
        // Text messages show their content, but null and the two marker strings become an empty
        // string.
        if(r.getMsgType() == MsgTypeEnum.text) {
            return r.getContent() != null && !"HIDDEN_MSG_FOR_UNREAD".equals(r.getContent()) && !"OFFLINE_NETCALL_MISS".equals(r.getContent())?r.getContent():"";
        } else if(r.getMsgType() == MsgTypeEnum.tip) {
            String digest = null;
            if(this.getCallback() != null) {
                digest = this.getCallback().getDigestOfTipMsg(r);
            }

            // A null attachment is fine here because the tip case of getDefaultDigest reads the
            // message by uuid, not the attachment.
            return digest == null?this.getDefaultDigest((MsgAttachment)null, r):digest;
        } else if(r.getAttachment() != null) {
            String digest1 = null;
            if(this.getCallback() != null) {
                digest1 = this.getCallback().getDigestOfAttachment(r, r.getAttachment());
            }

            return digest1 == null?this.getDefaultDigest(r.getAttachment(), r):digest1;
        } else {
            // The attachment is null here, so the callback and getDefaultDigest both get null, and
            // the custom case then returns the unknown-message label because null is not a
            // CustomAttachment.
            if(r.getMsgType() == MsgTypeEnum.custom) {
                String desc = null;
                if(this.getCallback() != null) {
                    desc = this.getCallback().getDigestOfAttachment(r, r.getAttachment());
                }

                return desc == null?this.getDefaultDigest(r.getAttachment(), r):desc;
            } else {
                // Non-text, non-tip, non-custom messages with no attachment show nothing.
                return "";
            }
        }
    }

    /**
     * Maps a message type to a bracketed placeholder, or for tip, notification and custom to real
     * text; used whenever the callback gives no digest.
     */
    private String getDefaultDigest(MsgAttachment attachment, RecentContact r) {
        switch(r.getMsgType()) {
            case image:
                return "[图片]";
            case video:
                return "[视频]";
            case audio:
                return "[语音]";
            case location:
                return "[位置]";
            case file:
                return "[文件]";
            case avchat:
                // Requires an avchat message's attachment to be an AVChatAttachment: any other
                // type throws ClassCastException, and null throws NullPointerException on the next
                // line.
                AVChatAttachment avchatAttachment = (AVChatAttachment)attachment;
                // VIDEO calls are labelled as video calls, and every other call type as a voice
                // call.
                return avchatAttachment.getType() == AVChatType.VIDEO?"[视频通话]":"[语音通话]";
            case tip:
                // Looks up the recent message by its uuid and shows its stored content; the Block
                // query returns its list directly instead of through a callback, and an empty or
                // null result gives the generic notice label.
                List<String> uuids = new ArrayList<>();
                uuids.add(r.getRecentMessageId());
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if(msgs != null && msgs.size() > 0) {
                    IMMessage msg = msgs.get(0);
                    // Only the first match is used, and its content is returned as is, even when
                    // null.
                    return msg.getContent();
                }

                return "[通知提醒]";
            case notification:
                // Team notification text is built from the contact id, the sender account and the
                // attachment cast to NotificationAttachment.
                return TeamNotificationHelper.getTeamNotificationText(r.getContactId(), r.getFromAccount(), (NotificationAttachment)r.getAttachment());
            case custom:
                // Any exception while reading custom content is printed and replaced with the
                // unknown-message label, so the row still gets text.
                try {
                    if (attachment instanceof CustomAttachment) {
                        return ((CustomAttachment) attachment).getContent();
                    } else {
                        return "[未知消息]";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "[未知消息]";
                }
            case text:
                return r.getContent();
            default:
                // Unlisted types get the unknown-message label, which here ends with a trailing
                // space, unlike the custom case.
                return "[未知消息] ";
        }
    }
}
