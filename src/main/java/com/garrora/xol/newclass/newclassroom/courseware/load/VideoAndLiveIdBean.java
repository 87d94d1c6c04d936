/*
 * Pairs a video URL with the live id and video id it belongs to, and all three are fixed at
 * construction because only getters follow.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

/**
 * desc  :封装一个类，来同时存储video的播放地址和video的id
 */
public class VideoAndLiveIdBean {
    private String videoId;
    private String url;
    private String liveId;

    /**
     * The arguments come in the order url, live id, video id, which differs from the field order.
     * All three are Strings, so swapping any two still compiles without warning.
     */
    public VideoAndLiveIdBean(String encUrl,String lvId,String video) {
        this.url = encUrl;
        this.liveId = lvId;
        this.videoId=video;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getUrl() {
        return url;
    }

    public String getLiveId() {
        return liveId;
    }

    /**
     * Prints url and liveId only, leaving videoId out of the text.
     */
    @Override
    public String toString() {
        return "VideoAndLiveIdBean{" +
                "url='" + url + '\'' +
                ", liveId='" + liveId + '\'' +
                '}';
    }
}
