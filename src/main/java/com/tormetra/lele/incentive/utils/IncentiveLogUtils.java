/*
 * Small logging helpers: d passes straight to LogUtil. alLog writes the same text locally and then
 * sends it to ServerLog.
 */
package com.tormetra.lele.incentive.utils;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class IncentiveLogUtils {
    public static void d(String tag, String msg) {
        LogUtil.d(tag, msg);
    }


    /**
     * message must be non-null, because toString() runs before the try. A ServerLog failure is
     * printed and not rethrown.
     */
    public static void alLog(String main, String module, Object message) {
        d(main, module + "" + "---" + message.toString());
        try {
            ServerLog.log(main, module, message + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
