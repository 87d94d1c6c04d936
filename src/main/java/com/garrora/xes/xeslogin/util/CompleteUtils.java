/*
 * Decides whether today falls in June and supplies the grade picker hint, preferring a stored
 * value over a built-in default.
 */
package com.garrora.xes.xeslogin.util;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 完善用户资料工具类
 */

public class CompleteUtils {
    /**
     * 是否在六月份
     * @return  true 在六月份
     */
    public static boolean sixMooth() {
        Date NowTime= new Date();
        Calendar sDateTime = Calendar.getInstance();
        sDateTime.setTime(NowTime);
        Calendar eDate = Calendar.getInstance();
        eDate.setTime(NowTime);
        // Month 5 is June in Calendar's zero-based months, and both bounds keep the current time
        // of day. So 15 June 10:00 gives a start of 1 June 10:00 and an end of 30 June 10:00,
        // returning true, while any time on 1 July gives e < 0.
        sDateTime.set(sDateTime.get(Calendar.YEAR),5,1);
        int last = sDateTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        eDate.set(eDate.get(Calendar.YEAR),5,last);
        Date sTime = sDateTime.getTime();
        Date eTime = eDate.getTime();
        long s = NowTime.getTime()-sTime.getTime();
        long e = eTime.getTime()-NowTime.getTime();
        return s>=0&&e>=0;
    }

    /**
     * 获取年级选择提示
     */
    public static String getGradeSelectTip(){
        String tip = PreferenceUtil.getStr("CONFIG_GRADE_SELECT_TIP");
        if(TextUtils.isEmpty(tip)){
            tip = "请选择孩子当前校内在读年级";
        }
        return tip;
    }
}
