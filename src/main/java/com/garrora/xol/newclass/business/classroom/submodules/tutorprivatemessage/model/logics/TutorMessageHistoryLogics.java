/*
 * Fetches one page of tutor private-chat history from getTutorHistoryMessagesV1 and converts it
 * into a HistoryMessageModel for the caller. The response string is parsed with org.json. Each
 * entry whose content type is "message" becomes a NormalMessageBundle, EmojiMessageBundle or
 * ChatVoiceMessageBundle according to body.messageType, is marked as already sent, and is tagged
 * student or tutor from its fromRole. Results go to the NetCallback: onSuccess with the whole
 * page, or onErr with an empty string when the request fails, ret is not 0, or parsing throws a
 * JSONException.
 */
package com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.logics;

import android.text.TextUtils;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.HistoryMessageModel;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.ChatVoiceMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.EmojiMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.NormalMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.UserBundle;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TutorMessageHistoryLogics {
    /**
     * 获取历史消息
     */
    public static void getTutorHistoryMessage(String channelId,
                                              String from,
                                              String fromRole,
                                              String target,
                                              String lastMsgSendTime,
                                              String token,
                                              int perPage,
                                              final NetCallback callback) {
        // The arguments reach the API in the order channelId, from, fromRole, lastMsgSendTime,
        // target, token, perPage, and the subscriber below then receives the raw response text.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getTutorHistoryMessagesV1(channelId, from, fromRole, lastMsgSendTime, target, token, perPage),
                new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String jsonObj) {
                        try {
                            JSONObject obj = new JSONObject(jsonObj);
                            int result = obj.getInt("ret");
                            // Only ret == 0 counts as success; any other value skips down to the
                            // onErr call after the try block, so the caller never receives a
                            // partial model.
                            if (result == 0) {
                                JSONObject dataObj = obj.getJSONObject("data");
                                HistoryMessageModel historyMessageModel = new HistoryMessageModel();
                                // The server's pageInfo string is kept as the model's token, and
                                // messageBundle starts as an empty list, so an empty page still
                                // yields a non-null list.
                                historyMessageModel.token = dataObj.getString("pageInfo");
                                historyMessageModel.messageBundle = new ArrayList<>();

                                JSONArray messageList = dataObj.getJSONArray("messageList");
                                // An empty messageList array passes this check and runs the loop
                                // zero times, so onSuccess gets a model with an empty list.
                                if (messageList == null) {
                                    callback.onSuccess(historyMessageModel);
                                    return;
                                }
                                // Entries are appended in the order the server sends them; nothing
                                // here sorts them by ctime.
                                for (int i = 0; i < messageList.length(); i++) {
                                    JSONObject object = messageList.getJSONObject(i);
                                    long ctime = object.getLong("ctime");
                                    JSONObject contentObj = object.getJSONObject("content");
                                    String type = contentObj.getString("type");
                                    // Entries whose content type is anything other than "message"
                                    // are skipped without error.
                                    if (TextUtils.equals("message", type)) {
                                        JSONObject body = contentObj.getJSONObject("body");
                                        String messageType = body.getString("messageType");
                                        // This local fromRole shadows the method parameter of the
                                        // same name: it is the sender role of this entry, not the
                                        // requester's role.
                                        String fromRole = body.getString("fromRole");
                                        IMessageBundle iMessageBundle = null;
                                        // A messageType other than words, emoji or voice leaves
                                        // iMessageBundle null, and the check after the switch
                                        // drops that entry.
                                        switch (messageType) {
                                            case "words":{
                                                NormalMessageBundle tNormalMessageBundle = new NormalMessageBundle();
                                                tNormalMessageBundle.setmSendTime(ctime);
                                                tNormalMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
                                                tNormalMessageBundle.setMessageType(MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL);
                                                tNormalMessageBundle.setmContent(TutorMessageReceiveDealLogic.unicodeToString((String) body.get("word")));
                                                // History entries take their sender from their own
                                                // fromUserInfo object, mapped onto UserBundle with
                                                // Gson, whereas live messages use the tutor info
                                                // held in AppGlobal.
                                                tNormalMessageBundle.setmUser(GsonUtils.parseJsonWithGson(body.getJSONObject("fromUserInfo").toString(), UserBundle.class));
                                                // A fromRole of "1" marks the sender as the student;
                                                // every other value is shown as the tutor.
                                                if (fromRole.equals("" + 1)) {
                                                    tNormalMessageBundle.setMessageFromType(MESSAGEFROMTYPE.STUDENT);
                                                } else {
                                                    tNormalMessageBundle.setMessageFromType(MESSAGEFROMTYPE.TUTOR);
                                                }
                                                iMessageBundle = tNormalMessageBundle;
                                                break;
                                            }
                                            case "emoji":{
                                                EmojiMessageBundle tEmojiMessageBundle = new EmojiMessageBundle();
                                                tEmojiMessageBundle.setmSendTime(ctime);
                                                tEmojiMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
                                                tEmojiMessageBundle.setMessageType(MESSAGEBOXTYP.MESSAGEBOXTYPE_EMOJI);
                                                tEmojiMessageBundle.setMessageFromType(MESSAGEFROMTYPE.TUTOR);
                                                tEmojiMessageBundle.setEmojiId((String) body.get("emojiId"));
                                                tEmojiMessageBundle.setEmojiName((String) body.get("emojiName"));
                                                tEmojiMessageBundle.setmUser(GsonUtils.parseJsonWithGson(body.getJSONObject("fromUserInfo").toString(), UserBundle.class));
                                                // This fromRole check sets the final sender type and
                                                // overrides the TUTOR value set a few lines above.
                                                if (fromRole.equals("" + 1)) {
                                                    tEmojiMessageBundle.setMessageFromType(MESSAGEFROMTYPE.STUDENT);
                                                } else {
                                                    tEmojiMessageBundle.setMessageFromType(MESSAGEFROMTYPE.TUTOR);
                                                }
                                                iMessageBundle = tEmojiMessageBundle;
                                                break;
                                            }
                                            case "voice":{
                                                JSONObject voiceObject = body.getJSONObject("voice");
                                                ChatVoiceMessageBundle clientChatVoiceMessage = new ChatVoiceMessageBundle();
                                                clientChatVoiceMessage.setSendTime(ctime);
                                                clientChatVoiceMessage.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_SUCESS);
                                                clientChatVoiceMessage.setMessageType(MESSAGEBOXTYP.MESSAGEBOXTYP_PRIVATE_CHAT_VOICE);
                                                clientChatVoiceMessage.setmUrl(voiceObject.getString("url"));
                                                // A missing or non-numeric length does not discard
                                                // the voice message: any exception leaves the length
                                                // at 0, e.g. "12" gives 12 but "12.5" gives 0.
                                                try {
                                                    clientChatVoiceMessage.setmVoiceLength(Integer.parseInt(voiceObject.getString("length"))); // 语音时长
                                                }catch (Exception e){
                                                    clientChatVoiceMessage.setmVoiceLength(0);
                                                }
                                                // A missing text key throws JSONException here and
                                                // abandons the whole page.
                                                clientChatVoiceMessage.setContent(voiceObject.getString("text")); // 语音转写出的文本
                                                clientChatVoiceMessage.setUser(GsonUtils.parseJsonWithGson(body.getJSONObject("fromUserInfo").toString(), UserBundle.class));
                                                if (fromRole.equals("" + 1)) {
                                                    clientChatVoiceMessage.setMessageFromType(MESSAGEFROMTYPE.STUDENT);
                                                } else {
                                                    clientChatVoiceMessage.setMessageFromType(MESSAGEFROMTYPE.TUTOR);
                                                }
                                                iMessageBundle = clientChatVoiceMessage;
                                                break;
                                            }
                                        }
                                        // The raw List cast lets any IMessageBundle be added to
                                        // messageBundle.
                                        if (iMessageBundle != null)
                                            ((List) historyMessageModel.messageBundle).add(iMessageBundle);
                                    }
                                }
                                // Returning here keeps the shared onErr call below for the failure
                                // paths only.
                                callback.onSuccess(historyMessageModel);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.onErr("");
                    }

                    @Override
                    public void onErr(Throwable e) {
                        // Transport failures are reported with the same empty message as parse
                        // failures, so the caller cannot tell them apart.
                        callback.onErr("");
                    }
                });
    }


    /**
     * Receives the outcome of getTutorHistoryMessage: the parsed page on success, or an empty
     * message on failure.
     */
    public interface NetCallback {
        void onSuccess(HistoryMessageModel historyMessageModel);

        void onErr(String msg);
    }
}
