package com.garrora.xes.chatroom.nim;

import android.content.Intent;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

/**
 * The chat room's contract: the screen (Ui) that shows the room and the controller that enters it, runs its
 * members and pulls its history through NIM.
 */
public interface NimContract {

    interface Ui {
        void onEnterChatRoomSuc(String roomId);

        void onChatRoomFinished(String reason);

        void onChatRoomFinished(ChatRoomKickOutEvent.ChatRoomKickOutReason reason);

        void finish();

        void refreshRoomMember(List<ChatRoomMember> members);

        void onPullHistoryMessageResult(List<ChatRoomMessage> messages);

        void showTextToast(String text);

        void dismissMemberOperateLayout();

        void refreshRoomInfo(ChatRoomInfo roomInfo);

        void onNimLoginFailed();
    }

    abstract class BaseNimController {
        /** Reads the room and the user's part in it from the intent and enters the room. */
        public abstract void onHandleIntent(Intent intent);

        public abstract void onDestroy();

        public abstract void logoutChatRoom();

        public abstract void kickMember(ChatRoomMember member);

        public abstract void muteMember(ChatRoomMember member);

        public abstract void pullHistoryMessage();
    }
}
