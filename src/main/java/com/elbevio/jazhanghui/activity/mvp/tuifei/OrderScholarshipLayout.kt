/*
 * Binds a scholarship order card from a ScholarshipDiscountBean: an order-number row with a usage
 * status label and a copy action, a nested ScholarshipInfoLayout for the discount itself, and a
 * payment time and price row. setData returns early on a null bean. It shows the order row only
 * when orderNum is non-blank and the payment row only when orderPayMent is non-empty, and it never
 * sets either row back to GONE. The top-level getPriceSpannableString is shared with
 * ScholarshipInfoLayout, which uses it for the discount amount. setOrderNumShow changes the order
 * row afterwards, but a later setData with a non-blank orderNum makes that row visible again.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.message.common.util.sys.ClipboardUtil
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.bcmpt.utils.TrackUtil
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.mvp.courcedetial.HKPriceHelper
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipDiscountBean
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity

import java.util.LinkedHashMap

class OrderScholarshipLayout : ConstraintLayout {


    /**
     * Inflates the card and attaches it to this view, so every findViewById below searches inside
     * it. A null context throws here because of the non-null assertion.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        LayoutInflater.from(context).inflate(R.layout.xes_burse_class_layout, this, true)
    }

    constructor(context: Context?) : this(context, null)


    fun setData(scholarshipBean: ScholarshipDiscountBean?) {
        if (null == scholarshipBean) {
            return
        }
        if (!scholarshipBean.orderNum.isNullOrBlank()) {
            findViewById<RelativeLayout>(R.id.xes_burse_order_op_rl)?.visibility = View.VISIBLE
            // Long order numbers are cut to 15 characters
            val orderNum = if (!scholarshipBean.orderNum.isNullOrBlank() && scholarshipBean.orderNum!!.length > 15)
                // For example, a 20-character number shows its first 15 characters plus "...", 18
                // characters in all. A number of 15 characters or fewer is shown unchanged.
                scholarshipBean.orderNum?.substring(0, 15) + "..." else scholarshipBean.orderNum
            val orderNumText = context.resources.getString(R.string.pay_history_orderno) + "：" + orderNum
            findViewById<TextView>(R.id.xes_burse_order_num_tv).text = orderNumText
            if (null != scholarshipBean.ordersign) {
                // ordersign "1" gives the unused label in the orange colour and "2" gives the used
                // label. Any other value hides the label and yields empty text with colour 0,
                // which the next two lines still apply.
                val (signText: String, signColor: Int) = when {
                    "1" == scholarshipBean.ordersign -> {
                        Pair(resources.getString(R.string.hk_unused), resources.getColor(R.color.COLOR_FF6F0C))
                    }
                    "2" == scholarshipBean.ordersign -> {
                        Pair(resources.getString(R.string.hk_used), resources.getColor(R.color.COLOR_20000000))
                    }
                    else -> {
                        findViewById<TextView>(R.id.xes_burse_sing_tv).visibility = View.GONE
                        Pair("", 0)
                    }
                }
                findViewById<TextView>(R.id.xes_burse_sing_tv).text = signText
                findViewById<TextView>(R.id.xes_burse_sing_tv).setTextColor(signColor)
            } else {
                findViewById<TextView>(R.id.xes_burse_sing_tv).visibility = View.GONE
            }
            // The listener captures this bean, so it copies the full order number, not the
            // shortened display text. Each setData call replaces the listener. The tracking event
            // is sent before the copy and the toast.
            findViewById<TextView>(R.id.xes_burse_order_num_copy_tv).setOnClickListener {
                val hashMap = LinkedHashMap<String, String>()
                hashMap["card_id"] = SchemeManagerActivity.checkTextIsNull(scholarshipBean.orderNum)
                hashMap["status"] = SchemeManagerActivity.checkTextIsNull(scholarshipBean.ordersign)
                TrackUtil.track("129-2427", hashMap)
                ClipboardUtil.clipboardCopyText(context, scholarshipBean.orderNum)
                ToastDialog.getInstance().showSimpleTextToast(context, context.resources.getString(R.string.scholarship_order_num_copy_success))
            }
        }
        // The nested info layout is bound whatever the state of the order row.
        findViewById<ScholarshipInfoLayout>(R.id.xes_scholarship_scholarship_info_layout).setData(scholarshipBean)
        if (!scholarshipBean.orderPayMent.isNullOrEmpty()) {
            findViewById<RelativeLayout>(R.id.xes_burse_class_bottom_price_rl).visibility = View.VISIBLE
            val paymentTimeText = context.resources.getString(R.string.pay_order_time, scholarshipBean.orderPayMent)
            findViewById<TextView>(R.id.xes_burse_payment_time_tv).text = paymentTimeText
            // The leading space separates the currency symbol from the amount. The symbol is sized
            // at 13dp and the rest at 16dp.
            val paymentPriceSpan = getPriceSpannableString(" " + scholarshipBean.orderPrice, 13f, 16f)
            if (null != paymentPriceSpan) {
                findViewById<TextView>(R.id.xes_burse_price_tv).text = paymentPriceSpan
            }
        }
    }

    /**
     * Sets the order row's visibility directly, without checking the bean.
     */
    fun setOrderNumShow(visibility: Int) {
        findViewById<RelativeLayout>(R.id.xes_burse_order_op_rl).visibility = visibility
    }
}

// Prefixes the price symbol and sizes it separately from the rest of the text
fun getPriceSpannableString(text: String?, priceSymbol: Float, price: Float): SpannableString? {
    // Returns null for null text so that callers can hide the target view.
    if (null == text) {
        return null
    }
    val span = SpannableString(HKPriceHelper.getPriceSymbol() + text)
    val spanAbsoluteSize = AbsoluteSizeSpan(ScreenUtil.dip2px(XesApplicationUtil.application, priceSymbol))
    val spanAbsoluteSize2 = AbsoluteSizeSpan(ScreenUtil.dip2px(XesApplicationUtil.application, price))
    // Only index 0 gets the symbol size. For symbol S and text " 99", index 0 is drawn at the
    // priceSymbol size and indices 1 to 3 at the price size. Both sizes are converted from dp to
    // pixels with dip2px.
    span.setSpan(spanAbsoluteSize, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    span.setSpan(spanAbsoluteSize2, 1, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return span
}
