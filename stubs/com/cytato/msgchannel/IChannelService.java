/*
 * Stand-in for the live room's signalling-channel SDK (com.cytato.msgchannel, not in the tree, not served by any
 * registry): the channel service's interface as the room and its view models call it.
 */
package com.cytato.msgchannel;

import com.cytato.msgchannel.model.MessageResult;
import com.cytato.msgchannel.model.UserInfo;

/**
 * The live room's signalling channel: a user joins the class's room and leaves it, sends a message to everyone in
 * it or to one user, and hears the channel's state (Callback) and its events by name (EventListener).
 */
public interface IChannelService {
    void joinRoom(UserInfo userInfo);

    void leaveRoom();

    void registerChannelListener(Callback callback);

    void registerEventListener(String event, EventListener listener);

    void sendBroadcast(String message, SendCallback callback);

    void sendDirectMessage(String message, String targetUserId, SendCallback callback);

    /** The channel's state: joined or left the room, authenticated, connection lost, retried or given up. */
    interface Callback {
        void onJoinRoom(MessageResult result);

        void onLeaveRoom(MessageResult result);

        void onConnectError(MessageResult result);

        void onDisconnected();

        void onAuthenticate(MessageResult result);

        void onReconnect(int count);

        void onDestroyed();

        /** The room's stream service was switched (the message names the new one). */
        void onChangeStreamServiceType(String msg);
    }

    /** A Callback that ignores what it is not overridden for. */
    class SimpleChannleListener implements Callback {
        @Override
        public void onJoinRoom(MessageResult result) {
        }

        @Override
        public void onLeaveRoom(MessageResult result) {
        }

        @Override
        public void onConnectError(MessageResult result) {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onAuthenticate(MessageResult result) {
        }

        @Override
        public void onReconnect(int count) {
        }

        @Override
        public void onDestroyed() {
        }

        @Override
        public void onChangeStreamServiceType(String msg) {
        }
    }

    /** A message of the named event, as the channel delivered it (JSON text). */
    interface EventListener {
        void onEvent(String msg);
    }

    /** Whether a sent message reached the channel. */
    interface SendCallback {
        void onResult(MessageResult result);
    }
}
