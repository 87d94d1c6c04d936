/*
 * Lists sub-groups, and each row holds a nested two-column grid that a fresh
 * SyncPracticeItemAdapter fills with that group's sub-modules. The outer moduleName and the
 * group's name are joined into the inner adapter's moduleName, so tags on tapped items carry both
 * levels. The same onItemClick is passed down unchanged, so clicks in every grid reach one
 * handler.
 */
package com.garrora.xes.aipractice.mvvm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.aipractice.R
import com.garrora.xes.aipractice.bean.AiPracticeBean
import com.garrora.xes.aipractice.databinding.AiPracticeItemAiTypeSyncPracticeCategoryBinding
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding

/**
 *    desc   : 同步练习-类型
 */
class SyncPracticeCategoryAdapter(
    private val mContext: Context,
    val moduleName: String?,
    private val onItemClick: ((AiPracticeBean.SubGroupDTO.SubModuleDTO) -> Unit)? = null
) : RecyclerView.Adapter<SyncPracticeCategoryAdapter.VH>() {

    var mList = mutableListOf<AiPracticeBean.SubGroupDTO>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(mContext)
                .inflate(R.layout.ai_practice_item_ai_type_sync_practice_category, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        with(holder) {
            with(mList[position]) {
                this?.let {
                    val recyclerview = binding.recyclerview
                    // A new GridLayoutManager and inner adapter are built on every bind, so a
                    // recycled row never keeps the previous group's items.
                    recyclerview.layoutManager = GridLayoutManager(mContext, 2)
                    // For example, outer moduleName "Math" and group name "Units" give
                    // "Math_Units", and an item "Length" inside is later tagged
                    // "Math_Units_Length". A null outer moduleName yields "null_Units".
                    val adapter =
                        SyncPracticeItemAdapter(
                            mContext,
                            "${moduleName}_${it.name}",
                            onItemClick
                        )
                    // subModule must be non-null for every group, since !! throws otherwise. The
                    // inner adapter is filled before it is attached, so no change notification is
                    // needed here.
                    adapter.setData(it.subModule!!)
                    recyclerview.adapter = adapter
                }
            }
        }
    }


    /**
     * Appends rather than replaces and sends no notification, so the caller refreshes the list
     * itself.
     */
    fun setData(subGroup: List<AiPracticeBean.SubGroupDTO>) {
        mList.addAll(subGroup)
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AiPracticeItemAiTypeSyncPracticeCategoryBinding by ViewHolderViewBinding(AiPracticeItemAiTypeSyncPracticeCategoryBinding::class.java)

    }

}
