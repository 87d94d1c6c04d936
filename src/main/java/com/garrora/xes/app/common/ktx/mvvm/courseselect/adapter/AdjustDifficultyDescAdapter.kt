/*
 * Lists the lines of a difficulty description and colors the highlight phrases in each line.
 * setData replaces both the line list and the highlight list before refreshing the view.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.entity.HighlightEntity
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.AdjustDifficultDescModel
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil

class AdjustDifficultyDescAdapter (val context: Context?): RecyclerView.Adapter<AdjustDifficultyDescAdapter.VH>() {
    var mList = mutableListOf<String>()

    var highLightList = mutableListOf<HighlightEntity>()


    fun setData(targetListText: AdjustDifficultDescModel?){
        mList.clear()
        highLightList.clear()
        // The extra string resource is appended only when the model has text. A model with two
        // lines yields three rows, and a model without text yields none.
        targetListText?.text?.let { mList.addAll(it)
            context?.resources?.getString(R.string.common_ktx_select_item_adjust_desc)?.let{text-> mList.add(text)}
        }

        targetListText?.highlight?.forEach {
            // Every highlight phrase gets the same orange color.
            highLightList.add(HighlightEntity(it, "#F09000"))
        }

        notifyDataSetChanged()


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.common_ktx_dialog_adjust_diff_desc_item, parent, false)
        return VH(itemView)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Every row is matched against the full highlight list, not just the phrases that belong
        // to that line.
        mList[position]?.let { holder.content?.text = HighlightStrUtil.matchHighlight(it, highLightList) }

    }



    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var content : TextView? = itemView.findViewById<View>(R.id.tvNoClassContent) as TextView
    }
}
