/*
 * Base holder for the nationwide home rows: bindData keeps the HomeBean and the refresh map of
 * per-type flags, and each subclass calls it first before reading and clearing its own flag.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.business.course.mvvm.home.entity.HomeBean
import com.garrora.xes.business.course.mvvm.nationwidehome.adapter.NationwideClassHomeAdapter

open class NationwideClassBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    protected var homeBean:HomeBean? = null
    var refreshMap: MutableMap<NationwideClassHomeAdapter.NationPageItemType, Boolean>? = null
    open fun bindData(
        homeBean: HomeBean?,
        refreshMap: MutableMap<NationwideClassHomeAdapter.NationPageItemType, Boolean>
    ) {
        this.homeBean = homeBean
        this.refreshMap = refreshMap
    }
}
