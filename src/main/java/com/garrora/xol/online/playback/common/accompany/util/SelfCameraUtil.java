/*
 * Keeps the playback self-camera on/off choice as a preference that defaults to on.
 * setSelfCameraSwitch first posts "open" or "close" on the LiveDataBus channel
 * "playback_self_camera_switch", then saves the boolean under CAMERA_KEY.
 */
package com.garrora.xol.online.playback.common.accompany.util;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;

public class SelfCameraUtil {
    private static final String CAMERA_KEY = "self_camera_open";

    public static boolean getSelfCameraSwitch() {
        return (Boolean) PreferenceUtil.get(CAMERA_KEY, true);
    }

    public static void setSelfCameraSwitch(boolean open) {
        String state = open ? "open" : "close";
        LiveDataBus.get().with("playback_self_camera_switch").postValue(state);
        PreferenceUtil.put(CAMERA_KEY, open);
    }
}
