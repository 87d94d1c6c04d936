// Stand-in for the chat SDK's com.ixlatra.chatsdk.IRoomChatListener (IM SDK, not served by any registry): room events;
// a subclass overrides the ones it handles.
package com.ixlatra.chatsdk;

public abstract class IRoomChatListener {
    public void onRecvRoomMessage(PMDefs.RoomChatMessage roomChatMessage) {
    }

    public void onRecvRoomBinaryMessage(PMDefs.RoomChatBinaryMessage roomChatBinaryMessage) {
    }

    public void onJoinRoomResponse(PMDefs.JoinRoomResp joinRoomResp) {
    }

    public void onLeaveRoomResponse(PMDefs.LeaveRoomResp leaveRoomResp) {
    }

    public void onSendRoomBinaryMessageResp(PMDefs.SendRoomBinaryMessageResp sendRoomBinaryMessageResp) {
    }

    public void onGetRoomHistoryMessagesResponse(PMDefs.RoomHistoryMessages roomHistoryMessages) {
    }

    public void onGetRoomHistoryBinaryMessagesResponse(PMDefs.RoomHistoryBinaryMessages roomHistoryBinaryMessages) {
    }

    public void onGetRoomBatchHistoryBinaryMessagesResponse(PMDefs.RoomBatchHistoryBinaryMessages roomBatchHistoryBinaryMessages) {
    }
}
