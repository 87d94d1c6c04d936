package com.cytato.livecore.model;

import com.cytato.livesdk.entity.WCRLiveStreamQuality;

/**
 * The room's view of a stream's network quality, taken from the stream SDK's statistics: the round-trip time
 * (ms) and the quality grade (WCRLiveStreamQuality.NET_QUALITY_*, -1 unknown).
 */
public class LiveStreamQuality {
    private int rtt;
    private int quality = -1;

    public static LiveStreamQuality transform(WCRLiveStreamQuality source) {
        LiveStreamQuality q = new LiveStreamQuality();
        if (source != null) {
            q.rtt = source.getRtt();
            q.quality = source.getQuality();
        }
        return q;
    }

    public int getRtt() {
        return rtt;
    }

    @Override
    public String toString() {
        return "LiveStreamQuality{rtt=" + rtt + ", quality=" + quality + "}";
    }
}
