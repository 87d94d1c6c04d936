/*
 * Sends each interaction log line to two places: a debug log under a fixed tag, and the online log
 * together with a module name. Exceptions are logged under the module "exception".
 */
package com.garrora.xol.newclass.interact.base.utils;

import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.LogUtil;

public class InteractLog {
    private static final String TAG = "InteractLog";

    public static void log(String module, String msg) {
        // The message is passed through a lambda supplier, so LogUtil decides whether to build the
        // text.
        LogUtil.d(TAG, () -> msg);
        OnlineLog.logI(TAG, module, msg);
    }

    public static void exception(String msg) {
        InteractLog.log("exception", msg);
    }
}
