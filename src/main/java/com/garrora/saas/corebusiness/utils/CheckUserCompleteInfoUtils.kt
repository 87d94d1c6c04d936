/*
 * Reads stored profile keys through PreferenceUtil to judge whether student, grade and city data
 * are filled in, and opens the city-and-grade or grade selection routes through ARouter.
 * checkAndNavigateToSelectCityAndGrade joins the userIncompleteInfo test with navigation. getToken
 * chooses the token passed to the selection screen: from preferences for guests, from the account
 * session otherwise.
 */
package com.garrora.saas.corebusiness.utils

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger

object CheckUserCompleteInfoUtils {
    /**
     * Returns true only when it navigated, so the caller can stop its own flow; false means the
     * check passed and nothing was opened.
     */
    fun checkAndNavigateToSelectCityAndGrade(fromPage: String): Boolean {
        if (userIncompleteInfo()) {
            ARouter.getInstance().build("/xeslogin/SelectCityAndGradeActivity")
                .withString("token", getToken())
                .withString("fromType", fromPage)
                .withString("fromStart", fromPage)
                .navigation()
            return true
        }
        return false
    }

    /**
     * A missing student_id counts as incomplete; otherwise it is incomplete only when both grade
     * and city are empty, e.g. grade set with no city returns false.
     */
    fun userIncompleteInfo(): Boolean {
        return if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            true
        } else TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_id")) && TextUtils.isEmpty(
            PreferenceUtil.getStr(
                "user_city_code"
            )
        )
    }

    /**
     * Opens the same route with the same extras as checkAndNavigateToSelectCityAndGrade, but
     * without checking first.
     */
    fun targetCompleteInfoActivity(fromPage: String) {
        ARouter.getInstance().build("/xeslogin/SelectCityAndGradeActivity")
            .withString("token", getToken())
            .withString("fromType", fromPage)
            .withString("fromStart", fromPage)
            .navigation()
    }

    /**
     * Passes the stored grade id as the preselected value together with the current local city
     * code.
     */
    fun targetGradeActivity() {
        ARouter.getInstance().build("/xeslogin/GradActivity")
            .withString("cityCode", XesCityUtils.getLocalCity().cityCode)
            .withString("selected", PreferenceUtil.getStr("user_grade_id"))
            .withBoolean("save", true)
            .navigation()
    }

    fun userGradeIsEmpty(): Boolean {
        return TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_id"))
    }

    /**
     * Stricter than userIncompleteInfo: a single empty field among grade and city is enough to
     * return true.
     */
    fun userGradeOrCityIsEmpty(): Boolean {
        return if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            true
        } else TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_id")) || TextUtils.isEmpty(
            PreferenceUtil.getStr(
                "user_city_code"
            )
        )
    }

    /**
     * Returns an empty string when no student_id is stored, whatever city name is saved.
     */
    fun getUserCityName(): String {
        return if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            ""
        } else PreferenceUtil.getStr("user_city_name")
    }

    private fun getToken(): String {
        var token: String
        // Guests use the token saved in preferences; signed-in users use the session token.
        token = if (CheckLoginUtils.isGuest()) {
            PreferenceUtil.getStr("token")
        } else {
            TalUserCenterManger.getInstance().talAccSessionApi.token
        }
        return token
    }
}
