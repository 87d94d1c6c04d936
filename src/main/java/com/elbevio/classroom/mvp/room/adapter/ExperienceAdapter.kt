/*
 * Binds class-info rows that show a price, label chips in a flow layout, a horizontal nested list
 * of teachers and an optional action button. setData swaps the list and refreshes everything, and
 * each bind builds new nested layout managers and adapters for the row. Taps on the button go to
 * the OnItemClickListener passed in the constructor, with the bound ClassInfo.
 */
package com.elbevio.classroom.mvp.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.widget.FlowLayoutManager
import com.elbevio.business.course.ClassRoomDesAdapter
import com.elbevio.business.widget.LabelTextView
import com.elbevio.classroom.R
import com.elbevio.classroom.mvp.room.model.ClassInfo

class ExperienceAdapter(private val mContext: Context,private val onItemListener: OnItemClickListener<ClassInfo>) :
    RecyclerView.Adapter<ExperienceAdapter.VHolder>() {
    /**
     * setData stores the caller's list as it is, without copying it; it starts out empty, so no
     * rows show until setData is called.
     */
    private var data: List<ClassInfo> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): VHolder {
        return VHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.classroom_item_study_experience, parent, false)
        )
    }

    fun setData(data: List<ClassInfo>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VHolder, position: Int) {
        val info = data[position]
        holder.courseLabel.text = info.className.orEmpty()
        holder.courseLabel.setLabels(info.subjectName.orEmpty())

        holder.tvDate.text = info.classTimeDisplay
        // tvRmb and tvPrice are cleared first and set only when finalPrice is non-null and non-empty.
        holder.tvRmb.text = ""
        holder.tvPrice.text = ""
        info.finalPrice?.let {
            if (it.isNotEmpty()) {
                // For example, finalPrice "99" shows "¥" and "99", while a null or empty price
                // leaves both fields blank because of the reset above.
                holder.tvRmb.text = "¥"
                holder.tvPrice.text = it
            }
        }
        // Only a null mustSeeLabels hides the chips; an empty list still leaves the nested list
        // visible. Each bind sets a new FlowLayoutManager and adapter, so a recycled row never
        // keeps an older row's labels.
        info.mustSeeLabels?.let {
            holder.rvClassCourseDes.layoutManager = FlowLayoutManager()
            holder.rvClassCourseDes.adapter = ClassRoomDesAdapter(it as MutableList)
            holder.rvClassCourseDes.visibility = View.VISIBLE
        }?: kotlin.run {
            holder.rvClassCourseDes.visibility = View.GONE
        }
        holder.rvClassTeacher.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        // A null teachers list becomes an empty adapter, so the nested list always has an adapter
        // even when it is hidden below.
        holder.rvClassTeacher.adapter = ExperienceTeacherAdapter(info.teachers ?: emptyList())
        // Freezes the nested teacher list so that it does not scroll inside the row.
        holder.rvClassTeacher.setLayoutFrozen(true)

        holder.rvClassTeacher.visibility = if (info.teachers.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if(info.buttonText.isNullOrEmpty()){
            holder.tvBuyExperience.visibility = View.GONE
        }else{
            holder.tvBuyExperience.text = info.buttonText
            holder.tvBuyExperience.visibility = View.VISIBLE
        }
        // The click handler is set even when the button is hidden, and it reports the ClassInfo
        // bound at this position.
        holder.tvBuyExperience.onNoDoubleClick {
            onItemListener.onItemClick(info)
        }
    }

    class VHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val courseLabel: LabelTextView = itemView.findViewById(R.id.courseLabel)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val rvClassTeacher: RecyclerView = itemView.findViewById(R.id.rvClassTeacher)
        val tvRmb: TextView = itemView.findViewById(R.id.tvRmb)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvBuyExperience: TextView = itemView.findViewById(R.id.tvBuyExperience)
        val rvClassCourseDes: RecyclerView = itemView.findViewById(R.id.rvClassCourseDes)
    }


}
