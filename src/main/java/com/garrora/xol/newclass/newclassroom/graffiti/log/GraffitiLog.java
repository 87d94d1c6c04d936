/*
 * Passes each graffiti log call straight to OnlineLog, keeping tag, optional mode and message
 * unchanged, with info and error levels mapped one to one.
 */
package com.garrora.xol.newclass.newclassroom.graffiti.log;

import com.garrora.online.graffiti.log.IGraffitiLog;
import com.garrora.xol.base.business.log.OnlineLog;

/**
 * 涂鸦模块的日志打印，交给直播间日志
 */
public class GraffitiLog implements IGraffitiLog {

    @Override
    public void logI(String tag, String message) {
        OnlineLog.logI(tag, message);
    }

    @Override
    public void logE(String tag, String message) {
        OnlineLog.logE(tag, message);
    }

    @Override
    public void logI(String tag, String mode, String message) {
        OnlineLog.logI(tag, mode, message);
    }
}
