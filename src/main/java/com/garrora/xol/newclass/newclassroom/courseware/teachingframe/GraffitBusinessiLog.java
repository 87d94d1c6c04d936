/*
 * Sends business log entries under one fixed topic. logI files the text under "content" and logE
 * under "exception". Both end in the same OnlineLog.logI call, so only the map key marks an entry
 * as an error.
 */
package com.garrora.xol.newclass.newclassroom.courseware.teachingframe;

import com.garrora.xol.base.business.log.OnlineLog;

import java.util.HashMap;

//记录灵犀日志-业务日志
public class GraffitBusinessiLog {

    private static final String TOPIC = "GraffitBusinessiLog";

    public static void logI(String event,String mesg) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("content", mesg);
        log(event, parms);
    }

    public static void logE(String event,String mesg) {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("exception", mesg);
        log(event, parms);
    }


    private static void log(String event,HashMap<String,String>parms){
        OnlineLog.logI(TOPIC, event,"",parms);
    }
}
