package com.elbevio.mars_channel.convert;

import com.elbevio.base_channel.model.RtmModel;
import com.ixlatra.chatsdk.PMDefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies binary room messages of the chat SDK into the RTM model; the bytes are shared, not copied.
 */
public class RoomChatBinaryMessageConverter {
    public static RtmModel.RoomChatBinaryMessage transform(PMDefs.RoomChatBinaryMessage marsModel) {
        if (marsModel == null) {
            return null;
        }
        RtmModel.RoomChatBinaryMessage ymModel = new RtmModel.RoomChatBinaryMessage();
        ymModel.key = marsModel.key;
        ymModel.msgId = marsModel.msgId;
        ymModel.keyMsgId = marsModel.keyMsgId;
        ymModel.timestamp = marsModel.timestamp;
        ymModel.from = PsIdConverter.transform(marsModel.from);
        ymModel.content = marsModel.content;
        ymModel.roomId = marsModel.roomId;
        return ymModel;
    }

    /**
     * A null list gives null; otherwise one entry per element, in order.
     */
    public static ArrayList<RtmModel.RoomChatBinaryMessage> convertList(List<PMDefs.RoomChatBinaryMessage> dataList) {
        if (dataList == null) return null;
        ArrayList<RtmModel.RoomChatBinaryMessage> datas = new ArrayList<>();
        for (PMDefs.RoomChatBinaryMessage data : dataList) {
            datas.add(transform(data));
        }
        return datas;
    }
}
