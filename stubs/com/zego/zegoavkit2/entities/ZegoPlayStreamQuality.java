// Stand-in for the Zego SDK's play-stream quality report (the Zego SDK is a media device/service not rebuilt here):
// the fields the wrappers copy.
package com.zego.zegoavkit2.entities;

public class ZegoPlayStreamQuality {
    public double vrndFps;
    public double vdecFps;
    public double vnetFps;
    public double vdjFps;
    public double adecFps;
    public double anetFps;
    public double arndFps;
    public double adjFps;
    public double vkbps;
    public double akbps;
    public int rtt;
    public int pktLostRate;
    public int quality;
    public int delay;
    public int avTimestampDiff;
    public boolean isHardwareVdec;
    public double videoBreakRate;
    public double audioBreakRate;
    public int peerToPeerDelay;
    public int peerToPeerPktLostRate;
    public int width;
    public int height;
}
