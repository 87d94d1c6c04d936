package com.elbevio.classroom.mvp.room.model

/**
 * 教室-我的作业数据, 作业箱 类型科目等筛选条件
 */
data class ClassRoomWorkStatusConditionBean(
    val subjectList: List<ClassRoomSubjectFilterBean>,
    val courseTermList: List<ClassRoomCourseFilterBean>,
    val timeList: List<ClassRoomTimeFilterBean>,
    val workStatus : List<ClassRoomWorkStatusFilterBean>
)
