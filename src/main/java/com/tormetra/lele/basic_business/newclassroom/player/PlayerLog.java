/*
 * Logs player events through LogUtil at info, debug or error level. In the release and god-release
 * environments it also forwards each event to ServerLog under a fixed player topic.
 */
package com.tormetra.lele.basic_business.newclassroom.player;

import com.tormetra.lele.lib_base.business.http.Constant;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class PlayerLog {

    private final static String TOPIC = "【播放器】";

    public static void logI(String behave, String desc) {
        LogUtil.i(behave, desc);
        serverLog(behave, desc);
    }

    public static void logD(String behave, String desc) {
        LogUtil.d(behave, desc);
        serverLog(behave, desc);
    }

    public static void logE(String behave, String desc) {
        LogUtil.e(behave, desc);
        serverLog(behave, desc);
    }

    /**
     * The environment is checked on every call, so other environments keep player logs local only.
     */
    private static void serverLog(String behave, String desc) {
        if (Constant.ENV == Constant.Env.RELEASE || Constant.ENV == Constant.Env.RELEASE_GOD)
            ServerLog.log(TOPIC, behave, desc);
    }

}
