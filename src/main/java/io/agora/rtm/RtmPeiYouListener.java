package io.agora.rtm;

/**
 * An implementation is supplied to RtmPeiYouClient.createInstance. Both methods return void, so
 * nothing is reported back to the caller.
 */
public interface RtmPeiYouListener {
    /**
     * Sent when network state has changed.
     * @param state new net state
     */
    void onNetStatusChange(int state, int errCode);

    /**
     * Updated a new Room Bin Message to app layer
     * @param roomBinMessage received room binary message
     */
    void onRecvRoomBinMessage(RoomBinMessage roomBinMessage);
}
