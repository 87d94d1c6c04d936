/*
 * Fallbacks for grade and city values. Each check method returns its argument when it is neither
 * null nor zero length; otherwise it returns a stored selection from SelectCouesePrefUtils or
 * XesCityUtils. showSobotButton reads a preference flag.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.xeslogin.util.SelectCouesePrefUtils;

public class CheckNullUtil {
    public static String checkGradeId(String gradeId) {
        if (!TextUtils.isEmpty(gradeId)) {
            return gradeId;
        } else {
            return SelectCouesePrefUtils.getPYSelectcourceGradeid();
        }
    }

    public static String checkGradeName(String gradeName) {
        if (!TextUtils.isEmpty(gradeName)) {
            return gradeName;
        } else {
            return SelectCouesePrefUtils.getPYSelectcourceGradeName();
        }
    }

    /**
     * Falls back to the user city, while checkLocalCityCode below falls back to the local city, so
     * the two are not interchangeable.
     */
    public static String checkCityCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            return code;
        } else {
            return XesCityUtils.getUserCity().getCityCode();
        }
    }

    public static String checkLocalCityCode(String code) {
        if (!TextUtils.isEmpty(code)) {
            return code;
        } else {
            return XesCityUtils.getLocalCity().getCityCode();
        }
    }

    /**
     * Returns exactly the value that PreferenceUtil.getBoolTrue gives for the key hk_show_cs.
     */
    public static boolean showSobotButton() {
        boolean showCs = PreferenceUtil.getBoolTrue("hk_show_cs");
        if (showCs) {
            return true;
        } else {
            return false;
        }
    }
}
