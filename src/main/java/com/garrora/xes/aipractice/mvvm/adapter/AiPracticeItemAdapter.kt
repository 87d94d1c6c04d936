/*
 * Lays out one row of practice items, each showing a title, the first subtitle and an icon. Every
 * item is sized to a third of the screen width after fixed side padding, and has an 8dp gap to its
 * right except for the last one. Binding also writes the item's sourcecode into the bean and wires
 * a click that passes that same bean to onItemClick. The bean a caller receives therefore carries
 * the sourcecode of the row it was last bound in.
 */
package com.garrora.xes.aipractice.mvvm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.aipractice.R
import com.garrora.xes.aipractice.bean.AiPracticeBean
import com.garrora.xes.aipractice.databinding.AiPracticeItemAiPracticeItemBinding
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager

class AiPracticeItemAdapter(private val mContext: Context,
                            val moduleName: String?,
                            private val onItemClick: ((bean: AiPracticeBean.SubGroupDTO.SubModuleDTO) -> Unit)? = null) : RecyclerView.Adapter<AiPracticeItemAdapter.VH>() {

    /**
     * Computed once per adapter. With a 1080px-wide screen where 36dp is 108px, each item is (1080
     * - 108) / 3 = 324px wide.
     */
    private val itemWidth: Int by lazy {
        val sidePadding = ScreenUtil.dip2px(mContext, 36f)
        (ScreenUtil.getScreenWidth(mContext) - sidePadding) / 3
    }
    /**
     * 8dp in pixels, cached so it is not converted again on every bind.
     */
    private val dp8: Int by lazy {
        ScreenUtil.dip2px(mContext, 8f)
    }
    var mList: MutableList<AiPracticeBean.SubGroupDTO.SubModuleDTO> = mutableListOf()
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(
            mContext).inflate(R.layout.ai_practice_item_ai_practice_item, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        mList[position]?.run dto@{
            holder.binding.run {
                tvTitle.text = this@dto.name
                // Only the first subtitle is shown; a null or empty subtitle list leaves the text
                // blank rather than stale.
                tvSubTitle.text = this@dto.subTitles?.firstOrNull() ?: ""
                ImageLoaderManager.getInstance().loadImage(this@dto.icon, imgIcon)
                // The item's root must sit directly in the RecyclerView, since its layout params
                // are cast to RecyclerView.LayoutParams.
                val layoutParams = itemContainer.layoutParams as RecyclerView.LayoutParams
                layoutParams.width = itemWidth
                //三个为一行，最后一个没有右边距
                if (position == mList.size - 1) {
                    layoutParams.marginEnd = 0
                } else {
                    layoutParams.marginEnd = dp8
                }
                itemContainer.layoutParams = layoutParams
                //sourcecode由moduleName_itemName组成
                this@dto.sourcecode = "${moduleName}_${this@dto.name}"
                // The listener is replaced on every bind, so a recycled view always reports the
                // bean it now shows.
                holder.itemView.setOnClickListener {
                    onItemClick?.invoke(this@dto)
                }
            }
        }
    }

    fun setData(subGroup: List<AiPracticeBean.SubGroupDTO.SubModuleDTO>) {
        mList.addAll(subGroup)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AiPracticeItemAiPracticeItemBinding by ViewHolderViewBinding(AiPracticeItemAiPracticeItemBinding::class.java)
    }

}
