package com.tormetra.lele.preview.log;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class PreviewClassLog {

    private static final String TAG = "PreviewClassLog";

    /**
     * logD stays local. logI writes at info level and forwards to the server log. logE does the
     * same at error level.
     */
    public static void logD(String tag,String content){
        LogUtil.d(TAG,tag+" -> "+content);
    }

    public static void logI(String tag,String content){
        LogUtil.i(TAG,tag+" -> "+content);
        serverLog(tag,content);
    }

    public static void logE(String tag,String content){
        LogUtil.e(TAG,tag+" -> "+content);
        serverLog(tag,content);
    }

    /**
     * 服务器日志
     */
    public static void serverLog(String tag, String content) {
        ServerLog.log(TAG,tag,content);
    }
}
