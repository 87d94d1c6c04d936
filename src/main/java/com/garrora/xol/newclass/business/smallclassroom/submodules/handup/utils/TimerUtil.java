package com.garrora.xol.newclass.business.smallclassroom.submodules.handup.utils;

/**
 * The classroom's count-down that tells its listener at each tick and at the end. The tree holds
 * its twin as lele's {@code com.tormetra.lele.lele_sdk.layer.tools.operate.handup.utils.TimerUtil}
 * (the same listener, ticks and end); this class is that count-down under the classroom's package.
 */
public class TimerUtil extends com.tormetra.lele.lele_sdk.layer.tools.operate.handup.utils.TimerUtil {

    public TimerUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
