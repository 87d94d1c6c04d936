package com.garrora.xes.business.transf.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.entity.Content

/**
 * Renders each Content entry as one row of a fixed layout with a title and a message. The list is
 * taken in the constructor and is never replaced or changed here, so the row count stays fixed for
 * the adapter's life.
 */
class FeeTipDialogAdapter(private val content: List<Content>) :
    RecyclerView.Adapter<FeeTipDialogAdapter.FeeTipDialogViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeeTipDialogViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.transf_fee_tip_item_layout,parent,false)
        return FeeTipDialogViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeeTipDialogViewHolder, position: Int) {
        holder.title.text = content[position].title
        // Text is set first and the view is then hidden when the value is null or empty, so a row
        // can show only a title, only a message, or neither.
        holder.title.visibleOrGone(!content[position].title.isNullOrEmpty())
        holder.msg.text = content[position].description
        holder.msg.visibleOrGone(!content[position].description.isNullOrEmpty())
    }

    override fun getItemCount(): Int {
        return content.size
    }

    /**
     * Both text views are looked up once per holder and reused on each rebind.
     */
    inner class FeeTipDialogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val msg: TextView = itemView.findViewById(R.id.tvMsg)
    }
}
