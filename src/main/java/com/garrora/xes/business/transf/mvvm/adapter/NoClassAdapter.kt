/*
 * Lists lines of text taken from a NoClassBean and colours the highlight terms in each line
 * through HighlightStrUtil.matchHighlight. setData clears both lists, refills them from the bean,
 * then notifies, so each call replaces the previous content entirely. A null bean or a null
 * content list leaves the adapter empty.
 */
package com.garrora.xes.business.transf.mvvm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfNoClassItemLayoutBinding
import com.garrora.xes.business.transf.entity.NoClassBean

class NoClassAdapter(val context: Context?) : RecyclerView.Adapter<NoClassAdapter.VH>() {

    private val textList = mutableListOf<String>()
    private val highLightList = mutableListOf<String>()

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding by ViewHolderViewBinding(TransfNoClassItemLayoutBinding::class.java)
    }

    fun setData(targetListText: NoClassBean?) {
        textList.clear()
        highLightList.clear()

        // The extra string resource is appended only when contentList is non-null and a context is
        // present. Two content lines give 3 rows, while a null contentList gives 0 rows even if
        // highlight terms exist.
        targetListText?.contentList?.let { list ->
            textList.addAll(list)
            context?.resources?.getString(R.string.transf_empty_desc)?.let { textList.add(it) }
        }
        // The same highlight terms are applied to every row, including the appended resource line.
        targetListText?.highlight?.let { list ->
            list.forEach { highLightList.add(it) }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.transf_no_class_item_layout, parent, false)
        return VH(view)
    }

    override fun getItemCount(): Int {
        return textList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val text = textList[position]
        holder.binding.tvNoClassContent.text = HighlightStrUtil.matchHighlight(
            context?.resources?.getColor(R.color.COLOR_TEXT_NEW_BRAND) ?: -1,
            text,
            highLightList
        )
    }

}
