/*
 * Holds the group bean, scene source and tab type that subclasses read after binding. It gives
 * each row full-width, content-height LinearLayout.LayoutParams, which subclass init blocks rely
 * on.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.business.course.mvvm.home.entity.HomeCourseGroupBean

open class CourseGroupBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    protected var groupBean: HomeCourseGroupBean? = null
    protected var sceneSource = ""
    protected var tabType = "0"

    init {
        //设置布局参数
        itemView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Only stores the three values; subclasses call this first and then render from the bean.
     */
    open fun setData(bean: HomeCourseGroupBean, sceneSource : String,tabType:String) {
        this.groupBean = bean
        this.sceneSource = sceneSource
        this.tabType = tabType
    }
}
