package com.elbevio.jazhanghui.activity.mvp.message.event;

/**
 * Event of the plain video player (NormalVideoPlayerActivity): the player's state and, for a seek, the position
 * dragged to in whole seconds (0 otherwise). The player posts one instance again and again, so the setters change it.
 */
public class NormalVideoPlayerStatusEvent {

    public enum VideoPlayerStatus {
        Play, Pause, Resume, Complete, Release, SeekMove
    }

    private VideoPlayerStatus palyerStatus;
    private long currentTime;

    public NormalVideoPlayerStatusEvent(VideoPlayerStatus palyerStatus, long currentTime) {
        this.palyerStatus = palyerStatus;
        this.currentTime = currentTime;
    }

    public VideoPlayerStatus getPalyerStatus() {
        return palyerStatus;
    }

    public void setPalyerStatus(VideoPlayerStatus palyerStatus) {
        this.palyerStatus = palyerStatus;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
