package com.elbevio.base_channel.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel layer's own data types. Each channel service converts its SDK's types to and from
 * these, so the app sees one model whichever service is current.
 */
public class RtmModel {

    /**
     * The two server entries of the chat SDK: the config service and the log service.
     */
    public static class ChatSdkProperty {
        public ChatSdkPropertyEntity confService;
        public ChatSdkPropertyEntity logService;
    }

    /**
     * Where one chat SDK server is reached.
     */
    public static class ChatSdkPropertyEntity {
        public String hostname;
        public String backupIp;
        public String url;
        public String protocol;
        public int port;
    }

    /**
     * The live session the user is in, sent to the service after init.
     */
    public static class LiveInfo {
        public String nickname;
        public String liveId;
        public String businessId;
        public String subBusinessId;
        public String classId;
        public String location;
    }

    /**
     * What a service needs to log in and join the rooms again after a channel switch.
     */
    public static class LoginJoinModel {
        public String userId;
        public String password;
        public boolean kickOut;
        public int roomUserMode;
        public int mode;
        public List<String> roomIds = new ArrayList<>();
    }

    /**
     * One request of a batch history fetch: up to count messages of the board page key, from msgId,
     * in the given order.
     */
    public static class HistoryBinMsgReqParam {
        public String key;
        public long msgId;
        public int count;
        public boolean order;
    }

    /**
     * A user as the channel names it.
     */
    public static class PsIdEntity {
        public String nickname;
        public String psid;

        public PsIdEntity() {
        }

        public PsIdEntity(String nickname, String psid) {
            this.nickname = nickname;
            this.psid = psid;
        }
    }

    /**
     * A binary room message (board data): key is the board page, keyMsgId its key message.
     */
    public static class RoomChatBinaryMessage {
        public String key;
        public long msgId;
        public long keyMsgId;
        public long timestamp;
        public PsIdEntity from;
        public byte[] content;
        public String roomId;
    }

    /**
     * A text room message.
     */
    public static class RoomChatMessage {
        public long msgId;
        public int msgPriority;
        public long timestamp;
        public PsIdEntity fromUserId;
        public String content;
        public String toRoomId;
    }

    /**
     * The history of one board page.
     */
    public static class RoomHistoryBinaryMessages {
        public int code;
        public String info;
        public String key;
        public long traceId;
        public boolean order;
        public ArrayList<RoomChatBinaryMessage> content;

        public RoomHistoryBinaryMessages() {
        }

        public RoomHistoryBinaryMessages(int code, String info, String key, long traceId, boolean order, ArrayList<RoomChatBinaryMessage> content) {
            this.code = code;
            this.info = info;
            this.key = key;
            this.traceId = traceId;
            this.order = order;
            this.content = content;
        }
    }

    /**
     * The answer to a batch history fetch: one history per requested page.
     */
    public static class RoomBatchHistoryBinaryMessages {
        public int code;
        public String info;
        public long traceId;
        public ArrayList<RoomHistoryBinaryMessages> keyMsgs;

        public RoomBatchHistoryBinaryMessages() {
        }

        public RoomBatchHistoryBinaryMessages(int code, String info, long traceId, ArrayList<RoomHistoryBinaryMessages> keyMsgs) {
            this.code = code;
            this.info = info;
            this.traceId = traceId;
            this.keyMsgs = keyMsgs;
        }
    }

    /**
     * The server's answer to a sent binary room message.
     */
    public static class SendRoomBinaryMessageResp {
        public int code;
        public String info;
        public String key;
        public long keyMsgId;
        public long msgId;
        public long timestamp;
        public long[] tempMsgIds;
    }
}
