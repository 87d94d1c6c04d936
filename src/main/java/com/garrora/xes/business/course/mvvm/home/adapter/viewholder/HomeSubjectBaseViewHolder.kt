/*
 * Serves as the base holder for subject-mode group rows. It forces full-width, wrap-height layout
 * params on its item view and stores the group bean, scene source and tab type for subclasses to
 * read after setData.
 */
package com.garrora.xes.business.course.mvvm.home.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeGroupBean

open class HomeSubjectBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected var groupBean : HomeSubjectModeGroupBean? = null
    protected var sceneSource = ""
    protected var tabType = "0"
    val pageName = "课态优先-一级列表"

    init {
        itemView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Subclasses that override this must call super, or these fields keep their defaults of null,
     * "" and "0".
     */
    open fun setData(bean: HomeSubjectModeGroupBean, sceneSource: String,tabType : String){
        groupBean = bean
        this.sceneSource = sceneSource
        this.tabType = tabType
    }

}
