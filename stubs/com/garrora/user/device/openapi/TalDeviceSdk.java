// Stand-in for com.garrora.user.device.openapi.TalDeviceSdk of the device SDK (not served): the device-identity
// service's start. Its server is not here: initialize keeps the application, settings and client id and marks the
// SDK started, so a second start does nothing.
package com.garrora.user.device.openapi;

import android.app.Application;

import com.garrora.user.device.entity.TalDeviceSdkConfig;

public class TalDeviceSdk {
    private static final TalDeviceSdk INSTANCE = new TalDeviceSdk();

    private volatile boolean initialized;
    private Application application;
    private TalDeviceSdkConfig config;
    private String clientId;

    public static TalDeviceSdk getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public synchronized void initialize(Application application, TalDeviceSdkConfig config, String clientId) {
        if (initialized || application == null) {
            return;
        }
        this.application = application;
        this.config = config;
        this.clientId = clientId;
        initialized = true;
    }
}
