/*
 * Sends info-level log lines to OnlineLog under the fixed CourseReadyLog topic, with the caller's
 * tag.
 */
package com.garrora.xol.newclass.business.courseready;

import com.garrora.xol.base.business.log.OnlineLog;

/**
 * log上报
 */
public class CourseReadyLog {
    private static final String TOPIC = "CourseReadyLog";
    public static void alilog(String tag,String msg) {
        OnlineLog.logI(TOPIC,tag,msg);
    }
}
