/*
 * Reads the grade chosen during course selection from stored preferences, and offers variants that
 * fall back to the user's own grade when no selection is stored.
 */
package com.garrora.xes.app.common.utils

import android.text.TextUtils
import kotlin.jvm.JvmStatic

/**
 * @description #选课时选择的年级信息，未选择时可回退到用户年级
 */
class XesHomeGradeInfo {

    companion object {

        @JvmStatic
        fun getGradeId(): String {
            return PreferenceUtil.getStr("py_select_cource_grade_id")
        }

        @JvmStatic
        fun getGradeName(): String {
            return PreferenceUtil.getStr("py_select_cource_grade_name")
        }

        @JvmStatic
        fun getGradeIdOrUserGrade(): String {
            var gradeID = PreferenceUtil.getStr("py_select_cource_grade_id")
            // TextUtils.isEmpty treats both null and "" as unselected; the user-grade fallback is
            // returned even if it is empty too.
            if (TextUtils.isEmpty(gradeID)) {
                gradeID = PreferenceUtil.getStr("user_grade_id")
            }
            return gradeID
        }

        @JvmStatic
        fun getGradeNameOrUserGrade(): String {
            var gradeName = PreferenceUtil.getStr("py_select_cource_grade_name")
            // The name fallback is independent of the id fallback, so an id and a name could come
            // from different sources.
            if (TextUtils.isEmpty(gradeName)) {
                gradeName = PreferenceUtil.getStr("user_grade_name")
            }
            return gradeName
        }

    }
}
