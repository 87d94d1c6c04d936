/*
 * Builds the one-line preview text and the type title shown for recent conversations. descOfMsg
 * uses a push-notice card's own content when the attachment carries one, and otherwise falls back
 * to getRealContent. getRealContent filters text messages and hands the other types to
 * getDefaultDigest, which returns a bracketed label, a looked-up tip body, a team notification
 * text or a custom attachment's content. getRecentTypeNickName maps a contact-type key to a
 * localized title from the given Context, and returns null for keys it does not recognise.
 */
package com.garrora.xes.app.message.utils;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.im.business.parser.CustomAttachment;
import com.garrora.xes.app.message.session.CustomPushNoticeAttachment;
import com.garrora.xes.app.message.session.helper.TeamNotificationHelper;
import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.plugin.classgroup.R;

import java.util.ArrayList;
import java.util.List;

public class RecentContactUtil {
    /**
     * A push notice whose card is null yields an empty string. This is the only case where
     * getRealContent is skipped without a result.
     */
    public static String descOfMsg(RecentContact recent) {
        MsgAttachment attachment =recent.getAttachment();
        String content = "";
        if(attachment instanceof CustomPushNoticeAttachment){
            CardNotices notices = ((CustomPushNoticeAttachment) attachment).getCardNotices();
            if(notices!=null){
                content = notices.getContent();
            }
        }else{
            content = getRealContent(recent);
        }
        return content;
    }
    /**
     * Text messages return their content unless it is null or one of two marker strings, which
     * give an empty preview. Tip messages go to the digest with no attachment. Any other type with
     * an attachment goes to the digest. Without an attachment only custom goes there, and it gets
     * the unknown-message label because the instanceof check fails on null. All remaining cases
     * return "".
     */
    public static String getRealContent(RecentContact recent){
        if (recent.getMsgType() == MsgTypeEnum.text) {
            if(recent.getContent()!=null&&!"HIDDEN_MSG_FOR_UNREAD".equals(recent.getContent())&&!"OFFLINE_NETCALL_MISS".equals(recent.getContent())){
                return recent.getContent();
            }else{
                return "";
            }
        }
        if (recent.getMsgType() == MsgTypeEnum.tip) {
            return getDefaultDigest(null, recent);
        }
        if(recent.getAttachment()!=null){
            return getDefaultDigest(recent.getAttachment(), recent);
        }else{
            if (recent.getMsgType() == MsgTypeEnum.custom) {
                return getDefaultDigest(recent.getAttachment(), recent);
            }
        }
        return "";
    }
    private static String getDefaultDigest(MsgAttachment attachment, RecentContact recent) {
        // Media types map to fixed bracketed labels, and text returns its raw content unchanged.
        switch (recent.getMsgType()) {
            case text:
                return recent.getContent();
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
                // The cast assumes an AVChatAttachment. getRealContent reaches this case only with
                // a non-null attachment. VIDEO gets one label, and every other call type gets the
                // voice-call label.
                AVChatAttachment a = (AVChatAttachment) attachment;
                if (a.getType() == AVChatType.VIDEO) {
                    return "[视频通话]";
                } else
                    return "[语音通话]";
            case tip:
                // Tip previews come from the stored message itself. The recent message id is
                // wrapped in a one-element uuid list and looked up with a blocking query on the
                // calling thread. The first hit's content is used, and an empty or null result
                // falls back to the generic notice label.
                List<String> uuid = new ArrayList<>();
                uuid.add(recent.getRecentMessageId());
                List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuid);
                if(msgs!=null&&msgs.size()>0){
                    return msgs.get(0).getContent();
                }
                return "[通知提醒]";
            case notification:
                // The attachment is read again from the contact rather than taken from the
                // parameter, and it must be a NotificationAttachment or the cast throws.
                return TeamNotificationHelper.getTeamNotificationText(recent.getContactId(), recent.getFromAccount(),
                        (NotificationAttachment) recent.getAttachment());
            case custom:
                // Any exception from the custom attachment's getContent is printed and turned into
                // the unknown-message label instead of propagating to the caller.
                try{
                    if(attachment instanceof CustomAttachment){
                        return ((CustomAttachment)attachment).getContent();
                    }else{
                        return "[未知消息]";
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    return "[未知消息]";
                }
            default:
                return "[未知消息] ";
        }
    }
    public static String getRecentTypeNickName(String contact_type, Context context){
        String typeNameStr = null;
        // contact_type must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (contact_type) {
            case "admin_online_service":
                typeNameStr = context.getString(R.string.xes_online_cons);
                break;
            case "admin_zhikang_online_service":
                typeNameStr = context.getString(R.string.nim_msg_list_zk_online_service);
                break;
            case "admin_counselor":
                typeNameStr = context.getResources().getString(R.string.nim_school_teacher_title);
                break;
            case "admin_reply_to_me":
                typeNameStr = context.getResources().getString(R.string.replay_me);
                break;
            case "admin_trend":
                typeNameStr = context.getString(R.string.hk_study_trends);
                break;
            case "admin_reminder":
                typeNameStr = context.getResources().getString(R.string.hk_business_notice);
                break;
            case "admin_notice":
                typeNameStr = context.getResources().getString(R.string.hk_important_notice);
                break;
            case "admin_system_notice":
                typeNameStr = context.getString(R.string.nim_system_notice);
                break;
            default:
                // Unlisted keys are first compared with the session id stored under
                // "home_school_teacher_session_id", which gets the same teacher title as
                // admin_counselor. Other keys starting with "admin" get the unknown-message title,
                // and anything else stays null. Example: "admin_foo" gives the unknown title,
                // while "p2p123" gives null unless it equals the stored id.
                if(PreferenceUtil.getStr("home_school_teacher_session_id").equals(contact_type)){
                    typeNameStr = context.getResources().getString(R.string.nim_school_teacher_title);
                }else if(contact_type.startsWith("admin")){
                    typeNameStr = context.getResources().getString(R.string.classgroup_im_precent_contact_unknow_message);
                }
                break;
        }
        return typeNameStr;
    }

}
