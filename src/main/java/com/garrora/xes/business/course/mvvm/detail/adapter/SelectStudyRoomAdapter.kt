/*
 * Lists class-and-study-room entries, each showing its class time, a study room view and a check
 * mark, and lets the user pick exactly one. setData copies the caller's entries into the backing
 * list and redraws everything. A tap clears every entry's selected flag, sets it on the tapped
 * entry and redraws. getData hands back that same list, so a caller finds the chosen entry by its
 * selected flag.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemSelectStudyRoomBinding
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo

class SelectStudyRoomAdapter: RecyclerView.Adapter<SelectStudyRoomAdapter.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder and passed to the study room view on every bind;
     * stays null until the first holder is created.
     */
    private var mContext: Context? = null

    /**
     * Holds references to the caller's entries rather than copies, so selection changes made here
     * are also seen on the objects passed to setData.
     */
    private val dataList = arrayListOf<ClassAndStudyRoomInfo>()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: CourseItemSelectStudyRoomBinding by ViewHolderViewBinding(CourseItemSelectStudyRoomBinding::class.java)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.course_item_select_study_room, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.mBinding.tvCourseTime.text = item.classTimeDisplay
        holder.mBinding.studyRoomView.setData(mContext,item, StudyRoomItemView.StudyRoomTypeEnum.OTHER)
        holder.mBinding.tvCheckbox.isSelected = item.selected
        // Single choice: only the clicked item stays selected
        holder.itemView.setOnClickListener {
            dataList.forEach {
                it.selected = false
            }
            // Uses the position captured when this holder was last bound; the full refresh
            // afterwards redraws every check mark from the flags.
            dataList[position].selected = true
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = dataList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<ClassAndStudyRoomInfo>){
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getData():List<ClassAndStudyRoomInfo> = dataList

}
