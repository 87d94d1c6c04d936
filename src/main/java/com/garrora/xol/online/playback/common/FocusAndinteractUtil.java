/*
 * Stores the playback focus and interact toggles as preferences, with separate keys for each
 * student by appending stuId, so each signed-in student gets their own values.
 */
package com.garrora.xol.online.playback.common;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xol.base.business.global.AppGlobal;

public class FocusAndinteractUtil {
    public static boolean getFocusSwitch() {
        // Focus defaults to on when nothing is stored for this student.
        return (Boolean) PreferenceUtil.get("playback_focus_open_" + AppGlobal.getInstance().getUserInfo().stuId, true);
    }

    public static void setFocusSwitch(boolean isOpen) {
        PreferenceUtil.put("playback_focus_open_" + AppGlobal.getInstance().getUserInfo().stuId, isOpen);
    }

    public static boolean getInteractSwitch() {
        // Interact defaults to off when nothing is stored for this student.
        return (Boolean) PreferenceUtil.get("playback_interact_open_" + AppGlobal.getInstance().getUserInfo().stuId, false);
    }

    public static void setInteractSwitch(boolean isOpen) {
        PreferenceUtil.put("playback_interact_open_" + AppGlobal.getInstance().getUserInfo().stuId, isOpen);
    }
}
