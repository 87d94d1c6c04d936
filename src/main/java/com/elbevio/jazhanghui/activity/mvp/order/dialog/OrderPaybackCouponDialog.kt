/*
 * Shows a bottom dialog that lists coupons under a row of tabs, one tab per TypedCouponBean.
 * showDialog stores the title and groups on a new instance, and initView reads them to build one
 * RadioButton per group inside the couponTypes RadioGroup. Checking a tab replaces the
 * RecyclerView's adapter with a ConcatAdapter built from that tab's coupon groups, so the list
 * holds only the selected tab's content. The first tab is checked as soon as it is added, which
 * fills the list when the dialog opens.
 */
package com.elbevio.jazhanghui.activity.mvp.order.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BottomAnimDialog
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.DialogOrderPaybackCouponDetailBinding
import com.elbevio.jazhanghui.activity.mvp.order.adapter.PaybackCouponListAdapter
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TypedCouponBean

class OrderPaybackCouponDialog : BottomAnimDialog() {
    private var title: String? = null
    /**
     * Read only in initView; when null, no tabs are added and the list gets no adapter.
     */
    private var couponGroups: ArrayList<TypedCouponBean>? = null

    private lateinit var mBinding : DialogOrderPaybackCouponDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogOrderPaybackCouponDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }
    override fun getLayoutHeight(): Float {
        return 0.7f
    }
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
        mBinding.title.text = title
        mBinding.imgClose.setOnClickListener { dismiss() }

        couponGroups?.forEachIndexed { index, coupon ->
            val rb = RadioButton(context)
            val lp = RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            lp.marginEnd = ScreenUtil.dip2px(rb.context, 48f)
            rb.layoutParams = lp
            // With the radio circle removed, the selector drawn below the text marks the checked
            // tab.
            rb.buttonDrawable = null
            rb.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.selector_coupon_type_tab)
            rb.gravity = Gravity.CENTER
            rb.text = coupon.canRefund
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            rb.setTextColor(rb.context.getColorStateList(R.color.sl_color_coupon_type_tab_text))
            // Rebuild the list for the selected tab: a reason header plus its coupons per group, or an empty placeholder
            rb.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    val adapters = mutableListOf<RecyclerView.Adapter<*>>()
                    // A null or empty group list for the tab yields one placeholder row and no
                    // header.
                    if(!coupon.coupons.isNullOrEmpty()){
                        for(bean in coupon.coupons){
                            // A group with no coupons gets a placeholder row instead of its reason
                            // header, so each group adds either one placeholder or a header
                            // followed by its coupons; groups with 0 and 3 coupons give
                            // placeholder, header, then 3 coupon rows.
                            if(bean.coupons.size==0){
                                adapters.add(object : CommonAdapter<String>(rb.context,R.layout.item_coupon_list_empty, listOf("暂无优惠券")){
                                    override fun convert(holder: ViewHolder?, t: String?, pos: Int) {

                                    }
                                })
                            }else{
                                adapters.add(object : CommonAdapter<String>(rb.context, R.layout.item_coupon_title, listOf(bean.reason)){
                                    override fun convert(holder: ViewHolder?, t: String?, pos: Int) {
                                        holder?.itemView?.findViewById<TextView>(R.id.backReason)?.text = t.orEmpty()
                                    }
                                })
                                // The second argument is true only for the tab at index 1.
                                adapters.add(PaybackCouponListAdapter(rb.context,index==1).apply {
                                    list = bean.coupons
                                })
                            }
                        }
                    }else{
                        adapters.add(object : CommonAdapter<String>(rb.context,R.layout.item_coupon_list_empty, listOf("暂无优惠券")){
                            override fun convert(holder: ViewHolder?, t: String?, pos: Int) {

                            }
                        })
                    }
                    // Setting a new adapter on each check drops the previous tab's adapters.
                    mBinding.recyclerview.adapter = ConcatAdapter(adapters)
                }
            }
            mBinding.couponTypes.addView(rb)
            // Runs on every loop pass, but only the first pass changes anything; later passes find
            // the first tab already checked, and setting the same value again does not fire its
            // listener.
            mBinding.couponTypes.getChildAt(0).let {
                if (it is RadioButton) {
                    it.isChecked = true
                }
            }
        }

        mBinding.recyclerview.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
    }

    companion object {
        private const val TAG = "OrderDiscountDetailDialog"
        /**
         * Both fields are assigned before show, so initView finds them set.
         */
        @JvmStatic fun showDialog(fragmentManager: FragmentManager, title:String, couponGroups: ArrayList<TypedCouponBean>) : OrderPaybackCouponDialog {
            val dialog = OrderPaybackCouponDialog()
            dialog.title = title
            dialog.couponGroups = couponGroups
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }

}
