// Stand-in for com.tencent.smtt.sdk.QbSdk (Tencent X5 browser core, not served on Maven Central). The X5 core is a
// downloaded native browser that is not here: initialisation finishes at once and reports that the X5 core is not in
// use, so pages fall back to the system WebView as on a device without X5.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    /** Version of the X5 core in use: 0, as no X5 core is installed here. */
    public static int getTbsVersion(Context context) {
        return 0;
    }

    /** Whether the X5 core can be loaded: false, as no X5 core is installed here. */
    public static boolean canLoadX5(Context context) {
        return false;
    }

    /** Removes a downloaded X5 core: none is installed here, so nothing is removed. */
    public static void reset(Context context) {
    }

    private static volatile boolean deviceIdAllowed = true;
    private static volatile boolean androidIdAllowed = true;
    private static volatile boolean subscriberIdAllowed = true;

    /** Whether the core may read the device id; kept (no core reads it here). */
    public static void canGetDeviceId(boolean allowed) {
        deviceIdAllowed = allowed;
    }

    public static void canGetAndroidId(boolean allowed) {
        androidIdAllowed = allowed;
    }

    public static void canGetSubscriberId(boolean allowed) {
        subscriberIdAllowed = allowed;
    }
}
