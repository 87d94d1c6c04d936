// Stand-in for com.garrora.user.fusion.manager.TalAccSdk of the account-center SDK (not served): its start and
// settings. init keeps the client id and settings and answers 0 (started: the SDK starts without its server); the
// logout receiver is registered for the SDK's logout broadcast (ACTION_LOGOUT), which only the account server's
// sign-out would send (it is not here); the locale of the SDK's pages is kept.
package com.garrora.user.fusion.manager;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.garrora.user.fusion.config.TalAccSdkConfig;
import com.garrora.user.fusion.config.TalAccTouristConfig;

import java.util.Locale;

public class TalAccSdk {
    /** The broadcast the SDK sends when the server ends the session (extras "type", "msg"). Action chosen. */
    public static final String ACTION_LOGOUT = "com.garrora.user.fusion.ACTION_LOGOUT";
    private static final TalAccSdk INSTANCE = new TalAccSdk();

    private Application application;
    private String clientId;
    private TalAccSdkConfig config;
    private TalAccTouristConfig touristConfig;
    private BroadcastReceiver logoutReceiver;
    private Locale locale = Locale.getDefault();

    public static TalAccSdk getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK; 0 when started. */
    public synchronized int init(String clientId, Application application, TalAccSdkConfig config,
                                 TalAccTouristConfig touristConfig) {
        if (application == null) {
            return -1;
        }
        this.clientId = clientId;
        this.application = application;
        this.config = config;
        this.touristConfig = touristConfig;
        return 0;
    }

    /** Registers the app's logout receiver (one at a time: a new one replaces the last). */
    public synchronized void registLogoutBroadcast(BroadcastReceiver receiver) {
        if (application == null || receiver == null) {
            return;
        }
        if (logoutReceiver != null) {
            application.unregisterReceiver(logoutReceiver);
        }
        logoutReceiver = receiver;
        IntentFilter filter = new IntentFilter(ACTION_LOGOUT);
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(receiver, filter);
        }
    }

    public void setLocale(Locale locale) {
        if (locale != null) {
            this.locale = locale;
        }
    }

    public Locale getLocale() {
        return locale;
    }

    public String getClientId() {
        return clientId;
    }

    public TalAccSdkConfig getConfig() {
        return config;
    }
}
