/*
 * Describes one row of a second-level list that carries a course lesson detail; getItemType
 * returns type, taken from the companion codes, so a multi-item adapter can pick the row's layout.
 */
package com.elbevio.cloudlearning.classlearn.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * 二级数据实体
 */
class ClassLearnSecondLevelBean: Serializable, MultiItemEntity {

    /**
     * These codes are mutable vars, not constants, and skip 5 and 6; changing one at runtime
     * changes the value that rows are matched against.
     */
    companion object {
        /**
         * 课前准备
         */
        var TYPE_COURSE_PREPARE = 0
        /**
         * 预习作业
         */
        var TYPE_COURSE_TASK_CATEGORY = 1
        /**
         * 上课直播
         */
        var TYPE_COURSE_LIVE = 2
        /**
         * 宝箱
         */
        var TYPE_COURSE_CHEST = 3
        /**
         * 收获
         */
        var TYPE_COURSE_HARVEST = 4
        /**
         * 自习课
         */
        var TYPE_COURSE_SELF_STUDY_CLASS = 7
        /**
         * 学练室
         */
        var TYPE_COURSE_STUDY_ROOM = 8
        /**
         * 乐乐课堂：课前准备
         */
        var TYPE_COURSE_LELE_PREPARE = 9
    }

    /**
     * Defaults to 0, matching TYPE_COURSE_PREPARE.
     */
    var type: Int = 0
    var courseLessonDetailBean: CourseLessonDetailBean? = null

    override fun getItemType(): Int {
        return type
    }
}
