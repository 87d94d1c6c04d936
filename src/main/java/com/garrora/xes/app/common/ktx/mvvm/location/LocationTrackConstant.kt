package com.garrora.xes.app.common.ktx.mvvm.location

/**
 * Codes repeat across groups ("1" appears four times), so a code only identifies an event together
 * with its page context.
 */
object LocationTrackConstant {
    //======  定位上报 start =======//
    /**
     * page_type =    home_bottom_complete_info_tips
     * page_name =     3
     * page_second_name = 1
     *
     * event_type = xes
     */
    const val HOME_BOTTOM_COMPLETE_INFO_SETTINGS = "1"
    const val HOME_BOTTOM_COMPLETE_INFO_CLOSE = "2"

    /**
     * page_type =    py_student_info_activity
     * page_name =     4
     * page_second_name = 2
     *
     * event_type = xes
     */
    const val JUMP_COMPLETE_INFO_TO_HOME = "4"

    /**
     * event_type = xes
     */
    const val TOURIST_SELECT_DIALOG = "1"

    /**
     * event_type = xes
     */
    const val HOME_LEFT_TOP_SELECT_CITY_AND_GRADE = "3"
    //======  定位上报 end =======//

    //======  app共用 定位 start =======//
    /**
     * event_type = xes
     */
    const val ALLOW_ONCE = "1"
    const val NOT_ALLOW = "3"


    /**
     * 选择年级和城市选择成功跳转到首页
     *
     * event_type = xes
     */
    const val SELECT_CITY_AND_GRADE = "2"
    //======  app共用 定位 end=======//

    //======  城市选择页面 定位 start =======//
    /**
     * 自动定位
     *
     * event_type = xes
     */
    const val SELECT_CITY_BY_LOCATION = "1"


    /**
     * 城市选择
     *
     * event_type = xes
     */
    const val SELECT_CITY_BY_USER = "2"
    //======  城市选择页面 定位 end=======//
}
