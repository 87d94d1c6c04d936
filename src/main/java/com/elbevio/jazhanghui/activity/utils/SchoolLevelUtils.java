/*
 * Reads and writes the school level and the teacher title kept in preferences. setSchoolLevel
 * stores or clears the school_level key that isLSchool reads, so isLSchool is false until "L" is
 * stored. getTeacherAppellation falls back to a string resource when no title is saved.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.text.TextUtils;
import android.util.Log;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.elbevio.jazhanghui.activity.R;

/**
 * 该工具类提供了关于校区业务区分相关的内容
 */
public class SchoolLevelUtils {

    public static boolean isLSchool(){
       return "L".equals(PreferenceUtil.getStr("school_level"));
    }

    /**
     * Unlike isLSchool, this takes the level as an argument and reads no preferences. It is true
     * only for the exact string "2".
     */
    public static boolean isDualClass(String schoolLevel){
        return "2".equals(schoolLevel);
    }
    /**
     * 设置校区标识
     */
    public static void setSchoolLevel(String schoolLevel) {
        if (XesApplicationUtil.INSTANCE.getDEBUG()) {
            Log.d("SchoolLevelUtils", "schoolLevel：" + schoolLevel);
        }
        // A null or empty level removes the key rather than storing an empty value, so isLSchool
        // then returns false.
        if (TextUtils.isEmpty(schoolLevel)) {
            PreferenceUtil.clearKey("school_level");
        } else {
            PreferenceUtil.put("school_level", schoolLevel);
        }
    }

    public static String getTeacherAppellation() {
        String teacherAppellation = PreferenceUtil.getStr("teacher_appellation");
        if (TextUtils.isEmpty(teacherAppellation)) {
            teacherAppellation = XesApplicationUtil.application.getString(R.string.teacher);
        }
        return teacherAppellation;
    }
}
