/*
 * Shows a list of label strings, one label per row: onCreateViewHolder inflates the label item
 * layout, each ViewHolder reaches its views through a lazily bound binding, and onBindViewHolder
 * writes the label at that position. For a null list getItemCount returns 0, so no row is bound
 * and the nullable get in onBindViewHolder only runs with a list present.
 */
package com.garrora.xes.app.common.ktx.mvvm.teacher.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.databinding.CommonKtxItemTeacherLabelLayoutBinding
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding

/**
 * 教师详情页的标签: one label text a row (the teacher's labels, laid out by a FlowLayoutManager).
 * A null list shows no labels.
 */
class TeacherLabelAdapter(private val labels: List<String>?) :
    RecyclerView.Adapter<TeacherLabelAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.common_ktx_item_teacher_label_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mBinding.label.text = labels?.get(position)
    }

    override fun getItemCount(): Int = labels?.size ?: 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound on first read and kept, so a recycled holder reuses the same binding on every
         * later bind.
         */
        val mBinding by ViewHolderViewBinding(CommonKtxItemTeacherLabelLayoutBinding::class.java)
    }
}
