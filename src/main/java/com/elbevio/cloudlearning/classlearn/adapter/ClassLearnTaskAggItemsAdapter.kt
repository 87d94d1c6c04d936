/*
 * Binds the task items of a course task aggregate and hands every row to TaskAggCommonItemHolder.
 * The holder also gets the refresh callback, the owning course card and the root task bean, which
 * stay fixed for each adapter instance and are shared by all rows.
 */
package com.elbevio.cloudlearning.classlearn.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.CourseCardBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskBean
import com.elbevio.cloudlearning.classlearn.bean.CourseTaskItemBean
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.classlearn.viewholder.TaskAggCommonItemHolder

class ClassLearnTaskAggItemsAdapter(
    data: MutableList<CourseTaskItemBean>?,
    private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback,
    private val courseCardBean: CourseCardBean,
    private val rootData: CourseTaskBean
) :
    BaseQuickAdapter<CourseTaskItemBean, BaseViewHolder>(
        R.layout.classlearn_item_course_task_agg_item,
        data
    ) {

    override fun convert(helper: BaseViewHolder?, item: CourseTaskItemBean?) {
        // A new holder is built on every bind and no reference to it is kept here, so only what
        // its construction does takes effect for the row.
        TaskAggCommonItemHolder(
            mContext,
            helper,
            item,
            setNeedRefreshedCourseCardCallback,
            courseCardBean,
            rootData
        )
    }
}
