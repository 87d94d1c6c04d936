/*
 * Logger for the signal dispatcher that sends each debug, error and info line three ways: to the
 * base ILogger, to LogUtil at the same level, and to ServerLog under the tag SignalLogger with the
 * original tag as its second argument.
 */
package com.tormetra.lele.lele_sdk.service;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.synenix.signal.dispatcher.log.ILogger;

class SignalLoggerImpl extends ILogger {

    @Override
    public void d(String tag, String msg) {
        super.d(tag, msg);
        LogUtil.d(tag,msg);
        ServerLog.log("SignalLogger", tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        super.e(tag, msg);
        LogUtil.e(tag,msg);
        ServerLog.log("SignalLogger", tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        super.i(tag, msg);
        LogUtil.i(tag,msg);
        ServerLog.log("SignalLogger", tag, msg);
    }
}
