/*
 * Extends the base statistics type with public, one-to-one copies of a Zego play-stream quality
 * report. These cover render, decode and network frame rates, bitrates, loss rates, delays,
 * resolution and the hardware-decoding flag. transform fills a single shared instance held in a
 * static field.
 */
package com.cytato.livesdk.wrapper.trtc;

import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.zego.zegoavkit2.entities.ZegoPlayStreamQuality;

public class WCRTRTCPlayStreamQuality extends WCRLiveStreamQuality{

    /**
     * Created lazily on the first transform call and reused for every later call. Each call
     * overwrites it in place, so a result held from an earlier call changes when the next report
     * arrives.
     */
    private static WCRTRTCPlayStreamQuality streamQuality;

//==========ZegoPlayStreamQuality======
    /// 视频渲染帧率
    public double vrndFps;

    /// 视频解码帧率
    public double vdecFps;

    /// 视频网络接收帧率
    public double vnetFps;

    /// 音频解码帧率
    public double adecFps;

    /// 音频网络接收帧率
    public double anetFps;

    /// 视频码率
    public double vkbps;

    /// 音频码率
    public double akbps;

    /// 媒体数据传输网络延迟
    public int rtt;

    /// 丢包率
    public int pktLostRate;

    /// 当前是否使用硬解
    public boolean isHardwareVdec;

    /// quality 的取值规则：0 质量非常好；1：质量好；2：质量一般；3：质量差。
    public int quality;

    /// 音频渲染帧率
    public double arndFps;

    /// 音频视频净延迟
    public int delay;

    /// 视频解码宽度
    public int width;

    /// 视频解码高度
    public int height;

    /// 视频数据包的丢包率
    public double videoBreakRate;

    /// 音频数据包的丢包率
    public double audioBreakRate;

    /// 收到视频 SEI
    public double vdjFps;
    /// 收到音频 SEI
    public double adjFps;

    /// 端到端延迟
    public int peerToPeerDelay;

    /// 端到端丢包率
    public int peerToPeerPktLostRate;

    // 复用同一个实例
    public static WCRTRTCPlayStreamQuality transform(ZegoPlayStreamQuality quality){
        if (streamQuality == null){
            streamQuality = new WCRTRTCPlayStreamQuality();
        }
        // Copies each of the report's fields one to one. The inherited private values behind
        // getters such as getVideoFPS are not touched and stay as they were.
        streamQuality.adecFps = quality.adecFps;
        streamQuality.adjFps = quality.adjFps;
        streamQuality.akbps = quality.akbps;
        streamQuality.anetFps = quality.anetFps;
        streamQuality.audioBreakRate = quality.audioBreakRate;
        streamQuality.vnetFps = quality.vnetFps;
        streamQuality.vdjFps = quality.vdjFps;
        streamQuality.vdecFps = quality.vdecFps;
        streamQuality.vrndFps = quality.vrndFps;
        streamQuality.vkbps = quality.vkbps;
        streamQuality.arndFps = quality.arndFps;
        streamQuality.videoBreakRate = quality.videoBreakRate;
        streamQuality.rtt = quality.rtt;
        streamQuality.pktLostRate = quality.pktLostRate;
        streamQuality.quality = quality.quality;
        streamQuality.width = quality.width;
        streamQuality.height = quality.height;
        streamQuality.peerToPeerDelay = quality.peerToPeerDelay;
        streamQuality.peerToPeerPktLostRate = quality.peerToPeerPktLostRate;
        streamQuality.delay = quality.delay;
        streamQuality.isHardwareVdec = quality.isHardwareVdec;
        // Returns the shared object, not a fresh one.
        return streamQuality;
    }

}
