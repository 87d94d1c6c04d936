/*
 * Passes the simulator's log calls on to the base ILogger and to the app's LogUtil. serverLog and
 * serverLogE also print locally through d or e and send the message to ServerLog, using the fixed
 * SignalSimulator tag as the first argument and the caller's tag as the second.
 */
package com.tormetra.lele.playback.signal.service;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.tormetra.lele.signal_simulator.log.ILogger;

class SimulatorLog extends ILogger {

    private static final String TAG = "SignalSimulator";

    @Override
    public void d(String tag, String msg) {
        super.d(tag, msg);
        LogUtil.d(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        super.e(tag, msg);
        LogUtil.e(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        super.i(tag, msg);
        LogUtil.i(tag, msg);
    }

    @Override
    public void serverLog(String tag, String msg) {
        super.serverLog(tag, msg);
        d(tag, msg);
        ServerLog.log(TAG, tag, msg);
    }

    @Override
    public void serverLogE(String tag, String msg) {
        super.serverLogE(tag, msg);
        e(tag, msg);
        ServerLog.log(TAG, tag, msg);
    }
}
