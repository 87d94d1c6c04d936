/*
 * Describes one playable video segment: URL, class phase, decryption key and vector, start offset,
 * duration and resolution. Its identity comes from getMediaId, which falls back to videoId plus
 * classStatus when no mediaId was given. Each constructor sets a different subset of fields and
 * leaves the rest null or zero.
 */
package com.garrora.xol.online.playback.common.model;

public class PlaybackPlayerModel {
    //类型 classBefore classMid classAfter
    public String classStatus;
    //链接
    public String url;
    public String videoId;
    //解密key
    public String encKey;
    //解密向量
    public String encIv;
    //未设置时由 videoId + classStatus 生成
    private String mediaId;
    //起始值
    public long offset;
    //时长
    public long duration;
    //清晰度
    public String resolutionRatio;

    /**
     * Leaves every field unset; callers fill the public fields directly.
     */
    public PlaybackPlayerModel() {
    }


    public String getMediaId() {
        // For example, videoId "v1" and classStatus "classMid" give "v1classMid"; Java
        // concatenates a null part as the text "null", so a segment with neither set gets
        // "nullnull".
        if (mediaId == null) {
            return videoId + classStatus;
        }
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * This is the only constructor that sets classStatus; none sets videoId, so the fallback id
     * needs videoId assigned afterwards.
     */
    public PlaybackPlayerModel(String classStatus, String url, String mediaId, long offset, long duration, String encKey, String encIv) {
        this.classStatus = classStatus;
        this.url = url;
        this.mediaId = mediaId;
        this.offset = offset;
        this.duration = duration;
        this.encKey = encKey;
        this.encIv = encIv;
    }

    /**
     * Sets only the URL, offset and duration; without a later setMediaId call, the id falls back
     * as getMediaId describes.
     */
    public PlaybackPlayerModel(String url, long offset, long duration) {
        this.url = url;
        this.offset = offset;
        this.duration = duration;
    }

    public PlaybackPlayerModel(String url, long offset, long duration, String mediaId) {
        this.url = url;
        this.offset = offset;
        this.mediaId = mediaId;
        this.duration = duration;
    }

    /**
     * Sets the resolution and keys along with an explicit mediaId; passing null for mediaId keeps
     * the fallback.
     */
    public PlaybackPlayerModel(String url, String mediaId, long offset, long duration, String encKey, String encIv, String resolutionRatio) {
        this.url = url;
        this.mediaId = mediaId;
        this.offset = offset;
        this.duration = duration;
        this.encKey = encKey;
        this.encIv = encIv;
        this.resolutionRatio = resolutionRatio;
    }

    /**
     * Same as the previous constructor but without mediaId, so the id falls back until setMediaId
     * is called.
     */
    public PlaybackPlayerModel(String url, long offset, long duration, String encKey, String encIv, String resolutionRatio) {
        this.url = url;
        this.offset = offset;
        this.duration = duration;
        this.encKey = encKey;
        this.encIv = encIv;
        this.resolutionRatio = resolutionRatio;
    }

}
