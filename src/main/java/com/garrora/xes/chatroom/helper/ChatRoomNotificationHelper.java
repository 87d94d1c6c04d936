/*
 * Builds coloured text for chat room notifications such as members entering, being muted or
 * kicked, and room-wide changes. getNotificationText first joins the target nicknames, stores them
 * in tatgetNickName and returns empty text if nothing remains. It then picks a phrase by
 * notification type and passes it to buildText, which colours the name part and the rest
 * differently. getTargetNicks also sets isMeComeIn, which the member-in case reads right after, so
 * both static fields hold the latest call's values and are shared by every caller. Colours are
 * resolved through Cache.getContext(), which must be available whenever text is built.
 */
package com.garrora.xes.chatroom.helper;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.chatroom.Cache;
import com.garrora.xes.chatroom.R;

import java.util.List;

public class ChatRoomNotificationHelper {

    /**
     * Written only when a target nickname is appended; otherwise it keeps the value from an
     * earlier call.
     */
    public static boolean isMeComeIn;
    /**
     * Holds the joined target nicknames of the latest call with a non-null attachment, an empty
     * string included; null before any such call.
     */
    public static String tatgetNickName;

    /**
     * 聊天室通知消息的正文构建
     */
    public static CharSequence getNotificationText(ChatRoomNotificationAttachment notificationAttachment, boolean comeIn,String otherUserEnterText) {
        // Empty text is returned for a null attachment, for no remaining targets, and for any
        // notification type without a case below.
        CharSequence txt = "";
        if (notificationAttachment == null) {
            return txt;
        }

        // 目标文本
        String targetNicks = getTargetNicks(notificationAttachment, comeIn);
        // Stored before the emptiness check, so an empty result still replaces the previous value.
        setTatgetNickName(targetNicks);
        if (StringUtil.isEmpty(targetNicks)) {
            // 如果目标为空，通知不予显示
            return txt;
        }
        switch (notificationAttachment.getType()) {
            // 成员进入通知
            case ChatRoomMemberIn:
                // When the local account is among the entering targets and a custom text is given,
                // the name gets an "@" prefix and that text; otherwise the fixed entry phrase is
                // used.
                if (isMeComeIn && !TextUtils.isEmpty(otherUserEnterText))
                    txt = buildText("@" + targetNicks, otherUserEnterText);
                else
                    txt = buildText(targetNicks,"进入直播间");
                break;
            // 成员被加入黑名单
            case ChatRoomMemberBlackAdd:
                txt = buildText(targetNicks,"被管理员拉入黑名单");
                break;
            // 成员被从黑名单移除
            case ChatRoomMemberBlackRemove:
                txt = buildText(targetNicks,"被管理员解除拉黑");
                break;
            // 被禁言
            case ChatRoomMemberMuteAdd:
                txt = buildText(targetNicks,"被管理员禁言");
                break;
            // 被解除禁言
            case ChatRoomMemberMuteRemove:
                txt = buildText(targetNicks,"被管理员解除禁言");
                break;
            // 被设置为管理员
            case ChatRoomManagerAdd:
                txt = buildText(targetNicks,"被任命管理员身份");
                break;
            // 被解除管理员
            case ChatRoomManagerRemove:
                txt = buildText(targetNicks,"被解除管理员身份");
                break;
            // 被设置为普通成员
            case ChatRoomCommonAdd:
                txt = buildText(targetNicks,"被设为普通成员");
                break;
            // 被取消普通成员
            case ChatRoomCommonRemove:
                txt = buildText(targetNicks,"被取消普通成员");
                break;

            // 被关闭直播间
            case ChatRoomClose:
                // Room-wide events use the single-argument form: the whole text is white and no
                // name is shown.
                txt = buildText("直播间被关闭");
                break;
            // 直播间信息被修改
            case ChatRoomInfoUpdated:
                txt = buildText("直播间信息已更新");
                break;
            // 被踢出直播间
            case ChatRoomMemberKicked:
                txt = buildText(targetNicks,"被踢出直播间");
                break;
            // 被临时禁言
            case ChatRoomMemberTempMuteAdd:
                txt = buildText(targetNicks,"被临时禁言");
                break;
            // 被解除临时禁言
            case ChatRoomMemberTempMuteRemove:
                txt = buildText(targetNicks,"被解除临时禁言");
                break;
            // 更新了自己的角色信息
            case ChatRoomMyRoomRoleUpdated:
                txt = buildText(targetNicks,"更新了自己的角色信息");
                break;
            // 麦序队列中有变更
            case ChatRoomQueueChange:
                txt = buildText(targetNicks,"麦序队列中有变更");
                break;
            // 全体禁言
            case ChatRoomRoomMuted:
                txt = buildText("全体禁言，管理员可发言");
                break;
            // 取消全体禁言
            case ChatRoomRoomDeMuted:
                txt = buildText("解除全体禁言");
                break;
        }

        return txt;
    }

    /**
     * 目标昵称串联成字符串
     *
     */
    private static String getTargetNicks(ChatRoomNotificationAttachment attachment, boolean comeIn) {
        StringBuilder sb = new StringBuilder();
        List<String> targets = attachment.getTargets();
        List<String> targetNicks = attachment.getTargetNicks();
        if (attachment.getTargetNicks() != null) {
            for (int i = 0; i < targetNicks.size(); i++) {
                // A target is kept when comeIn is true, when no local account is cached, or when
                // it is not the local account; so with comeIn false the local user's own nickname
                // is left out. targets is read at the same index, so it needs at least as many
                // entries as targetNicks.
                if (comeIn || Cache.getAccount()==null || (! (Cache.getAccount().equals(targets.get(i)))) ) {
                    // Nicknames are joined with no separator: ["A", "B"] gives "AB".
                    sb.append(targetNicks.get(i));
                    // With comeIn true, cached account "u1" and targets ["u1"], this becomes true.
                    // With several kept targets, the last one decides.
                    isMeComeIn = comeIn&&(Cache.getAccount()!=null&&Cache.getAccount().equals(targets.get(i)));
                }
            }
        }
        return sb.toString();
    }

    private static CharSequence buildText(String name, String text) {
        // Passing null for uid means no prefix is added.
        return buildText(null,name,text);
    }
    private static CharSequence buildText(String text) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // The whole text is coloured white.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Cache.getContext().getResources().getColor(R.color.chatroom_color_ffffff)), 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
    private static CharSequence buildText(String uid,String name, String text) {

        StringBuilder stringBuilder = new StringBuilder();
        if(!TextUtils.isEmpty(uid)){
            stringBuilder.append(uid);
        }

        if(!TextUtils.isEmpty(name)){
            // Names longer than eight characters are cut to eight and followed by "... ", e.g.
            // "ABCDEFGHIJ" becomes "ABCDEFGH... ". Shorter names are followed by one space.
            if (name.length() > 8){
                name = name.substring(0,8);
                stringBuilder.append(name);
                stringBuilder.append("... ");
            }else{
                stringBuilder.append(name);
                stringBuilder.append(" ");
            }
        }
        else {
            // An empty name is replaced by a fixed visitor label that already ends in a space.
            name = "游客用户 ";
            stringBuilder.append(name);
        }

        if(!TextUtils.isEmpty(text)){
            stringBuilder.append(text);
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuilder);

        String string = spannableStringBuilder.toString();
        if (string.contains(" ")){
            // The name colour covers name.length() characters from index 0, using the possibly
            // shortened name. "Tom" and an entry phrase give yellow over 0 to 3 and white from 3.
            // For a cut name the yellow ends after eight characters, so the "... " is white. The
            // visitor label's own trailing space is yellow.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Cache.getContext().getResources().getColor(R.color.chatroom_color_FFEA80)),
                    0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Cache.getContext().getResources().getColor(R.color.chatroom_color_ffffff)), name.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }

    /**
     * Returns the nicknames stored by the most recent getNotificationText call with a non-null
     * attachment.
     */
    public static String getTatgetNickName() {
        return tatgetNickName;
    }

    private static void setTatgetNickName(String tatgetNickName) {
        ChatRoomNotificationHelper.tatgetNickName = tatgetNickName;
    }
}
