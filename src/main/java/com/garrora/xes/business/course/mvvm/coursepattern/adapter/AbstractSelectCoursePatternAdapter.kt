/*
 * Base adapter that keeps package cards in a list that only grows: addData appends a page of
 * cards, keeps only the latest strategy status and redraws every row.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.adapter

import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.course.entity.CoursePkgCardBean

abstract class AbstractSelectCoursePatternAdapter<V : RecyclerView.ViewHolder>(var cardList: ArrayList<CoursePkgCardBean> = ArrayList()) : RecyclerView.Adapter<V>() {
    protected var courseStrategyStatus: Int? = null

    fun addData(it: List<CoursePkgCardBean>, courseStrategyStatus: Int?) {
        this.cardList.addAll(it)
        this.courseStrategyStatus = courseStrategyStatus
        notifyDataSetChanged()
    }
    /**
     * Final, so subclasses cannot report a count other than the number of stored cards.
     */
    final override fun getItemCount(): Int = cardList.size

}
