/*
 * Builds the app's history result models from SDK fetch responses. A collection becomes a batch
 * holding one RoomHistoryBinaryMessages per response, and each response's messages are converted
 * by RoomBinMessageConverter. Error code and info are copied at both levels, so a caller can see
 * an outcome for the whole batch and for each response.
 */
package com.elbevio.agora_channel.convers;

import com.elbevio.base_channel.model.RtmModel;

import io.agora.rtm.FetchMessageResponse;
import io.agora.rtm.FetchMessageResponseCollection;

import java.util.ArrayList;
import java.util.List;

public class RoomHistoryBinaryMessageConverter {
    public static RtmModel.RoomBatchHistoryBinaryMessages transform(FetchMessageResponseCollection collection) {
        // convertList returns null when responses is null, so the batch then holds a null list
        // rather than an empty one.
        ArrayList<RtmModel.RoomHistoryBinaryMessages> roomHistoryBinaryMessages = convertList(collection.responses);
        RtmModel.RoomBatchHistoryBinaryMessages roomBatchHistoryBinaryMessages = new RtmModel.RoomBatchHistoryBinaryMessages(
                collection.errorCode, collection.info, 0, roomHistoryBinaryMessages);
        return roomBatchHistoryBinaryMessages;
    }

    public static RtmModel.RoomHistoryBinaryMessages transform(FetchMessageResponse response) {
        // A null messages field likewise yields a null message list in the result.
        ArrayList<RtmModel.RoomChatBinaryMessage> roomChatBinaryMessages = RoomBinMessageConverter.convertList(response.messages);
        RtmModel.RoomHistoryBinaryMessages roomHistoryBinaryMessages = new RtmModel.RoomHistoryBinaryMessages(
                response.errorCode, response.info, response.dbKey, 0, response.order, roomChatBinaryMessages);
        return roomHistoryBinaryMessages;
    }

    public static ArrayList<RtmModel.RoomHistoryBinaryMessages> convertList(List<FetchMessageResponse> responseList) {
        if (responseList == null) {
            return null;
        }
        ArrayList<RtmModel.RoomHistoryBinaryMessages> roomHistoryBinaryMessageList = new ArrayList<>();
        for (FetchMessageResponse response : responseList) {
            roomHistoryBinaryMessageList.add(transform(response));
        }
        return roomHistoryBinaryMessageList;
    }

    /**
     * The array and List overloads behave the same way. Null in gives null out; otherwise there is
     * one result per response, in input order.
     */
    public static ArrayList<RtmModel.RoomHistoryBinaryMessages> convertList(FetchMessageResponse[] responses) {
        if (responses == null) {
            return null;
        }
        ArrayList<RtmModel.RoomHistoryBinaryMessages> roomHistoryBinaryMessageList = new ArrayList<>();
        for (FetchMessageResponse response : responses) {
            roomHistoryBinaryMessageList.add(transform(response));
        }
        return roomHistoryBinaryMessageList;
    }
}
