/*
 * Plain data holder for one video source, passed in lists to PlaybackPlayerView's setDataSource
 * and changeLine. Each constructor fills a larger subset of the public fields, and any field it
 * skips keeps its Java default of null or 0.
 */
package com.garrora.xol.newclass.newclassroom.player;

public class LiveVideoPlayerModel {
    public String url;
    public long offset;
    public String mediaId;
    public long duration;
    public String decKey;
    public String decIv;
    public int playStatus;
    public String resolutionRatio;

    /**
     * Leaves every field at its default so callers can assign them directly.
     */
    public LiveVideoPlayerModel() {

    }

    /**
     * Leaves mediaId, decKey, decIv and resolutionRatio null and playStatus at 0.
     */
    public LiveVideoPlayerModel(String url, long offset, long duration) {
        this.url = url;
        this.offset = offset;
        this.duration = duration;
    }

    public LiveVideoPlayerModel(String url, long offset, long duration, String mediaId) {
        this.url = url;
        this.offset = offset;
        this.mediaId = mediaId;
        this.duration = duration;
    }

    public LiveVideoPlayerModel(String url, long offset, long duration, String mediaId, String decKey, String decIv, int playStatus, String resolutionRatio) {
        this.url = url;
        this.offset = offset;
        this.mediaId = mediaId;
        this.duration = duration;
        this.decKey = decKey;
        this.decIv = decIv;
        this.playStatus = playStatus;
        this.resolutionRatio = resolutionRatio;
    }

    /**
     * Same as the eight-argument form, except that resolutionRatio stays null.
     */
    public LiveVideoPlayerModel(String url, long offset, long duration, String mediaId, String decKey, String decIv, int playStatus) {
        this.url = url;
        this.offset = offset;
        this.mediaId = mediaId;
        this.duration = duration;
        this.decKey = decKey;
        this.decIv = decIv;
        this.playStatus = playStatus;
    }
}
