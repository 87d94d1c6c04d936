/*
 * Shows a list of strings as RecyclerView rows, one string per row in a single TextView from an
 * inflated label layout. setData swaps the list contents and redraws every row.
 */
package com.elbevio.business.course

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elbevio.business.R

class ClassRoomDesAdapter(
        private val labelsList: MutableList<String> = mutableListOf(),
        private val labelType: LabelType = LabelType.DEFAULT): RecyclerView.Adapter<ClassRoomDesAdapter.LabelViewHolder>() {
    enum class LabelType {
        DEFAULT, CLASS_DETAIL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.commonbusiness_item_label, parent, false)
        return LabelViewHolder(rootView)
    }

    override fun getItemCount(): Int {
        return labelsList.size
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        // The position always falls within 0 until labelsList.size, since getItemCount reports
        // that size.
        labelsList[position].let { holder.tvLabel.text = it }
    }

    fun setData(list: MutableList<String>) {
        // The constructor list is kept by reference, so clearing and refilling it here also
        // changes the caller's original list.
        labelsList.clear()
        labelsList.addAll(list)
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvLabel: TextView = itemView.findViewById(R.id.tvLabel)
    }
}
