/*
 * Copies an RTM room chat message into this entity, field by field, through covertMode.
 */
package com.garrora.xol.newclass.online.mars.middle;

import com.elbevio.base_channel.model.RtmModel;

/**
 * RtmModel.RoomChatMessage 的数据副本
 */
public class RoomChatMessageEntity {

    /**
     * 消息内容
     */
    public String content;

    /**
     * 发送者id
     */
    public RtmModel.PsIdEntity fromUserId;

    /**
     * 消息id
     */
    public long msgId;

    /**
     * 消息等级
     */
    public int msgPriority;

    /**
     * 时间戳
     */
    public long timestamp;

    /**
     * 房间id
     */
    public String toRoomId;


    public static RoomChatMessageEntity covertMode(RtmModel.RoomChatMessage target) {
        RoomChatMessageEntity result = new RoomChatMessageEntity();
        result.content = target.content;
        result.msgId = target.msgId;
        result.timestamp = target.timestamp;
        result.msgPriority =  target.msgPriority;
        result.toRoomId = target.toRoomId;

        // A missing sender leaves fromUserId null. Otherwise a new PsIdEntity is built from the
        // sender's psid and nickname, so the copy does not share the source's sender object.
        if(target.fromUserId != null) {
            result.fromUserId = new RtmModel.PsIdEntity(target.fromUserId.psid,target.fromUserId.nickname);
        }
        return result;
    }
}
