// Stand-in for Agora RTM's io.agora.rtm.internal.RtmManager (SDK not served by any registry). It loads the SDK's native
// library when the device has one and creates the client over it; without the library (this build ships none) client
// creation fails with an exception, as the SDK's own does when its native part is missing.
package io.agora.rtm.internal;

import android.content.Context;

import io.agora.rtm.RtmPeiYouClient;
import io.agora.rtm.RtmPeiYouListener;

public class RtmManager {
    private static boolean nativeLoaded;

    public static synchronized void initializeNative() {
        if (nativeLoaded) {
            return;
        }
        try {
            System.loadLibrary("agora-rtm-sdk");
            nativeLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            nativeLoaded = false;
        }
    }

    public static synchronized boolean isNativeLoaded() {
        return nativeLoaded;
    }

    public static RtmPeiYouClient createRtmPeiYouInstance(Context context, String appId, RtmPeiYouListener listener) throws Exception {
        if (!isNativeLoaded()) {
            throw new Exception("Agora RTM native library not loaded");
        }
        return new RtmPeiYouClientImpl(new RtmSdkContext(context), appId, listener);
    }
}
