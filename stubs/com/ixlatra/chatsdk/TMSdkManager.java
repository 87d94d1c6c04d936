// Stand-in for the chat SDK's com.ixlatra.chatsdk.TMSdkManager (IM SDK, not served by any registry): keeps the app's
// keys and the server entries the client connects through.
package com.ixlatra.chatsdk;

import android.content.Context;

public class TMSdkManager {
    private static final TMSdkManager INSTANCE = new TMSdkManager();

    private String appKey;
    private String appId;
    private String location;
    private String region;
    private PMDefs.SdkPropertyEntity mainProperty;
    private PMDefs.SdkPropertyEntity backupProperty;

    public static TMSdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appKey, String appId, String location, String region,
                                  PMDefs.SdkPropertyEntity mainProperty, PMDefs.SdkPropertyEntity backupProperty) {
        this.appKey = appKey;
        this.appId = appId;
        this.location = location;
        this.region = region;
        this.mainProperty = mainProperty;
        this.backupProperty = backupProperty;
    }

    /** The client can start once the app's keys are set. */
    synchronized boolean isConfigured() {
        return appKey != null && appId != null;
    }
}
