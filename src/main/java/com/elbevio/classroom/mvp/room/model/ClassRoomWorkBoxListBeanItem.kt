package com.elbevio.classroom.mvp.room.model

/**
 * 教室-我的作业数据
 */
data class ClassRoomWorkBoxListBeanItem(
    var classId: String? = null,    // 班级ID
    var className: String? = null,  // 班级名称
    var curriculumNo: String? = null,   // 课件Id
    var curriculumId: String? = null,
    var curriculumName: String? = null,    // 课件名称
    var curriculumStatus: String? = null,    // 课件状态
    var termId: String? = null,    // 上课期次 Id
    var courseType: String? = null,   // 课程类型
    var courseId: String? = null,   // 课程Id
    var routeSource: String? = null,    // 课件跳转链接
    var courseTermType: String? = null,    // 课程期次类型
    var subjectId: String? = null,   //  科目id
    var subjectName: String? = null,    // 科目名称
    var buttonText: String? = null    // 按钮文案
)
