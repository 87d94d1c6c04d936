// Stand-in for the chat SDK's com.ixlatra.chatsdk.ChatClient (IM SDK, not served by any registry). The chat server is
// not part of this build: this client answers in process as the server would for one user, synchronously on the
// caller's thread: login answers logged in as the user id, a room join answers joined, a sent binary message is stored
// under its board key and acknowledged, history fetches read the stored messages. Calls before init or login return -1.
package com.ixlatra.chatsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChatClient {
    public static final int NET_STATUS_CONNECTED = 1;

    private static final ChatClient INSTANCE = new ChatClient();

    private final List<IChatClientListener> listeners = new CopyOnWriteArrayList<>();
    private final RoomManager roomManager = new RoomManager();
    private final PeerManager peerManager = new PeerManager();
    private boolean initialized;
    private PMDefs.LiveInfo liveInfo;
    private PMDefs.PsIdEntity user;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public synchronized int init(Context context, int debugMode) {
        if (context == null || !TMSdkManager.getInstance().isConfigured()) {
            return -1;
        }
        initialized = true;
        return 0;
    }

    public synchronized int unInit() {
        if (!initialized) {
            return -1;
        }
        initialized = false;
        user = null;
        roomManager.joinedRooms.clear();
        return 0;
    }

    public void addListener(IChatClientListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IChatClientListener listener) {
        listeners.remove(listener);
    }

    public RoomManager getRoomManager() {
        return roomManager;
    }

    public PeerManager getPeerManager() {
        return peerManager;
    }

    public synchronized int setLiveInfo(PMDefs.LiveInfo info) {
        if (!initialized || info == null) {
            return -1;
        }
        liveInfo = info;
        return 0;
    }

    public int login(String token, String userId, boolean autoFailClean, int roomOption) {
        PMDefs.LoginResp resp = new PMDefs.LoginResp();
        synchronized (this) {
            if (!initialized) {
                return -1;
            }
            if (userId == null || userId.isEmpty()) {
                resp.code = 1;
                resp.info = "empty user id";
            } else {
                user = new PMDefs.PsIdEntity(liveInfo != null ? liveInfo.nickname : userId, userId);
                resp.code = 0;
                resp.info = "ok";
                resp.userInfo = user;
            }
        }
        for (IChatClientListener listener : listeners) {
            listener.onLoginResponse(resp);
        }
        if (resp.code == 0) {
            PMDefs.NetStatusResp net = new PMDefs.NetStatusResp();
            net.netStatus = NET_STATUS_CONNECTED;
            for (IChatClientListener listener : listeners) {
                listener.onNetStatusChanged(net);
            }
        }
        return 0;
    }

    public int logout(String reason) {
        PMDefs.LogoutNotice notice = new PMDefs.LogoutNotice();
        synchronized (this) {
            if (!initialized || user == null) {
                return -1;
            }
            notice.code = 0;
            notice.info = reason;
            notice.userInfo = user;
            user = null;
            roomManager.joinedRooms.clear();
        }
        for (IChatClientListener listener : listeners) {
            listener.onLogoutNotice(notice);
        }
        return 0;
    }

    synchronized PMDefs.PsIdEntity loggedInUser() {
        return initialized ? user : null;
    }

    /** Rooms of the logged-in user and the board messages stored under their keys. */
    public static class RoomManager {
        private final List<IRoomChatListener> listeners = new CopyOnWriteArrayList<>();
        private final List<String> joinedRooms = new CopyOnWriteArrayList<>();
        private final Map<String, List<PMDefs.RoomChatBinaryMessage>> history = new HashMap<>();
        private long nextMsgId = 1;

        public void addListener(IRoomChatListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeListener(IRoomChatListener listener) {
            listeners.remove(listener);
        }

        public int joinChatRooms(List<String> roomIds, int mode) {
            PMDefs.PsIdEntity user = INSTANCE.loggedInUser();
            if (user == null || roomIds == null) {
                return -1;
            }
            for (String roomId : roomIds) {
                if (!joinedRooms.contains(roomId)) {
                    joinedRooms.add(roomId);
                }
                PMDefs.JoinRoomResp resp = new PMDefs.JoinRoomResp();
                resp.code = 0;
                resp.roomId = roomId;
                resp.userInfo = user;
                for (IRoomChatListener listener : listeners) {
                    listener.onJoinRoomResponse(resp);
                }
            }
            return 0;
        }

        public int leaveChatRooms(List<String> roomIds) {
            if (INSTANCE.loggedInUser() == null || roomIds == null) {
                return -1;
            }
            for (String roomId : new ArrayList<>(roomIds)) {
                PMDefs.LeaveRoomResp resp = new PMDefs.LeaveRoomResp();
                resp.code = joinedRooms.remove(roomId) ? 0 : 1;
                resp.roomId = roomId;
                for (IRoomChatListener listener : listeners) {
                    listener.onLeaveRoomResponse(resp);
                }
            }
            return 0;
        }

        public int sendRoomBinaryMessage(String roomId, long keyMsgId, byte[] data, long[] tempMsgIds) {
            List<String> rooms = new ArrayList<>();
            rooms.add(roomId);
            return sendRoomBinaryMessage(rooms, roomId, keyMsgId, data, tempMsgIds);
        }

        public int sendRoomBinaryMessage(List<String> roomIds, String key, long keyMsgId, byte[] data, long[] tempMsgIds) {
            PMDefs.PsIdEntity user = INSTANCE.loggedInUser();
            if (user == null || roomIds == null || roomIds.isEmpty() || !joinedRooms.containsAll(roomIds)) {
                return -1;
            }
            PMDefs.SendRoomBinaryMessageResp resp = new PMDefs.SendRoomBinaryMessageResp();
            synchronized (history) {
                PMDefs.RoomChatBinaryMessage message = new PMDefs.RoomChatBinaryMessage();
                message.key = key;
                message.msgId = nextMsgId++;
                message.keyMsgId = keyMsgId;
                message.timestamp = System.currentTimeMillis();
                message.from = user;
                message.content = data;
                message.roomId = roomIds.get(0);
                List<PMDefs.RoomChatBinaryMessage> list = history.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    history.put(key, list);
                }
                list.add(message);
                resp.code = 0;
                resp.key = key;
                resp.keyMsgId = keyMsgId;
                resp.msgId = message.msgId;
                resp.timestamp = message.timestamp;
                resp.tempMsgIds = tempMsgIds;
            }
            for (IRoomChatListener listener : listeners) {
                listener.onSendRoomBinaryMessageResp(resp);
            }
            return 0;
        }

        public int sendRoomMessage(List<String> roomIds, String content, int priority, long[] tempMsgIds) {
            if (INSTANCE.loggedInUser() == null || roomIds == null || roomIds.isEmpty() || !joinedRooms.containsAll(roomIds)) {
                return -1;
            }
            return 0;
        }

        public int getRoomHistoryBinaryMessages(String key, long fromMsgId, boolean order) {
            return getRoomHistoryBinaryMessages(key, fromMsgId, order, Integer.MAX_VALUE);
        }

        public int getRoomHistoryBinaryMessages(String key, long fromMsgId, boolean order, int count) {
            if (INSTANCE.loggedInUser() == null) {
                return -1;
            }
            PMDefs.RoomHistoryBinaryMessages result = readHistory(key, fromMsgId, order, count);
            for (IRoomChatListener listener : listeners) {
                listener.onGetRoomHistoryBinaryMessagesResponse(result);
            }
            return 0;
        }

        public int getRoomBatchHistoryBinaryMessages(ArrayList<PMDefs.HistoryBinMsgReqParam> params) {
            if (INSTANCE.loggedInUser() == null || params == null) {
                return -1;
            }
            PMDefs.RoomBatchHistoryBinaryMessages batch = new PMDefs.RoomBatchHistoryBinaryMessages();
            batch.code = 0;
            batch.keyMsgs = new ArrayList<>();
            for (PMDefs.HistoryBinMsgReqParam param : params) {
                batch.keyMsgs.add(readHistory(param.key, param.msgId, param.order, param.count));
            }
            for (IRoomChatListener listener : listeners) {
                listener.onGetRoomBatchHistoryBinaryMessagesResponse(batch);
            }
            return 0;
        }

        /** Messages of key with a msgId from fromMsgId on, oldest first when order is true, at most count. */
        private PMDefs.RoomHistoryBinaryMessages readHistory(String key, long fromMsgId, boolean order, int count) {
            PMDefs.RoomHistoryBinaryMessages result = new PMDefs.RoomHistoryBinaryMessages();
            result.code = 0;
            result.key = key;
            result.order = order;
            result.content = new ArrayList<>();
            synchronized (history) {
                List<PMDefs.RoomChatBinaryMessage> list = history.get(key);
                if (list != null) {
                    for (PMDefs.RoomChatBinaryMessage message : list) {
                        if (message.msgId >= fromMsgId) {
                            result.content.add(message);
                        }
                    }
                }
            }
            if (!order) {
                java.util.Collections.reverse(result.content);
            }
            while (result.content.size() > Math.max(count, 0)) {
                result.content.remove(result.content.size() - 1);
            }
            return result;
        }
    }

    /** Peer (one-to-one) messages; the project only listens. */
    public static class PeerManager {
        private final List<IPeerChatListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(IPeerChatListener listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeListener(IPeerChatListener listener) {
            listeners.remove(listener);
        }
    }
}
