/*
 * Maps a tracking page_type string to its page_name and page_second_name codes. Both lookups scan
 * every constant and compare the exact, case-sensitive page_type; a string with no match gives an
 * empty result.
 */
package com.garrora.xes.app.common.ktx.mvvm.location

enum class LocationTrackPageType(
    /**  page_type  */
    val locationPageType: String,

    /**  page_name  */
    val locationPageName: String,

    /**  page_second_name  */
    val locationSecondPageName: String,
) {

    HOME_BOTTOM_COMPLETE_INFO_TIPS("home_bottom_complete_info_tips", "3", "1"),

    PY_STUDENT_INFO_ACTIVITY("py_student_info_activity", "4", "2"),

    LOGIN_ONE_CLICK("login_one_click", "1", "3"),

    LOGIN_BY_CODE("login_by_code", "2", "4"),

    NATIONAL_EXCELLENT_COURSE("national_excellent_course", "1", "1"),

    /**
     * The page type starts with an uppercase letter, so a lookup must pass "Local_premium"
     * exactly.
     */
    LOCAL_PREMIUM("Local_premium", "2", "2");

    companion object {

        @JvmStatic
        fun getNameByPage(pageType: String): String {
            // For example, getNameByPage("login_by_code") returns "2". The page types are all
            // distinct, but the page names repeat, so a name does not identify a page.
            for (value in values()) {
                if (value.locationPageType == pageType) {
                    return value.locationPageName
                }
            }
            return ""
        }

        @JvmStatic
        fun getSecondNameByPage(pageType: String): String {
            for (value in values()) {
                if (value.locationPageType == pageType) {
                    return value.locationSecondPageName
                }
            }
            return ""
        }
    }
}
