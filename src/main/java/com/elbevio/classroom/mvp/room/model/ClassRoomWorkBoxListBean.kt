/*
 * Holds the work box list result: tip message, total count and items.
 */
package com.elbevio.classroom.mvp.room.model

data class ClassRoomWorkBoxListBean(
    var tipsMsg: String? = null,
    var totalCount: Int? = null,
    var curriculumInfos: MutableList<ClassRoomWorkBoxListBeanItem>? = null
)
