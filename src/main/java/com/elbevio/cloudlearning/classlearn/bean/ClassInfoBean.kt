package com.elbevio.cloudlearning.classlearn.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * 班级信息
 *
 */
class ClassInfoBean(
        var classId: String? = "",//班级ID
        var cityCode: String? = "",//城市ID
        var className: String? = "",//班级名称
        var classType: Int? = 0,//课程类型
        var classTimeDisplay: String? = "",//班级授课时间
        var startDate: Long? = 0,//开课日期(开课时间戳)
        var endDate: Long? = 0,//上课结束时间戳
        var passCount: Int? = 0,//已上课次
        var totalCount: Int? = 0,//排课课次总数
        var courseScheduleTimes: String? = "",//排课课次
        var venue: venueBean? = null,//上课会场
        var teachers: ArrayList<ClassTeacherBean>? = null,//老师列表
        var subjectTools: ArrayList<SubjectModuleBean>? = null,// 模块顺序列表
        var courseTypeCodeV1021: Int? = 0,//课程类型
        var courseTypeNameV1021: String? = "",
        var registId: String? = "",
        var courseTypeCode: Int? = 0,              // 课程类别编码
        var courseTypeName: String? = "",          // 课程类别名称
        var isEnd: Int? = 0,                       // 结班状态
        var tagId: Int? = 0,                       // 班级标签ID
        var tagName: String = "",                     // 班级标签名称
        var showDate: Boolean? = false,              // 是否显示上课时间
        var guideBarBean: GuideBarBean? = null,    //常驻引导信息
        var guideBarClosedByUser: Boolean = false,   //用户手动关闭常驻引导条
        var studyRoomInfo: StudyRoomBean? = null,   //学练室班级数据
        var subjectNames: String? = null,           //学科名称
        var classCountAndScheduleTimesText: String? = null //班级课次+排课课次显示文本
) : Serializable {


}
