package com.cytato.livestream.engine;

import com.cytato.livesdk.constant.SDKConfig;

/**
 * The engine of SDK type "RTC" (and "TM", which shares it): the RTC SDK's channels run on the omni engine, the same
 * SDK the TalRTC engine drives, so this is the TalRTC engine on the omni engine type with the RTC account's app ID.
 * It reports its own service name, so a stream join naming "rtc" is matched to it.
 */
public class LiveStreamRTCEngine extends LiveStreamTalRTCEngine {

    public LiveStreamRTCEngine(String appId) {
        super(SDKConfig.TalSDKConfig.ENGINE_TYPE_OMNI, appId);
    }

    @Override
    public String getStreamService() {
        return "RTC".toLowerCase();
    }
}
