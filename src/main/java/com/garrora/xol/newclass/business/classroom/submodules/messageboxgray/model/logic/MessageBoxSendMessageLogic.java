/*
 * Builds classroom chat messages as nested Gson objects and posts them over the tutor Pomelo
 * connection. Each send method takes the same path: fill in a default sender profile when none is
 * given, build a body with the message kind and sender, wrap it in a content object with the type
 * and send time, then place the serialized content in an outer envelope and hand it to
 * TutorPomeloManager with the caller's callback. Playback sends also add a live type and relative
 * time to the content. The methods differ mainly in the target string they compute and in which
 * profile builder supplies the default sender. Typed text travels as backslash-u escape text made
 * by stringToUnicode, and unicodeToString turns such text back into characters.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.GroupInfo;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.CardQuickMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.ChatMessageBundle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发送聊天消息
 */
public class MessageBoxSendMessageLogic {

    /**
     * 组内普通消息
     */
    public static void sendGroupNormalMessage(GroupInfo top_group, JsonObject userInfo, ChatMessageBundle pChatMessagebundle, PomeloConnectManager.IPostMessageCallback pIPostMessageCallback) {
        // A null userInfo is replaced by the group-aware profile from getUserInfo, so the sender
        // entry also carries the group name and id; a caller-supplied object is added to the body
        // as given.
        if (userInfo == null) {
            userInfo = getUserInfo(top_group);
        }
        // fromRole is the string "1" in every body built by this class.
        JsonObject body = new JsonObject();
        body.addProperty("fromRole", "1");
        // The emoji form is chosen only when both emojiId and emojiName are non-empty. If either
        // is null or empty the message goes out as words, and then mContent must be non-null
        // because stringToUnicode reads its length.
        if (TextUtils.isEmpty(pChatMessagebundle.emojiId) || TextUtils.isEmpty(pChatMessagebundle.emojiName)) {
            body.addProperty("messageType", "words");
            body.addProperty("word", stringToUnicode(pChatMessagebundle.mContent));
        } else {
            body.addProperty("messageType", "emoji");
            body.addProperty("emojiId", pChatMessagebundle.emojiId);
            body.addProperty("emojiName", pChatMessagebundle.emojiName);
        }
        body.add("fromUserInfo", userInfo);

        JsonObject content = new JsonObject();
        content.addProperty("type", "groupChatMessage");
        content.addProperty("sendTime", pChatMessagebundle.sendTime);
        content.add("body", body);

        JsonObject msgInfo = new JsonObject();
        // The target joins the big-group id and group id, so mBigGroupId 12 and mGroupId 3 give
        // "G_12_3". top_group must be non-null here even when userInfo was supplied, since the
        // target reads it directly.
        msgInfo.addProperty("target", "G_" + top_group.mBigGroupId + "_" + top_group.mGroupId);
        msgInfo.addProperty("route", "onChat");
        // content is added as a JSON string rather than as a nested object, so the envelope
        // carries the content serialized once inside its own JSON text.
        msgInfo.addProperty("content", content.toString());
        // clientMsgId is the bundle's messageId, the same id that triggerSystemMessageNoBlock
        // records as linkMsgId when the connection is not started.
        msgInfo.addProperty("clientMsgId", pChatMessagebundle.messageId);
        msgInfo.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        // This method returns nothing, so the outcome of the post reaches the caller only through
        // the supplied callback.
        TutorPomeloManager.getInstance().postMessage(msgInfo, pIPostMessageCallback);//发消息
    }

    /**
     * 小班课发消息
     */
    public static void sendSmallClassMessage(JsonObject userInfo, ChatMessageBundle pChatMessagebundle, PomeloConnectManager.IPostMessageCallback pIPostMessageCallback) {
        // getUserInfo(null) yields a profile whose groupName, groupId and teamFlag are empty
        // strings, because no group applies to this send.
        if (userInfo == null) {
            userInfo = getUserInfo(null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("fromRole", "1");
        if (TextUtils.isEmpty(pChatMessagebundle.emojiId) || TextUtils.isEmpty(pChatMessagebundle.emojiName)) {
            body.addProperty("messageType", "words");
            body.addProperty("word", stringToUnicode(pChatMessagebundle.mContent));
        } else {
            body.addProperty("messageType", "emoji");
            body.addProperty("emojiId", pChatMessagebundle.emojiId);
            body.addProperty("emojiName", pChatMessagebundle.emojiName);
        }
        body.add("fromUserInfo", userInfo);

        JsonObject content = new JsonObject();
        content.addProperty("type", "groupChatMessage");
        content.addProperty("sendTime", pChatMessagebundle.sendTime);
        content.add("body", body);

        JsonObject msgInfo = new JsonObject();
        // The target is the literal "*" rather than an id, so no GroupInfo or class id is read for
        // addressing.
        msgInfo.addProperty("target", "*");
        msgInfo.addProperty("route", "onChat");
        msgInfo.addProperty("content", content.toString());
        msgInfo.addProperty("clientMsgId", pChatMessagebundle.messageId);
        msgInfo.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        TutorPomeloManager.getInstance().postMessage(msgInfo, pIPostMessageCallback);//发消息
    }

    /**
     * 发送话术消息
     */
    public static void sendGroupScripMessage(GroupInfo top_group, JsonObject userInfo, CardQuickMessageBundle pScripMessagebundle, PomeloConnectManager.IPostMessageCallback pIPostMessageCallback) {
        // The sender profile is defaulted here exactly as for group text messages, so this send
        // also needs a non-null top_group for its target.
        if (userInfo == null) {
            userInfo = getUserInfo(top_group);
        }
        // The option object describes the chosen quick reply: its id, its text, and the bundle's
        // url under the key emojiUrl. Unlike typed words, this text is not escaped with
        // stringToUnicode.
        JsonObject option = new JsonObject();
        option.addProperty("id", pScripMessagebundle.id);
        option.addProperty("text", pScripMessagebundle.text);
        option.addProperty("emojiUrl", pScripMessagebundle.url);

        JsonObject body = new JsonObject();
        body.addProperty("fromRole", "1");
        body.addProperty("messageType", "scripts");
        // messageType is fixed to scripts, so no emoji check applies, and parentMsgId takes the
        // bundle's rankId.
        body.addProperty("parentMsgId", pScripMessagebundle.rankId);
        body.add("option", option);
        body.add("fromUserInfo", userInfo);

        JsonObject content = new JsonObject();
        content.addProperty("type", "groupChatMessage");
        // The send time comes from the quick-message bundle rather than from a chat bundle.
        content.addProperty("sendTime", pScripMessagebundle.sendTime);
        content.add("body", body);
        JsonObject msgInfo = new JsonObject();
        msgInfo.addProperty("target", "G_" + top_group.mBigGroupId + "_" + top_group.mGroupId);
        msgInfo.addProperty("route", "onChat");
        msgInfo.addProperty("content", content.toString());
        msgInfo.addProperty("clientMsgId", pScripMessagebundle.messageId);
        msgInfo.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        TutorPomeloManager.getInstance().postMessage(msgInfo, pIPostMessageCallback);//发消息
    }


    /**
     * 发送历史消息组消息
     */
    public static void sendGroupPlaybackChatMessage(GroupInfo top_group, JsonObject userInfo, ChatMessageBundle pChatMessagebundle, String liveType, int relativeTime, PomeloConnectManager.IPostMessageCallback pIPostMessageCallback) {
        // Same defaulting as the live group send; only the added playback fields in content
        // differ.
        if (userInfo == null) {
            userInfo = getUserInfo(top_group);
        }
        JsonObject body = new JsonObject();
        body.addProperty("fromRole", "1");
        if (TextUtils.isEmpty(pChatMessagebundle.emojiId) || TextUtils.isEmpty(pChatMessagebundle.emojiName)) {
            body.addProperty("messageType", "words");
            body.addProperty("word", stringToUnicode(pChatMessagebundle.mContent));
        } else {
            body.addProperty("messageType", "emoji");
            body.addProperty("emojiId", pChatMessagebundle.emojiId);
            body.addProperty("emojiName", pChatMessagebundle.emojiName);
        }
        body.add("fromUserInfo", userInfo);

        JsonObject content = new JsonObject();
        content.addProperty("type", "groupChatMessage");
        content.addProperty("sendTime", pChatMessagebundle.sendTime);
        // Playback sends put liveType and relativeTime at the content level, beside sendTime, not
        // inside body. relativeTime is stored as a JSON number and liveType as a string.
        content.addProperty("liveType", liveType);
        content.addProperty("relativeTime", relativeTime);

        content.add("body", body);

        JsonObject msgInfo = new JsonObject();
        // Addressed like the live group send, so top_group must be non-null here too.
        msgInfo.addProperty("target", "G_" + top_group.mBigGroupId + "_" + top_group.mGroupId);
        msgInfo.addProperty("route", "onChat");
        msgInfo.addProperty("content", content.toString());
        msgInfo.addProperty("clientMsgId", pChatMessagebundle.messageId);
        msgInfo.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        TutorPomeloManager.getInstance().postMessage(msgInfo, pIPostMessageCallback);//发消息
    }


    /**
     * 发送 小班课 组合组消息
     */
    public static void sendCombineSmallMessage(GroupInfo top_group, JsonObject userInfo, ChatMessageBundle pChatMessagebundle, PomeloConnectManager.IPostMessageCallback pIPostMessageCallback) {
        // getCommonUserInfo is used here, so a default profile has no groupName or groupId.
        // top_group may be null, which only empties teamFlag, because the target below does not
        // read it.
        if (userInfo == null) {
            userInfo = getCommonUserInfo(top_group);
        }
        JsonObject body = new JsonObject();
        body.addProperty("fromRole", "1");
        if (TextUtils.isEmpty(pChatMessagebundle.emojiId) || TextUtils.isEmpty(pChatMessagebundle.emojiName)) {
            body.addProperty("messageType", "words");
            body.addProperty("word", stringToUnicode(pChatMessagebundle.mContent));
        } else {
            body.addProperty("messageType", "emoji");
            body.addProperty("emojiId", pChatMessagebundle.emojiId);
            body.addProperty("emojiName", pChatMessagebundle.emojiName);
        }
        body.add("fromUserInfo", userInfo);

        JsonObject content = new JsonObject();
        content.addProperty("type", "groupChatMessage");
        content.addProperty("sendTime", pChatMessagebundle.sendTime);
        content.add("body", body);

        JsonObject msgInfo = new JsonObject();
        // The target uses the class's stdClassId from AppGlobal, so stdClassId 88 gives "S_88".
        msgInfo.addProperty("target", "S_" + AppGlobal.getInstance().getmClassInfo().stdClassId);
        msgInfo.addProperty("route", "onChat");
        msgInfo.addProperty("content", content.toString());
        msgInfo.addProperty("clientMsgId", pChatMessagebundle.messageId);
        msgInfo.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        TutorPomeloManager.getInstance().postMessage(msgInfo, pIPostMessageCallback);//发消息
    }

    /**
     * 发送历史消息 小班课 组合组
     */
    public static void sendCombineSmallPlaybackChatMessage(GroupInfo top_group, JsonObject userInfo, ChatMessageBundle pChatMessagebundle, String liveType, int relativeTime, PomeloConnectManager.IPostMessageCallback pIPostMessageCallback) {
        // Same profile defaulting as sendCombineSmallMessage, so top_group is only read for
        // teamFlag and may be null.
        if (userInfo == null) {
            userInfo = getCommonUserInfo(top_group);
        }
        JsonObject body = new JsonObject();
        body.addProperty("fromRole", "1");
        if (TextUtils.isEmpty(pChatMessagebundle.emojiId) || TextUtils.isEmpty(pChatMessagebundle.emojiName)) {
            body.addProperty("messageType", "words");
            body.addProperty("word", stringToUnicode(pChatMessagebundle.mContent));
        } else {
            body.addProperty("messageType", "emoji");
            body.addProperty("emojiId", pChatMessagebundle.emojiId);
            body.addProperty("emojiName", pChatMessagebundle.emojiName);
        }
        body.add("fromUserInfo", userInfo);

        JsonObject content = new JsonObject();
        content.addProperty("type", "groupChatMessage");
        content.addProperty("sendTime", pChatMessagebundle.sendTime);
        // The playback fields match those of the group playback send; only the target and the
        // default profile differ.
        content.addProperty("liveType", liveType);
        content.addProperty("relativeTime", relativeTime);
        content.add("body", body);

        JsonObject msgInfo = new JsonObject();
        // Addressed with the same "S_" form as the live combine send, independent of top_group.
        msgInfo.addProperty("target", "S_" + AppGlobal.getInstance().getmClassInfo().stdClassId);
        msgInfo.addProperty("route", "onChat");
        msgInfo.addProperty("content", content.toString());
        msgInfo.addProperty("clientMsgId", pChatMessagebundle.messageId);
        msgInfo.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        TutorPomeloManager.getInstance().postMessage(msgInfo, pIPostMessageCallback);//发消息
    }

    /**
     * 发送历史消息小班课
     */
    public static void sendSmallClassPlaybackChatMessage(JsonObject userInfo, ChatMessageBundle pChatMessagebundle, String liveType, int relativeTime, PomeloConnectManager.IPostMessageCallback pIPostMessageCallback) {
        // The default profile has empty group fields, as in the live small-class send.
        if (userInfo == null) {
            userInfo = getUserInfo(null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("fromRole", "1");
        if (TextUtils.isEmpty(pChatMessagebundle.emojiId) || TextUtils.isEmpty(pChatMessagebundle.emojiName)) {
            body.addProperty("messageType", "words");
            body.addProperty("word", stringToUnicode(pChatMessagebundle.mContent));
        } else {
            body.addProperty("messageType", "emoji");
            body.addProperty("emojiId", pChatMessagebundle.emojiId);
            body.addProperty("emojiName", pChatMessagebundle.emojiName);
        }
        body.add("fromUserInfo", userInfo);

        JsonObject content = new JsonObject();
        content.addProperty("type", "groupChatMessage");
        content.addProperty("sendTime", pChatMessagebundle.sendTime);
        content.addProperty("liveType", liveType);
        // isSuperClassV2 is read twice, once for the extra content fields and once for the target,
        // so the two choices agree only while the flag stays the same between the reads.
        content.addProperty("relativeTime", relativeTime);
        // 超划重点2.0流程附带版本信息
        if (AppGlobal.getInstance().isSuperClassV2()) {
            content.addProperty("isRecord", 10);
            content.addProperty("version", "2.0");
        }
        content.add("body", body);

        // With the flag set, the envelope matches the combine sends' "S_" form; without it, it
        // falls back to the same "*" target as the live small-class send.
        JsonObject msgInfo = new JsonObject();
        // 超划重点2.0流程发往 S_stdClassId，其余发往 "*"
        if (AppGlobal.getInstance().isSuperClassV2()) {
            msgInfo.addProperty("target", "S_" + AppGlobal.getInstance().getmClassInfo().stdClassId);
        } else {
            msgInfo.addProperty("target", "*");
        }
        msgInfo.addProperty("route", "onChat");
        msgInfo.addProperty("content", content.toString());
        msgInfo.addProperty("clientMsgId", pChatMessagebundle.messageId);
        msgInfo.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        TutorPomeloManager.getInstance().postMessage(msgInfo, pIPostMessageCallback);//发消息
    }

    /**
     * 发送 X 组合组消息
     */
    public static void sendXNormalMessage(JsonObject userInfo, ChatMessageBundle pChatMessagebundle, PomeloConnectManager.IPostMessageCallback pIPostMessageCallback) {
        // The default profile has empty group fields because no GroupInfo is passed.
        if (userInfo == null) {
            userInfo = getUserInfo(null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("fromRole", "1");
        if (TextUtils.isEmpty(pChatMessagebundle.emojiId) || TextUtils.isEmpty(pChatMessagebundle.emojiName)) {
            body.addProperty("messageType", "words");
            body.addProperty("word", stringToUnicode(pChatMessagebundle.mContent));
        } else {
            body.addProperty("messageType", "emoji");
            body.addProperty("emojiId", pChatMessagebundle.emojiId);
            body.addProperty("emojiName", pChatMessagebundle.emojiName);
        }
        body.add("fromUserInfo", userInfo);

        JsonObject content = new JsonObject();
        content.addProperty("type", "groupChatMessage");
        content.addProperty("sendTime", pChatMessagebundle.sendTime);
        content.add("body", body);

        JsonObject msgInfo = new JsonObject();
        // Unlike the group sends, this G_ target is built from the class's stdClassId alone, so 88
        // gives "G_88", with no big-group part.
        msgInfo.addProperty("target", "G_" + AppGlobal.getInstance().getmClassInfo().stdClassId);
        msgInfo.addProperty("route", "onChat");
        msgInfo.addProperty("content", content.toString());
        msgInfo.addProperty("clientMsgId", pChatMessagebundle.messageId);
        msgInfo.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        TutorPomeloManager.getInstance().postMessage(msgInfo, pIPostMessageCallback);//发消息
    }

    /**
     * 发送历史消息 X
     */
    public static void sendXNoamralPlaybackChatMessage(JsonObject userInfo, ChatMessageBundle pChatMessagebundle, String liveType, int relativeTime, PomeloConnectManager.IPostMessageCallback pIPostMessageCallback) {
        // This is the playback twin of sendXNormalMessage, with the same profile default and
        // target.
        if (userInfo == null) {
            userInfo = getUserInfo(null);
        }
        JsonObject body = new JsonObject();
        body.addProperty("fromRole", "1");
        if (TextUtils.isEmpty(pChatMessagebundle.emojiId) || TextUtils.isEmpty(pChatMessagebundle.emojiName)) {
            body.addProperty("messageType", "words");
            body.addProperty("word", stringToUnicode(pChatMessagebundle.mContent));
        } else {
            body.addProperty("messageType", "emoji");
            body.addProperty("emojiId", pChatMessagebundle.emojiId);
            body.addProperty("emojiName", pChatMessagebundle.emojiName);
        }
        body.add("fromUserInfo", userInfo);

        JsonObject content = new JsonObject();
        content.addProperty("type", "groupChatMessage");
        content.addProperty("sendTime", pChatMessagebundle.sendTime);
        // liveType and relativeTime are added to content exactly as in the other playback sends.
        content.addProperty("liveType", liveType);
        content.addProperty("relativeTime", relativeTime);
        content.add("body", body);

        JsonObject msgInfo = new JsonObject();
        msgInfo.addProperty("target", "G_" + AppGlobal.getInstance().getmClassInfo().stdClassId);
        msgInfo.addProperty("route", "onChat");
        msgInfo.addProperty("content", content.toString());
        msgInfo.addProperty("clientMsgId", pChatMessagebundle.messageId);
        msgInfo.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        TutorPomeloManager.getInstance().postMessage(msgInfo, pIPostMessageCallback);//发消息
    }


    /**
     * 发送 X 话术
     */
    public static void sendXScripMessage(JsonObject userInfo, CardQuickMessageBundle pScripMessagebundle, PomeloConnectManager.IPostMessageCallback pIPostMessageCallback) {
        // This builds the same scripts body as sendGroupScripMessage, but it needs no GroupInfo
        // because its target comes from the class id.
        if (userInfo == null) {
            userInfo = getUserInfo(null);
        }
        JsonObject option = new JsonObject();
        option.addProperty("id", pScripMessagebundle.id);
        option.addProperty("text", pScripMessagebundle.text);
        option.addProperty("emojiUrl", pScripMessagebundle.url);

        JsonObject body = new JsonObject();
        body.addProperty("fromRole", "1");
        body.addProperty("messageType", "scripts");
        body.addProperty("parentMsgId", pScripMessagebundle.rankId);
        body.add("option", option);
        body.add("fromUserInfo", userInfo);

        JsonObject content = new JsonObject();
        content.addProperty("type", "groupChatMessage");
        content.addProperty("sendTime", pScripMessagebundle.sendTime);
        content.add("body", body);
        JsonObject msgInfo = new JsonObject();
        // The target is "G_" plus stdClassId, the same target that sendXNormalMessage builds.
        msgInfo.addProperty("target", "G_" + AppGlobal.getInstance().getmClassInfo().stdClassId);
        msgInfo.addProperty("route", "onChat");
        msgInfo.addProperty("content", content.toString());
        msgInfo.addProperty("clientMsgId", pScripMessagebundle.messageId);
        msgInfo.addProperty("from", AppGlobal.getInstance().getUserInfo().stuId);
        TutorPomeloManager.getInstance().postMessage(msgInfo, pIPostMessageCallback);//发消息
    }


    /**
     * Extends the common profile with groupName and groupId, both empty strings when top_group is
     * null. The same null also leaves teamFlag empty inside getCommonUserInfo.
     */
    public static JsonObject getUserInfo(GroupInfo top_group) {
        JsonObject useInfo = getCommonUserInfo(top_group);
        useInfo.addProperty("groupName", top_group != null ? top_group.mGroupName : "");
        useInfo.addProperty("groupId", top_group != null ? top_group.mGroupId : "");
        return useInfo;
    }

    /**
     * Builds the sender profile from AppGlobal's user, class and teacher info. Only teamFlag
     * depends on top_group, and that info must already be loaded in AppGlobal before any send that
     * relies on a default profile.
     */
    public static JsonObject getCommonUserInfo(GroupInfo top_group) {
        JsonObject useInfo = new JsonObject();
        useInfo.addProperty("headIcon", AppGlobal.getInstance().getUserInfo().avatar);
        useInfo.addProperty("nickName", AppGlobal.getInstance().getUserInfo().userName);
        // userId and, below, winNum are turned into strings by concatenating them with an empty
        // string.
        useInfo.addProperty("userId", "" + AppGlobal.getInstance().getUserInfo().stuId);
        // headFrame is sent as an empty string in every profile built here.
        useInfo.addProperty("headFrame", "");
        useInfo.addProperty("teamFlag", top_group != null ? top_group.teamFlag : "");
        useInfo.addProperty("winNum", AppGlobal.getInstance().getUserInfo().winNum + "");//胜场
        // The title comes from the playback field when AppGlobal reports playback mode, and from
        // the live field otherwise.
        if (!AppGlobal.getInstance().isPlayBack())
            useInfo.addProperty("totalWinPinYin", AppGlobal.getInstance().getUserInfo().tireOutTitlePinYin + "");//称号
        else
            useInfo.addProperty("totalWinPinYin", AppGlobal.getInstance().getUserInfo().playbackTireOutTitlePinYin + "");//称号
        useInfo.addProperty("area", AppGlobal.getInstance().getmClassInfo().area);
        useInfo.addProperty("tutorId", AppGlobal.getInstance().getmTeacherInfo().tutorId);
        return useInfo;
    }

    public static String stringToUnicode(String str) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            String s = Integer.toHexString(0x10000 | str.charAt(i)).substring(1);
            if (s.length() <= 2)
                sb.append("\\u00" + s);
            else
                sb.append("\\u" + s);//转换成unicode
        }
        return sb.toString();
    }

    /**
     * Reverses stringToUnicode: each backslash-u followed by two to four hex digits becomes the
     * matching char, and any other text is left unchanged.
     */
    public static String unicodeToString(String str) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))");
        Matcher matcher = pattern.matcher(str);
        char ch;
        // The matcher scans the original string while str is reassigned. String.replace swaps
        // every copy of an escape at once, so when a repeated escape is found again later there is
        // nothing left to replace.
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            str = str.replace(matcher.group(1), ch + "");
        }
        return str;
    }
}
