/*
 * Builds a group chat message as nested JSON and posts it over the tutor Pomelo connection.
 * sendSmallClassMessage assembles a body holding either an emoji or escaped text plus the sender's
 * info. It wraps the body in a data object carrying the type and send time, then serialises that
 * object into the content string of an outer envelope before posting. getUserInfo and
 * getCommonUserInfo read the current user, class and teacher from the AppGlobal singleton, so
 * those must be populated before sending.
 */
package com.tormetra.lele.seats.messagebox.logic;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.GroupInfo;
import com.tormetra.lele.seats.messagebox.ChatMessageBundle;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.synenix.channel.base.business.pomelo.TutorPomeloManager;

public class MessageBoxSendMessageLogic {

    public static void sendSmallClassMessage(JsonObject userInfo, ChatMessageBundle normalMessageBundle, PomeloConnectManager.IPostMessageCallback chatCallback) {
        // A null userInfo falls back to sender info without a group, so groupName, groupId and
        // teamFlag are sent as empty strings.
        if (userInfo == null) {
            userInfo = getUserInfo(null);
        }

        JsonObject bodyObject = new JsonObject();
        bodyObject.addProperty("fromRole", "1"); //消息发起人的角色
        // A message is an emoji only when both the id and the name are non-empty. Otherwise the
        // text path runs, which needs a non-null mContent because stringToUnicode calls length()
        // on it.
        if (!TextUtils.isEmpty(normalMessageBundle.emojiId)&&!TextUtils.isEmpty(normalMessageBundle.emojiName)) {
            bodyObject.addProperty("messageType", "emoji"); //固定字符串
            bodyObject.addProperty("emojiId", normalMessageBundle.emojiId);
            bodyObject.addProperty("emojiName", normalMessageBundle.emojiName);
        } else {
            bodyObject.addProperty("messageType", "words"); //固定字符串
            bodyObject.addProperty("word", stringToUnicode(normalMessageBundle.mContent));
        }

        bodyObject.add("fromUserInfo", userInfo);

        JsonObject dataObject = new JsonObject();
        dataObject.addProperty("type", "groupChatMessage"); //固定字符串
        dataObject.addProperty("sendTime", normalMessageBundle.sendTime);
        dataObject.add("body", bodyObject);

        JsonObject sendObject = new JsonObject();
        sendObject.addProperty("target", "*");
        sendObject.addProperty("route", "onChat");
        // The data object is stored as a JSON string rather than a nested object, so a receiver
        // must parse the content field a second time.
        sendObject.addProperty("content", dataObject.toString());
        sendObject.addProperty("clientMsgId", normalMessageBundle.messageId); //消息id
        sendObject.addProperty("from", Integer.valueOf(AppGlobal.getInstance().getUserInfo().stuId));

        TutorPomeloManager.getInstance().postMessage(sendObject, chatCallback);
    }



    /**
     * Adds the group name and id on top of the common fields, using empty strings when there is no
     * group.
     */
    public static JsonObject getUserInfo(GroupInfo group) {
        JsonObject userInfo = getCommonUserInfo(group);
        userInfo.addProperty("groupName", group == null ? "" : group.mGroupName);
        userInfo.addProperty("groupId", group == null ? "" : group.mGroupId);
        return userInfo;
    }

    public static JsonObject getCommonUserInfo(GroupInfo group) {
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("headIcon", AppGlobal.getInstance().getUserInfo().avatar);
        userInfo.addProperty("nickName", AppGlobal.getInstance().getUserInfo().userName);
        userInfo.addProperty("userId", AppGlobal.getInstance().getUserInfo().stuId + "");
        userInfo.addProperty("headFrame", "");
        userInfo.addProperty("teamFlag", group == null ? "" : group.teamFlag);
        userInfo.addProperty("winNum", "" + AppGlobal.getInstance().getUserInfo().winNum);
        userInfo.addProperty("totalWinPinYin", "" + AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin);
        userInfo.addProperty("area", AppGlobal.getInstance().getmClassInfo().area);
        userInfo.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        return userInfo;
    }

    public static String stringToUnicode(String s) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < s.length(); ++i) {
            // The char widens to an int, so toHexString yields one to four lowercase hex digits,
            // never more, since a char is at most 0xFFFF.
            String temp = Integer.toHexString(s.charAt(i));
            // 补足四位十六进制
            while (temp.length() < 4) {
                temp = "0" + temp;
            }
            temp = "\\u" + temp;
            out.append(temp);
        }
        return out.toString();
    }


}
