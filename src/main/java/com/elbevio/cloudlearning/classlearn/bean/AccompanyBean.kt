package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable

/**
 * Every field has a default, so the JVM also gets a no-argument constructor.
 */
class AccompanyBean(
    var dateTimeDisplayText: String? = "",//日期展示
    var dateTimeDisplay: String? = "",//时间展示
    var accompanyId: String? = "",//结伴固化id
    var teacher: TeacherInfo? = null,//教师
    var className: String? = "",//班级
    var learningContent: String? = "",//学习内容
    var videoType: Int? = 0,//课节状态
    var accompanyFlag: Boolean? = false//是否参与结伴固化
):Serializable{

}
