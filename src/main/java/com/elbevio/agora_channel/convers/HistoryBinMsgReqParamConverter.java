/*
 * Converts history fetch requests between the app's RtmModel.HistoryBinMsgReqParam and the RTM
 * SDK's FetchMessageRequest, field by field and in both directions. key maps to dbKey, msgId to
 * keyMsgId, count to maxCount and order to order. The list helpers apply the single-item transform
 * to each element in turn.
 */
package com.elbevio.agora_channel.convers;

import com.elbevio.base_channel.model.RtmModel;

import io.agora.rtm.FetchMessageRequest;

import java.util.ArrayList;
import java.util.List;

public class HistoryBinMsgReqParamConverter {
    public static FetchMessageRequest transform(RtmModel.HistoryBinMsgReqParam historyBinMsgReqParam) {
        FetchMessageRequest fetchMessageRequest = new FetchMessageRequest();
        fetchMessageRequest.dbKey = historyBinMsgReqParam.key;
        // The cast narrows msgId from long to int, so only values within int range come through
        // unchanged. The reverse transform below widens keyMsgId back to long.
        fetchMessageRequest.keyMsgId = (int)historyBinMsgReqParam.msgId;
        fetchMessageRequest.maxCount = historyBinMsgReqParam.count;
        fetchMessageRequest.order = historyBinMsgReqParam.order;
        return fetchMessageRequest;
    }

    public static RtmModel.HistoryBinMsgReqParam transform(FetchMessageRequest fetchMessageRequest) {
        RtmModel.HistoryBinMsgReqParam historyBinMsgReqParam = new RtmModel.HistoryBinMsgReqParam();
        historyBinMsgReqParam.key = fetchMessageRequest.dbKey;
        historyBinMsgReqParam.msgId = fetchMessageRequest.keyMsgId;
        historyBinMsgReqParam.count = fetchMessageRequest.maxCount;
        historyBinMsgReqParam.order = fetchMessageRequest.order;
        return historyBinMsgReqParam;
    }

    /**
     * Returns null for a null list and an empty list for an empty one. Elements are converted in
     * order, one request per param.
     */
    public static ArrayList<FetchMessageRequest> transformList(List<RtmModel.HistoryBinMsgReqParam> historyBinMsgReqParams) {
        if (historyBinMsgReqParams == null) {
            return null;
        }
        ArrayList<FetchMessageRequest> fetchMessageRequests = new ArrayList<>();
        for (RtmModel.HistoryBinMsgReqParam historyBinMsgReqParam : historyBinMsgReqParams) {
            fetchMessageRequests.add(transform(historyBinMsgReqParam));
        }
        return fetchMessageRequests;
    }

    /**
     * Works like transformList in the other direction, using the FetchMessageRequest overload of
     * transform. Null in gives null out.
     */
    public static ArrayList<RtmModel.HistoryBinMsgReqParam> convertList(List<FetchMessageRequest> fetchMessageRequests) {
        if (fetchMessageRequests == null) {
            return null;
        }
        ArrayList<RtmModel.HistoryBinMsgReqParam> historyBinMsgReqParams = new ArrayList<>();
        for (FetchMessageRequest fetchMessageRequest : fetchMessageRequests) {
            historyBinMsgReqParams.add(transform(fetchMessageRequest));
        }
        return historyBinMsgReqParams;
    }
}
