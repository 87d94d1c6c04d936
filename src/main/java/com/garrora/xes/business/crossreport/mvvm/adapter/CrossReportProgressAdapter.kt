/*
 * Binds a nullable list of CrossReportProgress items to progress cards, one card per item; null
 * data shows no cards. Each item's status picks a progress-line state and text colors, and its
 * position decides whether the line is drawn as first, last or middle. The list is read on every
 * bind, so whoever replaces the public data field must notify the adapter itself.
 */
package com.garrora.xes.business.crossreport.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.business.crossreport.R
import com.garrora.xes.business.crossreport.bean.CrossReportProgress
import com.garrora.xes.business.crossreport.databinding.CrossreportProgressCardLayoutBinding
import com.garrora.xes.business.crossreport.weight.CrossReportProgressLineView

class CrossReportProgressAdapter(
    var data: List<CrossReportProgress>?
) : RecyclerView.Adapter<CrossReportProgressAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.crossreport_progress_card_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // getItemCount returns 0 for null data, so this only runs once data is set.
        val item = data?.get(position)

        // Defaults to NOT_START, so an unknown status draws its line the same way as status 0.
        var state = CrossReportProgressLineView.ProgressState.NOT_START
        // Statuses 0, 1 and 2 map to not started, proceeding and finished. Any other value, or a
        // null item, keeps NOT_START and colors all three texts as unable.
        when(item?.status){
            0 -> {
                state = CrossReportProgressLineView.ProgressState.NOT_START
                holder.vBinding.tvTypeName.setTextColor(ContextCompat.getColor(holder.vBinding.root.context, R.color.COLOR_TEXT_UNABLE))
                holder.vBinding.tvStatusName.setTextColor(ContextCompat.getColor(holder.vBinding.root.context, R.color.COLOR_TEXT_UNABLE))
                holder.vBinding.tvTime.setTextColor(ContextCompat.getColor(holder.vBinding.root.context, R.color.COLOR_TEXT_UNABLE))
            }
            1 -> {
                state = CrossReportProgressLineView.ProgressState.PROCEEDING
                holder.vBinding.tvTypeName.setTextColor(ContextCompat.getColor(holder.vBinding.root.context, R.color.COLOR_TEXT_BRAND))
                holder.vBinding.tvStatusName.setTextColor(ContextCompat.getColor(holder.vBinding.root.context, R.color.COLOR_TEXT_BRAND))
                holder.vBinding.tvTime.setTextColor(ContextCompat.getColor(holder.vBinding.root.context, R.color.COLOR_TEXT_BRAND))
            }
            2 -> {
                // A finished step keeps the type name in the major color but dims the status and
                // time to the hint color.
                state = CrossReportProgressLineView.ProgressState.FINISHED
                holder.vBinding.tvTypeName.setTextColor(ContextCompat.getColor(holder.vBinding.root.context, R.color.COLOR_TEXT_MAJOR))
                holder.vBinding.tvStatusName.setTextColor(ContextCompat.getColor(holder.vBinding.root.context, R.color.COLOR_TEXT_HINT))
                holder.vBinding.tvTime.setTextColor(ContextCompat.getColor(holder.vBinding.root.context, R.color.COLOR_TEXT_HINT))
            }
            else -> {
                holder.vBinding.tvTypeName.setTextColor(ContextCompat.getColor(holder.vBinding.root.context, R.color.COLOR_TEXT_UNABLE))
                holder.vBinding.tvStatusName.setTextColor(ContextCompat.getColor(holder.vBinding.root.context, R.color.COLOR_TEXT_UNABLE))
                holder.vBinding.tvTime.setTextColor(ContextCompat.getColor(holder.vBinding.root.context, R.color.COLOR_TEXT_UNABLE))
            }
        }
        holder.vBinding.crplvLine.setProgressState(state)

        // Position 0 is tested first, so a one-item list (itemCount 1) draws as first, never last.
        // With three items, the positions draw as first, normal and last.
        if(position == 0){
            holder.vBinding.crplvLine.setFirst()
        }else if(position == itemCount - 1){
            holder.vBinding.crplvLine.setLast()
        }else{
            holder.vBinding.crplvLine.setNormal()
        }

        // Null fields set empty text, so a recycled card shows no values left over from an earlier
        // bind.
        holder.vBinding.tvTypeName.text = item?.typeName
        holder.vBinding.tvStatusName.text = item?.statusName
        holder.vBinding.tvTime.text = item?.time
    }

    override fun getItemCount(): Int {
        return data?.size ?:0
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vBinding: CrossreportProgressCardLayoutBinding by ViewHolderViewBinding(CrossreportProgressCardLayoutBinding::class.java)
    }

}
