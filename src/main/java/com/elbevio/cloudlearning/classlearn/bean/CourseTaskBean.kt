package com.elbevio.cloudlearning.classlearn.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class CourseTaskBean : Serializable, MultiItemEntity {

    var type: Int = 0 //数据类型 0:普通任务 1：录播任务 2 合班任务 3 乐乐任务

    var courseTaskItemBean: CourseTaskItemBean? = null // 通用任务
    var courseLessonDetailType = 0 //录播任务 是否包含回听任务 0 不包含 1 包含
    var aggregationSceneObject: CourseLessonDASceneBean? = null// 合班任务


    companion object {
        var TYPE_TASK_COMMON = 0 //通用任务
        var TYPE_TASK_RECORDED_CLASS = 1 //录播任务
        var TYPE_TASK_AGGREGATION_CLASS = 2 //合班任务
        var TYPE_TASK_LELE_TEXT = 3 //乐乐任务
    }

    /**
     * The multi-type adapter picks the item layout from this value, so type should hold one of the
     * TYPE_TASK_* constants.
     */
    override fun getItemType(): Int {
        return type
    }

}
