package io.agora.rtm;

import android.content.Context;

import io.agora.rtm.internal.RtmManager;

import java.util.List;

/**
 * Every operation except release reports its outcome through a ResultCallback instead of a return
 * value.
 */
public abstract  class RtmPeiYouClient {

    static {
        // This runs once when the class is initialized, so RtmManager.initializeNative() has
        // already been called before createInstance or any subclass code executes.
        RtmManager.initializeNative();
    }

    /**
     * Construction is delegated to RtmManager, and any exception it throws reaches the caller
     * through the throws clause.
     */
    public static RtmPeiYouClient createInstance(Context context, String appId,
                                                 RtmPeiYouListener listener) throws Exception {
        return RtmManager.createRtmPeiYouInstance(context, appId, listener);
    }

    /**
     * joins a room.
     *
     * @param roomId room id
     * @param callback indicator for success reception
     */
    public abstract void joinRoom(String roomId, ResultCallback<String> callback);

    /**
     * leaves a room.
     *
     * @param roomId room id
     * @param callback indicator for success reception
     */
    public abstract void leaveRoom(String roomId, ResultCallback<String> callback);

    /**
     * Send room binary message.
     *
     * @param roomBinMessage room binary message
     * @param sendTo send target
     * @param resultCallback callback for send result
     */
    public abstract void sendRoomBinMessage(RoomBinMessage roomBinMessage, int sendTo, ResultCallback<SendRoomBinMessageResp> resultCallback);

    /**
     * Fetches room history messages.
     * @param requestCollection request collection
     * @param resultCallback callback for fetch result
     */
    public abstract void getBatchGetHistoryMessage(List<FetchMessageRequest> requestCollection, RtmRequestId rtmRequestId, ResultCallback<FetchMessageResponseCollection> resultCallback);

    /**
     * Logs in the RTM system.
     * @param token token for authentication
     * @param callback indicator for success reception
     */
    public abstract void login(String token, String psid, ResultCallback<Void> callback);

    /**
     * Logs out of the RTM system.
     * @param callback indicator for success reception
     */
    public abstract void logout(ResultCallback<Void> callback);

    /**
     * Unlike the other operations, this one takes no callback.
     */
    public abstract void release();

    /**
     * joins a channel.
     *
     * @param roomId room id
     * @param callback indicator for success reception
     */
    public abstract void joinChannel(String roomId, ResultCallback<String> callback);

    /**
     * leaves a channel.
     *
     * @param roomId room id
     * @param callback indicator for success reception
     */
    public abstract void leaveChannel(String roomId, ResultCallback<String> callback);

}
