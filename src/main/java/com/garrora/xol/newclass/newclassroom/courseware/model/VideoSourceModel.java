/*
 * Holds a video's id, total duration and a playback position; only the position has a setter, and
 * the rest is fixed at construction.
 */
package com.garrora.xol.newclass.newclassroom.courseware.model;

public class VideoSourceModel {

    private String videoId;

    private long duration;

    /**
     * 当前进度尺寸
     */
    private long currentDuration;

    public long getCurrentDuration() {
        return currentDuration;
    }

    public void setCurrentDuration(long currentDuration) {
        this.currentDuration = currentDuration;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Leaves videoId null, so getVideoId returns null for objects built this way.
     */
    public VideoSourceModel(long duration) {
        this.duration = duration;
    }

    public VideoSourceModel(String videoId, long duration) {
        this.videoId = videoId;
        this.duration = duration;
    }
    public String getVideoId() {
        return videoId;
    }
}
