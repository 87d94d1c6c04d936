/*
 * Stand-in for the speech evaluation SDK (com.garrora.speech), whose native assessment engine and
 * authorization service are not in this build. Written from its callers in the tree.
 */
package com.garrora.speech.client;

import android.os.Handler;
import android.os.Looper;

import com.garrora.speech.Interface.TalAuthCallback;
import com.garrora.speech.entity.TalSdkParams;

/**
 * Authorization. The authorization service is not reachable from this build, so every request
 * fails (on the main thread), as it does on a device without network.
 */
public class TalAuthClient {
    public static final int ERROR_SERVICE_UNREACHABLE = -1;

    private static final TalAuthClient INSTANCE = new TalAuthClient();
    private boolean debug;

    public static TalAuthClient getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void startAuthPaas(TalSdkParams params, TalAuthCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFail(ERROR_SERVICE_UNREACHABLE, "authorization service unreachable"));
    }
}
