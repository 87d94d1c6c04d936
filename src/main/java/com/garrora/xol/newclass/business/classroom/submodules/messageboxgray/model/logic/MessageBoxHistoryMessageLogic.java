/*
 * Turns message-box traffic into IMessage items. ChatMessage objects carry a Map body keyed by
 * messageType. JSONObject messages carry a top-level type that selects a parser for chat or input
 * mode switches, group chat, rank cards, likes, pats and excitation messages. Teacher senders are
 * filled from the global teacher info, while student senders come from the message's fromUserInfo.
 * A null return means nothing is shown, and unknown kinds become a system notice with the
 * unsupported text.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.logic;

import android.text.TextUtils;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.ChatMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.ExcitationMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.LikeMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.SystemMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.CustomEmojiData;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.UserBundle;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageBoxHistoryMessageLogic {


    /**
     * Values of the top-level type field that dealMessageReceiveData(JSONObject) switches on; each
     * value selects one parser.
     */
    private static final String MSG_BOX_LIKE = "like";
    private static final String MSG_BOX_RANK = "groupRank";
    private static final String MSG_BOX_TOTAL_RANK = "rest";  //总排名
    private static final String MAG_BOX_PATSYNC_MESSAGE = "patSyncChatMessage";
    private static final String MSG_BOX_CHAT_MESSAGE = "groupChatMessage"; //聊天模式消息
    private static final String MSG_BOX_EXCITATIONSYNC_MESSAGE = "excitationSyncChatMessage"; //激励消息
    private static final String MSG_BOX_CHAT_MODE = "chat";//聊天模式,开启or关闭聊天
    private static final String MSG_BOX_INPUT_MODE = "inputmode";//聊天模式,开启or关闭输入

    /**
     * 处理消息盒子接受到数据
     */
    public static IMessage dealMessageReceiveData(TeacherPomeloManager.ChatMessage msg) {
        Map body = msg.body;
        // A message without a body yields null, so nothing is shown.
        if (body == null) {
            return null;
        }
        // messageType must be a String. emoji and words become chat bundles; every other value
        // becomes the unsupported system notice.
        String messageType = (String) body.get("messageType");
        switch (messageType) {
            //表情
            //文本
            case "emoji":
            case "words": {

                ChatMessageBundle messageBundle = new ChatMessageBundle();
                // The cast to long keeps only the whole part of a fractional sendTime.
                messageBundle.setSendTime((long) msg.sendTime);
                messageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);

                // fromRole is a string code. Any code other than 1, 2 or 4 turns the whole message
                // into the unsupported notice instead of a chat bundle.
                String fromRole = (String) body.get("fromRole");
                switch (fromRole) {
                    case "1":// 学生
                        messageBundle.messageFromType = MESSAGEFROMTYPE.STUDENT;
                        // fromUserInfo may arrive either as a JSON string or as an already decoded
                        // Map, so both shapes are handled.
                        Object user = body.get("fromUserInfo");
                        if (user instanceof String) {
                            messageBundle.mUser = GsonUtils.parseJsonWithGson((String) user, UserBundle.class);
                        } else {
                            messageBundle.mUser = getUserBundle((Map) user);
                        }
                        // A student message whose userId equals the local student's stuId,
                        // compared as text, returns null and is not shown.
                        if (TextUtils.equals(messageBundle.mUser.userId, "" + AppGlobal.getInstance().getUserInfo().stuId)) {
                            return null;
                        }
                        break;
                    case "2":// 导师
                        messageBundle.messageFromType = MESSAGEFROMTYPE.TUTOR;
                        UserBundle tutor = new UserBundle();
                        tutor.userId = AppGlobal.getInstance().getmTeacherInfo().tutorId;
                        tutor.nickName = AppGlobal.getInstance().getmTeacherInfo().tutorName;
                        tutor.headIcon = AppGlobal.getInstance().getmTeacherInfo().tutorAvatar;
                        messageBundle.mUser = tutor;
                        break;
                    case "4":// 主讲
                        messageBundle.messageFromType = MESSAGEFROMTYPE.LECTURE;
                        UserBundle lecture = new UserBundle();
                        lecture.userId = AppGlobal.getInstance().getmTeacherInfo().lecturerId;
                        lecture.nickName = AppGlobal.getInstance().getmTeacherInfo().lecturerName;
                        lecture.headIcon = AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar;
                        messageBundle.mUser = lecture;
                        break;
                    default:
                        return MessageBoxSystemMessageLogic.getSystemMessageBundle(
                                OnlineApplication.APPLICATION
                                        .getResources()
                                        .getString(R.string.online_business_class_messagebox_systemmessage_unsupport));
                }

                // When CustomEmojiData has a local resource for emojiId (a non-zero id), the
                // content is left empty and the emoji is carried only by emojiId. Otherwise the
                // decoded emojiName is used as the text. Both emojiId and emojiName are always
                // decoded and stored.
                if (messageType.equals("emoji")) {
                    if (CustomEmojiData.getCustomEmojiResId((String) body.get("emojiId")) != 0) {
                        messageBundle.mContent = "";
                    } else {
                        messageBundle.mContent = MessageBoxSendMessageLogic.unicodeToString((String) body.get("emojiName"));
                    }
                    messageBundle.emojiId = MessageBoxSendMessageLogic.unicodeToString((String) body.get("emojiId"));
                    messageBundle.emojiName = MessageBoxSendMessageLogic.unicodeToString((String) body.get("emojiName"));
                } else {
                    // For words, the text comes from the word field, decoded by unicodeToString.
                    messageBundle.mContent = MessageBoxSendMessageLogic.unicodeToString((String) body.get("word"));
                }
                return messageBundle;
            }
            // 其他消息类型不支持
            default: {
                return MessageBoxSystemMessageLogic.getSystemMessageBundle(
                        OnlineApplication.APPLICATION
                                .getResources()
                                .getString(R.string.online_business_class_messagebox_systemmessage_unsupport));
            }
        }
    }

    /**
     * 处理激励同步消息
     */
    public static IMessage dealExcitationSyncMessageReceive(Map body, String onlineTraceId) {
        // Builds an excitation bundle from a Map body and a trace id supplied by the caller. The
        // send time is the synced clock's current value, not a time taken from the message.
        if (body == null)
            return null;
        // Any failure, such as a field that is not a String, is logged and yields null instead of
        // propagating.
        try {
            ExcitationMessageBundle mExcitationMessageBundle = new ExcitationMessageBundle();
            String excitationType = (String) body.get("excitationType");
            String excitationContent = (String) body.get("excitationContent");
            mExcitationMessageBundle.setmExcitationType(excitationType);
            mExcitationMessageBundle.setmOnlineTraceId(onlineTraceId);
            mExcitationMessageBundle.setmExcitationContent(excitationContent);
            mExcitationMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
            mExcitationMessageBundle.setSendTime(SyncTimerManager.getInstance().getCurrentSecondTimeStamp());
            return mExcitationMessageBundle;
        } catch (Exception e) {
            LogUtil.e("激励消息解析失败", () -> e.getMessage());
            return null;
        }
    }

    /**
     * Copies sender fields from a decoded Map, casting each one to String; winNum maps to
     * serialWinNum and totalWinPinYin to tiredOutNum. A non-String value among the first six
     * fields throws ClassCastException to the caller. Only the two win counters are inside the
     * try, where a failure is printed and the bundle is still returned.
     */
    public static UserBundle getUserBundle(Map user) {
        UserBundle userBundle = new UserBundle();
        userBundle.headIcon = (String) user.get("headIcon");
        userBundle.nickName = (String) user.get("nickName");
        userBundle.userId = (String) user.get("userId");
        userBundle.groupName = (String) user.get("groupName");
        userBundle.groupId = (String) user.get("groupId");
        userBundle.teamFlag = (String) user.get("teamFlag");
        try {
            userBundle.serialWinNum = (String) user.get("winNum");
            userBundle.tiredOutNum = (String) user.get("totalWinPinYin");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return userBundle;

    }


    /**
     * Dispatches on the top-level type. A missing type makes getString throw JSONException, which
     * this method passes on; the parsers it calls catch their own parse errors.
     */
    public static IMessage dealMessageReceiveData(JSONObject messageBody) throws JSONException {
        String type;
        IMessage message = null;
        if (messageBody == null) {
            return null;
        }
        type = messageBody.getString("type");
        switch (type) {
            case MSG_BOX_CHAT_MODE:// 聊天模式消息
                message = resolveChatModeMessage(messageBody);
                break;
            case MSG_BOX_INPUT_MODE:// 输入框模式消息
                message = resolveInputModeMessage(messageBody);
                break;
            case MSG_BOX_CHAT_MESSAGE:// 普通聊天
                message = parseGroupChatMessage(messageBody);
                break;
            case MSG_BOX_RANK:// 导师小组排名

                // Rank messages return straight from resolveRankMessage, which may itself return
                // null when no known list is found.
                return resolveRankMessage(messageBody);
            case MSG_BOX_LIKE:// 点赞
                message = parseTutorLikeMessage(messageBody);
                break;


            case MAG_BOX_PATSYNC_MESSAGE://拍一拍
                message = parsePatSyncMessage(messageBody);
                break;
            case MSG_BOX_EXCITATIONSYNC_MESSAGE://激励消息
                LogUtil.e(() -> "激励消息："+messageBody.toString());


                message = parseExcitationSyncMessage(messageBody);
                break;
            case MSG_BOX_TOTAL_RANK:

                return null;//隐藏总排名
            default:

                // Any unknown type becomes the unsupported system notice rather than null.
                message = MessageBoxSystemMessageLogic.getSystemMessageBundle(
                        OnlineApplication.APPLICATION
                                .getResources()
                                .getString(R.string.online_business_class_messagebox_systemmessage_unsupport));
                break;
        }
        return message;
    }

    /**
     * Chooses the rank card from the keys of the nested body, which arrives as a JSON string. The
     * priority is: an upVoteTopList array gives a like list, otherwise topListDto gives a segment
     * card, otherwise a serialWinStuList array gives a win list. Each chosen builder receives the
     * whole outer message, not the parsed body.
     */
    public static IMessage resolveRankMessage(JSONObject messageBody) {

        try {

            String body = messageBody.getString("body");

            JSONObject jsonObject = new JSONObject(body);


            // obj starts as a plain Object, which is never a JSONArray, so a missing list key
            // cannot match either instanceof test.
            Object obj = new Object();
            if (jsonObject.has("upVoteTopList")) {
                obj = jsonObject.get("upVoteTopList");
            }

            if (obj instanceof JSONArray) {
                return CardLikeListHistoryMessageLogic.getMessageBundle(messageBody);
            }
            // Example: a body of {"serialWinStuList":[…],"topListDto":{…}} has no upVoteTopList,
            // so obj becomes the win list, but topListDto is checked first and the segment card is
            // returned. If upVoteTopList is present but not an array and serialWinStuList is
            // absent, obj keeps that non-array value and no win list is chosen.
            if (jsonObject.has("serialWinStuList")) {
                obj = jsonObject.get("serialWinStuList");
            }
            if (jsonObject.has("topListDto")) {
                return CardSegmentHistoryMessageLogic.getSegmentBundleV2(messageBody);
            }
            if (obj instanceof JSONArray) {
                return CardWinListHistoryMessageLogic.getWinListBundle(messageBody);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A parse error and a body with none of the known keys both give null, so no card is
        // shown.
        return null;
    }


    /**
     * 解析输入模式改变
     */
    private static IMessage resolveInputModeMessage(JSONObject messageBody) {
        // The body field holds a JSON string with a status. close or open gives a fixed system
        // notice; any other status, or a parse error, gives null.
        try {
            String inputMode = messageBody.getString("body");

            JSONObject jsonObject = new JSONObject(inputMode);


            String status = jsonObject.getString("status");

            if (TextUtils.equals(status, "close")) {
                return MessageBoxSystemMessageLogic.getSystemMessageBundle("自由发言已关闭");

            } else if (TextUtils.equals(status, "open")) {
                return MessageBoxSystemMessageLogic.getSystemMessageBundle("自由发言已开启");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return null;
    }

    /**
     * 解析聊天模式改变
     */
    private static IMessage resolveChatModeMessage(JSONObject messageBody) {
        try {
            // The body has the same shape as the input-mode body: status close gives the muted
            // notice, open gives the unmuted notice, and anything else gives null.
            String chatMode = messageBody.getString("body");

            JSONObject jsonObject = new JSONObject(chatMode);

            String status = jsonObject.getString("status");

            if (TextUtils.equals(status, "close")) {
                return MessageBoxSystemMessageLogic.getSystemMessageBundle("已被老师禁言");
            } else if (TextUtils.equals(status, "open")) {
                return MessageBoxSystemMessageLogic.getSystemMessageBundle("老师已解除禁言");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    private static IMessage resolveDefaultMessage(JSONObject messageBody) {
        return null;
    }

    private static IMessage resolveNormalChatMessage(JSONObject messageBody) {
        return null;
    }




    /**
     * The body is a JSON string whose role picks the sender. lecture and tutor are filled from the
     * global teacher info. Any other role leaves the user empty and messageFromType unset, yet a
     * bundle is still returned, whereas dealLikeData returns null for such roles.
     */
    private static IMessage parseTutorLikeMessage(JSONObject messageBody) throws JSONException {

        try {

            LikeMessageBundle mLikeMessageBundle = new LikeMessageBundle();

            String body = messageBody.getString("body");

            JSONObject jsonObject = new JSONObject(body);

            UserBundle userBundle = new UserBundle();

            // 学生及其他角色不填充用户信息
            switch (jsonObject.getString("role")) {
                case "lecture": {
                    userBundle.userId = AppGlobal.getInstance().getmTeacherInfo().lecturerId;
                    userBundle.nickName = AppGlobal.getInstance().getmTeacherInfo().lecturerName;
                    userBundle.headIcon = AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar;
                    mLikeMessageBundle.messageFromType = MESSAGEFROMTYPE.LECTURE;
                }
                break;
                case "tutor": {
                    userBundle.userId = AppGlobal.getInstance().getmTeacherInfo().tutorId;
                    userBundle.nickName = AppGlobal.getInstance().getmTeacherInfo().tutorName;
                    userBundle.headIcon = AppGlobal.getInstance().getmTeacherInfo().tutorAvatar;
                    mLikeMessageBundle.messageFromType = MESSAGEFROMTYPE.TUTOR;
                }
                break;
            }

            mLikeMessageBundle.user = userBundle;
            // sendTime is read from the outer message, not from the body. If it is missing,
            // getLong throws and the method returns null.
            mLikeMessageBundle.sendTime = messageBody.getLong("sendTime");
            mLikeMessageBundle.messageStatus = MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS;
            return mLikeMessageBundle;

        } catch (JSONException e) {
            LogUtil.d(() -> "解析辅导老师点赞消息:" + messageBody.toString());
            e.printStackTrace();
            return null;
        }

    }


    /**
     * Returns a new system bundle with no content or send time set.
     */
    public static IMessage getNoSupportSystemMessage(){
      return  new SystemMessageBundle();
    }


    private static IMessage parseGroupChatMessage(JSONObject messageBody) {
        try {
            // Unlike the other parsers, this one reads body as a nested JSON object rather than as
            // a JSON string to be parsed.
            JSONObject mBody = messageBody.getJSONObject("body");
            // messageType selects as in the Map overload: emoji and words build a chat bundle, and
            // any other value gives the unsupported notice.
            String messageType = mBody.getString("messageType");
            switch (messageType) {
                //表情
                //文本
                case "emoji":
                case "words": {
                    String fromRole = mBody.getString("fromRole");
                    ChatMessageBundle messageBundle = new ChatMessageBundle();
                    messageBundle.messageStatus = MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS;
                    switch (fromRole) {
                        case "1":// 学生
                            messageBundle.messageFromType = MESSAGEFROMTYPE.STUDENT;
                            // Student sender info is a JSON string decoded by Gson. Unlike the Map
                            // overload, the local student's own messages are not filtered out
                            // here.
                            messageBundle.mUser = GsonUtils.parseJsonWithGson(mBody.getString("fromUserInfo"), UserBundle.class);
                            break;
                        case "2":// 导师
                            messageBundle.messageFromType = MESSAGEFROMTYPE.TUTOR;
                            UserBundle tutor = new UserBundle();
                            tutor.userId = AppGlobal.getInstance().getmTeacherInfo().tutorId;
                            tutor.nickName = AppGlobal.getInstance().getmTeacherInfo().tutorName;
                            tutor.headIcon = AppGlobal.getInstance().getmTeacherInfo().tutorAvatar;
                            messageBundle.mUser = tutor;
                            break;
                        case "4":// 主讲
                            messageBundle.messageFromType = MESSAGEFROMTYPE.LECTURE;
                            UserBundle lecture = new UserBundle();
                            lecture.userId = AppGlobal.getInstance().getmTeacherInfo().lecturerId;
                            lecture.nickName = AppGlobal.getInstance().getmTeacherInfo().lecturerName;
                            lecture.headIcon = AppGlobal.getInstance().getmTeacherInfo().lecturerAvatar;
                            messageBundle.mUser = lecture;
                            break;
                        default:
                            return MessageBoxSystemMessageLogic.getSystemMessageBundle(
                                    OnlineApplication.APPLICATION
                                            .getResources()
                                            .getString(R.string.online_business_class_messagebox_systemmessage_unsupport));
                    }
                    // sendTime is required, since getLong throws if it is absent, while
                    // relativeTime falls back to 0 when missing.
                    messageBundle.sendTime = messageBody.getLong("sendTime");
                    messageBundle.relativeTime = messageBody.optInt("relativeTime");

                    if (messageType.equals("emoji")) {
                        // The emoji rule is the same as in the Map overload: an emojiId with a
                        // known local resource leaves the content empty.
                        if (CustomEmojiData.getCustomEmojiResId(mBody.getString("emojiId")) != 0) {
                            messageBundle.mContent = "";
                        } else {
                            messageBundle.mContent = MessageBoxSendMessageLogic.unicodeToString(mBody.getString("emojiName"));
                        }

                        messageBundle.emojiId = MessageBoxSendMessageLogic.unicodeToString(mBody.getString("emojiId"));
                        messageBundle.emojiName = MessageBoxSendMessageLogic.unicodeToString(mBody.getString("emojiName"));
                    } else {
                        messageBundle.mContent = MessageBoxSendMessageLogic.unicodeToString(mBody.getString("word"));
                    }
                    return messageBundle;
                }
                // 其他消息类型不支持
                default: {
                    return MessageBoxSystemMessageLogic.getSystemMessageBundle(
                            OnlineApplication.APPLICATION
                                    .getResources()
                                    .getString(R.string.online_business_class_messagebox_systemmessage_unsupport));
                }

            }
        } catch (JSONException e) {
            // Any missing or mistyped field ends here: the outer message is logged and null is
            // returned.
            LogUtil.d(() -> "历史消息解析异常:" + messageBody.toString());
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 激励消息解析
     */
    private static IMessage parseExcitationSyncMessage(JSONObject msg) {
        try {
            ExcitationMessageBundle mExcitationMessageBundle = new ExcitationMessageBundle();
            // The trace id comes from the top-level online_trace_id, read by converting the whole
            // message into a Map through Gson; it is null when absent.
            String onlineTraceId = (String) GsonUtils.parseJsonWithGson(msg.toString(), Map.class).get("online_trace_id");
            mExcitationMessageBundle.setmOnlineTraceId(onlineTraceId);
            // "body" is a JSON string mapped to a Map. Send time is the message's sendTime, or
            // the local synced clock when it is absent.
            Map body = GsonUtils.parseJsonWithGson(msg.getString("body"), Map.class);
            String excitationType = (String) body.get("excitationType");
            String excitationContent = (String) body.get("excitationContent");
            mExcitationMessageBundle.setmExcitationType(excitationType);
            mExcitationMessageBundle.setmExcitationContent(excitationContent);
            mExcitationMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
            mExcitationMessageBundle.setSendTime(msg.optLong("sendTime", SyncTimerManager.getInstance().getCurrentSecondTimeStamp()));
            return mExcitationMessageBundle;
        } catch (Exception e) {
            // Any failure, including a body that is not valid JSON or a field that is not a
            // String, is logged and gives null.
            LogUtil.e("激励消息解析失败", () -> e.getMessage());
            return null;
        }
    }

    /**
     * 拍一拍消息
     */
    private static IMessage parsePatSyncMessage(JSONObject msg) {
        // A pat message becomes a system notice whose text is body.content. It is stamped with its
        // sendTime, or the synced clock when that is absent.
        try {
            SystemMessageBundle mSystemMessageBundle = new SystemMessageBundle();
            // If body is missing or not valid JSON, or content is not a String, the catch logs the
            // error and returns null, so no notice is shown.
            Map body = GsonUtils.parseJsonWithGson(msg.getString("body"), Map.class);
            String systemContent = (String) body.get("content");
            mSystemMessageBundle.setmSystemContent(systemContent);
            mSystemMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
            mSystemMessageBundle.setSendTime(msg.optLong("sendTime", SyncTimerManager.getInstance().getCurrentSecondTimeStamp()));
            return mSystemMessageBundle;
        } catch (Exception e) {
            LogUtil.e("拍一拍消息解析失败", () -> e.getMessage());
            return null;
        }
    }

    /**
     * Builds a UserBundle by serialising the JSON object to text and letting Gson map its fields.
     */
    public static UserBundle getUserBundle(JSONObject jsonObject) {
        return GsonUtils.parseJsonWithGson(jsonObject.toString(), UserBundle.class);
    }
}
