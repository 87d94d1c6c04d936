/*
 * Picks the app ID and secret for the casting SDK from two inputs: the current device type, read
 * from AppGlobal on every call, and the static isOnline flag, which starts false so the offline
 * pairs are used unless it is changed.
 */
package com.garrora.xol.newclass.miracast;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;

public class LeBoConfig {

    // 线上
    public static boolean isOnline = false;

    public final static String PadAppID = "YOUR_PAD_APP_ID";
    public final static String PadAppSecret = "YOUR_PAD_APP_SECRET";

    public final static String PhoneAppID = "YOUR_PHONE_APP_ID";
    public final static String PhoneAppSecret = "YOUR_PHONE_APP_SECRET";

    public final static String OnlinePadAppID = "YOUR_ONLINE_PAD_APP_ID";
    public final static String OnlinePadAppSecret = "YOUR_ONLINE_PAD_APP_SECRET";

    public static String getAppID() {
        if (AppGlobal.getInstance().getmDeviceType().equals(DeviceType.PAD)) {
            return isOnline ? OnlinePadAppID : PadAppID;
        } else {
            // With isOnline set, a phone also gets the online pad ID, since there is no separate
            // online phone pair; offline it gets PhoneAppID.
            return isOnline ? OnlinePadAppID : PhoneAppID;
        }
    }

    /**
     * Uses the same branches as getAppID, so the secret returned always belongs to the same pair
     * as the ID.
     */
    public static String getAppSecret() {
        if (AppGlobal.getInstance().getmDeviceType().equals(DeviceType.PAD)) {
            return isOnline ? OnlinePadAppSecret : PadAppSecret;
        } else {
            return isOnline ? OnlinePadAppSecret : PhoneAppSecret;
        }
    }
}
