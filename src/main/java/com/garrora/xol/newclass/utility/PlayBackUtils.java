/*
 * Keeps one JSON record in shared preferences, under a single key, holding a day string and the
 * ids of users recorded on that day for the playback evaluation. saveCurrentUser reads the record,
 * adds the id or restarts the list for a new day, and writes it back. isHaveEvaluateShow only
 * reads the record and answers whether the id is in today's list. Both compare the stored day with
 * getDateToString of the current time, so a record from an earlier day counts as empty; isToday
 * stands apart and never touches the record.
 */
package com.garrora.xol.newclass.utility;

import android.text.TextUtils;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 回放相关工具类
 */
public class PlayBackUtils {

    private static final String TAG = "PlayBackUtils";

    /**
     * 回放评测同一用户 展示的sp key值
     */
    private static final String CONT_KEY = "evaluate_user";


    /**
     * Description : 保存当前用户回放评测同一用户展示数据<br>
     */
    public static void saveCurrentUser(String uid) {
        // An empty string means nothing has been stored yet; isHaveEvaluateShow reads with the
        // same default.
        String userInfo = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring(CONT_KEY, "");
        LogUtil.d(TAG, () -> "saveCurrentUser 本地保存的userInfo " + userInfo);
        EvaluateUserBean evaluateUserBean;
        if (TextUtils.isEmpty(userInfo)) { // 第一次记录
            evaluateUserBean = new EvaluateUserBean();
            evaluateUserBean.time = getDateToString(System.currentTimeMillis());
            evaluateUserBean.list = new ArrayList<>();
            evaluateUserBean.list.add(uid);
        } else {
            evaluateUserBean = GsonUtils.parseJsonWithGson(userInfo, EvaluateUserBean.class);
            // When parsing yields null, a fresh record for today holding only this uid replaces
            // the stored text.
            if (evaluateUserBean == null) { // json格式错误
                evaluateUserBean = new EvaluateUserBean();
                evaluateUserBean.time = getDateToString(System.currentTimeMillis());
                evaluateUserBean.list = new ArrayList<>();
                evaluateUserBean.list.add(uid);
            } else {
                String systemTime = getDateToString(System.currentTimeMillis());
                // An equal day string means the record is today's; the contains check keeps each
                // id at most once, and a null list is left as it is, so no id is added then.
                if (systemTime.equals(evaluateUserBean.time)) { // 今天内
                    if (evaluateUserBean.list != null
                            && !evaluateUserBean.list.contains(uid)) {
                        evaluateUserBean.list.add(uid);
                    }
                } else {
                    // A record from another day is rolled over to today, e.g. ids a and b stored
                    // on an earlier day become just the current uid.
                    evaluateUserBean.time = systemTime;
                    if (evaluateUserBean.list != null) {
                        evaluateUserBean.list.clear(); // 之前的删除, 保留当前用户
                        evaluateUserBean.list.add(uid);
                    }
                }
            }
        }
        String json = GsonUtils.toJsonWithSerializeNulls(evaluateUserBean);
        LogUtil.d(TAG, () -> "saveCurrentUser 保存userInfo到Xml " + json);
        SpUtil.getInstance(OnlineApplication.APPLICATION).put(CONT_KEY, json);
    }

    /**
     * Description : 判断时间戳是否属于今天<br>
     */
    public static boolean isToday(Long timestamp) {
        final Calendar now = Calendar.getInstance();
        final Calendar targetTime = Calendar.getInstance();
        // Unboxing a null timestamp throws NullPointerException here.
        targetTime.setTimeInMillis(timestamp);
        // True only when both year and day of year match in the default time zone, so a timestamp
        // from the last day of the previous year gives false even if it is only hours old.
        if (targetTime.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            final int day = now.get(Calendar.DAY_OF_YEAR) - targetTime.get(Calendar.DAY_OF_YEAR);
            LogUtil.d(TAG, () -> "isToday " + (day == 0));
            return day == 0;
        } else {
            LogUtil.d(TAG, () -> "isToday false");
            return false;
        }
    }

    /**
     * Description : 是否展示回放评测<br>
     */
    public static boolean isHaveEvaluateShow(String uid) {
        String userInfo = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring(CONT_KEY, "");
        LogUtil.d(TAG, () -> "isHaveEvaluateShow 本地保存的userInfo " + userInfo);
        if (TextUtils.isEmpty(userInfo)) { // 第一次记录
            return false;
        } else {
            EvaluateUserBean evaluateUserBean = GsonUtils.parseJsonWithGson(userInfo, EvaluateUserBean.class);
            if (evaluateUserBean == null) {
                return false;
            }
            String systemTime = getDateToString(System.currentTimeMillis());
            // True only when the stored day is today and the list holds this uid; every other case
            // falls through to false.
            if (systemTime.equals(evaluateUserBean.time)) { // 今天内
                if (evaluateUserBean.list != null
                        && evaluateUserBean.list.contains(uid)) { // 存在此用户
                    LogUtil.d(TAG, () -> "isHaveEvaluateShow 存在此用户 ");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Description : 将时间转换为日期格式<br>
     */
    private static String getDateToString(long time) {
        Date d = new Date(time);
        // Day-resolution pattern in the default time zone: any two times within the same local day
        // give equal strings, which the equality checks above rely on.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        return sf.format(d);
    }

    /**
     * Gson fills and writes this by field name, so renaming time or list changes the stored JSON
     * and older records stop matching.
     */
    static class EvaluateUserBean {
        /**
         * 日期时间
         */
        private String time;
        /**
         * 用户的id列表
         */
        private List<String> list;

        @Override
        public String toString() {
            return "EvaluateUserBean{" +
                    "time=" + time +
                    ", list=" + list +
                    '}';
        }
    }
}
