/*
 * Shows the fee lines of a class payment as a list, one row per entry, with a name, a formatted
 * price and an optional tip icon. A caller hands a list to setData, which replaces the backing
 * list and redraws every row. onBindViewHolder then reads the entry at each position to fill the
 * holder's three views. Tapping a visible tip icon opens FeeTipDialog in the host activity's
 * fragment manager with that entry's explanation.
 */
package com.garrora.xes.business.transf.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.entity.ExpenseDetailArray
import com.garrora.xes.business.transf.mvvm.dialog.FeeTipDialog

class TransfClassPayInfoAdapter(val context: FragmentActivity) :
    RecyclerView.Adapter<TransfClassPayInfoAdapter.TransfClassPayInfoViewHolder>() {
    /**
     * Owned by the adapter and changed only by setData, so the row count and binding always read
     * the same list.
     */
    private val expenseDetailArray: MutableList<ExpenseDetailArray> = mutableListOf()

    fun setData(list: List<ExpenseDetailArray>?) {
        // A null list keeps the current rows as they are, while an empty list clears them all.
        if (list == null) return
        expenseDetailArray.clear()
        expenseDetailArray.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return expenseDetailArray.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransfClassPayInfoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.transf_pay_info_card_price_layout, parent, false)
        return TransfClassPayInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: TransfClassPayInfoViewHolder, position: Int) {
        holder.title.text = expenseDetailArray[position].name
        // Both branches use the same 12f sizes and turn a null price into an empty string; entries
        // whose positive flag is false also pass "-" to priceLable.
        if (expenseDetailArray[position].positive) {
            holder.price.text = SymbolUtils.priceLable(context, expenseDetailArray[position].price ?: "", 12f, 12f)
        } else {
            holder.price.text =
                SymbolUtils.priceLable(context, expenseDetailArray[position].price ?: "", 12f, 12f, "-")
        }
        // The icon is gone when explanation is null, and the click handler checks explanation
        // again, so a null value never opens a dialog.
        holder.imgTip.visibleOrGone(expenseDetailArray[position].explanation != null)
        holder.imgTip.onNoDoubleClick {
            expenseDetailArray[position].explanation?.let {
                FeeTipDialog.showDialog(
                    it,
                    context.supportFragmentManager
                )
            }
        }
    }

    inner class TransfClassPayInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val price: TextView = itemView.findViewById(R.id.tvPayPrice)
        val imgTip: ImageView = itemView.findViewById(R.id.imgTip)
    }
}
