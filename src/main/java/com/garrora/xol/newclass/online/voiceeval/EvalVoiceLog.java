/*
 * Sends voice-evaluation log lines under one tag. Keyed entries go to OnlineLog, and unkeyed ones
 * go to LogUtil.d as a supplier.
 */
package com.garrora.xol.newclass.online.voiceeval;

import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.LogUtil;

public class EvalVoiceLog {
    private static final String TAG = "EvalVoiceLog";
    //---------------日志Key---------------
    public static final String CHANGE_ENGINE = "changeEvalEngine";
    public static final String START_EVAL = "startEvalWavFile";
    public static final String INIT = "init";
    public static final String EVAL_RESULT = "evalResult";
    public static final String ERR = "err";

    /**
     * Callers in this package pass one of the key constants above, so entries can be grouped by
     * evaluation step.
     */
    public static void logI(String key, String log) {
        OnlineLog.logI(TAG, key, log);
    }

    public static void logI(String log) {
        LogUtil.d(TAG, () -> log);
    }

}
