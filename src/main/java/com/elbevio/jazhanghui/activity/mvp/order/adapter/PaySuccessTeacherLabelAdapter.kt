/*
 * Shows lecturer labels as coloured chips, and setData replaces the list and redraws. Each label's
 * colour comes from its rank among only the labels marked importantLabel. The first important
 * label is yellow, the second green and the third blue. Every other label, whether unimportant or
 * fourth and later, gets a gray background and a different text colour. A label with a description
 * shows a tips icon that opens a long toast with that text.
 */
package com.elbevio.jazhanghui.activity.mvp.order.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.PyItemTeacherLabelViewBinding
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.LecturerLabel

class PaySuccessTeacherLabelAdapter :
    RecyclerView.Adapter<PaySuccessTeacherLabelAdapter.ViewHolder>() {
    /**
     * Starts empty, so no chips appear before setData.
     */
    private var list: List<LecturerLabel> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.py_item_teacher_label_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        // Gives the label's index within the important subset, or -1 when it is not important. For
        // example, [A important, B plain, C important] gives A 0 (yellow), B -1 (gray) and C 1
        // (green). indexOf matches by equals, so two important labels that compare equal both get
        // the first one's index. The filter is rebuilt on each bind.
        val indx = list.filter { it.importantLabel == true }.indexOf(data)
        when (indx) {
            0 -> {
                holder.mBinding.tvTeacherLabelName
                    .setTextColor(holder.itemView.context.getColor(R.color.COLOR_0F1114))
                holder.mBinding.consTeacherLabelRoot
                    .background =
                    holder.itemView.context.getDrawable(R.drawable.xesapp_bg_pay_success_teacher_label_yellow)
            }
            1 -> {
                holder.mBinding.tvTeacherLabelName
                    .setTextColor(holder.itemView.context.getColor(R.color.COLOR_0F1114))
                holder.mBinding.consTeacherLabelRoot
                    .background =
                    holder.itemView.context.getDrawable(R.drawable.xesapp_bg_pay_success_teacher_label_green)
            }
            2 -> {
                holder.mBinding.tvTeacherLabelName
                    .setTextColor(holder.itemView.context.getColor(R.color.COLOR_0F1114))
                holder.mBinding.consTeacherLabelRoot
                    .background =
                    holder.itemView.context.getDrawable(R.drawable.xesapp_bg_pay_success_teacher_label_blue)
            }
            else -> {
                holder.mBinding.tvTeacherLabelName
                    .setTextColor(holder.itemView.context.getColor(R.color.COLOR_6A6A6A))
                holder.mBinding.consTeacherLabelRoot
                    .background =
                    holder.itemView.context.getDrawable(R.drawable.xesapp_bg_pay_success_teacher_label_gray)
            }
        }
        holder.mBinding.tvTeacherLabelName.text = data.name
        // The old click listener is not removed here, but a GONE icon receives no clicks.
        if (TextUtils.isEmpty(data.labelDesc)) {
            holder.mBinding.imgTeacherLabelTips.visibility = View.GONE
        } else {
            holder.mBinding.imgTeacherLabelTips.visibility = View.VISIBLE
            // Captures this bind's data, so the toast shows the current label's description.
            holder.mBinding.imgTeacherLabelTips.setOnClickListener {
                ToastDialog.getInstance()
                    .showSimpleTextToastLong(holder.mBinding.imgTeacherLabelTips.context, data.labelDesc)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding by ViewHolderViewBinding(PyItemTeacherLabelViewBinding::class.java)
    }

    /**
     * Keeps the given reference and rebinds all rows, which recomputes every colour rank.
     */
    fun setData(list: List<LecturerLabel>) {
        this.list = list
        notifyDataSetChanged()
    }
}
