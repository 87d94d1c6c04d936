// Stand-in for the chat SDK's com.ixlatra.chatsdk.PMDefs (IM SDK, not served by any registry): the SDK's data types,
// with the fields the project's converters and listeners read and write.
package com.ixlatra.chatsdk;

import java.util.ArrayList;

public class PMDefs {

    public static class SdkPropertyEntity {
        public String hostname;
        public String backupIp;
        public String url;
        public String protocol;
        public int port;
    }

    /** The chat server entries as the app hands them in; TMSdkManager takes them as SdkPropertyEntity. */
    public static class ChatSdkPropertyEntity extends SdkPropertyEntity {
    }

    public static class LiveInfo {
        public String nickname;
        public String liveId;
        public String businessId;
        public String subBusinessId;
        public String classId;
        public String location;
    }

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

    public static class LoginResp {
        public int code;
        public String info;
        public PsIdEntity userInfo;
    }

    public static class LogoutNotice {
        public int code;
        public String info;
        public PsIdEntity userInfo;
    }

    public static class KickoutNotice {
        public int code;
        public String info;
    }

    public static class NetStatusResp {
        public int netStatus;
    }

    public static class JoinRoomResp {
        public int code;
        public String info;
        public String roomId;
        public PsIdEntity userInfo;
    }

    public static class LeaveRoomResp {
        public int code;
        public String info;
        public String roomId;
    }

    public static class RoomChatMessage {
        public long msgId;
        public int msgPriority;
        public long timestamp;
        public PsIdEntity fromUserId;
        public String content;
        public String toRoomId;
    }

    public static class RoomChatBinaryMessage {
        public String key;
        public long msgId;
        public long keyMsgId;
        public long timestamp;
        public PsIdEntity from;
        public byte[] content;
        public String roomId;
    }

    public static class SendRoomBinaryMessageResp {
        public int code;
        public String info;
        public String key;
        public long keyMsgId;
        public long msgId;
        public long timestamp;
        public long[] tempMsgIds;
    }

    public static class RoomHistoryMessages {
        public int code;
        public String info;
        public ArrayList<RoomChatMessage> content;
    }

    public static class RoomHistoryBinaryMessages {
        public int code;
        public String info;
        public String key;
        public long traceId;
        public boolean order;
        public ArrayList<RoomChatBinaryMessage> content;
    }

    public static class RoomBatchHistoryBinaryMessages {
        public int code;
        public String info;
        public long traceId;
        public ArrayList<RoomHistoryBinaryMessages> keyMsgs;
    }

    public static class HistoryBinMsgReqParam {
        public String key;
        public long msgId;
        public int count;
        public boolean order;
    }

    public static class PeerChatMessage {
        public long msgId;
        public PsIdEntity fromUserId;
        public String content;
    }

    public static class SendPeerMessageResp {
        public int code;
        public String info;
    }
}
