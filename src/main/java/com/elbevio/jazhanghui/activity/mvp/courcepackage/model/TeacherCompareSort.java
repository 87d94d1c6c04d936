/*
 * Orders items by the upper-cased first letter of the pinyin of their name. Names with empty
 * pinyin get the label "#" and are placed ahead of all lettered ones.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PinyinUtils;

import java.util.Comparator;

/**
 * 为姓名添加字母标识
 */

public class TeacherCompareSort implements Comparator<SelectMultiItemBean> {

    @Override
    public int compare(SelectMultiItemBean o1, SelectMultiItemBean o2) {
        try {
            String sort1 = getLabelByTeacherName(o1.getName());
            String sort2 = getLabelByTeacherName(o2.getName());
            // For example, "#" against "B" returns -1, and two "#" labels compare as equal.
            if ("#".equals(sort1) || "#".equals(sort2)) {
                if (sort1.equals(sort2))
                    return 0;
                return "#".equals(sort1) ? -1 : 1;
            }
            // Only the first letter counts, so names that share an initial compare as 0 and keep
            // their input order under a stable sort such as Collections.sort. Any exception also
            // yields 0.
            if (sort1.equals(sort2))
                return 0;
            return (sort1.charAt(0) + "").compareTo(sort2.charAt(0) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private String getLabelByTeacherName(String teacherName) {
        String PinYin = PinyinUtils.getPinYin(teacherName);
        String label;
        if (!TextUtils.isEmpty(PinYin)) {
            label = PinYin.substring(0, 1).toUpperCase();
        } else {
            label = "#";
        }
        return label;
    }
}
