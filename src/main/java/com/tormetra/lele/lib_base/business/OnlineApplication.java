/*
 * Holds process-wide client identity values. The static block defaults to the PAD device type,
 * with its name as TERMINAL and protocol "1.0"; OnlineInit.init later replaces the device type and
 * TERMINAL.
 */
package com.tormetra.lele.lib_base.business;

import android.app.Application;

import com.tormetra.lele.lib_base.business.global.DeviceType;

public class OnlineApplication {
    public static String TERMINAL;
    public static String PROTOCOL_VERSION;
    public static Application APPLICATION;
    public static DeviceType deviceType;
    public static final String PREFIX = "online";

    static {
        deviceType = DeviceType.PAD;
        TERMINAL = deviceType.getName();
        PROTOCOL_VERSION = "1.0";
    }

}
