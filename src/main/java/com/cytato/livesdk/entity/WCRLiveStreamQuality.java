/*
 * Holds one snapshot of stream statistics: video and audio frame rates and bitrates, resolution,
 * CPU load, round-trip time, packet loss, a 0–3 quality grade and the audio/video timestamp gap.
 * The two static transform methods each build a fresh instance from Tencent pusher or player
 * statistics, copying the same eight values from either. cloneIntance then makes a copy that
 * zeroes the audio or video figures for a track that is switched off. Every field is plain mutable
 * state reached through its getter and setter.
 */
package com.cytato.livesdk.entity;

import com.tencent.live2.V2TXLiveDef;

/**
 * 视频/音频/流信息
 */
public class WCRLiveStreamQuality {
    /**
     * Grades accepted by setQuality, from best (0) to worst (3). The default -1 in quality lies
     * outside this range, and neither transform method assigns a grade, so their results keep -1.
     */
    public final static int NET_QUALITY_EXCELLENT = 0;
    public final static int NET_QUALITY_GOOD      = 1;
    public final static int NET_QUALITY_MEDIUM    = 2;
    public final static int NET_QUALITY_POOR      = 3;

    private double  videoFPS;               // 视频帧率

    private double  videoBitrate;           // 视频码率

    private double  audioBitrate;           // 音频码率

    private double  audioFps;               // 音频帧率

    private long    currentTime;            // 当前时间戳

    private int     rtt;

    private int     quality    = -1;

    private int     pktLostRate;            // 丢包率


    private double  appCpu;

    private double  systemCpu;

    private double width;

    private double height;

    /**
     * Starts at Integer.MAX_VALUE rather than 0, so a gap that was never set can be told apart
     * from a measured gap of zero.
     */
    private int     avTimestampDiff = Integer.MAX_VALUE;        // 音画差值

    public WCRLiveStreamQuality() {
    }

    /**
     * Called from cloneIntance. Width, height, appCpu and systemCpu are not parameters, so a copy
     * built here keeps them at 0.
     */
    private WCRLiveStreamQuality(double videoFPS, double videoBitrate, double audioBitrate, double audioFps,
                                 long currentTime, int rtt, int quality, int pktLostRate, int avTimestampDiff) {
        this.videoFPS = videoFPS;
        this.videoBitrate = videoBitrate;
        this.audioBitrate = audioBitrate;
        this.audioFps = audioFps;
        this.currentTime = currentTime;
        this.rtt = rtt;
        this.quality = quality;
        this.pktLostRate = pktLostRate;
        this.avTimestampDiff = avTimestampDiff;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public double getVideoFPS() {
        return videoFPS;
    }

    public void setVideoFPS(double videoFPS) {
        this.videoFPS = videoFPS;
    }

    public double getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(double videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public int getRtt() {
        return rtt;
    }

    public void setRtt(int rtt) {
        this.rtt = rtt;
    }

    public int getQuality() {
        return quality;
    }

    /**
     * 质量判断
     *
     * @param quality 0：优；1：良；2：中；3：差
     */
    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getPktLostRate() {
        return pktLostRate;
    }

    /**
     * 丢包率
     *
     * @param pktLostRate 丢包率
     */
    public void setPktLostRate(int pktLostRate) {
        this.pktLostRate = pktLostRate;
    }

    public double getAudioBitrate() {
        return audioBitrate;
    }

    public void setAudioBitrate(double audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public double getAudioFps() {
        return audioFps;
    }

    public void setAudioFps(double audioFps) {
        this.audioFps = audioFps;
    }

    public double getAppCpu() {
        return appCpu;
    }

    public void setAppCpu(double appCpu) {
        this.appCpu = appCpu;
    }

    public double getSystemCpu() {
        return systemCpu;
    }

    public void setSystemCpu(double systemCpu) {
        this.systemCpu = systemCpu;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getAvTimestampDiff() {
        return avTimestampDiff;
    }

    public void setAvTimestampDiff(int avTimestampDiff) {
        this.avTimestampDiff = avTimestampDiff;
    }

    @Override
    public String toString() {
        // Prints eight of the fields. Width, height, both CPU loads and avTimestampDiff do not
        // appear.
        return "WCRLiveStreamQuality{" +
                "videoFPS=" + videoFPS +
                ", videoBitrate=" + videoBitrate +
                ", audioBitrate=" + audioBitrate +
                ", audioFps=" + audioFps +
                ", currentTime=" + currentTime +
                ", rtt=" + rtt +
                ", quality=" + quality +
                ", pktLostRate=" + pktLostRate +
                '}';
    }



    /**
     * Builds a fresh instance from push statistics. Quality stays -1, avTimestampDiff stays
     * Integer.MAX_VALUE and appCpu and audioFps stay 0, because none of them is set here (the
     * statistics carry no audio frame rate).
     */
    public static WCRLiveStreamQuality transform(V2TXLiveDef.V2TXLivePusherStatistics statistics) {
        WCRLiveStreamQuality streamQuality = new WCRLiveStreamQuality();
        streamQuality.setVideoFPS(statistics.fps);
        streamQuality.setVideoBitrate(statistics.videoBitrate);
        streamQuality.setAudioBitrate(statistics.audioBitrate);
        streamQuality.setHeight(statistics.height);
        streamQuality.setWidth(statistics.width);
        streamQuality.setSystemCpu(statistics.systemCpu);
        streamQuality.setRtt(statistics.rtt);
        streamQuality.setPktLostRate(statistics.packetLoss);
        return streamQuality;
    }

    /**
     * Player counterpart of the pusher overload. It copies the same eight values and leaves the
     * same fields (quality, avTimestampDiff, appCpu, audioFps, currentTime) at their defaults.
     */
    public static WCRLiveStreamQuality transform(V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
        WCRLiveStreamQuality streamQuality = new WCRLiveStreamQuality();
        streamQuality.setVideoFPS(statistics.fps);
        streamQuality.setVideoBitrate(statistics.videoBitrate);
        streamQuality.setAudioBitrate(statistics.audioBitrate);
        streamQuality.setHeight(statistics.height);
        streamQuality.setWidth(statistics.width);
        streamQuality.setSystemCpu(statistics.systemCpu);
        streamQuality.setRtt(statistics.rtt);
        streamQuality.setPktLostRate(statistics.packetLoss);
        return streamQuality;
    }

    /**
     * 克隆实例，未开启的音频/视频数据置 0
     */
    public WCRLiveStreamQuality cloneIntance(boolean isHasAuido, boolean isHasVideo){
        WCRLiveStreamQuality streamQuality;
        // Video values are kept only when isHasVideo is true, and audio values only when
        // isHasAuido is true. For example, with audioBitrate 48 and videoFPS 15,
        // cloneIntance(false, true) yields audioBitrate 0 and videoFPS 15. Time, rtt, grade, loss
        // and gap are copied as they are.
        streamQuality = new WCRLiveStreamQuality(
                isHasVideo ? getVideoFPS() : 0,
                isHasVideo ? getVideoBitrate() : 0,
                isHasAuido ? getAudioBitrate() : 0,
                isHasAuido ? getAudioFps() : 0,
                getCurrentTime(),
                getRtt(),
                getQuality(),
                getPktLostRate(),
                getAvTimestampDiff());

        return streamQuality;
    }
}
