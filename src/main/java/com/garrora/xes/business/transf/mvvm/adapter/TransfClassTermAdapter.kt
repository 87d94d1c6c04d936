/*
 * Lists the terms of a class, one row per Stage, with the stage name, its position number, its
 * remaining original price and its start and end dates. setData replaces the list and redraws.
 * clClassTuition is one text shared by all rows and copied into each row at bind time when it is
 * non-null. The price text gets a bold typeface loaded from the assets font on every bind.
 */
package com.garrora.xes.business.transf.mvvm.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.entity.Stage

class TransfClassTermAdapter(val context: Context) :
    RecyclerView.Adapter<TransfClassTermAdapter.TransfClassTermViewHolder>() {
    /**
     * Set this before setData or a redraw, because rows already bound are not refreshed when it
     * changes; while it is null, each row's tuition label keeps the text it already had.
     */
    var clClassTuition: String? = null
    private val stageList: MutableList<Stage> = mutableListOf()

    fun setData(list: List<Stage>?) {
        // A null list is ignored and the old stages stay shown; an empty list clears them.
        if (list == null) return
        stageList.clear()
        stageList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stageList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransfClassTermViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.transf_class_term_item_layout, parent, false)
        return TransfClassTermViewHolder(view)
    }

    override fun onBindViewHolder(holder: TransfClassTermViewHolder, position: Int) {
        clClassTuition?.let {
            holder.clClassTuition.text = clClassTuition
        }
        holder.clClassInfoTitle.text = stageList[position].stageName
        // The stage's position is turned into a String before it is formatted into the
        // transf_class_num resource string.
        holder.clClassTuitionClass.text =
            String.format(context.getString(R.string.transf_class_num), stageList[position].position.toString())
        holder.clClassTuitionPrice.text = SymbolUtils.priceLable(
            context,
            stageList[position].originalRemainingPrice.toString(),
            12f,
            16f
        )
        // The font file is looked up through getTypeface on each bind, and Typeface.BOLD is
        // applied on top of it.
        holder.clClassTuitionPrice.setTypeface(context.getTypeface("fonts/price_num_font.ttf"), Typeface.BOLD)
        // The two dates are joined with " - ", so a start of A and an end of B display as "A - B".
        holder.clClassInfoDate.text =
            stageList[position].xesclassStartDate + " - " + stageList[position].xesclassEndDate
    }

    inner class TransfClassTermViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clClassInfoTitle: TextView = itemView.findViewById(R.id.clClassInfoTitle)
        val clClassTuition: TextView = itemView.findViewById(R.id.clClassTuition)
        val clClassTuitionPrice: TextView = itemView.findViewById(R.id.clClassTuitionPrice)
        val clClassTuitionClass: TextView = itemView.findViewById(R.id.clClassTuitionClass)
        val clClassInfoDate: TextView = itemView.findViewById(R.id.clClassInfoDate)
    }
}
