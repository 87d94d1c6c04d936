/*
 * Shows MyPreselection items as class cards, keeping its own copy of the list and redrawing
 * everything on each setData. Before each card is bound, the adapter's record flag is written onto
 * the item. A delete tap on a card goes to the registered listener with the item's preId and
 * position.
 */
package com.garrora.xes.business.crossreport.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.business.crossreport.R
import com.garrora.xes.business.crossreport.bean.MyPreselection
import com.garrora.xes.business.crossreport.databinding.CrossreportPreselectionListItemLayoutBinding
import com.garrora.xes.business.crossreport.weight.PreselectionClassCardView

class MyPreselectionAdapter : RecyclerView.Adapter<MyPreselectionAdapter.VH>() {
    private val data: MutableList<MyPreselection> = ArrayList()
    private var mOnItemSubViewEventListener: OnItemSubViewEventListener? = null
    private var isRecord = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.crossreport_preselection_list_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = data[position]
        // Writes the flag into the item object, and setRecord does not redraw, so a new value only
        // shows on cards bound afterwards.
        data.isRecord = isRecord
        holder.vBinding.crccClass.setData(data)
        holder.vBinding.crccClass.setOnCardSubViewEventListener(object :
            PreselectionClassCardView.OnCardSubViewEventListener {
            override fun onDelete() {
                // Reports the position captured when the card was bound; if no listener is set,
                // the tap is ignored.
                mOnItemSubViewEventListener?.onDelete(data.preId, position)
            }
        })
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val vBinding:CrossreportPreselectionListItemLayoutBinding by ViewHolderViewBinding(CrossreportPreselectionListItemLayoutBinding::class.java)

    }


    fun setData(data: List<MyPreselection>) {
        // Copies into its own list, so later changes to the caller's list are not seen until
        // setData is called again.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
    fun setRecord(isRecord:Boolean){
        this.isRecord = isRecord
    }

    fun setOnItemSubViewEventListener(listener: OnItemSubViewEventListener) {
        mOnItemSubViewEventListener = listener
    }

    interface OnItemSubViewEventListener {
        fun onDelete(preId: String?, position: Int)
    }

}
