/*
 * Maps SDK RoomBinMessage objects to text RtmModel.RoomChatMessage values, taking the content
 * field rather than the raw bytes that RoomBinMessageConverter copies. The list and array helpers
 * convert element by element.
 */
package com.elbevio.agora_channel.convers;

import com.elbevio.base_channel.model.RtmModel;

import io.agora.rtm.RoomBinMessage;

import java.util.ArrayList;
import java.util.List;

public class RoomChatMessageConverter {
    public static RtmModel.RoomChatMessage transform(RoomBinMessage message) {
        RtmModel.RoomChatMessage roomChatMessage = new RtmModel.RoomChatMessage();
        roomChatMessage.msgId = message.keyMsgId;
        roomChatMessage.timestamp = message.timeStamp;
        roomChatMessage.fromUserId = new RtmModel.PsIdEntity(message.nickname, message.psid);
        // content is copied, not rawData, and dbKey is not carried over into this model.
        roomChatMessage.content = message.content;
        // A null roomIds gives a null toRoomId; otherwise only index 0 is used.
        roomChatMessage.toRoomId = message.roomIds == null ? null : message.roomIds[0];
        return roomChatMessage;
    }

    public static ArrayList<RtmModel.RoomChatMessage> convertList(List<RoomBinMessage> messages) {
        if (messages == null) {
            return null;
        }
        ArrayList<RtmModel.RoomChatMessage> roomChatMessages = new ArrayList<>();
        for (RoomBinMessage message : messages) {
            roomChatMessages.add(transform(message));
        }
        return roomChatMessages;
    }

    /**
     * Null input returns null, and an empty array returns an empty list.
     */
    public static ArrayList<RtmModel.RoomChatMessage> convertList(RoomBinMessage[] messages) {
        if (messages == null) {
            return null;
        }
        ArrayList<RtmModel.RoomChatMessage> roomChatMessages = new ArrayList<>();
        for (RoomBinMessage message : messages) {
            roomChatMessages.add(transform(message));
        }
        return roomChatMessages;
    }
}
