/*
 * Plain copy of an SDK binary room message, built field by field by covertMode so that callers
 * work with this package's types.
 */
package com.garrora.xol.newclass.online.mars.middle;

import com.ixlatra.chatsdk.PMDefs;

/**
 * com.ixlatra.chatsdk.PMDefs.RoomChatBinaryMessage 的数据副本
 */
public class RoomChatBinaryEntity {
    /**
     * 二进制消息
     */
    public byte[] content;

    /**
     * 来源用户信息
     */
    public MessageIdEntity from;

    /**
     * 签名
     */
    public String key;

    public long keyMsgId;
    /**
     * 消息id
     */
    public long msgId;

    /**
     * 房间id
     */
    public String roomId;
    /**
     * unix 时间
     */
    public long timestamp;


    /**
     * target and target.from must be non-null. from is rebuilt as a new MessageIdEntity holding
     * only nickname and psid, while the content array is shared with the source rather than
     * cloned.
     */
    public static RoomChatBinaryEntity covertMode(PMDefs.RoomChatBinaryMessage target) {
        RoomChatBinaryEntity result = new RoomChatBinaryEntity();
        result.content = target.content;
        result.from = new MessageIdEntity();
        result.from.nickname = target.from.nickname;
        result.from.psid = target.from.psid;
        result.key = target.key;
        result.msgId = target.msgId;
        result.roomId = target.roomId;
        result.timestamp = target.timestamp;
        result.keyMsgId = target.keyMsgId;
        return result;
    }
}
