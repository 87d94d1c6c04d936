/*
 * Shows a class-transfer history. It lists the content cards passed to addList, followed by a
 * pay-history entry that is appended on each call. Each item's viewType picks its layout in both
 * onCreateViewHolder and onBindViewHolder. Position 0 is labelled as the original class with a
 * payment-success line, and every later content row is labelled as a transferred-in class with an
 * image shown. The first content bind posts onDrawComListener once, guarded by isShow. The
 * pay-history row sends its clicks to onPayHistory.
 */
package com.garrora.xes.business.transf.mvvm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.entity.TRANSF_CLASS_CONTENT
import com.garrora.xes.business.transf.entity.TRANSF_CLASS_PAY_HISTORY
import com.garrora.xes.business.transf.entity.TransfCourseBale
import com.garrora.xes.business.transf.widget.TransfClassCardView

class TransfClassDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Invoked through post after the first content card is bound, so it runs after that bind
     * finishes.
     */
    var onDrawComListener: (() -> Unit)? = null
    /**
     * Public guard for the one-time draw callback; setting it back to false lets the next content
     * bind fire the callback again.
     */
    var isShow = false
    var onPayHistory: (() -> Unit)? = null

    fun addList(data: List<TransfCourseBale>?) {
        // Null input is ignored. Any non-null list, even an empty one, appends a pay-history
        // marker. A list of 3 gives rows 0–2 as content and row 3 as pay history, and a second
        // call adds its items after that marker.
        if (data == null) {
            return
        }
        sourceData.addAll(data)

        val transfCourseBale = TransfCourseBale()
        transfCourseBale.viewType = TRANSF_CLASS_PAY_HISTORY

        sourceData.add(transfCourseBale)
        notifyDataSetChanged()
    }

    /**
     * Declared after addList but created during construction, so it exists before any call.
     */
    private var sourceData = mutableListOf<TransfCourseBale>()

    override fun getItemViewType(position: Int): Int {
        return sourceData[position].viewType
    }

    inner class TransfClassDatailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var detailCardView: TransfClassCardView = itemView.findViewById(R.id.transf_classes_detail_item_card_view)
        var classType: TextView = itemView.findViewById(R.id.transf_class_detail_item_type)
        var transTimeAndResult: TextView = itemView.findViewById(R.id.transf_class_detail_item_time_result)
        var img: ImageView = itemView.findViewById(R.id.transf_detail_iv)
    }

    inner class TransfClassHistoryPayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val payHistory: LinearLayout = itemView.findViewById(R.id.transf_transfer_pay_history_ll)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        // Any viewType other than TRANSF_CLASS_CONTENT gets the pay-history layout.
        return when (viewType) {
            TRANSF_CLASS_CONTENT -> TransfClassDatailViewHolder(
                LayoutInflater.from(context).inflate(R.layout.transf_class_detail_item_content_layout, parent, false)
            )
            else -> TransfClassHistoryPayViewHolder(
                LayoutInflater.from(context).inflate(R.layout.transf_classes_pay_history_item_layout, parent, false)
            )
        }

    }

    override fun getItemCount(): Int {
        return sourceData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This tests the same viewType that chose the layout, so each cast matches the holder
        // created for that position.
        if (sourceData[position].viewType == TRANSF_CLASS_CONTENT) {
            (holder as TransfClassDatailViewHolder).detailCardView.setData(sourceData[position])

            // notify once after the first card has been laid out
            if (!isShow) {
                isShow = true
                holder.detailCardView.post {
                    onDrawComListener?.invoke()
                }
            }

            // The label depends only on the position, not on the data: index 0 reads as the
            // original class and every later content index reads as a transferred-in class.
            val transTimeAndResult = if (position == 0) {
                // Visibility is set in both branches because recycled holders move between
                // position 0 and other positions.
                holder.img.visibility = View.GONE
                holder.classType.text = "原班级"
                sourceData[position].changeClassTime + " 缴费成功"
            } else {
                holder.img.visibility = View.VISIBLE
                holder.classType.text = "转入班级"
                sourceData[position].changeClassTime + " 转班成功"
            }
            holder.transTimeAndResult.text = transTimeAndResult

        } else {
            (holder as TransfClassHistoryPayViewHolder).payHistory.setOnClickListener {
                onPayHistory?.invoke()
            }
        }
    }
}
