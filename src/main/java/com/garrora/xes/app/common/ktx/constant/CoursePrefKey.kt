/*
 * Preference key names for the signed-in user, the chosen student, city, grade and location. It
 * also holds flags for course-detail introductions and a location-recommendation setting.
 */
package com.garrora.xes.app.common.ktx.constant

object CoursePrefKey {

    /**
     * 用户uid（家长用户）对应字段
     */
    const val USER_UID = "uid"

    /**
     * 用户选择学生id
     */
    const val USER_STUDENT_ID = "student_id"


    /** 用户所属城市 */
    const val USER_CITY_CODE = "user_city_code"
    /**
     * Renaming any of these strings stops reads from finding values already stored under the old
     * string.
     */
    const val USER_CITY_NAME = "user_city_name"
    /**
     * LOCAL_CITY and LOCAL_CITY_NAME are separate keys from USER_CITY_CODE and USER_CITY_NAME, so
     * writing one pair leaves the other pair unchanged.
     */
    const val LOCAL_CITY = "local_city"
    const val LOCAL_CITY_NAME = "local_city_name"
    /**
     * Unlike its neighbours, this holds a code value rather than a storage key name.
     */
    const val HK_CODE = "00852"



    /**
     * 家长端选中孩子后的对应年级
     */
    const val USER_GRADE_CACHE_KEY = "user_grade_cache_key"
    /**
     * These three grade keys are distinct from USER_GRADE_CACHE_KEY above, so each stores its own
     * value.
     */
    const val USER_GRADE_ID = "user_grade_id" //用户年级id
    const val USER_GRADE_NAME = "user_grade_name" //用户年级
    const val USER_GRADE_SCHOOL_YEAR = "user_grade_school_year" //用户/孩子年级
    const val USER_NAME = "user_name" //用户名称
    const val USER_SEX = "user_sex" //用户性别


    /**
     * The USER_LOCATION_ keys store the latest located place apart from the chosen-city keys
     * above, so a new location fix need not change the chosen city.
     */
    const val USER_LOCATION_CITY_CODE = "user_location_city_code" //最新定位 用户cityCode
    const val USER_LOCATION_CITY_NAME = "user_location_city_name" //最新定位 用户城市
    const val USER_LOCATION_AREA_CODE = "user_location_area_code"//最新定位 用户区域 code
    const val USER_LOCATION_AREA_NAME = "user_location_area_name" //最新定位 用户区域 name
    const val USER_LOCATION_PROVINCE_NAME = "user_location_province_name" //最新定位 用户省份 name

    /**
     * 进入课程详情是否显示内容相关介绍
     * true 代表不显示
     */
    const val COURSE_IF_INTRODUCE_SHOW = "course_if_introduce_show"

    /**
     * 进入课程详情二级页时，底部弹层是否显示
     * true 代表不显示
     */
    const val COURSE_IF_INTRODUCE_BOTTOM_SHOW = "course_if_introduce_bottom_show"

    /**
     * 入校测评课程详情二级页时，底部弹层是否显示
     * true 代表不显示
     */
    const val COURSE_IF_TEST_BOTTOM_SHOW = "course_if_test_bottom_show"


    //调课-加难文案
    const val ADJUST_DIFFICULT_DESC = "adjust_difficult_desc"


    /**
     * 家长端定位推荐字段
     */
    const val PRIVACY_RECOMMEND_LOCATION = "privacy_recommend_location"


    const val PY_AVATAR = "py_avatar"
}
