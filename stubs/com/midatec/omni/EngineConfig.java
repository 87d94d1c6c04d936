// Stand-in for the omni RTC SDK's global engine settings (the SDK is not rebuilt here).
package com.midatec.omni;

public class EngineConfig {
    /** 1: debug logging, 0: normal */
    public static int LogLevelConfig = 0;
}
