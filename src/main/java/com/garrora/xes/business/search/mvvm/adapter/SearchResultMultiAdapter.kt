/*
 * Shows a mixed list of search result items. Each item's runtime type maps to a view-type number,
 * and that number picks the view holder class. Each holder is given the adapter itself and binds
 * its item through convert. setData replaces the list and addData appends to it, and both refresh
 * every row.
 */
package com.garrora.xes.business.search.mvvm.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.search.entity.DiagnoseTips
import com.garrora.xes.business.search.entity.HighlightTipStr
import com.garrora.xes.business.search.entity.SearchResultDataType
import com.garrora.xes.business.search.entity.TeacherSearch
import com.garrora.xes.business.search.entity.TrackerData
import com.garrora.xes.business.search.mvvm.adapter.viewholder.CourseGroupViewHolder
import com.garrora.xes.business.search.mvvm.adapter.viewholder.DiagnoseViewHolder
import com.garrora.xes.business.search.mvvm.adapter.viewholder.HighlightTipsViewHolder
import com.garrora.xes.business.search.mvvm.adapter.viewholder.SearchViewHolderBase
import com.garrora.xes.business.search.mvvm.adapter.viewholder.TeachersViewHolder

class SearchResultMultiAdapter : RecyclerView.Adapter<SearchViewHolderBase>(){

    /**
     * Reading trackerData before it is assigned throws UninitializedPropertyAccessException, so it
     * must be set before anything reads it.
     */
    private lateinit var _trackerData: TrackerData

    var trackerData: TrackerData
        get() = _trackerData
        set(value) {
            _trackerData = value
        }

    /**
     * setData and addData copy elements into this private list, so later changes to the caller's
     * list have no effect here.
     */
    private val data: MutableList<SearchResultDataType> = ArrayList()

    // view types: 101 course group, 102 teachers, 103 diagnose tips, 104 highlight tips
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        // Any unmatched type gets 101, and onCreateViewHolder's else branch builds a
        // CourseGroupViewHolder. The two when blocks must gain a new type together, or items will
        // bind to the wrong holder.
        return when (item) {
            is TeacherSearch -> {102}
            is DiagnoseTips -> {103}
            is HighlightTipStr -> {104}
            else -> {101}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolderBase {
        return when (viewType) {
            102 -> {TeachersViewHolder(parent,this)}
            103 -> {DiagnoseViewHolder(parent,this)}
            104 -> {HighlightTipsViewHolder(parent,this)}
            else -> {CourseGroupViewHolder(parent,this)}
        }
    }

    override fun onBindViewHolder(holder: SearchViewHolderBase, position: Int) {
        // The holder receives the position as well as the item.
        holder.convert(data[position],position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(newData:List<SearchResultDataType>){
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }


    fun addData(newData:List<SearchResultDataType>){
        // A full refresh rebinds every row, not just the appended ones.
        data.addAll(newData)
        notifyDataSetChanged()
    }



}
