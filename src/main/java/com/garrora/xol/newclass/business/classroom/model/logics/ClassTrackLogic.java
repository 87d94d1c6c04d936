/*
 * Sends analytics events for classroom actions. One method writes a log map tagged with the shared
 * trackId; the others build String property maps and pass them to TrackManager under fixed event
 * codes, sending nothing for input they do not match.
 */
package com.garrora.xol.newclass.business.classroom.model.logics;

import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;
import java.util.Map;

public class ClassTrackLogic {
    /**
     * Shared mutable id sent with each show event; it stays an empty string until some caller
     * assigns it.
     */
    public static String trackId = "";

    public static void trackShowActionEvent() {
        // Raw Map, so keys and values are unchecked; every entry put here is a String.
        Map map = new HashMap();
        map.put("message", "xolth_activity_view_show_event");
        map.put("xolth_event_code", "5313");
        map.put("online_trace_id", trackId);
        AliyunLogManager.logger().addMainModule("ClassTrackLogic").addSubModule("trackShowActionEvent").addMap(map).log();
    }


    public static final String NAV_RECOVER_FUNC_CLOSE = "nav_recoverfunc_close";
    public static final String NAV_RECOVER_FUNC_CLICK = "nav_recoverfunc_click";
    public static final String NAV_RECOVER_FUNC_SHOW = "nav_recoverfunc_show";
    public static final String FULL_SCREEN_CLOSE_CLICK = "fullscreen_close_click";
    public static final String FULL_SCREEN_MODE_OPEN = "fullscreen_mode_open";

    //神策 护眼模式
    //    0 护眼模式总开关关闭，1开启
    public static void trackEyeprotectionClickDitrct(String introduceScreenOpen) {
        if (introduceScreenOpen == null) {
            // A null argument sends the event with no properties; the cast fixes the argument's
            // static type for overload selection.
            TrackManager.track("146-1452", (HashMap<String, String>) null);
        } else {
            HashMap<String, String> properties = new HashMap<>();
            //0：课堂 1：回放
            properties.put("eyeprotection_classtype", "0");
            // Only the exact, case-sensitive text "true" gives "1"; "TRUE", "" or any other value
            // gives "0".
            properties.put("eyeprotection_switch", "true".equals(introduceScreenOpen) ? "1" : "0");
            TrackManager.track("146-1452", properties);
        }

    }

    /**
     * 神策 全屏并收起导航栏
     */
    public static void fullScreenClickAndRecoveryDitrct(String type, long actId) {
        // A null or empty type returns before any event is sent.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        HashMap<String, String> properties = new HashMap<>();
        // actId is the only property, e.g. 42 gives func_id "42".
        properties.put("func_id", String.valueOf(actId));
        // FULL_SCREEN_MODE_OPEN and any other unmatched type fall through the switch with no event
        // sent.
        switch (type) {
            case FULL_SCREEN_CLOSE_CLICK:
                TrackManager.track("146-1478", properties);
                break;
            case NAV_RECOVER_FUNC_CLICK:
                TrackManager.track("146-1480", properties);
                break;
            case NAV_RECOVER_FUNC_CLOSE:
                TrackManager.track("146-1481", properties);
                break;
            case NAV_RECOVER_FUNC_SHOW:
                TrackManager.track("146-1479", properties);
                break;
        }
    }

}
