/*
 * Shows a fixed list of outline time entries. Each entry is a text line with an optional custom
 * colour and a divider that is hidden under the last row. Tapping a row passes its position to an
 * optional OnItemClickListener.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemDetailOutlineClassTimeBinding
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean

/**
 * The list is fixed at construction and cannot be replaced. A null list means zero rows.
 */
class NewDetailOutlineClassTimeAdapter(val timesList: List<ClassDetailBean.OutlineCurriculumListBean>?) : RecyclerView.Adapter<NewDetailOutlineClassTimeAdapter.ViewHolder?>() {

    private var mOnItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.course_item_detail_new_outline_class_time,
                parent,
                false
            )
        )
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemBean = timesList?.get(position)
        itemBean?.let {
            // The position is captured at bind time and passed to the listener. The listener field
            // is read at click time, so one set after binding still receives clicks.
            holder.mBinding.consItemDetailRoot.onNoDoubleClick {
                mOnItemClickListener?.let {
                    it.onItemClick(position)
                }
            }
            holder.mBinding.vOutlineDivider.visibility =
                if (position == timesList!!.size - 1) View.GONE else View.VISIBLE
            holder.mBinding.tvOutlineTime.text = it.text
            val color = it.color
            // The colour is accepted with or without a leading '#', so "FF6600" becomes "#FF6600".
            // Color.parseColor throws IllegalArgumentException for text it cannot parse.
            if (!color.isNullOrEmpty()){
                holder.mBinding.tvOutlineTime.setTextColor(Color.parseColor(if (color.contains("#")) color else "#$color"))
            }
        }
    }

    override fun getItemCount(): Int {
        return timesList?.let {
            it.size
        }
            ?: 0
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mBinding by ViewHolderViewBinding(CourseItemDetailOutlineClassTimeBinding::class.java)
    }

    interface OnItemClickListener{
        fun onItemClick(position: Int)
    }
}
