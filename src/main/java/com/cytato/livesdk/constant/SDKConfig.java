package com.cytato.livesdk.constant;

/**
 * Stream settings shared by the live-stream engines: which SDK is in use, the video sizes, rates
 * and audio processing modes, and each SDK's account values. The room's config fills them in
 * (MediaManager) before an engine is built; the defaults are the engines' own defaults.
 */
public class SDKConfig {

    /** aecMode / noiseSuppressMode value when the room config gave none: the local setting applies. */
    public static final int MODE_LOCAL = -1;
    /** aecMode / noiseSuppressMode value that turns the processing off. */
    public static final int MODE_DISABLED = 0;

    private static volatile String currentSdkType;

    /** width, height of the camera preview */
    public static int[] previewResolution = new int[]{320, 240};
    /** width, height of the encoded (pushed) video */
    public static int[] encodeResolution = new int[]{320, 240};
    public static int preViewFrameRate = 15;
    public static int encodedFps = 15;
    /** bits per second */
    public static int encodedBitrate = 400_000;
    /** echo cancellation: MODE_LOCAL, MODE_DISABLED or the cloud's mode */
    public static int aecMode = MODE_LOCAL;
    /** noise suppression: MODE_LOCAL, MODE_DISABLED or the cloud's mode */
    public static int noiseSuppressMode = MODE_LOCAL;

    public static String getCurrentSdkType() {
        return currentSdkType;
    }

    /**
     * Stores the type and returns what was stored, so a caller can switch on the result.
     */
    public static String setCurrentSdkType(String sdkType) {
        currentSdkType = sdkType;
        return currentSdkType;
    }

    public static boolean isEnableAECMode() {
        return aecMode != MODE_DISABLED;
    }

    public static boolean isAECLocalMode() {
        return aecMode == MODE_LOCAL;
    }

    public static boolean isEnableNoiseMode() {
        return noiseSuppressMode != MODE_DISABLED;
    }

    public static boolean isNoiseLocalMode() {
        return noiseSuppressMode == MODE_LOCAL;
    }

    public static class AgoraSDKConfig {
        public static String appID;
    }

    public static class TRTCSDKConfig {
        public static String appID;
        public static String bizid;
        public static String sdkAppId;
        public static String userId;
        public static String userSig;
        public static int audioCollectMode;
    }

    public static class RTCSDKConfig {
        public static String appID;
        public static String userId;
        public static String configId;

        public static String getAppID() {
            return appID;
        }
    }

    public static class TalSDKConfig {
        /** 7: the OMNI engine, any other value the Agora engine */
        public static final int ENGINE_TYPE_OMNI = 7;
        public static String appID;
        public static int engineType = ENGINE_TYPE_OMNI;

        public static String getAppID() {
            return appID;
        }

        public static int getEngineType() {
            return engineType;
        }
    }

    public static class ZegoSDKConfig {
        public static String appID;
        public static String signKey;
        public static int businessType;

        public static String getAppID() {
            return appID;
        }

        public static String getSignKey() {
            return signKey;
        }

        public static int getBusinessType() {
            return businessType;
        }
    }
}
