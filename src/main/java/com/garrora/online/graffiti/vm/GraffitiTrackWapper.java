/*
 * Wraps an IGraffitiTrack with a map of courseware id and page id, and reports start, end and
 * sampled package events to it. trackPackage counts its calls. It sends one report once at least
 * 20 calls have passed and the last action of a batch carries the given key msgId, then starts
 * counting again.
 */
package com.garrora.online.graffiti.vm;

import com.garrora.online.graffiti.holder.ICurrentTimeProvider;
import com.evrirex.lib.graffiti.WXWBAction;

import java.util.HashMap;
import java.util.List;

/**
 * 涂鸦埋点
 */
public class GraffitiTrackWapper {
    private static final int TRACK_FRE = 20;
    private final IGraffitiTrack graffitiTrack;
    private final ICurrentTimeProvider provider;
    private final HashMap<String, String> extraMap;
    private final HashMap<String, String> trackMap;

    private int count = 0;

    public GraffitiTrackWapper(IGraffitiTrack graffitiTrack, ICurrentTimeProvider provider, String key) {
        this.graffitiTrack = graffitiTrack;
        this.provider = provider;
        extraMap = new HashMap<>(6);
        trackMap = new HashMap<>();
        trackMap.put("courseware_id", key);
    }

    public void trackPage(String pageId) {
        // Later reports carry this page id, and a new call replaces it.
        trackMap.put("page_id", pageId);
    }

    public void trackAuthor() {
        if (graffitiTrack != null) {
            graffitiTrack.trackGraffitiStart(trackMap);
        }
    }

    public void trackUnAuthor() {
        if (graffitiTrack != null) {
            graffitiTrack.trackGraffitiEnd(trackMap);
        }
    }

    public void trackPackage(String dbKey, List<WXWBAction> consumerData, final long keyMsgId, long startTime) {
        if (consumerData == null || consumerData.size() <= 0) {
            return;
        }
        WXWBAction action = consumerData.get(consumerData.size() - 1);
        if (action == null) {
            return;
        }
        count++;
        // Both conditions must hold. If the key msgId is not last, the count keeps rising past 20
        // and the next matching call reports.
        if (count >= TRACK_FRE && action.getMsgId() == keyMsgId) {
            count = 0;
            extraMap.put("graffiti_dbKey", dbKey);
            extraMap.put("graffiti_keyMsgId", action.getMsgId() + "");
            extraMap.put("graffiti_startTime", startTime + "");
            // The end time is the current time plus 200, added as numbers before the string
            // conversion.
            extraMap.put("graffiti_endTime", provider.getCurrentMillTimer() + 200 + "");
            if (graffitiTrack != null) {
                graffitiTrack.trackGraffiti(trackMap, extraMap);
            }
        }
    }
}
