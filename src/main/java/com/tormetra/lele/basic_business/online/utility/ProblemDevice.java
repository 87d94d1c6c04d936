/*
 * Reports whether the device name from the device info utility equals one fixed string.
 */
package com.tormetra.lele.basic_business.online.utility;

import com.tormetra.lele.lib_base.business.utility.DeviceInfoUtility;

public class ProblemDevice {

    public static boolean isProblemDevice() {
        String phoneType = DeviceInfoUtility.getDeviceName();
        boolean isProblemDevice = false;
        // Calling equals on the literal means a null device name returns false instead of
        // throwing.
        if("ZYB,ZPD1401".equals(phoneType)){
            isProblemDevice = true;
        }
        return isProblemDevice;
    }
}
