package com.elbevio.mars_channel.convert;

import com.elbevio.base_channel.model.RtmModel;
import com.ixlatra.chatsdk.PMDefs;

import java.util.ArrayList;

/**
 * Copies history fetch requests from the RTM model into the chat SDK model.
 */
public class HistoryBinMsgReqParamConverter {
    public static PMDefs.HistoryBinMsgReqParam transform(RtmModel.HistoryBinMsgReqParam ymModel) {
        PMDefs.HistoryBinMsgReqParam marsModel = new PMDefs.HistoryBinMsgReqParam();
        marsModel.key = ymModel.key;
        marsModel.msgId = ymModel.msgId;
        marsModel.count = ymModel.count;
        marsModel.order = ymModel.order;
        return marsModel;
    }

    /**
     * A null list gives null; otherwise one entry per element, in order.
     */
    public static ArrayList<PMDefs.HistoryBinMsgReqParam> transformList(ArrayList<RtmModel.HistoryBinMsgReqParam> dataList) {
        if (dataList == null) return null;
        ArrayList<PMDefs.HistoryBinMsgReqParam> datas = new ArrayList<>();
        for (RtmModel.HistoryBinMsgReqParam data : dataList) {
            datas.add(transform(data));
        }
        return datas;
    }
}
