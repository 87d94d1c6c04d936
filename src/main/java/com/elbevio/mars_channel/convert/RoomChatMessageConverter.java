/*
 * Maps one chat SDK text message onto a new RTM model object, copying it field by field.
 */
package com.elbevio.mars_channel.convert;

import com.elbevio.base_channel.model.RtmModel;
import com.ixlatra.chatsdk.PMDefs;

/**
 * Copies a text room message of the chat SDK into the RTM model.
 */
public class RoomChatMessageConverter {
    public static RtmModel.RoomChatMessage transform(PMDefs.RoomChatMessage marsModel) {
        // A null message gives null, so callers need no null check of their own.
        if (marsModel == null) {
            return null;
        }
        RtmModel.RoomChatMessage ymModel = new RtmModel.RoomChatMessage();
        ymModel.msgId = marsModel.msgId;
        ymModel.msgPriority = marsModel.msgPriority;
        ymModel.timestamp = marsModel.timestamp;
        // A null sender stays null here, because PsIdConverter returns null for null.
        ymModel.fromUserId = PsIdConverter.transform(marsModel.fromUserId);
        ymModel.content = marsModel.content;
        ymModel.toRoomId = marsModel.toRoomId;
        return ymModel;
    }
}
