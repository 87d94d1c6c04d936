/*
 * Holds the subject filter list and the course term filter list together.
 */
package com.elbevio.classroom.mvp.room.model

data class ClassRoomCollectConditionBean(
    val subjectList: List<ClassRoomSubjectFilterBean>,
    val courseTermList: List<ClassRoomCourseFilterBean>
)
