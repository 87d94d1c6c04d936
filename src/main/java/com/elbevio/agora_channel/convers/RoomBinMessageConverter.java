/*
 * Turns SDK RoomBinMessage objects into RtmModel.RoomChatBinaryMessage values, copying the key,
 * id, timestamp, sender and raw bytes. The list and array versions convert each element in input
 * order.
 */
package com.elbevio.agora_channel.convers;

import com.elbevio.base_channel.model.RtmModel;

import io.agora.rtm.RoomBinMessage;

import java.util.ArrayList;
import java.util.List;

public class RoomBinMessageConverter {
    public static RtmModel.RoomChatBinaryMessage transform(RoomBinMessage binaryMessage) {
        RtmModel.RoomChatBinaryMessage roomChatBinaryMessage = new RtmModel.RoomChatBinaryMessage();
        roomChatBinaryMessage.key = binaryMessage.dbKey;
        roomChatBinaryMessage.msgId = binaryMessage.keyMsgId;
        roomChatBinaryMessage.timestamp = binaryMessage.timeStamp;
        // The sender's nickname and psid are packed into one PsIdEntity, nickname first.
        roomChatBinaryMessage.from = new RtmModel.PsIdEntity(binaryMessage.nickname, binaryMessage.psid);
        roomChatBinaryMessage.content = binaryMessage.rawData;
        // Only the first room id is kept. When roomIds is null, roomId stays null.
        roomChatBinaryMessage.roomId = binaryMessage.roomIds == null ? null : binaryMessage.roomIds[0];
        return roomChatBinaryMessage;
    }

    /**
     * Both convertList overloads return null for null input. Otherwise they return a new list the
     * same length as the input.
     */
    public static ArrayList<RtmModel.RoomChatBinaryMessage> convertList(List<RoomBinMessage> binaryMessages) {
        if (binaryMessages == null) {
            return null;
        }
        ArrayList<RtmModel.RoomChatBinaryMessage> roomChatBinaryMessages = new ArrayList<>();
        for (RoomBinMessage binaryMessage : binaryMessages) {
            roomChatBinaryMessages.add(transform(binaryMessage));
        }
        return roomChatBinaryMessages;
    }

    public static ArrayList<RtmModel.RoomChatBinaryMessage> convertList(RoomBinMessage[] binaryMessages) {
        if (binaryMessages == null) {
            return null;
        }
        ArrayList<RtmModel.RoomChatBinaryMessage> roomChatBinaryMessages = new ArrayList<>();
        for (RoomBinMessage binaryMessage : binaryMessages) {
            roomChatBinaryMessages.add(transform(binaryMessage));
        }
        return roomChatBinaryMessages;
    }
}
