/*
 * Base logger whose methods all do nothing; a subclass overrides the levels it wants, and
 * SignalSimulatorLog sends every library message through it.
 */
package com.tormetra.lele.signal_simulator.log;

public abstract class ILogger {
    
    ///////////////////////////////////服务日志////////////////////////////////////////////////
    public void serverLog(String tag, String msg) {
    }
    
    public void serverLogE(String tag, String msg) {
    }
    
    public void d(String tag, String msg) {
    }
    
    public void e(String tag, String msg) {
    }
    
    public void i(String tag, String msg) {
    }
    
    public void w(String tag, String msg) {
    }
    
}
