/*
 * Mirrors the media engine's CaptureMediaStatistics into this package's own types, so callers read
 * capture statistics without touching engine classes. One outer object holds two
 * CaptureStreamStatisticsResult records, a and v, and each record nests audio details (as) and
 * video details (vs). The outer object also carries relay-server and CPU fields. transform copies
 * values field by field into one lazily created static instance and returns that same instance on
 * every call, so each call overwrites what earlier callers were handed.
 */
package com.cytato.livesdk.wrapper.rtc;

import com.garrora.mediasdk.CaptureMediaStatistics;

public class WCRRtcMediaStatistics {
    /**
     * Per-stream figures, declared as a non-static inner class, so each instance is bound to an
     * enclosing WCRRtcMediaStatistics; its as and vs members are created through that same
     * enclosing instance.
     */
    public class CaptureStreamStatisticsResult {

        @Override
        public String toString() {
            return "CaptureStreamStatisticsResult{" +
                    "capFrameRate=" + capFrameRate +
                    ", transBitRate=" + transBitRate +
                    ", codecBitRate=" + codecBitRate +
                    ", codecFrameRate=" + codecFrameRate +
                    ", jitter=" + jitter +
                    ", pktLostCount=" + pktLostCount +
                    ", pktLostRate=" + pktLostRate +
                    ", ssrc=" + ssrc +
                    ", streamNetworkQuality=" + streamNetworkQuality +
                    ", txBytes=" + txBytes +
                    ", as=" + as +
                    ", vs=" + vs +
                    '}';
        }

        public float capFrameRate; //采集帧率
        public float transBitRate; //传输码率
        public float codecBitRate;    //编码码率
        public float codecFrameRate; //编码帧率
        public int jitter;            //抖动
        public int pktLostCount;   //丢包总数
        public int pktLostRate;    //丢包率
        public int ssrc;            //流ID标志
        public int streamNetworkQuality; //网络质量
        public float txBytes;            //通道传输数据总量
        /**
         * Both nested records are created eagerly with the stream record, so transform can write
         * through a.as, a.vs, v.as and v.vs without null checks.
         */
        public CaptureAudioSpecificInfo as = new CaptureAudioSpecificInfo();   //音频特殊参数
        public CaptureVideoSpecificInfo vs = new CaptureVideoSpecificInfo();    //视频特殊参数

    }
    
    public class CaptureVideoSpecificInfo {

        @Override
        public String toString() {
            return "CaptureVideoSpecificInfo{" +
                    "captureWidth=" + captureWidth +
                    ", captureHeight=" + captureHeight +
                    ", width=" + width +
                    ", height=" + height +
                    '}';
        }

        public int captureWidth;
        public int captureHeight;
        public int width;
        public int height;
    }
    
    public class CaptureAudioSpecificInfo {
        @Override
        public String toString() {
            return "CaptureAudioSpecificInfo{" +
                    "channel=" + channel +
                    ", samplerate=" + samplerate +
                    ", volume=" + volume +
                    ", realTimeVolume=" + realTimeVolume +
                    '}';
        }

        public int channel;
        public int samplerate;            //音频采样率
        public int volume;                //静音设置值
        public short realTimeVolume;        //音频实时的音量检测值
    }

    /**
     * a and v are built together with the outer object, so a fresh instance already has the full
     * nested tree that transform writes into.
     */
    public CaptureStreamStatisticsResult a = new CaptureStreamStatisticsResult();
    public CaptureStreamStatisticsResult v = new CaptureStreamStatisticsResult();
    public String relaySvr = "";
    public double cpuTotalUseage;
    public double cpuAppUseage;

    @Override
    public String toString() {
        // Prints the whole tree on one line: a and v use their own toString, which in turn prints
        // their as and vs records.
        return "WCRRtcMediaStatistics{" +
                "a=" + a +
                ", v=" + v +
                ", relaySvr='" + relaySvr + '\'' +
                ", cpuTotalUseage=" + cpuTotalUseage +
                ", cpuAppUseage=" + cpuAppUseage +
                '}';
    }

    /**
     * Created on the first transform call and reused after that; no code shown here replaces it.
     */
    private static WCRRtcMediaStatistics sStatistics;

    // Copies into a shared instance that is reused on every call
    public  static WCRRtcMediaStatistics transform(CaptureMediaStatistics from) {
        // Later calls reuse this object, so a result kept from an earlier call changes on the next
        // call; callers that need a snapshot must copy the values out.
        if (sStatistics==null){
            sStatistics = new WCRRtcMediaStatistics();
        }
        // Reads from.a, from.v and their as and vs members directly, so each of these must be
        // non-null or the field read throws NullPointerException. The audio record receives both
        // its audio-specific and its video-specific fields, mirroring the source layout one to
        // one.
        sStatistics.a.as.channel = from.a.as.channel;
        sStatistics.a.as.realTimeVolume = from.a.as.realTimeVolume;
        sStatistics.a.as.samplerate = from.a.as.samplerate;
        sStatistics.a.as.volume = from.a.as.volume;
        sStatistics.a.capFrameRate = from.a.capFrameRate;
        sStatistics.a.codecBitRate = from.a.codecBitRate;
        sStatistics.a.codecFrameRate = from.a.codecFrameRate;
        sStatistics.a.jitter = from.a.jitter;
        sStatistics.a.pktLostCount = from.a.pktLostCount;
        sStatistics.a.pktLostRate = from.a.pktLostRate;
        sStatistics.a.ssrc = from.a.ssrc;
        sStatistics.a.transBitRate = from.a.transBitRate;
        sStatistics.a.streamNetworkQuality = from.a.streamNetworkQuality;
        sStatistics.a.vs.captureHeight = from.a.vs.captureHeight;
        sStatistics.a.vs.captureWidth = from.a.vs.captureWidth;
        sStatistics.a.vs.height = from.a.vs.height;
        sStatistics.a.vs.width = from.a.vs.width;
        // Same copy for the video record v, including its audio-specific part as.
        sStatistics.v.as.channel = from.v.as.channel;
        sStatistics.v.as.realTimeVolume = from.v.as.realTimeVolume;
        sStatistics.v.as.samplerate = from.v.as.samplerate;
        sStatistics.v.as.volume = from.v.as.volume;
        sStatistics.v.capFrameRate = from.v.capFrameRate;
        sStatistics.v.codecBitRate = from.v.codecBitRate;
        sStatistics.v.codecFrameRate = from.v.codecFrameRate;
        sStatistics.v.jitter = from.v.jitter;
        sStatistics.v.pktLostCount = from.v.pktLostCount;
        sStatistics.v.pktLostRate = from.v.pktLostRate;
        sStatistics.v.ssrc = from.v.ssrc;
        sStatistics.v.transBitRate = from.v.transBitRate;
        sStatistics.v.streamNetworkQuality = from.v.streamNetworkQuality;
        sStatistics.v.vs.captureHeight = from.v.vs.captureHeight;
        sStatistics.v.vs.captureWidth = from.v.vs.captureWidth;
        sStatistics.v.vs.height = from.v.vs.height;
        sStatistics.v.vs.width = from.v.vs.width;

        // Returns the shared object rather than a new one, so every caller gets the same
        // reference.
        return sStatistics;

    }

}
