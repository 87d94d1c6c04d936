/*
 * Displays a list of scholarship refund records, one row per RefundInfo, each with an amount, a
 * refund method and a three-step progress tracker. The adapter supplies the row layout and holder
 * to its base class, and bindItemView fills the holder's cached views from one item. Each nullable
 * field of the item decides whether its views are shown or hidden. Steps two and three of the
 * tracker depend only on submitBankTime.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.courcedetial.HKPriceHelper
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.RefundInfo

/**
 * The refund list may be null; it is passed to the base adapter unchanged.
 */
class ScholarshipRefundInfoAdapter(context: Context, refundInfo: List<RefundInfo>?):
    BaseRecycleAdapter<RefundInfo>(context, refundInfo) {
    override fun getLayoutId(): Int {
        return R.layout.item_scholarship_progress_info_layout
    }

    override fun getViewholder(view: View?): BaseHolder? {
        // A null view gives a null holder instead of a holder with missing views.
        return view?.let { ScholarshipRefundProgressViewHolder(it) }
    }

    override fun bindItemView(holder: BaseHolder?, t: RefundInfo?, position: Int) {
        // The cast fails with an exception if the holder is null or of another type, so holders
        // must come from getViewholder.
        holder as ScholarshipRefundProgressViewHolder
        // A null item leaves every view in the holder as it was last set.
        t?.let {
            if (it.actualAmount!=null){
                val res = HKPriceHelper.getPriceSymbol()
                // The second format argument already starts with a space. For an amount of 100,
                // the text is the price symbol, a space, then 100.
                holder.scholarshipRefundAmountTv.text = String.format("%s%s",res," ${it.actualAmount}")
                holder.scholarshipRefundAmountTv.visibility = View.VISIBLE
                holder.scholarshipRefundAmountTitle.visibility = View.VISIBLE
            }else{
                holder.scholarshipRefundAmountTv.visibility = View.GONE
                holder.scholarshipRefundAmountTitle.visibility = View.GONE
            }
            // Visibility is decided by refundType, but the text shown is refundWay.
            if (it.refundType !=null){
                holder.scholarshipRefundTypeTv.text = it.refundWay
                holder.scholarshipRefundTypeTv.visibility = View.VISIBLE
            }else{
                holder.scholarshipRefundTypeTv.visibility = View.GONE
            }

            if (it.applyRefundTimeV2!=null){
                holder.progressTime1.text = it.applyRefundTimeV2
                // The padding is cleared to zero whenever the first progress time is present.
                holder.progressLayout.setPadding(0,0,0,0)
                holder.progressLayout.visibility = View.VISIBLE
                holder.progressTitle.visibility = View.VISIBLE
            }else{
                holder.progressLayout.visibility = View.GONE
                holder.progressTitle.visibility = View.GONE
            }

            // Once submitted to the bank, the later progress steps are highlighted
            if (it.submitBankTime !=null){
                // Steps two and three are always checked together, and step three is marked even
                // if refundDoneTime is still null.
                holder.progressRdp2.isChecked = true
                holder.progressRdp3.isChecked = true
                holder.progressTv3.setTextColor(ContextCompat.getColor(mContext,R.color.COLOR_80000000))
                holder.progressTv2.setTextColor(ContextCompat.getColor(mContext,R.color.COLOR_80000000))
                holder.line1_2.setBackgroundColor(ContextCompat.getColor(mContext,R.color.COLOR_ffffaa0a))
                holder.line2_3.setBackgroundColor(ContextCompat.getColor(mContext,R.color.COLOR_ffffaa0a))
                holder.progressTime2.text = it.submitBankTime
                // A null refundDoneTime leaves this field empty.
                holder.progressTime3.text = it.refundDoneTime
            }else{
                // Every view changed in the branch above is reset here. Without this, a holder
                // that was earlier bound to a submitted refund would keep its highlighted steps,
                // lines and times.
                holder.progressRdp2.isChecked = false
                holder.progressRdp3.isChecked = false
                holder.progressTv2.setTextColor(mContext.resources.getColor(R.color.COLOR_20000000))
                holder.progressTv3.setTextColor(mContext.resources.getColor(R.color.COLOR_20000000))
                holder.line1_2.setBackgroundColor(mContext.resources.getColor(R.color.COLOR_EBEEF3))
                holder.line2_3.setBackgroundColor(mContext.resources.getColor(R.color.COLOR_EBEEF3))
                holder.progressTime2.text = ""
                holder.progressTime3.text = ""
            }
        }
    }
    /**
     * Looks up each child view once when the holder is created, so that binding only sets values
     * on these views.
     */
    inner class ScholarshipRefundProgressViewHolder(view: View): BaseHolder(view){
        var scholarshipRefundAmountTitle:TextView
        var scholarshipRefundAmountTv:TextView
        var scholarshipRefundTypeTv:TextView
        var progressTitle:TextView
        var progressRdp2:RadioButton
        var progressRdp3:RadioButton
        var progressTv2:TextView
        var progressTv3:TextView
        var progressTime1:TextView
        var progressTime2:TextView
        var progressTime3:TextView
        var line1_2:View
        var line2_3:View
        var progressLayout:LinearLayout
        /**
         * The ids must exist in item_scholarship_progress_info_layout. Otherwise findViewById
         * returns null and assigning it to these non-null fields fails.
         */
        init {
            scholarshipRefundAmountTitle = view.findViewById(R.id.xes_scholarship_refund_progress_refundamount_title_tv)
            scholarshipRefundAmountTv = view.findViewById(R.id.xes_scholarship_refund_progress_amount_tv)
            scholarshipRefundTypeTv = view.findViewById(R.id.xes_scholarship_refund_progress_refundtype_tv)
            progressTitle = view.findViewById(R.id.xes_scholarship_refund_progress_refundprogress_title_tv)
            progressRdp2 = view.findViewById(R.id.progress_rdp_2)
            progressLayout = view.findViewById(R.id.layout_tuifei_progress)
            progressRdp3 = view.findViewById(R.id.progress_rdp_3)
            line1_2 = view.findViewById(R.id.pro_line_1_2)
            line2_3 = view.findViewById(R.id.pro_line_2_3)
            progressTv2 = view.findViewById(R.id.progress_tv2)
            progressTv3 = view.findViewById(R.id.progress_tv3)
            progressTime1 = view.findViewById(R.id.progress_time1)
            progressTime2 = view.findViewById(R.id.progress_time2)
            progressTime3 = view.findViewById(R.id.progress_time3)
        }
    }
}
