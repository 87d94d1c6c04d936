/*
 * Reads the user's grade from preferences in tiers: the user keys, then the stored default keys,
 * then the fixed id "7" and name "初一". The name is always read from the same tier as the id.
 */
package com.garrora.xes.app.common.utils

import android.text.TextUtils
import kotlin.jvm.JvmStatic

class XesGradeUtil {

    companion object XesGradeUtil {
        const val XES_USER_GRADE_ID = "user_grade_id"
        const val XES_USER_GRADE_NAME = "user_grade_name"
        const val XES_DEFAULT_USER_GRADE_ID = "default_user_grade_id"
        const val XES_DEFAULT_USER_GRADE_NAME = "default_user_grade_name"
        const val XES_DEFAULT_GRADE_NAME = "初一"
        const val XES_DEFAULT_GRADE_ID = "7"

        /**
         * @description:获取年级信息
         * @return XesGradeBean
         */
        @JvmStatic
        fun getGradeInfo(): XesGradeBean {
            var gradeId = PreferenceUtil.getStr(XES_USER_GRADE_ID)
            var gradeName: String
            if (gradeId.isNullOrEmpty()){
                gradeId = PreferenceUtil.getStr(XES_DEFAULT_USER_GRADE_ID)
                if (gradeId.isNullOrEmpty()){
                    // Every branch uses the two-argument constructor, so even this hard-coded
                    // fallback has isDefault false.
                    return XesGradeBean(XES_DEFAULT_GRADE_ID, XES_DEFAULT_GRADE_NAME)
                }else{
                    gradeName = PreferenceUtil.getStr(XES_DEFAULT_USER_GRADE_NAME)
                    return XesGradeBean(gradeId,gradeName)
                }
            }else{
                gradeName = PreferenceUtil.getStr(XES_USER_GRADE_NAME)
                return XesGradeBean(gradeId,gradeName)
            }
        }

        @JvmStatic
        fun isDefaultGrade(): Boolean{
            // Only the user id key counts here. For example, if default_user_grade_id is set but
            // user_grade_id is empty, this returns true even though getGradeInfo returns the
            // stored default grade.
            return  TextUtils.isEmpty(PreferenceUtil.getStr(XES_USER_GRADE_ID))
        }
    }
}
