/*
 * Saves and reads the eye-protection on/off choice under a single preference key, defaulting to
 * off, and applies the eye-protection colour to an activity through EyeProtection.
 */
package com.tormetra.lele.lib_base.business.eyesprotect;

import android.app.Activity;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.resource.eyes.EyeProtection;

public class EyesProtectUtil {

    private static final String EYES_PROTECT = "eyes_protect";

    public static boolean isEyesProtectOpen(){
        // The cast requires the stored value to be a Boolean.
        return (boolean) PreferenceUtil.get(EYES_PROTECT, false);
    }

    public static void setEyesProtectOpen(boolean open) {
        PreferenceUtil.put(EYES_PROTECT,open);
    }

    public static void activityEyesProtect(Activity mActivity) {
        // Does not consult the saved flag itself.
        EyeProtection.trySetEyeProtectionColor(mActivity);
    }

}
