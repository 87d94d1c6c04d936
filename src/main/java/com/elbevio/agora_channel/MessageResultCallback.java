/*
 * Base for room binary send callbacks: it keeps the sent message and on failure hands it, with the
 * error, to the subclass's onFailed, while subclasses implement onSuccess themselves.
 */
package com.elbevio.agora_channel;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RoomBinMessage;
import io.agora.rtm.SendRoomBinMessageResp;

public abstract class MessageResultCallback implements ResultCallback<SendRoomBinMessageResp> {

    private final RoomBinMessage roomBinMessage;

    public MessageResultCallback(RoomBinMessage roomBinMessage) {
        this.roomBinMessage = roomBinMessage;
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        onFailed(roomBinMessage, errorInfo);
    }

    abstract void onFailed(RoomBinMessage roomBinMessage, ErrorInfo errorInfo);
}
