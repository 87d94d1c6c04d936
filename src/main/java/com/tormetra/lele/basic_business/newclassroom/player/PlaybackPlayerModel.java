/*
 * Plain mutable holder for one playable media item: its URL, media id, offset and duration, plus
 * an encryption key, IV and resolution string. All fields are public and each constructor fills a
 * different subset. Any field a constructor skips keeps the Java default of null or 0, so readers
 * must handle those values.
 */
package com.tormetra.lele.basic_business.newclassroom.player;

public class PlaybackPlayerModel {

    public String url;
    public String mediaId;
    public long offset;
    public long duration;

    public String encKey;
    public String encIv;
    public String resolutionRatio;

    public PlaybackPlayerModel() {

    }

    /**
     * Leaves mediaId, encKey, encIv and resolutionRatio null.
     */
    public PlaybackPlayerModel(String url, long offset, long duration) {
        this.url = url;
        this.offset = offset;
        this.duration = duration;
    }

    /**
     * Same as the three-argument form, with mediaId added as the last argument; the encryption
     * fields stay null.
     */
    public PlaybackPlayerModel(String url, long offset, long duration, String mediaId) {
        this.url = url;
        this.offset = offset;
        this.mediaId = mediaId;
        this.duration = duration;
    }

    /**
     * Full constructor; mediaId comes second here, while the shorter constructors take it last or
     * omit it.
     */
    public PlaybackPlayerModel(String url, String mediaId, long offset, long duration,
                               String encKey, String encIv, String resolutionRatio) {
        this.url = url;
        this.mediaId = mediaId;
        this.offset = offset;
        this.duration = duration;
        this.encKey = encKey;
        this.encIv = encIv;
        this.resolutionRatio = resolutionRatio;
    }

    //不更新mediaId
    public PlaybackPlayerModel(String url, long offset, long duration, String encKey,
                               String encIv, String resolutionRatio) {
        this.url = url;
        this.offset = offset;
        this.duration = duration;
        this.encKey = encKey;
        this.encIv = encIv;
        this.resolutionRatio = resolutionRatio;
    }

    @Override
    public String toString() {
        return "PlaybackPlayerModel{" +
                "url='" + url + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", offset=" + offset +
                ", duration=" + duration +
                ", encKey='" + encKey + '\'' +
                ", encIv='" + encIv + '\'' +
                ", resolutionRatio='" + resolutionRatio + '\'' +
                '}';
    }
}
