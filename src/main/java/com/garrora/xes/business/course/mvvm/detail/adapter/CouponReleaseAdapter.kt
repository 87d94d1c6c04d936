/*
 * Lists coupon releases and picks one of two row layouts per item: an item whose getLimit is above
 * 1 gets the layout with a count label, and every other item gets the single layout. Each row
 * shows the amount, the release name and the date text. Its button is orange and clickable only
 * while alreadyReceived is 0 and getLimit minus getCount is positive; otherwise it is grey and has
 * no listener. A click only hands the bean to the OnCouponItemClickListener and changes nothing
 * here, so updated data must come back through setData before the rows change.
 */
package com.garrora.xes.business.course.mvvm.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseItemCouponReleaseAdapterBinding
import com.garrora.xes.business.course.databinding.CourseItemCouponReleaseMoreAdapterBinding
import com.garrora.xes.business.course.mvvm.detail.entity.CouponReleaseBean

/**
 * context may be null; in that case the price text and the button background and label are set to
 * null during binding.
 */
class CouponReleaseAdapter(val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val couponReleaseList: ArrayList<CouponReleaseBean.CouponReleaseListBean> = ArrayList<CouponReleaseBean.CouponReleaseListBean>()
    private var mOnCouponItemClickListener: OnCouponItemClickListener? = null

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder builds the single layout for
     * any value other than COUPON_MORE.
     */
    private val COUPON_ONE = 1
    private val COUPON_MORE = 2

    interface OnCouponItemClickListener {
        fun onCouponItemClick(couponBean: CouponReleaseBean.CouponReleaseListBean)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType==COUPON_MORE) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.course_item_coupon_release_more_adapter, parent, false)
            CouponMoreViewHolder(view)
        } else{
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.course_item_coupon_release_adapter, parent, false)
            CouponOneViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = couponReleaseList[position]
        if (holder is CouponOneViewHolder) {
            // Only the first row's layout params are changed here: 16dp left and right, 0dp top
            // and 8dp bottom.
            if(position==0) {
                val lp = holder.mCOBinding.layoutall.layoutParams as RecyclerView.LayoutParams
                lp.setMargins(
                    ScreenUtil.dip2px(context, 16f),
                    ScreenUtil.dip2px(context, 0f),
                    ScreenUtil.dip2px(context, 16f),
                    ScreenUtil.dip2px(context, 8f)
                )
            }
            val price = bean.amount
            holder.mCOBinding.tvCouponReleasePrice.visibility = View.VISIBLE
            // The amount is turned into a string and styled by SymbolUtils.priceLable with the
            // sizes 14f and 24f.
            holder.mCOBinding.tvCouponReleasePrice.text = context?.let { SymbolUtils.priceLable(it, "${price}", 14f, 24f, "", true) }
            val title = bean.releaseName
            holder.mCOBinding.tvCouponReleaseTitle.visibility = View.VISIBLE
            holder.mCOBinding.tvCouponReleaseTitle.text = bean.releaseName
            val time = bean.dateText
            holder.mCOBinding.tvCouponReleaseData.visibility = View.VISIBLE
            holder.mCOBinding.tvCouponReleaseData.text = bean.dateText
            // getLimit and getCount must be non-null, or the !! throws. For example,
            // alreadyReceived 0, getLimit 1 and getCount 0 give 1 > 0, so the button is active.
            if (bean.alreadyReceived == 0 && bean.getLimit!! - bean.getCount!! > 0) {
                holder.mCOBinding.tvCouponReleaseButton.background = context?.resources?.getDrawable(R.drawable.course_bg_radius_2_f45d00)
                holder.mCOBinding.tvCouponReleaseButton.text = context?.resources?.getString(R.string.course_click_get_coupon)
                holder.mCOBinding.tvCouponReleaseButton.setOnClickListener {
                    mOnCouponItemClickListener?.onCouponItemClick(bean)
                }
            } else {
                holder.mCOBinding.tvCouponReleaseButton.background = context?.resources?.getDrawable(R.drawable.course_bg_radius_2_c3c7cc)
                // The listener is cleared because holders are reused and could otherwise keep a
                // click handler from an active row.
                holder.mCOBinding.tvCouponReleaseButton.setOnClickListener(null)
                holder.mCOBinding.tvCouponReleaseButton.text = context?.resources?.getString(R.string.course_get_coupon)
            }
        } else if (holder is CouponMoreViewHolder) {
            // This applies the same first-row margins as the single layout, so the first item
            // lines up whichever layout it uses.
            if(position==0) {
                val lp = holder.mCMBinding.layoutall.layoutParams as RecyclerView.LayoutParams
                lp.setMargins(
                    ScreenUtil.dip2px(context, 16f),
                    ScreenUtil.dip2px(context, 0f),
                    ScreenUtil.dip2px(context, 16f),
                    ScreenUtil.dip2px(context, 8f)
                )
            }
            val price = bean.amount
            holder.mCMBinding.tvCouponReleasePrice.visibility = View.VISIBLE
            holder.mCMBinding.tvCouponReleasePrice.text = context?.let { SymbolUtils.priceLable(it, "${price}", 14f, 24f, "", true) }
            val title = bean.releaseName
            holder.mCMBinding.tvCouponReleaseTitle.visibility = View.VISIBLE
            holder.mCMBinding.tvCouponReleaseTitle.text = bean.releaseName
            val time = bean.dateText
            holder.mCMBinding.tvCouponReleaseData.visibility = View.VISIBLE
            holder.mCMBinding.tvCouponReleaseData.text = bean.dateText
            // For example, getLimit 3 and getCount 1 leave 2, so the label reads "x2" and the
            // button is active.
            if (bean.alreadyReceived == 0 && bean.getLimit!! - bean.getCount!! > 0) {
                holder.mCMBinding.tvCouponReleaseButton.background = context?.resources?.getDrawable(R.drawable.course_bg_radius_2_f45d00)
                holder.mCMBinding.tvCouponReleaseButton.text = context?.resources?.getString(R.string.course_click_get_coupon)
                holder.mCMBinding.tvCouponReleaseCount.text = "x${bean.getLimit!! - bean.getCount!!}"
                holder.mCMBinding.tvCouponReleaseButton.setOnClickListener {
                    mOnCouponItemClickListener?.onCouponItemClick(bean)
                }
            } else {
                // In the inactive state the label shows the full limit instead of the remainder;
                // for example, getLimit 3 shows "x3" even when getCount is 1.
                holder.mCMBinding.tvCouponReleaseCount.text = "x${bean.getLimit!!}"
                holder.mCMBinding.tvCouponReleaseButton.setOnClickListener(null)
                holder.mCMBinding.tvCouponReleaseButton.background = context?.resources?.getDrawable(R.drawable.course_bg_radius_2_c3c7cc)
                holder.mCMBinding.tvCouponReleaseButton.text = context?.resources?.getString(R.string.course_get_coupon)
            }
        }
    }

    override fun getItemCount(): Int {
        return couponReleaseList.size
    }


    override fun getItemViewType(position: Int): Int {
        // getItemViewType runs before onCreateViewHolder, so this choice decides which holder
        // class onBindViewHolder receives.
        val bean = couponReleaseList[position]

        // A getLimit of 1 or less, for example 1 or 0, selects the single layout; a null getLimit
        // throws here, before any binding happens.
        return if(bean.getLimit!!>1){
            COUPON_MORE
        } else{
            COUPON_ONE
        }
    }

    /**
     * This replaces the whole list and redraws every row. The items are copied into the adapter's
     * own list, so later edits to the caller's list appear only after another setData.
     */
    fun setData(list: List<CouponReleaseBean.CouponReleaseListBean>) {
        couponReleaseList.clear()
        couponReleaseList.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnCouponItemClickListener(onCouponItemClickListener: OnCouponItemClickListener) {
        mOnCouponItemClickListener = onCouponItemClickListener
    }

    class CouponOneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mCOBinding: CourseItemCouponReleaseAdapterBinding by ViewHolderViewBinding()

    }
    class CouponMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mCMBinding: CourseItemCouponReleaseMoreAdapterBinding by ViewHolderViewBinding()

    }
}
