/*
 * Shows course cards, each one a TransfClassCardView filled from one TransfCourseBale. addList
 * appends a batch to sourceData and redraws. Each bind attaches a new sub-view listener that
 * passes detail, card and transfer-button taps on to itemClickListener, with the bale at that
 * position or its registerId. Taps are dropped while itemClickListener is null.
 */
package com.garrora.xes.business.transf.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.entity.TransfCourseBale
import com.garrora.xes.business.transf.widget.TransfClassCardView

class TransfClassesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable; addList only appends and never clears, so repeated calls add up.
     */
    var sourceData: MutableList<TransfCourseBale> = mutableListOf()
    var itemClickListener: TransfClassesCardClickListener? = null

    fun addList(data: List<TransfCourseBale>?) {
        // A null batch changes nothing and triggers no redraw.
        if (data == null) return
        sourceData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * viewType is not consulted: every type inflates the same content layout, which the cast in
     * onBindViewHolder depends on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.transf_classes_item_content_layout, parent, false)
        return TransfContentViewHolder(view)
    }

    /**
     * The type comes from each bale's viewType, so bales with different values are recycled in
     * separate pools even though they share a layout.
     */
    override fun getItemViewType(position: Int): Int {
        return sourceData[position].viewType
    }

    override fun getItemCount(): Int {
        return sourceData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vHolder = holder as TransfContentViewHolder
        vHolder.cardView.setData(sourceData[position])
        // Each bind replaces the card's listener, so a recycled card reports taps for the item it
        // now shows.
        vHolder.cardView.setOnCardSubViewClickListener(object : TransfClassCardView.OnCardSubViewClickListener {
            override fun onTransferDetailClick() {
                itemClickListener?.onTransferDetailClick(sourceData[position].registerId)
            }

            override fun onCardClick() {
                itemClickListener?.onCardClick(sourceData[position])
            }

            override fun onTransferBtnClick() {
                itemClickListener?.onTransferBtnClick(sourceData[position])
            }
        }
        )
    }

    class TransfContentViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var cardView: TransfClassCardView = rootView.findViewById(R.id.transf_classes_card_view)
    }

    interface TransfClassesCardClickListener {
        fun onTransferDetailClick(registerID: String?)
        fun onCardClick(bale: TransfCourseBale)
        fun onTransferBtnClick(bale: TransfCourseBale)
    }
}
