/*
 * Keeps a per-device record of the live sessions the current student has signed into, stored
 * through SpUtil under "signKey" as a list of liveId+stuId entries, each followed by a comma. The
 * setter prepends the current entry, and the checker looks for that entry as a whole.
 */
package com.tormetra.lele.lib_base.business;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.SpUtil;

public class CourseReadyLogic {
    private static final String TAG = "CourseReadyLogic";

    /***
     * 设置本地签到记录
     */
    public static void setLocalSignRecord() {
        try {
            String localFlag = AppGlobal.getInstance().getmLiveInfo().liveId + AppGlobal.getInstance().getUserInfo().stuId;
            // New entries go in front. With an empty store and flag "L17" the value becomes
            // "L17,", and a later "L29" makes "L29,L17,". Calling this twice for the same session
            // stores that entry twice.
            String signValue = localFlag + "," + SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("signKey", "");
            SpUtil.getInstance(OnlineApplication.APPLICATION).put("signKey", signValue);
            LogUtil.e(TAG, "signValue：" + signValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断本地是否有签到记录
     */
    public static boolean isLocalSignRecord() {
        try {
            String signValue = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("signKey", "");
            String localFlag = AppGlobal.getInstance().getmLiveInfo().liveId + AppGlobal.getInstance().getUserInfo().stuId;
            LogUtil.e(TAG, "signValue：" + signValue + " localFlag：" + localFlag);
            // Whole-entry match of liveId+stuId against the comma-separated stored list; missing live or user
            // info lands in the catch and returns false.
            return ("," + signValue).contains("," + localFlag + ",");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
