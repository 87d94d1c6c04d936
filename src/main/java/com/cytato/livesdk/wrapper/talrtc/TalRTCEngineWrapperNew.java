package com.cytato.livesdk.wrapper.talrtc;

/**
 * The TalRTC wrapper used by LiveStreamTalRTCEngine: the engine wrapper, with remote snapshots addressed by stream.
 */
public class TalRTCEngineWrapperNew extends TalRTCEngineWrapper {

    /**
     * Asks for a picture of one remote stream of a user. true means only that the request was accepted; the image
     * arrives through the channel listener's onTakeRemoteViewSnapshot with the stream id.
     */
    public boolean takeRemoteViewSnapshot(long uid, String sdkStreamId) {
        if (checkedTalRtcEngineNull()) return false;
        return mRTCEngine.takeRemoteViewSnapshot(uid, sdkStreamId) == 0;
    }
}
