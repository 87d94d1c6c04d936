/*
 * Sends tracking events through TrackManager.track, one static method per event, each with its own
 * fixed event code. Every method puts the caller's trackId under func_id in a common map. The
 * methods that take a duration also build an extra map holding that one value as text; the others
 * pass null in its place. Nothing is stored between calls, so the methods can be called in any
 * order.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.lecturelive.model;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;
import java.util.Map;

public class SuperConnectMicrophoneTrackLogic {
    // 超级连麦
    /**
     * rtmp连接耗时上报
     */
    public static void rtmpConnected(String trackId, long time) {
        HashMap<String, String> commonMap = new HashMap<String, String>();
        commonMap.put("func_id", trackId);
        Map<String, String> extMap = new HashMap<String, String>();
        // Concatenating with an empty string turns the long into its decimal text, so 1500 is sent
        // as "1500"; the unit is whatever the caller measured.
        extMap.put("onmic_rtmp_connected_length", time + "");
        TrackManager.track("146-1788", commonMap, extMap);
    }

    /**
     * rtc连接耗时上报
     */
    public static void rtcConnect(String trackId, long time) {
        HashMap<String, String> commonMap = new HashMap<String, String>();
        commonMap.put("func_id", trackId);
        Map<String, String> extMap = new HashMap<String, String>();
        extMap.put("onmic_rtc_connected_length", time + "");
        TrackManager.track("146-1794", commonMap, extMap);
    }

    /**
     * 流到达主动上报
     */
    public static void receiver(String trackId) {
        HashMap<String, String> commonMap = new HashMap<String, String>();
        commonMap.put("func_id", trackId);
        // This event carries only func_id, so null is passed in place of the extra map.
        TrackManager.track("146-1795", commonMap, null);
    }

    /**
     * 关闭流弹窗主动上报
     */
    public static void dismiss(String trackId) {
        HashMap<String, String> commonMap = new HashMap<String, String>();
        commonMap.put("func_id", trackId);
        TrackManager.track("146-1789", commonMap, null);
    }

    /**
     * 麦克风关闭时间长度
     */
    public static void micOff(String trackId, long micOffTime) {
        HashMap<String, String> commonMap = new HashMap<String, String>();
        commonMap.put("func_id", trackId);
        Map<String, String> extMap = new HashMap<String, String>();
        extMap.put("onmic_micoff_length", micOffTime + "");
        TrackManager.track("146-2012", commonMap, extMap);
    }

    /**
     * 麦克风打开
     */
    public static void micOn(String trackId) {
        HashMap<String, String> commonMap = new HashMap<String, String>();
        commonMap.put("func_id", trackId);
        TrackManager.track("146-2013", commonMap, null);
    }
}
