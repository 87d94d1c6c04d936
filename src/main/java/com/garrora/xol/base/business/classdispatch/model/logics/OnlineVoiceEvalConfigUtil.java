/*
 * Holds one process-wide switch, off until setUseOnlineVoiceEval turns it on, which other code
 * reads through useOnlineVoiceEval.
 */
package com.garrora.xol.base.business.classdispatch.model.logics;

public class OnlineVoiceEvalConfigUtil {
    
    public static final String TAG = "OnlineVoiceEvalConfigUtil";

    private static boolean isOnlineVoiceEval = false;

    public static void setUseOnlineVoiceEval(boolean enable) {
        isOnlineVoiceEval = enable;
    }

    public static boolean useOnlineVoiceEval() {
        return isOnlineVoiceEval;
    }
}
