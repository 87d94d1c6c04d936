/*
 * Renders a cart's settlement bar: a styled total price, an optional discount line with a detail
 * entry, a future-schedule entry whose look reflects a conflict flag, and a pay button that shows
 * a count. The owner pushes values in through the setters and receives taps through a
 * CartSettleListener set with setClckListener. The bar keeps no cart data of its own. Construction
 * inflates the layout, shows the placeholder total and wires the three click handlers before any
 * setter can run.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewCartSettlementBinding
import com.garrora.xes.business.course.mvvm.cart.entity.CartAmountResultGroupListBean

class CartSettlementView : ConstraintLayout {

    /**
     * Every setter reaches the child views through this binding, so the layout must already be
     * inflated into this view, which initView does.
     */
    private val mBinding: CourseViewCartSettlementBinding by ViewCustomizeBinding(
        CourseViewCartSettlementBinding::class.java)

    /**
     * Nullable, so taps before setClckListener is called, or after it is called with null, do
     * nothing.
     */
    private var clickListener: CartSettleListener? = null

    /**
     * The one-argument form delegates to the two-argument one, so both paths run initView and then
     * initListener.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        initListener()
    }

    fun initView() {
        LayoutInflater.from(context)
            .inflate(R.layout.course_view_cart_settlement, this)
        // A negative value shows "--" instead of a number, as a placeholder until the real total
        // is set.
        setTotalPrice(-1)
        // An empty listener makes the whole bar clickable, so taps on its blank areas are consumed
        // here and do not reach views underneath.
        setOnClickListener { }
    }

    fun initListener() {
        // Each handler reads clickListener at tap time, so a listener set after construction still
        // receives the taps.
        mBinding.futureSchedule.setOnClickListener {
            clickListener?.futureSchedule()
        }

        mBinding.btnTobuy.setOnClickListener {
            clickListener?.settleCard()
        }
        mBinding.llDiscountDetail.setOnClickListener {
            clickListener?.showCouponDetail()
        }
    }

    /**
     * Only toggles the icon's selected state, which its drawable can use to show a different look.
     */
    fun setDiscountDetailIconSelected(selected: Boolean) {
        mBinding.imgDiscountDetailEntry.isSelected = selected
    }

    fun setTotalPrice(price: Int) {
        mBinding.tvTotalPrice.text = getPriceText(price)
    }

    /**
     * Builds "<settlement name> <price label> <price>". For example, a price of 128 ends in "128",
     * and a price of -1 ends in "--".
     */
    private fun getPriceText(price: Int): SpannableString {
        val totalStr =
            "${resources.getString(R.string.course_class_settlement_name)} ${SymbolUtils.priceLabel()} ${if(price < 0) "--" else price}"
        val totalPriceStr = SpannableString(totalStr)

        val priceSpanSmall =
            AbsoluteSizeSpan(ScreenUtil.dip2px(context, 16f))
        val priceSpanBig =
            AbsoluteSizeSpan(ScreenUtil.dip2px(context, 22f))
        val styleSpanBold = StyleSpan(Typeface.BOLD)

        // The indices 0 to 4 are fixed and not taken from the name's length, so the 16dp size
        // covers exactly the first four characters and the 22dp size covers everything after them.
        totalPriceStr.setSpan(
            priceSpanSmall,
            0,
            4,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) //数字之前的字体设置
        totalPriceStr.setSpan(
            priceSpanBig,
            4,
            totalPriceStr.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        ) //数字的字体设置
        // Bold and the red color start right after the settlement name, so they cover the space,
        // the price label and the number.
        totalPriceStr.setSpan(
            styleSpanBold,
            resources.getString(R.string.course_class_settlement_name).length,
            totalStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) //右边的字体设置
        totalPriceStr.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.COURSE_COLOR_FF4B4B
                )
            ),
            resources.getString(R.string.course_class_settlement_name).length,
            totalStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) //右边的字体设置

        return totalPriceStr
    }

    fun setClckListener(listener: CartSettleListener?) {
        this.clickListener = listener
    }

    interface CartSettleListener {
        fun settleCard()

        fun futureSchedule()

        fun showCouponDetail()
    }

    /**
     * A positive amount such as 30 shows "已优惠 " plus the price label plus "30", and every such
     * call sends a view tracking event. Zero or a negative amount hides both the amount and the
     * detail entry.
     */
    fun setDiscountPrice(discountPrice: Int, unavailableList: List<CartAmountResultGroupListBean>?) {
        if (discountPrice > 0) {
            mBinding.tvDiscountPrice.text = String.format("已优惠 ${SymbolUtils.priceLabel()}%d", discountPrice)
            mBinding.tvDiscountPrice.visibility = View.VISIBLE
            // A null or empty list leaves the detail entry's visibility unchanged, because this
            // branch only shows it and never hides it.
            if (unavailableList != null && unavailableList.isNotEmpty()) {
                mBinding.llDiscountDetail.visibility = View.VISIBLE
            }
            TrackAgent.getInstance().track("view", "view_appPromotionDetailsButton", null)
        } else {
            mBinding.tvDiscountPrice.visibility = View.GONE
            mBinding.llDiscountDetail.visibility = View.GONE
        }
    }

    /**
     * 未来课表
     */
    fun setConfictChang(isConfict: Int) {
        // Only 0 means no conflict. Any other value switches to the conflict icon and the
        // COURSE_COLOR_F03426 text color.
        if (isConfict == 0) {
            mBinding.futureScheduleIcon.setBackgroundResource(R.mipmap.course_ic_future_schedule_icon)
            mBinding.futureScheduleText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.COLOR_565D66
                )
            )
        } else {
            mBinding.futureScheduleIcon.setBackgroundResource(R.mipmap.course_ic_future_schedule_conflict_icon)
            mBinding.futureScheduleText.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.COURSE_COLOR_F03426
                )
            )
        }
    }

    /**
     * couponCode chooses the claim-coupon-and-pay wording. "(%d)" is then appended to the chosen
     * label and formatted, so a stageCount of 3 gives the label followed by "(3)".
     */
    fun setStageCount(stageCount: Int, couponCode: Boolean) {
        var PayText =
            if (couponCode) R.string.course_get_coupon_and_pay else R.string.hk_to_pay
        val stringBuffer = StringBuffer()
        stringBuffer.append(resources.getString(PayText)).append("(%d)")
        mBinding.btnTobuy.text = String.format(stringBuffer.toString(), stageCount)
    }
}
