/*
 * Reports navigation bar actions to TrackManager under fixed event ids. Some of these events carry
 * extra key/value attributes, such as the camera toggle state.
 */
package com.garrora.xol.newclass.newclassroom.navigation.mode;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;

public class NavigationTrackLogic {

    /**
     * 点击"更多"
     */
    public static void trackClickMore(HashMap<String, String> hashMap) {
        // The caller's map is sent as the event attributes, with null as the second argument.
        TrackManager.track("146-2612", null, hashMap);
    }


    public static void trackClickDeviceSet() {
        TrackManager.track("146-2611", null, null);
    }

    public static void trackBackInteract() {
        TrackManager.track("146-2763", null, null);
    }

    public static void trackLeaveInteract() {
        TrackManager.track("146-2762", null, null);
    }


    /**
     * 摄像头开关 事件埋点
     */
    public static void trackCameraSwitch(String str) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ionic_toggle", str);
        // Uses the two-argument track overload, with str recorded under ionic_toggle.
        TrackManager.track("146-2708", map);
    }

    /**
     * 镜像模式按钮 事件埋点
     */
    public static void trackMirrorMode() {
        HashMap<String, String> map = new HashMap<>();
        // Mirror mode and close camera send the same entrance_detection value and differ only in
        // event id.
        map.put("entrance_detection", "4");
        TrackManager.track("146-2709", map);
    }

    /**
     * 关闭摄像头按钮 事件埋点
     */
    public static void trackCloseCamera() {
        HashMap<String, String> map = new HashMap<>();
        map.put("entrance_detection", "4");
        TrackManager.track("146-2710", map);
    }


}
