package com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.logics;

import android.text.TextUtils;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.tormetra.lele.seats.utils.SeatPomeloParseUtils;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.ChatVoiceMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.EmojiMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.NormalMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.UserBundle;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TutorMessageReceiveDealLogic {
    public static IMessageBundle dealTutorMessage(TeacherPomeloManager.ChatMessage messageData){
        Map body = messageData.body;
        // 接受老师的消息
        if (TextUtils.equals("" + SeatPomeloParseUtils.INSTANCE.getObjectValue(body.get("fromRole")), "" + 2)) {
            String messageType = (String) body.get("messageType");
            String subType = (String) body.get("subType");
            IMessageBundle iMessageBundle = null;
            // A null messageType would throw NullPointerException here, because a switch on a
            // String dereferences it.
            switch (messageType) {
                case "words": {
                    NormalMessageBundle tNormalMessageBundle = new NormalMessageBundle();
                    tNormalMessageBundle.setmSendTime((long) messageData.sendTime);
                    tNormalMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
                    tNormalMessageBundle.setMessageType(MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL);
                    tNormalMessageBundle.setMessageFromType(MESSAGEFROMTYPE.TUTOR);
                    tNormalMessageBundle.setmContent(unicodeToString((String) body.get("word")));
                    // The sender is the tutor from AppGlobal, not a user taken from the message
                    // body.
                    tNormalMessageBundle.setmUser(getUserBundle());
                    // subType is optional; when it is absent the setter is not called and the
                    // bundle keeps whatever subtype it starts with.
                    if (subType != null) tNormalMessageBundle.setMessageSubType(subType);
                    iMessageBundle = tNormalMessageBundle;
                    break;
                }
                case "emoji": {
                    EmojiMessageBundle tEmojiMessageBundle = new EmojiMessageBundle();
                    tEmojiMessageBundle.setmSendTime((long) messageData.sendTime);
                    tEmojiMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
                    tEmojiMessageBundle.setMessageType(MESSAGEBOXTYP.MESSAGEBOXTYPE_EMOJI);
                    tEmojiMessageBundle.setMessageFromType(MESSAGEFROMTYPE.TUTOR);
                    tEmojiMessageBundle.setEmojiId((String) body.get("emojiId"));
                    tEmojiMessageBundle.setEmojiName((String) body.get("emojiName"));
                    tEmojiMessageBundle.setmUser(getUserBundle());
                    iMessageBundle = tEmojiMessageBundle;
                    break;
                }
                case "voice": {
                    Map voiceMessage = (Map) body.get("voice");
                    // A voice message without a voice map yields null, just like an unsupported
                    // type.
                    if (voiceMessage == null) {
                        return null;
                    }
                    ChatVoiceMessageBundle clientChatVoiceMessage = new ChatVoiceMessageBundle();
                    clientChatVoiceMessage.setSendTime((long) messageData.sendTime);
                    clientChatVoiceMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
                    clientChatVoiceMessage.setMessageType(MESSAGEBOXTYP.MESSAGEBOXTYP_PRIVATE_CHAT_VOICE);
                    clientChatVoiceMessage.setMessageFromType(MESSAGEFROMTYPE.TUTOR);
                    clientChatVoiceMessage.setmUrl((String) voiceMessage.get("url"));
                    try {
                        // length may arrive as a numeric string or as a Double: "8" parses to 8,
                        // while a Double 8.9 fails the String cast and is truncated to 8 by
                        // intValue below.
                        clientChatVoiceMessage.setmVoiceLength(Integer.parseInt((String) voiceMessage.get("length"))); // 语音时长
                    } catch (Exception e) {
                        try {
                            clientChatVoiceMessage.setmVoiceLength(((Double) voiceMessage.get("length")).intValue());
                        } catch (Exception e1) {
                            // If neither form works, the length becomes 0 and a toast is shown,
                            // but the voice message is still returned.
                            clientChatVoiceMessage.setmVoiceLength(0);
                            Toasty.showToast(OnlineApplication.APPLICATION, "时间字段异常");
                            LogUtil.e("TutorMessageReceiveDealLogic", () -> "时间字段异常... "+e.toString());
                            e1.printStackTrace();
                        }
                    }
                    clientChatVoiceMessage.setContent((String) voiceMessage.get("text")); // 语音转写出的文本
                    clientChatVoiceMessage.setUser(getUserBundle());
                    if (subType != null) clientChatVoiceMessage.setMessageSubType(subType);
                    iMessageBundle = clientChatVoiceMessage;
                    break;
                }
            }
            return iMessageBundle;
        } else {
            return null;
        }
    }

    /**
     * Every live tutor message gets a fresh UserBundle built from the same AppGlobal teacher info,
     * so all of them show the same identity.
     */
    private static UserBundle getUserBundle(){
        UserBundle tUserBundle = new UserBundle();
        tUserBundle.userId = AppGlobal.getInstance().getmTeacherInfo().tutorId;
        tUserBundle.nickName = AppGlobal.getInstance().getmTeacherInfo().tutorName;
        tUserBundle.headIcon = AppGlobal.getInstance().getmTeacherInfo().tutorAvatar;
        return tUserBundle;
    }

    public static String unicodeToString(String s) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))");
        Matcher matcher = pattern.matcher(s);
        char ch;
        // The matcher scans the original input while s is rewritten, and replace swaps every copy
        // of the matched escape at once, so a repeated escape is handled on its first match.
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            s = s.replace(matcher.group(1), ch + "");
        }
        return s;
    }
}
