package com.garrora.xol.base.nim.kit.chatkit.ui.page.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.nim.kit.chatkit.model.IMMessageInfo;
import com.garrora.xol.base.nim.kit.chatkit.repo.ChatMessageRepo;
import com.garrora.xol.base.nim.kit.chatkit.repo.ChatServiceObserverRepo;
import com.garrora.xol.base.nim.kit.corekit.im.model.EventObserver;
import com.garrora.xol.base.nim.kit.corekit.im.provider.FetchCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.List;

/**
 * The chat with one session (sessionId, sessionType): sends text, picture, voice and custom messages and
 * notifications, pages through the history (older messages first), and, while its observers are registered,
 * posts each message received in the session and each status change of a message of the session on the
 * "nim_data_update" bus, where the chat's list picks them up (as the sent messages are posted by ChatMessageRepo).
 */
public class ChatBaseViewModel extends ViewModel {
    /** Messages fetched per history page. */
    private static final int HISTORY_PAGE_SIZE = 20;

    /** The session of the chat opened last (the teacher's account), read by the IM logs; cleared on logout. */
    public static String mSessionId = "";

    private String sessionId;
    private SessionTypeEnum sessionType;

    private final EventObserver<List<IMMessageInfo>> receiveMessageObserver = new EventObserver<List<IMMessageInfo>>() {
        @Override
        public void onEvent(List<IMMessageInfo> messages) {
            if (messages == null) {
                return;
            }
            for (IMMessageInfo message : messages) {
                LiveDataBus.get().with("nim_data_update").postValue(message);
            }
        }
    };

    private final EventObserver<IMMessageInfo> msgStatusObserver = new EventObserver<IMMessageInfo>() {
        @Override
        public void onEvent(IMMessageInfo message) {
            if (message != null && message.getMessage() != null
                    && TextUtils.equals(sessionId, message.getMessage().getSessionId())) {
                LiveDataBus.get().with("nim_data_update").postValue(message);
            }
        }
    };

    public void init(String sessionId, SessionTypeEnum sessionType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        mSessionId = sessionId;
        ChatMessageRepo.setChattingAccount(sessionId, sessionType);
    }

    public String getSessionId() {
        return sessionId;
    }

    public void registerObservers(boolean register) {
        ChatServiceObserverRepo.observeReceiveMessage(sessionId, receiveMessageObserver, register);
        ChatServiceObserverRepo.observeMsgStatus(msgStatusObserver, register);
    }

    /** The first page of the history: the newest messages before anchor, or before now without one. */
    public void initFetch(IMMessage anchor, FetchCallback<List<IMMessageInfo>> callback) {
        IMMessage from = anchor != null ? anchor
                : MessageBuilder.createEmptyMessage(sessionId, sessionType, System.currentTimeMillis());
        ChatMessageRepo.fetchHistoryMessage(from, 0, HISTORY_PAGE_SIZE, QueryDirectionEnum.QUERY_OLD, callback);
    }

    /** The page of messages older than anchor. */
    public void getHistoryMessage(IMMessage anchor, FetchCallback<List<IMMessageInfo>> callback) {
        ChatMessageRepo.getHistoryMessage(anchor, QueryDirectionEnum.QUERY_OLD, HISTORY_PAGE_SIZE, callback);
    }

    public void sendTextMessage(String content) {
        ChatMessageRepo.sendTextMessage(sessionId, sessionType, content, null);
    }

    public void sendImageMessage(File imageFile) {
        ChatMessageRepo.sendImageMessage(sessionId, sessionType, imageFile, imageFile.getName(), null);
    }

    /** A voice message; length in milliseconds. */
    public void sendAudioMessage(File audioFile, long length) {
        ChatMessageRepo.sendAudioMessage(sessionId, sessionType, audioFile, length, null);
    }

    public void sendCustomMessage(MsgAttachment attachment, String content) {
        ChatMessageRepo.sendCustomMessage(sessionId, sessionType, attachment, content, null);
    }

    /** Sends a message that failed again. */
    public void resendMessage(IMMessage message) {
        ChatMessageRepo.sendMessage(message, true, null);
    }

    /** A custom notification (not a message of the chat) to the session, e.g. the student's state for the teacher. */
    public void sendNotification(String content, FetchCallback<Void> callback) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(sessionId);
        notification.setSessionType(sessionType);
        notification.setContent(content);
        ChatMessageRepo.sendCustomNotification(notification, callback);
    }
}
