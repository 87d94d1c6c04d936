package com.elbevio.mars_channel.convert;

import com.elbevio.base_channel.model.RtmModel;
import com.ixlatra.chatsdk.PMDefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the history of one board page from the chat SDK into the RTM model.
 */
public class RoomHistoryBinaryMessagesConverter {
    public static RtmModel.RoomHistoryBinaryMessages transform(PMDefs.RoomHistoryBinaryMessages marsModel) {
        if (marsModel == null) {
            return null;
        }
        return new RtmModel.RoomHistoryBinaryMessages(marsModel.code, marsModel.info, marsModel.key, marsModel.traceId,
                marsModel.order, RoomChatBinaryMessageConverter.convertList(marsModel.content));
    }

    /**
     * A null list gives null; otherwise one entry per element, in order.
     */
    public static ArrayList<RtmModel.RoomHistoryBinaryMessages> convertList(List<PMDefs.RoomHistoryBinaryMessages> dataList) {
        if (dataList == null) return null;
        ArrayList<RtmModel.RoomHistoryBinaryMessages> datas = new ArrayList<>();
        for (PMDefs.RoomHistoryBinaryMessages data : dataList) {
            datas.add(transform(data));
        }
        return datas;
    }
}
