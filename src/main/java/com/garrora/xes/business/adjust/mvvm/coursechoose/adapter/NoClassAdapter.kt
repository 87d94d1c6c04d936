/*
 * Shows the no-class explanation as rows, one for each content string, and colors the configured
 * highlight words in every row. setData clears both lists, refills them from a NoClassBean and
 * redraws everything.
 */
package com.garrora.xes.business.adjust.mvvm.coursechoose.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.ktx.entity.HighlightEntity
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.databinding.AjcourseItemNoClassBinding
import com.garrora.xes.business.adjust.entity.NoClassBean

class NoClassAdapter(val context: Context?) : RecyclerView.Adapter<NoClassAdapter.VH>() {
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: AjcourseItemNoClassBinding by ViewHolderViewBinding(
            AjcourseItemNoClassBinding::class.java)
    }

    var mList: MutableList<String> = mutableListOf()
    var highLightList: MutableList<HighlightEntity> = mutableListOf()

    /**
     * The extra description row is added only when contentList is present, so a null bean or null
     * contentList gives zero rows. With two content strings and a non-null context there are three
     * rows. A null context drops the description row.
     */
    fun setData(targetListText: NoClassBean?) {
        mList.clear()
        highLightList.clear()
        targetListText?.contentList?.let {
            mList.addAll(it)
            context?.resources?.getString(R.string.ajcourse_empty_desc)?.let { mList.add(it) }
        }
        // Each highlight string is paired with the same fixed red color, and the whole list is
        // applied to every row, not to a particular one.
        targetListText?.highlight?.forEach {
            val highlightEntity = HighlightEntity(it, "#FF4B4B")
            highLightList.add(highlightEntity)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.ajcourse_item_no_class,
            parent,
            false))
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val rowText = mList[position]
        rowText?.let {
            // matchHighlight receives the row text together with all highlight entries collected
            // in setData.
            holder.binding.tvNoClassContent.text = HighlightStrUtil.matchHighlight(rowText, highLightList)
        }
    }
}
