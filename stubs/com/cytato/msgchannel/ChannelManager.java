/*
 * Stand-in for the live room's signalling-channel SDK (com.cytato.msgchannel, not in the tree, not served by any
 * registry): the signalling server is not rebuilt, so the channel it hands out answers in process (see below).
 */
package com.cytato.msgchannel;

import android.os.Handler;
import android.os.Looper;

import com.cytato.msgchannel.model.MessageResult;
import com.cytato.msgchannel.model.UserInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands out the live room's signalling channel: one channel at a time, for the room's channel host and chat type;
 * asking for another host or type, or destroy(), ends the one before (its listeners are told onDestroyed).
 * <p>The signalling server is a service that is not part of this build: the channel answers in process on the
 * main thread. A join answers joined (code 0, after authentication code 0), a leave answers left, a message sent
 * while in the room answers sent (code 0) and one sent outside it fails (code 1, nothing sent). No other user is
 * in the room, so no event arrives from others.
 */
public class ChannelManager {
    private static InProcessChannel current;

    public static synchronized IChannelService getChannelService(String host, int chatType) {
        if (current != null && !(current.host.equals(String.valueOf(host)) && current.chatType == chatType)) {
            destroy();
        }
        if (current == null) {
            current = new InProcessChannel(String.valueOf(host), chatType);
        }
        return current;
    }

    public static synchronized void destroy() {
        if (current != null) {
            current.destroy();
            current = null;
        }
    }

    private static final class InProcessChannel implements IChannelService {
        private final String host;
        private final int chatType;
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
        private final Map<String, List<EventListener>> eventListeners = new ConcurrentHashMap<>();
        private volatile UserInfo joined;
        private volatile boolean destroyed;

        InProcessChannel(String host, int chatType) {
            this.host = host;
            this.chatType = chatType;
        }

        @Override
        public void joinRoom(UserInfo userInfo) {
            if (destroyed || userInfo == null) {
                post(() -> {
                    for (Callback c : callbacks) {
                        c.onConnectError(new MessageResult(1, destroyed ? "channel destroyed" : "no user"));
                    }
                });
                return;
            }
            joined = userInfo;
            post(() -> {
                for (Callback c : callbacks) {
                    c.onAuthenticate(new MessageResult(0, "authenticated"));
                    c.onJoinRoom(new MessageResult(0, "joined " + host));
                }
            });
        }

        @Override
        public void leaveRoom() {
            if (joined == null) {
                return;
            }
            joined = null;
            post(() -> {
                for (Callback c : callbacks) {
                    c.onLeaveRoom(new MessageResult(0, "left"));
                }
            });
        }

        @Override
        public void registerChannelListener(Callback callback) {
            if (callback != null) {
                callbacks.add(callback);
            }
        }

        @Override
        public void registerEventListener(String event, EventListener listener) {
            if (event != null && listener != null) {
                eventListeners.computeIfAbsent(event, k -> new CopyOnWriteArrayList<>()).add(listener);
            }
        }

        @Override
        public void sendBroadcast(String message, SendCallback callback) {
            answer(callback);
        }

        @Override
        public void sendDirectMessage(String message, String targetUserId, SendCallback callback) {
            answer(callback);
        }

        private void answer(SendCallback callback) {
            if (callback == null) {
                return;
            }
            MessageResult result = joined != null && !destroyed
                    ? new MessageResult(0, "sent") : new MessageResult(1, "not in the room");
            post(() -> callback.onResult(result));
        }

        void destroy() {
            destroyed = true;
            joined = null;
            List<Callback> told = new CopyOnWriteArrayList<>(callbacks);
            callbacks.clear();
            eventListeners.clear();
            post(() -> {
                for (Callback c : told) {
                    c.onDestroyed();
                }
            });
        }

        private void post(Runnable r) {
            main.post(r);
        }
    }
}
