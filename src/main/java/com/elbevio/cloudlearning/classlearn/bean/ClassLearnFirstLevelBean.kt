/*
 * Describes one row of a first-level list: type holds one of the companion codes and getItemType
 * returns it, so a multi-item adapter can choose the row's layout from that value.
 */
package com.elbevio.cloudlearning.classlearn.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 一级数据实体
 */
class ClassLearnFirstLevelBean : Serializable, MultiItemEntity {

    companion object {
        /**
         * 班级信息
         */
        var TYPE_CLASS_INFO = 0

        /**
         * 我的课表
         */
        var TYPE_COURSE_CARD = 1


        /**
         * 没有更多数据
         */
        var TYPE_NO_MORE_DATA = 2

        var TYPE_FOLLOWUP_TITLE = 3

        var TYPE_FOLLOWUP_DATA = 4
    }

    /**
     * Defaults to 0, the same value as TYPE_CLASS_INFO, until a caller sets it.
     */
    var type: Int = 0
    var classInfo: ClassInfoBean? = null //班级信息
    var courseCard: CourseCardBean? = null   //我的课程卡片信息
    var lessonFollowup: LessonFollowup? = null        //跟拍信息
    var followupCourseCardBean: FollowupCourseCardBean? = null    //跟拍中挂的配套课卡片

    override fun getItemType(): Int {
        return type
    }

}
