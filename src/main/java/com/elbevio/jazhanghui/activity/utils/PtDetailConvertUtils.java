/*
 * Helpers for a group-buy detail view: they format course dates, choose tag icons and advance
 * countdowns for each item. startChangeTimer and hasNoFinished work as a pair. Each call to
 * startChangeTimer subtracts one second from the items, and hasNoFinished then reports whether any
 * item is still not marked ended.
 */
package com.elbevio.jazhanghui.activity.utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TakePartBean;

import java.util.ArrayList;
import java.util.List;

public class PtDetailConvertUtils {

    /**
     * Each date is followed by a space, e.g. ["Mon","Tue"] gives "Mon Tue ". A null list gives an
     * empty string.
     */
    public static String getCourseStartTime(List<String> course_date) {
        if (course_date == null)
            return "";
        StringBuilder stringBuilder = new StringBuilder();
        for (String date : course_date) {
            stringBuilder.append(date + " ");
        }
        return stringBuilder.toString();
    }

    /**
     * 只显示团标识和线上线下
     */
    public static List<Integer> getCoureseTags(String cla_biz_type) {
        // The list always has two entries: the group tag icon, then a mode icon. The mode icon is
        // the online one only when cla_biz_type is exactly "1", and the other icon for any other
        // value, including null.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.xesapp_icon_label_tuan);
        int icon= R.mipmap.xesapp_ic_py_symbol_dt;
        if("1".equals(cla_biz_type)){
            icon = R.mipmap.xesapp_ic_py_symbol_online;
        }
        list.add(icon);
        return list;
    }

    /**
     * 开启拼团下计时器
     */
    public static List<TakePartBean> startChangeTimer(List<TakePartBean> takePartBeans) {
        // An item with time left loses 1000 ms unless it is already ended, and an item at zero or
        // below is marked ended. Reaching zero and being marked happen on separate calls: 1000
        // becomes 0 on one call, and isEnd is set on the next. The same list is changed in place
        // and returned.
        for (TakePartBean takePartBean : takePartBeans) {
            if (takePartBean.left_time > 0) {
                if (takePartBean.isEnd) {
                    continue;
                }
                takePartBean.left_time -= 1000;
            } else {
                takePartBean.isEnd = true;
            }
        }
        return takePartBeans;
    }

    /**
     * 拼团列表中是否有没结束的
     */
    public static boolean hasNoFinished(List<TakePartBean> takePartBeans) {
        // Stops at the first item not marked ended, and an empty list yields false.
        boolean hasNoFinished = false;
        for (TakePartBean takePartBean : takePartBeans) {
            if (!takePartBean.isEnd) {
                hasNoFinished = true;
                break;
            }
        }
        return hasNoFinished;
    }
}
