// Stand-in for com.garrora.user.fusion.config.TalAccSdkConfig of the account-center SDK (not served): the SDK's
// start settings (debug servers, logging, the business it serves), kept as set.
package com.garrora.user.fusion.config;

public class TalAccSdkConfig {
    private boolean debug;
    private boolean log;
    private int businessType;

    public TalAccSdkConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public TalAccSdkConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public TalAccSdkConfig setBusinessType(int businessType) {
        this.businessType = businessType;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isLog() {
        return log;
    }

    public int getBusinessType() {
        return businessType;
    }
}
