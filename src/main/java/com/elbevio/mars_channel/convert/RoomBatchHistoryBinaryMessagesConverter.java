package com.elbevio.mars_channel.convert;

import com.elbevio.base_channel.model.RtmModel;
import com.ixlatra.chatsdk.PMDefs;

/**
 * Copies a batch history answer of the chat SDK, page by page, into the RTM model.
 */
public class RoomBatchHistoryBinaryMessagesConverter {
    public static RtmModel.RoomBatchHistoryBinaryMessages transform(PMDefs.RoomBatchHistoryBinaryMessages marsModel) {
        if (marsModel == null) {
            return null;
        }
        return new RtmModel.RoomBatchHistoryBinaryMessages(marsModel.code, marsModel.info, marsModel.traceId,
                RoomHistoryBinaryMessagesConverter.convertList(marsModel.keyMsgs));
    }
}
