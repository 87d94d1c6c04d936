package com.hpplay.sdk.source.api;

/**
 * Stand-in for the HPPlay (Lelink) cast SDK's player listener: what the cast receiver reports
 * about the picture it plays (loading, start, pause, completion, stop, seek, info, errors, volume
 * and position). No cast receiver is reachable here, so nothing reports to it by itself.
 */
public interface ILelinkPlayerListener {
    void onLoading();

    void onStart();

    void onPause();

    void onCompletion();

    void onStop();

    void onSeekComplete(int position);

    void onInfo(int what, int extra);

    void onInfo(int what, String data);

    void onError(int what, int extra);

    void onVolumeChanged(float percent);

    void onPositionUpdate(long duration, long position);
}
