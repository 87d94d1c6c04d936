/*
 * Device and OS queries that each hand off to XesSafeSystemUtils and return its answer unchanged.
 */
package com.garrora.xol.base.business.utility;

import android.content.Context;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;

public class DeviceOSUtils {

    public static boolean isEmui() {
        return XesSafeSystemUtils.isEmui();
    }

    //判断是否为小米手机
    public static boolean isMiui() {
        return XesSafeSystemUtils.isMiui();
    }

    public static String getOsVersion(Context context) {
        // The given context is passed on, along with false as the second argument.
        return XesSafeSystemUtils.xesAppOnlyVn(context,false);
    }

    public static String getDeviceType(Context context) {
        // The context parameter goes unused; both values are read through
        // OnlineApplication.APPLICATION and joined with one space.
        return XesSafeSystemUtils.xesAppOnlySm(OnlineApplication.APPLICATION, false) + " " + XesSafeSystemUtils.xesAppOnlyDb(OnlineApplication.APPLICATION, false);
    }

    public static boolean isPad(Context context) {
        return XesSafeSystemUtils.isTablet(context);
    }
}
