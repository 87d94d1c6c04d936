/*
 * Process-wide singleton holding the state the simulator and the models share: the last dispatched
 * time and page, the signal root dir, the record flag, the template mapper and a weakly held
 * logger. Fields are public and written directly by callers; reset returns all of them to their
 * defaults.
 */
package com.tormetra.lele.signal_simulator.ls;

import com.tormetra.lele.signal_simulator.log.ILogger;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 全局共享数据
 */
public class GlobalShareData {
    
    private static final GlobalShareData instance;
    
    static {
        // Taken from the holder class, so the instance is built when this class loads.
        instance = InstanceHolder.instance;
    }
    
    /**
     * -1 means no SEI has been dispatched since the last reset.
     */
    public long lastTime = -1;
    public String lastPageId;
    public String signalRootDir;
    public boolean isRecordType;
    /**
     * Weak, so this singleton does not keep the logger alive; logging stops once the caller lets
     * it go.
     */
    private WeakReference<ILogger> loggerRef;
    public JSONObject signalTplMapper;
    
    private GlobalShareData() {
    }
    
    public static GlobalShareData getInstance() {
        return instance;
    }
    
    public void setLogger(ILogger logger) {
        // A null logger is ignored, so setLogger cannot clear the logger; only reset does.
        if (logger == null) {
            return;
        }
        loggerRef = new WeakReference<>(logger);
    }
    
    public ILogger getLogger() {
        WeakReference<ILogger> ref = loggerRef;
        return ref == null ? null : ref.get();
    }
    
    /**
     * Also drops the logger, so messages are lost until setLogger is called again.
     */
    public void reset() {
        lastTime = -1;
        lastPageId = null;
        signalRootDir = null;
        isRecordType = false;
        loggerRef = null;
        signalTplMapper = null;
    }
    
    private static class InstanceHolder {
        private static final GlobalShareData instance = new GlobalShareData();
    }
    
}
