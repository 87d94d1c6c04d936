// Stand-in for the Agora SDK's io.agora.common.AgoraServiceJNI (SDK not served by any registry). The SDK's native
// service is not part of this build: these calls check that its library was loaded and fail otherwise.
package io.agora.common;

import io.agora.rtm.internal.RtmManager;

public class AgoraServiceJNI {
    public static void ensureNativeInitialized() {
        if (!RtmManager.isNativeLoaded()) {
            throw new UnsatisfiedLinkError("Agora RTM native library not loaded");
        }
    }

    public static void createRtmService(String appId, String deviceId, String deviceInfo, String systemInfo,
                                        String configDir, String dataDir, String pluginDir) {
        ensureNativeInitialized();
    }
}
