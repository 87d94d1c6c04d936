/*
 * Shows a coupon price breakdown as a bottom-anchored dialog fragment and reports confirmation
 * back to the caller. showDialog builds the fragment, stores the PYCouponDetail and listener in
 * its fields, and shows it. initView then fills the total row and the "actual" and "overflow"
 * sections from that model, and lists each section's detail items through initRecycleView. Both
 * sections reuse the same child view ids, so every lookup first goes through the section's own
 * container. Pressing the confirm button dismisses the dialog and then calls
 * OnSelectClickListener.onSelectOk.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog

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
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.app.XesAPP
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.CouponDetailAdapter
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponDetail

/**
 * The constructor arguments are copied into mutable fields in init, so showDialog can overwrite
 * them after construction.
 */
class CouponDetailDialog(
    dialogHeight: Float = 0f,
    couponDetail: PYCouponDetail,
    onSelect: OnSelectClickListener) : MVVMBottomAnimDialog<BaseViewModel>() {

    var dialogHeight = 0f
    var couponDetail: PYCouponDetail
    var onSelect: OnSelectClickListener

    init {
        this.dialogHeight = dialogHeight
        this.couponDetail = couponDetail
        this.onSelect = onSelect
    }

    companion object {

        /**
         * @param fragmentManager FragmentManager
         * @param dialogHeight dialogHeight
         */
        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            dialogHeight: Float = 0f,
            couponDetail: PYCouponDetail,
            onSelect: OnSelectClickListener
        ): CouponDetailDialog {
            val args = Bundle()
            // The constructor is given 0f, and the requested dialogHeight is assigned to the field
            // two lines later, before show is called.
            val fragment = CouponDetailDialog(0f, couponDetail, onSelect)
            fragment.arguments = args
            fragment.dialogHeight = dialogHeight
            fragment.couponDetail = couponDetail
            // The fragment manager registers the dialog under the tag "CouponDetailDialog".
            fragment.show(fragmentManager, "CouponDetailDialog")
            return fragment
        }

    }

    /**
     * Together with the slide animation style below, this keeps the dialog anchored to the bottom
     * of the screen.
     */
    override fun getLayoutPosition(): Int = Gravity.BOTTOM

    override fun getAnimations(): Int = R.style.dialogBottomAnimation200

    override fun getLayoutHeight(): Float = 0f

    override fun initView() {
        super.initView()
        // Both ratio bounds are set before resetView, so the container applies the new limits when
        // it is reset.
        view!!.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.minRatio = 0.5f
        view!!.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.maxRatio = 0.8f
        view!!.findViewById<MaxAndMinLinearLayout>(R.id.maxLL)?.resetView()
        // The actual price is appended to the currency label from SymbolUtils, giving the label
        // followed by the value, for example "12.5".
        view!!.findViewById<TextView>(R.id.tv_select_coupon_price).text = "${SymbolUtils.priceLabel()}${couponDetail?.actualPrice}"
        view!!.findViewById<TextView>(R.id.tv_coupon_detail_title).text = couponDetail?.totalData?.title ?: ""
        // A missing total price falls back to "0", so the row shows the label followed by 0
        // instead of being left blank.
        view!!.findViewById<TextView>(R.id.tv_coupon_detail_price).text = "${SymbolUtils.priceLabel()}${couponDetail?.totalData?.price ?: "0"}"

        // When highlighted, the title and the price both use the brand colour. Otherwise the title
        // uses the minor colour and the price the hint colour. The overflow section below follows
        // the same rule.
        if (couponDetail?.actualData != null) {
            val textColor =
                if (couponDetail.actualData.isIsHighLighted) XesAPP.getApplicationInstance().resources.getColor(R.color.COLOR_TEXT_BRAND)
                else XesAPP.getApplicationInstance().resources.getColor(R.color.COLOR_TEXT_MINOR)
            val moneyColor =
                if (couponDetail.actualData.isIsHighLighted) XesAPP.getApplicationInstance().resources.getColor(R.color.COLOR_TEXT_BRAND)
                else XesAPP.getApplicationInstance().resources.getColor(R.color.COLOR_TEXT_HINT)
            // Both sections include views with the same ids, so each lookup goes through
            // lay_coupon_detail_actual first to reach this section's copy.
            view!!.findViewById<View>(R.id.lay_coupon_detail_actual)
                .findViewById<AppCompatTextView>(R.id.item_coupon_type1_title).apply {
                    setTextColor(textColor)
                    text = couponDetail?.actualData?.title
                }
            view!!.findViewById<View>(R.id.lay_coupon_detail_actual)
                .findViewById<AppCompatTextView>(R.id.item_coupon_type1_tips).apply {
                    // A null or empty subtitle hides the tips view with GONE, so it also takes up
                    // no space.
                    if (couponDetail?.actualData?.subTitle.isNullOrEmpty()) {
                        this.visibility = View.GONE
                    } else {
                        this.visibility = View.VISIBLE
                        text = couponDetail?.actualData?.subTitle
                    }
                }
            view!!.findViewById<View>(R.id.lay_coupon_detail_actual)
                .findViewById<AppCompatTextView>(R.id.item_coupon_type1_price).apply {
                    setTextColor(moneyColor)
                    text = "${SymbolUtils.priceLabel()}${couponDetail?.actualData?.price}"
                }
            // The actual detail list is shown whenever it is non-null, even if it is empty. The
            // overflow list below is shown only when it has at least one item.
            couponDetail?.actualData?.detail?.let {
                val iconCouponDown = view!!.findViewById<View>(R.id.lay_coupon_detail_actual)
                    .findViewById<ImageView>(R.id.item_coupon_type1_triangle)
                val rvCouponDetail = view!!.findViewById<View>(R.id.lay_coupon_detail_actual)
                    .findViewById<RecyclerView>(R.id.rc_coupon_detail)
                initRecycleView(iconCouponDown, rvCouponDetail,
                    it
                )
            }
        }

        if (couponDetail?.overflowData != null) {
            val textColor =
                if (couponDetail.overflowData.isIsHighLighted) XesAPP.getApplicationInstance().resources.getColor(R.color.COLOR_TEXT_BRAND)
                else XesAPP.getApplicationInstance().resources.getColor(R.color.COLOR_TEXT_MINOR)
            val moneyColor =
                if (couponDetail.overflowData.isIsHighLighted) XesAPP.getApplicationInstance().resources.getColor(R.color.COLOR_TEXT_BRAND)
                else XesAPP.getApplicationInstance().resources.getColor(R.color.COLOR_TEXT_HINT)
            view!!.findViewById<View>(R.id.lay_coupon_detail_overflow)
                .findViewById<AppCompatTextView>(R.id.item_coupon_type1_title).apply {
                    text = couponDetail?.overflowData?.title
                    setTextColor(textColor)
                }
            view!!.findViewById<View>(R.id.lay_coupon_detail_overflow)
                .findViewById<AppCompatTextView>(R.id.item_coupon_type1_tips).apply {
                    if (couponDetail?.overflowData?.subTitle.isNullOrEmpty()) {
                        this.visibility = View.GONE
                    } else {
                        this.visibility = View.VISIBLE
                        text = couponDetail?.overflowData?.subTitle
                    }
                }
            view!!.findViewById<View>(R.id.lay_coupon_detail_overflow)
                .findViewById<AppCompatTextView>(R.id.item_coupon_type1_price).apply {
                    text = "${SymbolUtils.priceLabel()}${couponDetail?.overflowData?.price}"
                    setTextColor(moneyColor)
                }
            if ((couponDetail?.overflowData?.detail?.size ?: 0) > 0) {
                val iconCouponDown = view!!.findViewById<View>(R.id.lay_coupon_detail_overflow)
                    .findViewById<ImageView>(R.id.item_coupon_type1_triangle)
                val rvCouponDetail = view!!.findViewById<View>(R.id.lay_coupon_detail_overflow)
                    .findViewById<RecyclerView>(R.id.rc_coupon_detail)
                initRecycleView(iconCouponDown, rvCouponDetail,
                    couponDetail.overflowData.detail
                )
            }
        }
        // The button reads the ok string followed by the coupon count in parentheses, for example
        // "OK(3)" when couponSize is 3.
        view!!.findViewById<Button>(R.id.select_ok).text =
            String.format("%s(%d)", getString(R.string.ok), couponDetail?.couponSize)
        // Click handlers are wired only after every view has been populated.
        initListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_coupon_detail, container)
    }

    /**
     * The down arrow only closes the dialog. The confirm button closes it and then notifies the
     * listener.
     */
    private fun initListener() {
        view!!.findViewById<ImageView>(R.id.iv_coupon_detail_down).onNoDoubleClick {
            dismiss()
        }
        view!!.findViewById<Button>(R.id.select_ok).onNoDoubleClick {
            dismiss()
            // The callback runs after dismiss has been requested, so the listener is notified
            // while the dialog is already closing.
            onSelect.onSelectOk()
        }
    }

    /**
     * Reveals the section's triangle icon and its list. The list gets a vertical
     * LinearLayoutManager and 12dp item spacing, and its data is set only after the adapter is
     * attached. Each call adds a new decoration, and initView calls this at most once per section.
     */
    private fun initRecycleView(
        iv: ImageView,
        recycleView: RecyclerView,
        list: List<PYCouponDetail.DetailBean>
    ) {
        iv.visibility = View.VISIBLE
        val adapter = CouponDetailAdapter()
        recycleView.apply {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(this@CouponDetailDialog.context)
            addItemDecoration(
                SpacesItemDecoration(
                    dp2px(this@CouponDetailDialog.context, 12F)
                )
            )
            this.adapter = adapter

        }
        adapter.setData(list)
    }

    /**
     * Returns 0 when the context is null, so with no context the item spacing becomes zero instead
     * of failing.
     */
    private fun dp2px(context: Context?, dp: Float): Int {
        return if (context != null) ScreenUtil.dip2px(context, dp) else 0
    }
}
