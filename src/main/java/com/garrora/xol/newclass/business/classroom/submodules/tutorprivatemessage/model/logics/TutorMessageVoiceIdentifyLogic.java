/*
 * Applies a speech-recognition result to a sent voice message that is waiting in
 * sendVoiceMessageMap under traceId.
 */
package com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.logics;

import android.util.ArrayMap;

import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.ChatVoiceMessageBundle;

import java.util.Map;

public class TutorMessageVoiceIdentifyLogic {
    public static ChatVoiceMessageBundle dealVoiceIdentify(String traceId,Map content, ArrayMap<String,ChatVoiceMessageBundle> sendVoiceMessageMap){
        String voiceContent = (String)content.get("content");
        ChatVoiceMessageBundle messageBundle3 = sendVoiceMessageMap.get(traceId);
        // An unknown traceId, including one already handled, yields null.
        if (messageBundle3 == null) return null;
        messageBundle3.setContent(voiceContent);
        messageBundle3.setmSyncCount(messageBundle3.getSyncCount()+1);
        sendVoiceMessageMap.remove(traceId);
        // The pending entry is removed on its first result, and the bundle is returned only once
        // its sync count reaches 2: a count of 1 becomes 2 and the bundle is returned, while a
        // count of 0 becomes 1 and null is returned.
        if (messageBundle3.getSyncCount() >= 2) {
            return messageBundle3;
        }
        return null;
    }
}
