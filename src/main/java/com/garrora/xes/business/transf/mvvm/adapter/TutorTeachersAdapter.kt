/*
 * Lists tutor teachers, one row each, with a circular avatar loaded through ImageLoaderManager,
 * the name, and a footer line shown only on the last row. setData replaces the list and addData
 * appends to it, and both redraw every row. A row tap sends the teacher's classId to the listener,
 * or an empty string when it is null. The listener must be assigned before any tap.
 */
package com.garrora.xes.business.transf.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfTutorTeachersItemLayoutBinding
import com.garrora.xes.business.transf.entity.TutorTeacher

class TutorTeachersAdapter : RecyclerView.Adapter<TutorTeachersAdapter.VH>() {

    private val data = mutableListOf<TutorTeacher>()
    /**
     * Backs onTutorsItemClickListener. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _onItemClick: OnTutorsItemClickListener

    var onTutorsItemClickListener: OnTutorsItemClickListener
        get() = _onItemClick
        set(value) {
            _onItemClick = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.transf_tutor_teachers_item_layout, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val teacher = data[position]
        // R.mipmap.common_ktx_teacher_head_img_def is the default head image handed to the loader
        // along with the teacher's tutorUrl.
        ImageLoaderManager.getInstance().loadCircleBorderTopImage(
            teacher.tutorUrl,
            R.mipmap.common_ktx_teacher_head_img_def,
            holder.vBinding.ivTeacherImg,
            0f,
            0
        )
        holder.vBinding.tvTeacherName.text = teacher.tutorName
        // With three teachers, positions 0 and 1 hide the line and position 2 shows it. The else
        // branch is needed because a recycled holder may still show the line from an earlier last
        // row.
        if (position == data.size - 1) {
            holder.vBinding.vFooterLine.visible()
        } else {
            holder.vBinding.vFooterLine.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            onTutorsItemClickListener.onTutorsItemClick(teacher.classId.orEmpty())
        }
    }

    override fun getItemCount(): Int = data.size

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vBinding by ViewHolderViewBinding(TransfTutorTeachersItemLayoutBinding::class.java)
    }

    fun setData(newData: List<TutorTeacher>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * The full redraw also rebinds the old last row, so its footer line is hidden once new
     * teachers follow it.
     */
    fun addData(newData: List<TutorTeacher>) {
        data.addAll(newData)
        notifyDataSetChanged()
    }


    interface OnTutorsItemClickListener {
        fun onTutorsItemClick(classId: String)
    }

}
