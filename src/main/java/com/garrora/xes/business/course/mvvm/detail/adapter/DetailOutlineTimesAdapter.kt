/*
 * Shows the segments of a class outline as rows, each with the segment name and its time put into
 * a string resource, and a divider on every row but the last. The caller passes a list through
 * setData, which copies it into the adapter's own list and redraws every row. onBindViewHolder
 * then reads that copy by position.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemDetailOutlineTimesBinding
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

internal class DetailOutlineTimesAdapter(
) : RecyclerView.Adapter<DetailOutlineTimesAdapter.ViewHolder>() {

    /**
     * Filled only by setData, so later changes to the caller's list do not show until setData is
     * called again.
     */
    private val timesList:ArrayList<ClassDetailBean.SegmentItem> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.course_item_detail_outline_times, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = timesList[position] ?: return

        holder.mBinding.tvName.text = data.segmentName
        holder.mBinding.tvTime.text = holder.mBinding.tvTime.resources.getString(R.string.course_detail_outline_segment_time, data.segmentTime.toString())
        // With three segments, positions 0 and 1 keep the divider and position 2 hides it. The
        // full refresh in setData rebinds the old last row when items are added.
        holder.mBinding.ivSplit.visibility = if(position == timesList.size - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return timesList.size
    }

    fun setData(list: List<ClassDetailBean.SegmentItem>?) {

        timesList.clear()
        if(list != null) {
            timesList.addAll(list)
        }

        // A full refresh, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mBinding: CourseItemDetailOutlineTimesBinding by ViewHolderViewBinding(CourseItemDetailOutlineTimesBinding::class.java)
    }
}
