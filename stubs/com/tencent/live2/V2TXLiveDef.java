// Stand-in for the Tencent live SDK's definitions (com.tencent.live2.V2TXLiveDef): the push and play statistics that
// WCRLiveStreamQuality converts. The SDK on Maven Central (TRTC 13.2) lacks the fields called here (packetLoss) and
// the pusher API the TRTC wrapper uses, so it does not fit; the TRTC engine itself stays out of the build.
package com.tencent.live2;

public class V2TXLiveDef {

    public static final class V2TXLivePusherStatistics {
        public int systemCpu;
        public int width;
        public int height;
        public int fps;
        public int videoBitrate;
        public int audioBitrate;
        public int rtt;
        public int packetLoss;
    }

    public static final class V2TXLivePlayerStatistics {
        public int systemCpu;
        public int width;
        public int height;
        public int fps;
        public int videoBitrate;
        public int audioBitrate;
        public int rtt;
        public int packetLoss;
    }
}
