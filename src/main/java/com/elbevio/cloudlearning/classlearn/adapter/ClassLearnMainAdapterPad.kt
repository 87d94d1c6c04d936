/*
 * Binds the pad layout's first-level course list. Each item's type picks one of two registered
 * layouts. Course-card rows are handed to CourseCardViewHolderPad together with the click
 * callback, the refresh callback and the item's position in the list.
 */
package com.elbevio.cloudlearning.classlearn.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.bean.ClassLearnFirstLevelBean
import com.elbevio.cloudlearning.classlearn.model.CourseCardClickCallBack
import com.elbevio.cloudlearning.classlearn.util.SetNeedRefreshedCourseCardCallback
import com.elbevio.cloudlearning.classlearn.viewholder.CourseCardViewHolderPad

class ClassLearnMainAdapterPad(
    data: MutableList<ClassLearnFirstLevelBean>?,
    private val callback: CourseCardClickCallBack,
    private val setNeedRefreshedCourseCardCallback: SetNeedRefreshedCourseCardCallback
) :
    BaseMultiItemQuickAdapter<ClassLearnFirstLevelBean, BaseViewHolder>(data) {

    /**
     * Only these two item types get a layout from this adapter.
     */
    init {
        addItemType(
            ClassLearnFirstLevelBean.TYPE_COURSE_CARD,
            R.layout.classlearn_item_course_list_pad
        )
        addItemType(
            ClassLearnFirstLevelBean.TYPE_NO_MORE_DATA,
            R.layout.classlearn_item_no_more_data
        )
    }

    override fun convert(helper: BaseViewHolder?, item: ClassLearnFirstLevelBean?) {
        // No-more-data rows show only their static layout, so only the course-card type needs
        // binding work.
        when (helper?.itemViewType) {
            ClassLearnFirstLevelBean.TYPE_COURSE_CARD -> {
                // indexOf scans the data by equals, so this takes linear time per bind, and equal
                // beans all get the index of the first match.
                val positionInAdapter = data.indexOf(item)
                // The holder is built on every bind and this adapter keeps no reference to it, so
                // it is used only for what its construction does.
                CourseCardViewHolderPad(
                    mContext,
                    helper,
                    item,
                    callback,
                    setNeedRefreshedCourseCardCallback,
                    positionInAdapter
                )
            }
        }
    }
}
