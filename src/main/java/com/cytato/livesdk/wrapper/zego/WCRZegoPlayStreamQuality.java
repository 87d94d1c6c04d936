/*
 * Copies a ZegoPlayStreamQuality report field by field into the wrapper's own quality type, so
 * code above the wrapper works with one type instead of the Zego entity. transform fills and
 * returns one shared static instance rather than a new object, so a result kept from an earlier
 * call changes when the next report is transformed.
 */
package com.cytato.livesdk.wrapper.zego;

import com.zego.zegoavkit2.entities.ZegoPlayStreamQuality;

public class WCRZegoPlayStreamQuality {
    // 当前的帧率
    public double adecFps;
    public double adjFps;
    public double akbps;
    public double anetFps;
    //音频流断流率
    public double audioBreakRate;
    public double vnetFps;
    public double vdjFps;
    public double vdecFps;
    public double vrndFps;
    public double vkbps;

    // 渲染帧率
    public double arndFps;
    // 视频流断流率
    public double videoBreakRate;

    // 往返延迟
    public int rtt;
    // 端到端延时
    public int peerToPeerDelay;
    // 端到端丢包率
    public int peerToPeerPktLostRate;
    // 延迟
    public int delay;

    public int width;
    public int height;
    public int quality;
    public int pktLostRate;

    // 是否硬解
    public boolean isHardwareVdec;

    /**
     * 音频和视频时间戳的差值，为正时表示音频时间戳比视频时间戳大。
     */
    public int avTimestampDiff;
    /**
     * Created on the first transform call and reused afterwards; every transform call returns this
     * same object.
     */
    private static WCRZegoPlayStreamQuality streamQuality = null;

    /**
     * A null report throws NullPointerException at the first field read, after the shared instance
     * has been created. All 22 public fields are overwritten on each call, so no value from the
     * previous report remains.
     */
    public static WCRZegoPlayStreamQuality transform(ZegoPlayStreamQuality newQuality) {
        if (streamQuality == null) {
            streamQuality = new WCRZegoPlayStreamQuality();
        }
        streamQuality.adecFps = newQuality.adecFps;
        streamQuality.adjFps = newQuality.adjFps;
        streamQuality.akbps = newQuality.akbps;
        streamQuality.anetFps = newQuality.anetFps;
        streamQuality.audioBreakRate = newQuality.audioBreakRate;
        streamQuality.vnetFps = newQuality.vnetFps;
        streamQuality.vdjFps = newQuality.vdjFps;
        streamQuality.vdecFps = newQuality.vdecFps;
        streamQuality.vrndFps = newQuality.vrndFps;
        streamQuality.vkbps = newQuality.vkbps;
        streamQuality.arndFps = newQuality.arndFps;
        streamQuality.videoBreakRate = newQuality.videoBreakRate;
        streamQuality.rtt = newQuality.rtt;
        streamQuality.peerToPeerDelay = newQuality.peerToPeerDelay;
        streamQuality.peerToPeerPktLostRate = newQuality.peerToPeerPktLostRate;
        streamQuality.delay = newQuality.delay;
        streamQuality.isHardwareVdec = newQuality.isHardwareVdec;
        streamQuality.avTimestampDiff = newQuality.avTimestampDiff;
        streamQuality.width = newQuality.width;
        streamQuality.height = newQuality.height;
        streamQuality.quality = newQuality.quality;
        streamQuality.pktLostRate = newQuality.pktLostRate;
        return streamQuality;
    }
}
