/*
 * Maps the SDK's send result onto a new RTM model object, copying it field by field.
 */
package com.elbevio.mars_channel.convert;

import com.elbevio.base_channel.model.RtmModel;
import com.ixlatra.chatsdk.PMDefs;

/**
 * Copies the server's answer to a sent binary room message into the RTM model.
 */
public class SendRoomBinaryMessageRespConverter {
    public static RtmModel.SendRoomBinaryMessageResp transform(PMDefs.SendRoomBinaryMessageResp marsModel) {
        // A null response gives null rather than an empty model, so callers must check the result.
        if (marsModel == null) {
            return null;
        }
        RtmModel.SendRoomBinaryMessageResp ymModel = new RtmModel.SendRoomBinaryMessageResp();
        ymModel.code = marsModel.code;
        ymModel.info = marsModel.info;
        ymModel.key = marsModel.key;
        ymModel.keyMsgId = marsModel.keyMsgId;
        ymModel.msgId = marsModel.msgId;
        ymModel.timestamp = marsModel.timestamp;
        ymModel.tempMsgIds = marsModel.tempMsgIds;
        return ymModel;
    }
}
