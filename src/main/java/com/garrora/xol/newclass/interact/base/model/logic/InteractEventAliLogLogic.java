/*
 * Sends two kinds of interaction tracking events through the AliyunLogManager builder chain, each
 * with a main module, a sub module and a parameter map. logShowInteractEvent reads the shared
 * static trackId, so that field must be set before the call. logReceiveSeiEvent takes its trace id
 * as an argument and tags the event as coming from SEI.
 */
package com.garrora.xol.newclass.interact.base.model.logic;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;

import java.util.HashMap;
import java.util.Map;

public class InteractEventAliLogLogic {

    public static String actId = "";
    public static String trackId = "";


    public static void logShowInteractEvent(String moduleName) {
        Map params = new HashMap();
        params.put("message", "xolth_activity_view_show_event");
        params.put("xolth_event_code", "5313"); //活动事件打点
        params.put("online_trace_id", trackId);


        // 展示互动活动 ShowInteractEvent
        AliyunLogManager.logger().addMainModule(moduleName)
                .addSubModule("ShowInteractEvent")
                .addMap(params)
                .log();
    }

    public static void logReceiveSeiEvent(String traceId) {
        HashMap map = new HashMap();
        map.put("xolth_activity_dataSource_attribute","sourceSEI");
        map.put("online_trace_id", traceId);
        AliyunLogManager.logger().addMainModule("InteractEventManager")
                .addSubModule("publishLiveMessageData")
                .addMap(map)
                .log();
    }

}
