/*
 * Static facade that forwards messages to the logger held in GlobalShareData and drops them when
 * none is set or it has been collected. Each call passes its own TAG as the tag and prefixes the
 * caller's tag, so logD("Simulator", "x") becomes d("SignalSimulatorLog", "Simulator , x").
 */
package com.tormetra.lele.signal_simulator.log;

import android.util.Log;

import com.tormetra.lele.signal_simulator.ls.GlobalShareData;

public class SignalSimulatorLog {
    
    private static final String TAG = "SignalSimulatorLog";
    
    /**
     * Bypasses ILogger and writes straight to the Android log.
     */
    public static void debugLog(String msg) {
        Log.d("ssl-debugLog", msg);
    }
    
    public static void logD(String tag, String msg) {
        // Read once into a local, since the weak reference may clear between calls.
        ILogger iLogger = GlobalShareData.getInstance().getLogger();
        if (iLogger == null) {
            return;
        }
        iLogger.d(TAG, tag + " , " + msg);
    }
    
    public static void logE(String tag, String msg) {
        ILogger iLogger = GlobalShareData.getInstance().getLogger();
        if (iLogger == null) {
            return;
        }
        iLogger.e(TAG, tag + " , " + msg);
    }
    
    public static void serverLog(String tag, String msg) {
        ILogger iLogger = GlobalShareData.getInstance().getLogger();
        if (iLogger == null) {
            return;
        }
        iLogger.serverLog(TAG, tag + " , " + msg);
    }
    
    public static void serverLogE(String tag, String msg) {
        ILogger iLogger = GlobalShareData.getInstance().getLogger();
        if (iLogger == null) {
            return;
        }
        iLogger.serverLogE(TAG, tag + " , " + msg);
    }
    
}
