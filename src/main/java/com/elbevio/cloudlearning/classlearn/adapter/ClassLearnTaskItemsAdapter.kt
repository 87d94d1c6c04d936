/*
 * Binds each course task in a list to one of four row layouts, chosen by the bean's item type. The
 * constructor registers a layout for each type. convert then hands each row to the matching holder
 * class, together with the shared callback, the course card, the whole data list and the two
 * category flags. The holder object is not kept, so whatever a row shows comes from what that
 * holder's constructor does.
 */
package com.elbevio.cloudlearning.classlearn.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskBean
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.classlearn.viewholder.TaskAggCommonItemAdapterHolder
import com.elbevio.cloudlearning.classlearn.viewholder.TaskCommonViewHolder
import com.elbevio.cloudlearning.classlearn.viewholder.TaskLeleTextViewHolder
import com.elbevio.cloudlearning.classlearn.viewholder.TaskRecordedClassViewHolder

/**
 * Desc : 课中 - 课任务各任务类型适配器主Adapter
 */
class ClassLearnTaskItemsAdapter(
    data: List<CourseTaskBean>?,
    private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
    private val courseCardBean: CourseCardBean,
    private val isFirstCategory: Boolean,
    private val isLastCategory: Boolean
) : BaseMultiItemQuickAdapter<CourseTaskBean, BaseViewHolder>(data) {

    /**
     * Each type constant is tied to its layout here, so a new task type needs an entry here as
     * well as its own branch in convert.
     */
    init {
        //常规任务
        addItemType(CourseTaskBean.TYPE_TASK_COMMON, R.layout.classlearn_item_course_task_detail)
        //录播任务
        addItemType(
            CourseTaskBean.TYPE_TASK_RECORDED_CLASS,
            R.layout.classlearn_item_course_recorded_class
        )
        //聚合版任务
        addItemType(
            CourseTaskBean.TYPE_TASK_AGGREGATION_CLASS,
            R.layout.classlearn_item_course_task_agg_detail
        )
        //乐乐助手任务
        addItemType(
            CourseTaskBean.TYPE_TASK_LELE_TEXT,
            R.layout.classlearn_item_course_task_lele_text
        )
    }

    override fun convert(helper: BaseViewHolder?, item: CourseTaskBean?) {
        // This is null when the holder is null; then no branch below matches and nothing is bound
        // for the row.
        val itemViewType = helper?.itemViewType
        // A type with no branch, including an unregistered one, falls through and leaves the row
        // untouched.
        when {
            //常规任务
            itemViewType == CourseTaskBean.TYPE_TASK_COMMON -> {
                // Every branch passes the same arguments, so each holder gets the whole list
                // rather than just its own item, plus whether this category is first or last.
                TaskCommonViewHolder(mContext, helper, item, setNeedRefreshedCourseCardCallback, courseCardBean, data, isFirstCategory, isLastCategory)
            }
            //录播任务
            itemViewType == CourseTaskBean.TYPE_TASK_RECORDED_CLASS -> {
                TaskRecordedClassViewHolder(mContext, helper, item, setNeedRefreshedCourseCardCallback, courseCardBean, data, isFirstCategory, isLastCategory)
            }
            //聚合版任务
            itemViewType == CourseTaskBean.TYPE_TASK_AGGREGATION_CLASS -> {
                TaskAggCommonItemAdapterHolder(mContext, helper, item, setNeedRefreshedCourseCardCallback, courseCardBean, data, isFirstCategory, isLastCategory)

            }
            //乐乐助手任务
            itemViewType == CourseTaskBean.TYPE_TASK_LELE_TEXT -> {
                TaskLeleTextViewHolder(mContext, helper, item, setNeedRefreshedCourseCardCallback, courseCardBean, data, isFirstCategory, isLastCategory)
            }
        }
    }
}
