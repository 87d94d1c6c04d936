/*
 * Receives both the answers to IRtmChannelService calls and the messages pushed into rooms. In
 * this module, RtmChannelListenerDelegate wraps it once per service, so a callback arrives only
 * when that delegate's pattern lets it through.
 */
package com.elbevio.base_channel.listeners;

import com.elbevio.base_channel.model.RtmModel;

/**
 * Events of an RTM channel service, already converted to RtmModel.
 */
public interface IRtmChannelListener {
    void onRecvRoomBinaryMessage(RtmModel.RoomChatBinaryMessage message);

    void onGetRoomHistoryBinaryMessagesResponse(RtmModel.RoomHistoryBinaryMessages messages);

    void onGetRoomBatchHistoryBinaryMessagesResponse(RtmModel.RoomBatchHistoryBinaryMessages messages);

    void onRecvRoomMessage(RtmModel.RoomChatMessage message);

    void onLoginResponse(int errorCode);

    void onJoinRoomResponse(int errorCode, String roomId);

    void onLeaveRoomResponse(int errorCode, String roomId);

    void onNetStatusChanged(int status);

    void onSendRoomBinaryMessageResp(RtmModel.SendRoomBinaryMessageResp resp);
}
