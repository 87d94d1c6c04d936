/*
 * Shows a list of groups in which each row carries its own horizontal strip of practice items.
 * Each bind of a row builds a fresh AiPracticeItemAdapter from that group's subModule list and the
 * prefix "moduleName_groupName", and hands it the click callback unchanged, so clicks on any item
 * reach the caller. The group list has to be filled through setData before the adapter is attached
 * or notified.
 */
package com.garrora.xes.aipractice.mvvm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.aipractice.R
import com.garrora.xes.aipractice.bean.AiPracticeBean
import com.garrora.xes.aipractice.databinding.AiPracticeItemAiPracticeCategoryBinding
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding

class AiPracticeCategoryAdapter(private val mContext: Context,
                                val moduleName: String?,
                                private val onItemClick: ((bean: AiPracticeBean.SubGroupDTO.SubModuleDTO) -> Unit)? = null) : RecyclerView.Adapter<AiPracticeCategoryAdapter.VH>() {

    /**
     * Holds the groups in display order; position n of the outer list is row n.
     */
    var mList: MutableList<AiPracticeBean.SubGroupDTO> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.ai_practice_item_ai_practice_category, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        mList[position]?.run dto@{
            val recyclerview = holder.binding.recyclerview
            recyclerview.run {
                // A new horizontal LinearLayoutManager is set on every bind, so a recycled row
                // never keeps the layout state of the group it showed before.
                layoutManager = LinearLayoutManager(
                    mContext, RecyclerView.HORIZONTAL, false)
                // The inner prefix joins the outer module name and the group name, for example
                // "Math" and "Oral" give "Math_Oral"; a null moduleName is written as the text
                // "null".
                val adapter = AiPracticeItemAdapter(mContext,
                    "${moduleName}_${this@dto.name}",
                    onItemClick)
                // subModule must be non-null for every group, or this bind throws.
                adapter.setData(this@dto.subModule!!)
                this.adapter = adapter
            }
        }
    }

    /**
     * Appends to the current list rather than replacing it, so calling it twice shows both
     * batches, duplicates included.
     */
    fun setData(subGroup: List<AiPracticeBean.SubGroupDTO>) {
        mList.addAll(subGroup)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AiPracticeItemAiPracticeCategoryBinding by ViewHolderViewBinding(AiPracticeItemAiPracticeCategoryBinding::class.java)
    }

}
