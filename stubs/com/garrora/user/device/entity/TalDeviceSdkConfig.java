// Stand-in for com.garrora.user.device.entity.TalDeviceSdkConfig of the device SDK (not served): its start settings,
// kept as set.
package com.garrora.user.device.entity;

public class TalDeviceSdkConfig {
    private boolean debug;
    private int businessType;

    public TalDeviceSdkConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public TalDeviceSdkConfig setBusinessType(int businessType) {
        this.businessType = businessType;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public int getBusinessType() {
        return businessType;
    }
}
