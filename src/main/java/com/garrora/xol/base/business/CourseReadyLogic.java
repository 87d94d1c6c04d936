/*
 * Keeps a persisted, comma-separated list of live-and-student flags under "signKey" through
 * SpUtil, and answers whether the current pair is in that list. setLocalSignRecord writes the
 * current pair and isLocalSignRecord checks for it, and both build the flag the same way from
 * AppGlobal's live and user info.
 */
package com.garrora.xol.base.business;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;

public class CourseReadyLogic {
    private static final String TAG = "CourseReadyLogic";

    public static void setLocalSignRecord() {
        try {
            String localFlag = AppGlobal.getInstance().getmLiveInfo().liveId + AppGlobal.getInstance().getUserInfo().stuId;
            // The new flag goes first with a comma after it. When nothing is stored and the
            // default "" comes back, the value becomes "L1S2,", and a second pair makes it
            // "L3S4,L1S2,"; each call adds an entry, even a repeat.
            String signValue = localFlag + "," + SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("signKey", "");
            SpUtil.getInstance(OnlineApplication.APPLICATION).put("signKey", signValue);
            LogUtil.e(TAG, () -> "signValue：" + signValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isLocalSignRecord() {
        try {
            String signValue = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("signKey", "");
            String localFlag = AppGlobal.getInstance().getmLiveInfo().liveId + AppGlobal.getInstance().getUserInfo().stuId;
            LogUtil.e(TAG, () -> "signValue：" + signValue + " localFlag：" + localFlag);
            // Whole-entry match against the comma-separated list. Any exception, such as null live
            // or user info, makes the method return false.
            return ("," + signValue).contains("," + localFlag + ",");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
