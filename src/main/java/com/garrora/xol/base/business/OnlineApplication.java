/*
 * Holds mutable process-wide statics. TERMINAL is computed from deviceType once, when the class
 * initializes, so reassigning deviceType later leaves TERMINAL unchanged.
 */
package com.garrora.xol.base.business;

import android.app.Application;

import com.garrora.xol.base.business.global.DeviceType;

public class OnlineApplication {

    public static DeviceType deviceType = DeviceType.PAD;

    /**产品类型*/
    public static String TERMINAL = deviceType.getName();
    /**当前协议版本*/
    public static String PROTOCOL_VERSION = "1.0";
    public static final String PREFIX = "online";

    /**
     * Stays null until other code assigns it; CourseReadyLogic reads it on each call.
     */
    public static Application APPLICATION;

}
