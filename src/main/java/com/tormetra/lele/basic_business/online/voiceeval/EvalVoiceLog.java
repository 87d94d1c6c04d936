/*
 * Logging shortcuts for voice evaluation: logD joins method and message as "method->msg" for the
 * local debug log, and logI hands tag, method and message separately to the online log, both under
 * one fixed tag.
 */
package com.tormetra.lele.basic_business.online.voiceeval;

import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

/**
 * 语音评测日志
 * 用于简化log
 */
public class EvalVoiceLog {
    public static final String INIT = "init";
    public static final String CHANGE_ENGINE = "changeEvalEngine";
    public static final String START_EVAL = "startEvalWavFile";
    public static final String EVAL_RESULT = "evalResult";
    public static final String ERR = "err";
    private static final String TAG = "EvalVoiceLog";

    public static void logD(String method, String msg) {
        LogUtil.d(TAG, method + "->" + msg);
    }

    public static void logI(String method, String msg) {
        OnlineLog.logI(TAG, method, msg);
    }
}
