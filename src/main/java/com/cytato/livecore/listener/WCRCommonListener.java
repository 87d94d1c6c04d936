package com.cytato.livecore.listener;

/**
 * Listeners of the room's one-off events: leaving completed, and the local stream's publish status changing.
 */
public interface WCRCommonListener {

    /** Told when the room has been left and its resources released. */
    interface LeaveRoomListener {
        void onCompleted();
    }

    /** Told the stream SDK's publish status code whenever it changes. */
    interface PublishStatusChangeListener {
        void onStatusChange(int status);
    }
}
