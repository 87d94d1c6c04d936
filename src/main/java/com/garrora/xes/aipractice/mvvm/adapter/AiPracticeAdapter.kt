/*
 * Shows a RecyclerView of AiPracticeBean groups, each drawn in one of three layouts chosen from
 * the bean's type string. setData replaces the list and triggers a full rebind. getItemViewType
 * maps each type to an AiPracticeBean constant, and onCreateViewHolder inflates the layout for
 * that constant. onBindViewHolder then fills the holder's nested RecyclerView with a category
 * adapter for that layout, built from subGroup. The optional onItemClick callback is passed
 * unchanged to every nested adapter, so taps on submodules reach whoever created this adapter.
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
import com.garrora.xes.aipractice.databinding.AiPracticeItemAiTypeAiPracticeBinding
import com.garrora.xes.aipractice.databinding.AiPracticeItemAiTypeImproveBinding
import com.garrora.xes.aipractice.databinding.AiPracticeItemAiTypeSyncPracticeBinding
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.resource.glide.ImageLoaderManager

/**
 * onItemClick may be null; this class never calls it and only forwards it to the nested category
 * adapters.
 */
class AiPracticeAdapter(private val mContext: Context, private val onItemClick: ((module: AiPracticeBean.SubGroupDTO.SubModuleDTO) -> Unit)? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by getItemCount and the bind methods; setData refreshes the view after replacing it,
     * while changing mList directly sends no notification.
     */
    var mList = mutableListOf<AiPracticeBean>()

    class AiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The delegate takes this binding class, so this holder must wrap a view inflated from the
        // matching ai_type_ai_practice layout, as onCreateViewHolder does.
        val binding: AiPracticeItemAiTypeAiPracticeBinding by ViewHolderViewBinding(AiPracticeItemAiTypeAiPracticeBinding::class.java)

    }

    class AiSyncPracticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AiPracticeItemAiTypeSyncPracticeBinding by ViewHolderViewBinding(AiPracticeItemAiTypeSyncPracticeBinding::class.java)

    }

    class AiImproveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AiPracticeItemAiTypeImproveBinding by ViewHolderViewBinding(AiPracticeItemAiTypeImproveBinding::class.java)

    }

    /**
     * viewType is one of the AiPracticeBean TYPE_ constants produced by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AiPracticeBean.TYPE_AI -> {
                val inflate = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_practice_item_ai_type_ai_practice, parent, false)
                AiViewHolder(inflate)
            }
            AiPracticeBean.TYPE_SYNC_PRACTICE -> {
                val inflate = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_practice_item_ai_type_sync_practice, parent, false)
                AiSyncPracticeViewHolder(inflate)
            }
            AiPracticeBean.TYPE_IMPROVE -> {
                val inflate = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_practice_item_ai_type_improve, parent, false)
                AiImproveViewHolder(inflate)
            }
            else -> {
                val inflate = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ai_practice_item_ai_type_ai_practice, parent, false)
                AiViewHolder(inflate)
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * For example, type "2" gives TYPE_SYNC_PRACTICE, while null or "4" matches no branch and
     * reaches the TYPE_AI return below.
     */
    override fun getItemViewType(position: Int): Int {
        val aiPracticeBean = mList[position]
        val type = aiPracticeBean.type
        when (type) {
            "1" -> {
                return AiPracticeBean.TYPE_AI
            }
            "2" -> {
                return AiPracticeBean.TYPE_SYNC_PRACTICE
            }
            "3" -> {
                return AiPracticeBean.TYPE_IMPROVE
            }
        }
        return AiPracticeBean.TYPE_AI
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mList[position]
        when {
            item != null -> when {
                holder is AiViewHolder -> {
                    // The AI layout has no header image, so only the nested list is filled here.
                    holder.binding.recyclerview.also { recyclerview ->
                        recyclerview.layoutManager = LinearLayoutManager(mContext)
                        val adapter = AiPracticeCategoryAdapter(mContext, item.name,onItemClick)
                        // A null subGroup skips setData, so the new nested adapter receives no
                        // data from this item.
                        item.subGroup?.let {
                            adapter.setData(it)
                        }
                        recyclerview.adapter = adapter
                    }
                }
                holder is AiSyncPracticeViewHolder -> {
                    // Unlike the AI row, sync and improve rows load headImg into their header
                    // image before filling the nested list.
                    ImageLoaderManager.getInstance().loadImage(item.headImg, holder.binding.imgHeader)
                    holder.binding.recyclerview.also { recyclerview ->
                        recyclerview.layoutManager = LinearLayoutManager(mContext)
                        val adapter = SyncPracticeCategoryAdapter(mContext, item.name,onItemClick)
                        item.subGroup?.let {
                            adapter.setData(it)
                        }
                        recyclerview.adapter = adapter
                    }
                }
                holder is AiImproveViewHolder -> {
                    ImageLoaderManager.getInstance().loadImage(item.headImg, holder.binding.imgHeader)
                    holder.binding.recyclerview.also { recyclerview ->
                        recyclerview.layoutManager = LinearLayoutManager(mContext)
                        // All three branches pass the group's name and the same onItemClick to
                        // their category adapter; only the adapter class differs.
                        val adapter = ImproveCategoryAdapter(mContext, item.name,onItemClick)
                        item.subGroup?.let {
                            adapter.setData(it)
                        }
                        recyclerview.adapter = adapter
                    }
                }
            }
        }
    }

    /**
     * The list's elements are copied into mList, so later changes to the caller's list do not
     * affect this adapter. notifyDataSetChanged then rebinds every row, which rebuilds every
     * nested adapter.
     */
    fun setData(list: List<AiPracticeBean>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
}
