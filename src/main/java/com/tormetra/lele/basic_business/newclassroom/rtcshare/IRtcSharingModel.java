/*
 * Plain holder for one screen-share session, filled by callers and read by both share managers:
 * the live manager uses roomId, streamId, teacherName and streamAudio, while the playback manager
 * uses mediaId and playbackUrl.
 */
package com.tormetra.lele.basic_business.newclassroom.rtcshare;

/**
 * @Description: 屏幕共享信息
 */
public class IRtcSharingModel {
    /**
     * 直播间号
     */
    public String roomId;

    /**
     * 屏幕共享流id
     */
    public String streamId;

    /**
     * 老师的名字（要共享的屏幕的用户）
     */
    public String teacherName;

    /**
     * 回放要用到
     */
    public String mediaId;

    /**
     * 回放要用到
     */
    public String playbackUrl;

    /**
     * Boxed flag for whether the shared stream's audio should play; the live manager passes it to
     * the puller and changeAudioStatus copies it into the cached start model.
     */
    public Boolean streamAudio;

    @Override
    public String toString() {
        return "IRtcSharingModel{" +
                "roomId='" + roomId + '\'' +
                ", streamId='" + streamId + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", playbackUrl='" + playbackUrl + '\'' +
                '}';
    }
}
