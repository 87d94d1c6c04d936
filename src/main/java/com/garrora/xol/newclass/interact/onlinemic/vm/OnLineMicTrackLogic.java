/*
 * Builds analytics events for the online-mic flow and hands each to TrackManager.track as an event
 * id plus one or two string maps. Every method puts the activity id under "func_id" in the first
 * map. Methods that carry a measured value (dismiss length, connect length or failure code) put
 * it, as decimal text, in a second map; the rest pass null there. trackRtc, trackRtcSuc and
 * trackRtcFail share one event id and differ only in that second map.
 */
package com.garrora.xol.newclass.interact.onlinemic.vm;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;

public class OnLineMicTrackLogic {
    public static void trackReceive(String actId) {
        HashMap<String, String> firstTrack = new HashMap<>();
        firstTrack.put("func_id", actId);
        TrackManager.track("146-2914", firstTrack, null);
    }

    public static void trackDismiss(String actId, long duration) {
        HashMap<String, String> firstTrack = new HashMap<>();
        firstTrack.put("func_id", actId);
        HashMap<String, String> secondTrack = new HashMap<>();
        // duration + "" gives the long as plain decimal text, e.g. 4500 becomes "4500";
        // OnLineMicVM passes elapsed milliseconds here.
        secondTrack.put("link_dismissed_length", duration + "");
        TrackManager.track("146-2909", firstTrack, secondTrack);
    }

    public static void trackReceiveAck(String actId) {
        HashMap<String, String> track = new HashMap<>();
        track.put("func_id", actId);
        TrackManager.track("146-2913", track, null);
    }

    public static void trackRtc(String actId) {
        HashMap<String, String> track = new HashMap<>();
        track.put("func_id", actId);
        TrackManager.track("146-2912", track, null);
    }

    public static void trackRtcSuc(String actId, long time) {
        HashMap<String, String> firstTrack = new HashMap<>();
        firstTrack.put("func_id", actId);
        HashMap<String, String> secondTrack = new HashMap<>();
        secondTrack.put("link_connected_length", time + "");
        TrackManager.track("146-2912", firstTrack, secondTrack);
    }

    public static void trackRtcFail(String actId, int code) {
        HashMap<String, String> firstTrack = new HashMap<>();
        firstTrack.put("func_id", actId);
        HashMap<String, String> secondTrack = new HashMap<>();
        secondTrack.put("link_connect_fail_type", code + "");
        TrackManager.track("146-2912", firstTrack, secondTrack);
    }
}
