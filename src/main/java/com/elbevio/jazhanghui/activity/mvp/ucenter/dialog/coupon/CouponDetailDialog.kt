/*
 * Shows a bottom-anchored dialog that breaks a coupon choice down into a selected price, a total
 * row, an "actual" row and an "overflow" row, and a confirm button that shows the coupon count.
 * showDialog passes the data through constructor properties and shows the dialog. The initView
 * override fills every view from the PYCouponDetail field and wires the listeners last. Both rows
 * reuse one item layout, so every lookup goes through the row's own container. Confirming
 * dismisses the dialog and then calls onSelectOk; the down arrow only dismisses.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.coupon

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.CouponDetailAdapter
import com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.SpacesItemDecoration
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponDetail

/**
 * 优惠券明细弹窗,组件方法
 *
 */
class CouponDetailDialog(var dialogHeight: Float = 0f, var couponDetail: PYCouponDetail, var onSelect: OnSelectClickListener)
    : MVVMBottomAnimDialog<BaseViewModel>() {

    /**
     * The entry point for callers: it builds the dialog, shows it under the fixed tag
     * "CouponDetailDialog" and returns it so the caller can keep a reference.
     */
    companion object {
        @JvmStatic //java调用不适配,需添加这个标注
        fun showDialog(fragmentManager: FragmentManager, dialogHeight: Float = 0f,
                       couponDetail: PYCouponDetail, onSelect: OnSelectClickListener): CouponDetailDialog {
            // The bundle is attached but holds nothing; all data the dialog reads lives in its
            // constructor properties.
            val bundle = Bundle()
            val saveOrderCommitDialog = CouponDetailDialog(dialogHeight = dialogHeight, couponDetail = couponDetail, onSelect = onSelect)
            saveOrderCommitDialog.arguments = bundle
            saveOrderCommitDialog.show(fragmentManager, "CouponDetailDialog")
            return saveOrderCommitDialog
        }
    }

    override fun getAnimations(): Int { return R.style.dialogBottomAnimation200 }

    override fun getLayoutHeight() = 0f

    override fun getLayoutPosition() = Gravity.BOTTOM

    /**
     * Inflates dialog_coupon_detail with the given container as its parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_coupon_detail, container)
    }

    override fun initView() {
        super.initView()
        val view = requireView()
        // Both ratio bounds are set before resetView so that the reset uses 0.5 and 0.8 together.
        view.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.setMinRatio(0.5f)
        view.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.setMaxRatio(0.8f)
        view.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.resetView()
        // Prices are the SymbolUtils price label followed by the raw value. The total falls back
        // to "0" when totalData or its price is null, and the title falls back to an empty string.
        view.findViewById<TextView>(R.id.tv_select_coupon_price).text = "${SymbolUtils.priceLabel()}${couponDetail.actualPrice}"
        view.findViewById<TextView>(R.id.tv_coupon_detail_title).text = couponDetail.totalData?.title ?: ""
        view.findViewById<TextView>(R.id.tv_coupon_detail_price).text = "${SymbolUtils.priceLabel()}${couponDetail.totalData?.price ?: "0"}"

        // When actualData is null, this whole block is skipped and the actual row keeps its views
        // as inflated.
        couponDetail.actualData?.let {
            // A highlighted row uses the brand color for both title and price. Otherwise the title
            // gets the minor color and the price gets the hint color, so the two differ.
            val titleColor = if (it.isIsHighLighted) {
                XesApplicationUtil.application.resources.getColor(R.color.COLOR_TEXT_NEW_BRAND)
            } else {
                XesApplicationUtil.application.resources.getColor(R.color.COLOR_TEXT_MINOR)
            }
            val priceColor = if (it.isIsHighLighted) {
                XesApplicationUtil.application.resources.getColor(R.color.COLOR_TEXT_NEW_BRAND)
            } else {
                XesApplicationUtil.application.resources.getColor(R.color.COLOR_TEXT_HINT)
            }
            // The actual and overflow rows include views with the same ids. Searching inside
            // lay_coupon_detail_actual first keeps this row from picking up the overflow row's
            // views.
            view.findViewById<View>(R.id.lay_coupon_detail_actual).findViewById<AppCompatTextView>(R.id.item_coupon_type1_title).apply {
                setTextColor(titleColor)
                text = it.title
            }
            view.findViewById<View>(R.id.lay_coupon_detail_actual).findViewById<AppCompatTextView>(R.id.item_coupon_type1_tips).apply {
                // A null or empty subtitle sets the tips view to GONE, so it takes no space.
                // Otherwise the view is made visible again and given the text.
                if (it.subTitle.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = it.subTitle
                }
            }
            view.findViewById<View>(R.id.lay_coupon_detail_actual).findViewById<AppCompatTextView>(R.id.item_coupon_type1_price).apply {
                setTextColor(priceColor)
                text = "${SymbolUtils.priceLabel()}${it.price}"
            }
            // The actual row builds its detail list whenever detail is non-null, even when the
            // list is empty. The overflow row below also requires at least one item.
            if (it.detail!=null) {
                val ivTriangle = view.findViewById<View>(R.id.lay_coupon_detail_actual).findViewById<ImageView>(R.id.item_coupon_type1_triangle)
                val recycleView = view.findViewById<View>(R.id.lay_coupon_detail_actual).findViewById<RecyclerView>(R.id.rc_coupon_detail)
                initRecycleView(ivTriangle, recycleView, it.detail as MutableList<PYCouponDetail.DetailBean>)
            }
        }
        // Mirrors the actual row using the lay_coupon_detail_overflow container, with the same
        // color and subtitle rules.
        couponDetail.overflowData?.let {
            val titleColor = if (it.isIsHighLighted) {
                XesApplicationUtil.application.resources.getColor(R.color.COLOR_TEXT_NEW_BRAND)
            } else {
                XesApplicationUtil.application.resources.getColor(R.color.COLOR_TEXT_MINOR)
            }
            val priceColor = if (it.isIsHighLighted) {
                XesApplicationUtil.application.resources.getColor(R.color.COLOR_TEXT_NEW_BRAND)
            } else {
                XesApplicationUtil.application.resources.getColor(R.color.COLOR_TEXT_HINT)
            }
            view.findViewById<View>(R.id.lay_coupon_detail_overflow).findViewById<AppCompatTextView>(R.id.item_coupon_type1_title).apply {
                text = it.title
                setTextColor(titleColor)
            }
            view.findViewById<View>(R.id.lay_coupon_detail_overflow).findViewById<AppCompatTextView>(R.id.item_coupon_type1_tips).apply {
                if (it.subTitle.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = it.subTitle
                }
            }
            view.findViewById<View>(R.id.lay_coupon_detail_overflow).findViewById<AppCompatTextView>(R.id.item_coupon_type1_price).apply {
                text = "${SymbolUtils.priceLabel()}${it.price}"
                setTextColor(priceColor)
            }
            if (it.detail!=null && it.detail.size>0) {
                val ivTriangle = view.findViewById<View>(R.id.lay_coupon_detail_overflow).findViewById<ImageView>(R.id.item_coupon_type1_triangle)
                val recycleView = view.findViewById<View>(R.id.lay_coupon_detail_overflow).findViewById<RecyclerView>(R.id.rc_coupon_detail)
                initRecycleView(ivTriangle, recycleView, it.detail as MutableList<PYCouponDetail.DetailBean>)
            }
        }
        // The label is the ok string followed by the count in parentheses; for example, couponSize
        // 3 yields the ok text plus "(3)". initListener runs only after all views are filled.
        view.findViewById<Button>(R.id.select_ok).text = String.format("%s(%d)", getString(R.string.ok), couponDetail.couponSize)
        initListener()
    }

    private fun initListener() {
        val view = requireView()
        view.findViewById<ImageView>(R.id.iv_coupon_detail_down).onNoDoubleClick {
            dismiss()
        }
        // The dialog is dismissed before onSelectOk runs, so the callback runs after the dismissal
        // has been requested.
        view.findViewById<Button>(R.id.select_ok).onNoDoubleClick {
            dismiss()
            onSelect.onSelectOk()
        }
    }
    /**
     * Makes the triangle icon and the list visible; without a call here, both keep the visibility
     * set in the layout. Each call creates its own adapter and adds a 12dp spacing decoration to
     * that list.
     */
    private fun initRecycleView(iv: ImageView, recycleView: RecyclerView, list: MutableList<PYCouponDetail.DetailBean>?) {
        iv.visibility = View.VISIBLE
        val adapter = CouponDetailAdapter()
        recycleView.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(this@CouponDetailDialog.context)
            addItemDecoration(SpacesItemDecoration(dp2px(this@CouponDetailDialog.context, 12f)))
            this.adapter = adapter
        }
        // The data is handed over after the adapter is attached to the RecyclerView.
        adapter.setData(list)
    }
    /**
     * Returns 0 when the dialog has no context, which gives the list items no spacing; otherwise
     * ScreenUtil converts the dp value to pixels.
     */
    private fun dp2px(context: Context?, dpValue: Float): Int {
        return if (context == null) {
            0
        } else {
            ScreenUtil.dip2px(context, dpValue!!.toFloat())
        }
    }

}
