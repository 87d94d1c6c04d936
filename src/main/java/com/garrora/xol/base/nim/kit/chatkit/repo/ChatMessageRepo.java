/*
 * Wraps the NIM SDK's MsgService and UserService in static helpers that report through the
 * project's FetchCallback instead of RequestCallback. Every RequestCallback installed here
 * forwards onSuccess, onFailed and onException only when the caller's callback is non-null. The
 * send path also marks a delivered message as successful and posts it as an IMMessageInfo under
 * the LiveDataBus key "nim_data_update". When a callback is given, failed sends of messages and
 * custom notifications are also logged as JSON records through AliyunLogManager. The class shares
 * static state: a custom attachment parser stored by setCustomAttachParser is handed to the SDK on
 * a later setChattingAccount call. History queries wrap each IMMessage in an IMMessageInfo before
 * delivery.
 */
package com.garrora.xol.base.nim.kit.chatkit.repo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.nim.kit.chatkit.model.IMMessageInfo;
import com.garrora.xol.base.nim.kit.corekit.im.provider.FetchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Every member is static, so the parser and its registration flag are shared by all callers in the
 * process.
 */
public class ChatMessageRepo {

    /**
     * Becomes true only after setChattingAccount has registered a stored parser, and is never
     * reset. Later setChattingAccount calls therefore skip registration, even if
     * setCustomAttachParser stored a different parser in the meantime.
     */
    private static boolean hasRegister = false;
    /**
     * Null until setCustomAttachParser runs. While it is null, setChattingAccount registers
     * nothing and leaves hasRegister false, so a parser stored later is still registered on the
     * next setChattingAccount call.
     */
    private static MsgAttachmentParser attachmentParser;

    /**
     * This and the four helpers below build the message with MessageBuilder and hand it to
     * sendMessage with resend set to false, so every first send takes the same callback, status
     * and bus path.
     */
    public static void sendTextMessage(String sessionId, SessionTypeEnum sessionType, String content, FetchCallback<Void> callback) {
        sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, content), false, callback);
    }

    public static void sendAudioMessage(String sessionId, SessionTypeEnum sessionType, File audioFile, long length, FetchCallback<Void> callback) {
        sendMessage(MessageBuilder.createAudioMessage(sessionId, sessionType, audioFile, length), false, callback);
    }

    public static void sendImageMessage(String sessionId, SessionTypeEnum sessionType, File imageFile, String displayName, FetchCallback<Void> callback) {
        sendMessage(MessageBuilder.createImageMessage(sessionId, sessionType, imageFile, displayName), false, callback);
    }

    public static void sendVideoMessage(String sessionId, SessionTypeEnum sessionType, File videoFile, long duration, int width, int height, String displayName, FetchCallback<Void> callback) {
        sendMessage(MessageBuilder.createVideoMessage(sessionId, sessionType, videoFile, duration, width, height, displayName), false, callback);
    }

    /**
     * MessageBuilder.createCustomMessage takes the content before the attachment, the reverse of
     * this method's parameter order.
     */
    public static void sendCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment, String content, FetchCallback<Void> callback) {
        sendMessage(MessageBuilder.createCustomMessage(sessionId, sessionType, content, attachment), false, callback);
    }


    /**
     * resend is passed to the SDK unchanged. Callers retrying an existing message pass true
     * directly here, since the typed helpers always pass false.
     */
    public static void sendMessage(IMMessage message, boolean resend, FetchCallback<Void> callback) {
        NIMClient.getService(MsgService.class)
                .sendMessage(message, resend)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // Mutates the same IMMessage the caller passed in, so any holder of that
                        // reference sees the success status.
                        message.setStatus(MsgStatusEnum.success);
                        // Posted before the caller's callback runs. Each success posts a new
                        // IMMessageInfo wrapper around the same message object.
                        LiveDataBus.get().with("nim_data_update").postValue(new IMMessageInfo(message));
                        if (callback != null) {
                            callback.onSuccess(param);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (callback != null) {
                            callback.onFailed(code);
                            // The record carries the failure code, the resend flag and the message
                            // serialized by Gson. Any exception thrown while building or sending
                            // it is caught here, so it does not propagate out of onFailed.
                            try {
                                JSONObject jsonObject=new JSONObject();
                                jsonObject.putOpt("onFailed",code);
                                jsonObject.putOpt("resend",resend);
                                jsonObject.putOpt("IMMessage",GsonUtil.gson().toJson(message));
                                AliyunLogManager.logger()
                                        .addMainModule("ChatBaseViewModel")
                                        .addSubModule("sendMessage")
                                        .addObjContent(jsonObject)
                                        .log();
                            }catch (Exception e){}


                        }

                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) {
                            callback.onException(exception);
                            try {
                                JSONObject jsonObject=new JSONObject();
                                // getMessage() can be null. In that case putOpt skips the key, and
                                // the record holds only resend and IMMessage.
                                jsonObject.putOpt("onException",exception.getMessage());
                                jsonObject.putOpt("resend",resend);
                                jsonObject.putOpt("IMMessage",GsonUtil.gson().toJson(message));
                                AliyunLogManager.logger()
                                        .addMainModule("ChatBaseViewModel")
                                        .addSubModule("sendMessage")
                                        .addObjContent(jsonObject)
                                        .log();
                            }catch (Exception e){}

                        }
                    }
                });
    }

    /**
     * Deletes the underlying IMMessage from chat history. No callback is taken, so the outcome is
     * not reported back.
     */
    public static void deleteMessage(IMMessageInfo messageInfo) {
        NIMClient.getService(MsgService.class)
                .deleteChattingHistory(messageInfo.getMessage());
    }

    /**
     * Unwraps each IMMessageInfo in list order and issues a single SDK call for the whole batch.
     * An empty input list reaches the SDK as an empty list.
     */
    public static void deleteMessageList(List<IMMessageInfo> messageInfoList) {
        List<IMMessage> messageList = new ArrayList<>();
        for (IMMessageInfo messageInfo : messageInfoList) {
            messageList.add(messageInfo.getMessage());
        }
        NIMClient.getService(MsgService.class)
                .deleteChattingHistory(messageList, false);
    }

    /**
     * Sends a receipt for message within the session identified by sessionId. The callback is
     * relayed unchanged, with no logging.
     */
    public static void markP2PMessageRead(String sessionId, IMMessage message, FetchCallback<Void> callback) {
        NIMClient.getService(MsgService.class)
                .sendMessageReceipt(sessionId, message)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        if (callback != null) {
                            callback.onSuccess(param);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (callback != null) {
                            callback.onFailed(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) {
                            callback.onException(exception);
                        }
                    }
                });
    }

    /**
     * Revokes the wrapped IMMessage. Only the SDK result is relayed; no status is set and nothing
     * is posted to the LiveDataBus.
     */
    public static void revokeMessage(IMMessageInfo messageInfo, FetchCallback<Void> callback) {
        NIMClient.getService(MsgService.class)
                .revokeMessage(messageInfo.getMessage())
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        if (callback != null) {
                            callback.onSuccess(param);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (callback != null) {
                            callback.onFailed(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) {
                            callback.onException(exception);
                        }
                    }
                });
    }

    /**
     * Follows the same failure logging as sendMessage, with the notification serialized under the
     * CustomNotification key. There is no resend flag and no bus post on success.
     */
    public static void sendCustomNotification(CustomNotification notification, FetchCallback<Void> callback) {
        NIMClient.getService(MsgService.class)
                .sendCustomNotification(notification)
                .setCallback(new RequestCallback<Void>() {

                    @Override
                    public void onSuccess(Void param) {
                        if (callback != null) {
                            callback.onSuccess(param);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (callback != null) {
                            callback.onFailed(code);
                            try {
                                JSONObject jsonObject=new JSONObject();
                                jsonObject.putOpt("onFailed",code);
                                jsonObject.putOpt("CustomNotification",GsonUtil.gson().toJson(notification));
                                AliyunLogManager.logger()
                                        .addMainModule("ChatBaseViewModel")
                                        .addSubModule("sendCustomNotification")
                                        .addObjContent(jsonObject)
                                        .log();
                            }catch (Exception e){}
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) {
                            callback.onException(exception);
                            try {
                                JSONObject jsonObject=new JSONObject();
                                jsonObject.putOpt("onException",exception.getMessage());
                                jsonObject.putOpt("CustomNotification",GsonUtil.gson().toJson(notification));
                                AliyunLogManager.logger()
                                        .addMainModule("ChatBaseViewModel")
                                        .addSubModule("sendCustomNotification")
                                        .addObjContent(jsonObject)
                                        .log();
                            }catch (Exception e){}
                        }
                    }
                });
    }

    /**
     * Sets the active chatting session first, then registers the stored parser once. For example,
     * setCustomAttachParser(p) followed by two setChattingAccount calls registers p only on the
     * first.
     */
    public static void setChattingAccount(String account, SessionTypeEnum sessionTypeEnum) {
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionTypeEnum);
        if (!hasRegister && attachmentParser != null) {
            registerCustomAttachParser(attachmentParser);
            hasRegister = true;
        }
    }

    /**
     * Resets the chatting session using the SDK's own "none" account and session-type constants.
     * The parser registration and hasRegister are left as they are.
     */
    public static void clearChattingAccount() {
        NIMClient.getService(MsgService.class)
                .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    /**
     * Registers immediately and does not change hasRegister, so it is independent of the deferred
     * path in setChattingAccount.
     */
    public static void registerCustomAttachParser(MsgAttachmentParser parser) {
        NIMClient.getService(MsgService.class)
                .registerCustomAttachmentParser(parser);
    }

    /**
     * Only stores the parser. It reaches the SDK on the next setChattingAccount call made while
     * hasRegister is still false.
     */
    public static void setCustomAttachParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }

    /**
     * msg and thumb are passed to the SDK unchanged, and its result is relayed with no extra
     * handling.
     */
    public static void downloadAttachment(IMMessage msg, boolean thumb, FetchCallback<Void> callback) {
        NIMClient.getService(MsgService.class)
                .downloadAttachment(msg, thumb)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        if (callback != null) {
                            callback.onSuccess(param);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (callback != null) {
                            callback.onFailed(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) {
                            callback.onException(exception);
                        }
                    }
                });
    }

    /**
     * Checks the SDK's local copy first. On a hit, the callback runs synchronously before this
     * method returns; on a miss, it runs later from the fetch below.
     */
    public static void getUserInfo(String account, FetchCallback<NimUserInfo> callback) {
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        if (userInfo != null) {
            if (callback != null) {
                callback.onSuccess(userInfo);
            }
        } else {
            // fetchUserInfo takes a list, so the single account is wrapped in a one-element list.
            List<String> accounts = new ArrayList<>();
            accounts.add(account);
            NIMClient.getService(UserService.class)
                    .fetchUserInfo(accounts)
                    .setCallback(new RequestCallback<List<NimUserInfo>>() {
                        @Override
                        public void onSuccess(List<NimUserInfo> param) {
                            if (callback != null) {
                                // Exactly one account was requested, so only the first returned
                                // entry is passed on, or null when none was returned.
                                NimUserInfo nimUserInfo1 = (param == null || param.isEmpty()) ? null : param.get(0);
                                callback.onSuccess(nimUserInfo1);
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            if (callback != null) {
                                callback.onFailed(code);
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {
                            if (callback != null) {
                                callback.onException(exception);
                            }
                        }
                    });
        }
    }


    /**
     * 检测是否有同步漫游消息
     */
    public static void queryRoamMsgTimestamps(String mAccount, SessionTypeEnum mSessionType, final FetchCallback<Long> callback) {
        // The Long the SDK returns is forwarded as-is, and may be null.
        NIMClient.getService(MsgService.class)
                .queryRoamMsgHasMoreTime(mAccount, mSessionType)
                .setCallback(new RequestCallback<Long>() {
                    @Override
                    public void onSuccess(Long param) {
                        if (callback != null) {
                            callback.onSuccess(param);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (callback != null) {
                            callback.onFailed(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) {
                            callback.onException(exception);
                        }
                    }
                });
    }

    /**
     * Passes newTag to the SDK's has-more tag update. No callback is taken, so any failure is not
     * reported here.
     */
    public static void updateRoamMsgTimestamps(IMMessage newTag){
        NIMClient.getService(MsgService.class)
                .updateRoamMsgHasMoreTag(newTag);
    }

    /**
     * anchor, loadTime, loadMessagesCount and direct are passed to pullMessageHistoryEx unchanged.
     * The final flag is fixed to true.
     */
    public static void fetchHistoryMessage(IMMessage anchor, long loadTime, int loadMessagesCount, QueryDirectionEnum direct, FetchCallback<List<IMMessageInfo>> callback) {
        NIMClient.getService(MsgService.class)
                .pullMessageHistoryEx(anchor, loadTime, loadMessagesCount, direct, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        List<IMMessageInfo> result = new ArrayList<>();
                        // Keeps the SDK's order, one wrapper per message. An empty list yields an
                        // empty result.
                        for (IMMessage msg : param) {
                            result.add(new IMMessageInfo(msg));
                        }
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (callback != null) {
                            callback.onFailed(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) {
                            callback.onException(exception);
                        }
                    }
                });
    }

    /**
     * Uses the same wrapping as fetchHistoryMessage but goes through queryMessageListEx, which
     * takes no time bound. The final flag is fixed to true here as well.
     */
    public static void getHistoryMessage(IMMessage anchor, QueryDirectionEnum direction, int loadCount, FetchCallback<List<IMMessageInfo>> callback) {
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor, direction, loadCount, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        List<IMMessageInfo> result = new ArrayList<>();
                        for (IMMessage msg : param) {
                            result.add(new IMMessageInfo(msg));
                        }
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (callback != null) {
                            callback.onFailed(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) {
                            callback.onException(exception);
                        }
                    }
                });
    }

}
