/*
 * Binds sub-module cards for the two-column grid that SyncPracticeCategoryAdapter nests in each
 * group. Each card shows an icon, a title, the first subtitle and an optional head tag. Each bind
 * also sets spacing by position and stamps the entry's sourcecode before wiring the click to
 * onItemClick.
 */
package com.garrora.xes.aipractice.mvvm.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.aipractice.R
import com.garrora.xes.aipractice.bean.AiPracticeBean
import com.garrora.xes.aipractice.databinding.AiPracticeItemSyncPracticeItemBinding
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager

class SyncPracticeItemAdapter(
    private val context: Context,
    val moduleName: String?,
    private val onItemClick: ((AiPracticeBean.SubGroupDTO.SubModuleDTO) -> Unit)? = null
) : RecyclerView.Adapter<SyncPracticeItemAdapter.VH>() {
    /**
     * This is converted once per adapter on first use, and every later bind reuses the pixel
     * value.
     */
    private val dp12: Int by lazy {
        ScreenUtil.dip2px(context, 12F)
    }

    var mList = mutableListOf<AiPracticeBean.SubGroupDTO.SubModuleDTO>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.ai_practice_item_sync_practice_item, parent, false)
        return VH(itemView)
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.run {
            with(mList[position]) {
                ImageLoaderManager.getInstance().loadImage(this.icon, binding.imgIcon)
                binding.tvTitle.text = this.name
                // A null or empty list gives "", which also clears text left on a recycled view.
                binding.tvSubTitle.text = this.subTitles?.firstOrNull() ?: ""
                // Both branches are needed because holders are reused. TextUtils.isEmpty treats
                // null and "" alike and hides the tag. Otherwise the view is shown again, in case
                // an earlier item hid it.
                if (TextUtils.isEmpty(this.headTag)) {
                    binding.tvTips.gone()
                } else {
                    binding.tvTips.text = this.headTag
                    binding.tvTips.visible()
                }


                // Items in the left column get an end margin as spacing
                val lp = itemView.layoutParams as RecyclerView.LayoutParams
                // Even positions are the left column of the two-span grid, so positions 0 and 2
                // get dp12 while 1 and 3 get 0. Setting 0 explicitly stops a recycled left-column
                // view from keeping its margin.
                if (position % 2 == 0) {
                    lp.marginEnd = dp12
                } else {
                    lp.marginEnd = 0
                }
                itemView.layoutParams = lp

                // If the category adapter built moduleName "Math_Units" and the item is named
                // "Length", this becomes "Math_Units_Length".
                this.sourcecode = "${moduleName}_${this.name}"

                itemView.setOnClickListener {
                    onItemClick?.invoke(this)
                }
            }
        }
    }


    fun setData(subGroup: List<AiPracticeBean.SubGroupDTO.SubModuleDTO>) {
        mList.addAll(subGroup)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AiPracticeItemSyncPracticeItemBinding by ViewHolderViewBinding(AiPracticeItemSyncPracticeItemBinding::class.java)
    }

}
