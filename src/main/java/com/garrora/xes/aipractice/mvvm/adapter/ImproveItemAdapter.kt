/*
 * Shows a flat list of sub-module entries, each as an icon loaded through ImageLoaderManager and a
 * title. Tapping a row hands its entry to the optional onItemClick. Rows come from mList, which
 * setData only ever appends to. Each bind also writes a sourcecode onto the entry before wiring
 * the click.
 */
package com.garrora.xes.aipractice.mvvm.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.aipractice.R
import com.garrora.xes.aipractice.bean.AiPracticeBean
import com.garrora.xes.aipractice.databinding.AiPracticeItemAiImproveItemBinding
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.resource.glide.ImageLoaderManager

class ImproveItemAdapter(
    private val mContext: Context,
    val moduleName: String,
    private val onItemClick: ((AiPracticeBean.SubGroupDTO.SubModuleDTO) -> Unit)? = null
) : RecyclerView.Adapter<ImproveItemAdapter.VH>() {

    var mList = mutableListOf<AiPracticeBean.SubGroupDTO.SubModuleDTO>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(mContext)
                .inflate(R.layout.ai_practice_item_ai_improve_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {
        with(holder) {
            with(mList[position]) {
                ImageLoaderManager.getInstance().loadImage(this.icon, binding.imgIcon)
                binding.tvTitle.text = this.name
                // This is written onto the bean itself, so the entry passed to onItemClick already
                // carries it. With moduleName "Math" and name "Fractions" it becomes
                // "Math_Fractions".
                this.sourcecode = "${moduleName}_${this.name}"

                itemView.setOnClickListener {
                    onItemClick?.invoke(this)
                }
            }
        }
    }


    /**
     * Appends after any existing rows instead of replacing them, and does not notify the adapter.
     * A call made after the list is shown therefore needs a separate refresh.
     */
    fun setData(subGroup: List<AiPracticeBean.SubGroupDTO.SubModuleDTO>) {
        mList.addAll(subGroup)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AiPracticeItemAiImproveItemBinding by ViewHolderViewBinding(AiPracticeItemAiImproveItemBinding::class.java)

    }

}
