/*
 * Holds a titled list of TeacherInfo entries plus an isAllDefault flag.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model

data class TeacherInfoMap(
    var isAllDefault: Boolean,
    var subtitle: String,
    var teacherInfoList: List<TeacherInfo>,
    var title: String
)
