/*
 * Builds a notice request whose student, city and grade ids are filled in from stored user
 * settings when it is constructed.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model

import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils

/**
 * 请求bean，学生ID，城市ID，由程序提供，其余字段由调用者传入。
 */
class LiveNoticeRequestBean {

    /**
     * 当前用户学生ID
     */
    val stuId: String
    /**
     * 城市id
     */
    var areaCode: String

    /**
     * 年级id
     */
    var gradeId: String

    /**
     * Values are read only once, so later setting changes are not seen; callers may still
     * overwrite areaCode and gradeId.
     */
    init {
        //初始化数据,数据存取
        stuId = PreferenceUtil.getStr("student_id")
        areaCode = XesCityUtils.getUserCity().cityCode
        gradeId = PreferenceUtil.getStr("py_select_cource_grade_id")
    }

}
