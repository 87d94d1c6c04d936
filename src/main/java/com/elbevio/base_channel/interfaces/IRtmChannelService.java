/*
 * Most calls return an int code at once, while their outcome arrives later as an
 * IRtmChannelListener callback, so learning whether a request worked takes both. loginAndJoinRooms
 * is the exception: it returns nothing and reports through an OnChangeChannelListener, the same
 * result type used when joined rooms move between services.
 */
package com.elbevio.base_channel.interfaces;

import android.content.Context;

import com.elbevio.base_channel.listeners.IRtmChannelListener;
import com.elbevio.base_channel.listeners.OnChangeChannelListener;
import com.elbevio.base_channel.model.RtmModel;

import java.util.List;

/**
 * An RTM channel service (rooms, binary and text room messages, history). Calls return the
 * service's code, 0 for accepted; results arrive through the IRtmChannelListener.
 */
public interface IRtmChannelService extends IChannelService {
    int init(Context context, String appId, String uid, String token, int logLevel, String logPath, String logFileName,
             RtmModel.ChatSdkPropertyEntity property, RtmModel.ChatSdkPropertyEntity properties);

    void setRtmChannelListener(IRtmChannelListener listener);

    int setProperties(RtmModel.ChatSdkPropertyEntity properties, RtmModel.ChatSdkPropertyEntity pomeloProperties);

    int setInfo(RtmModel.LiveInfo info);

    int login(String username, String password, String key, boolean admin, int timeout);

    void loginAndJoinRooms(RtmModel.LoginJoinModel model, OnChangeChannelListener listener);

    int joinRoom(String roomId, List<String> roomIds, int timeout);

    int leaveRoom(List<String> roomIds);

    /**
     * The same tempMsgIds field appears in SendRoomBinaryMessageResp, which is delivered by
     * onSendRoomBinaryMessageResp.
     */
    int sendRoomBinaryMessage(String roomId, long keyMsgId, byte[] rawData, long[] tempMsgIds);

    int sendRoomBinaryMessage(List<String> roomIds, String key, long keyMsgId, byte[] rawData, long[] tempMsgIds);

    int sendRoomMessage(List<String> toRoomIds, String content, int timeout, long[] tempMsgId);

    /**
     * key and keyMsgId correspond to the fields of the same names in RoomChatBinaryMessage: the
     * board page and its key message.
     */
    int getRoomHistoryBinaryMessages(String key, long keyMsgId, boolean isNew);

    int getRoomHistoryBinaryMessages(String key, long keyMsgId, boolean isNew, int count);

    /**
     * Each HistoryBinMsgReqParam names one page, and the batch answer type
     * RoomBatchHistoryBinaryMessages holds one history per page.
     */
    int getRoomHistoryBinaryMessages(List<RtmModel.HistoryBinMsgReqParam> params);

    int leaveChatRooms(List<String> leaveRoomIds);

    int logOut(String reason);
}
