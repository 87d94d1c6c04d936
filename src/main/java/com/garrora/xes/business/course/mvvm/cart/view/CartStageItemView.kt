/*
 * Shows one stage row in a cart: its name, an optional time, a price with an optional original
 * price, and text colors that reflect whether the row is enabled. setData is the single entry
 * point. It stores the item, fills in the texts, and then picks colors through setEnable. A
 * StageItem whose showStageArrow is 1 gets a different price color from other rows. The companion
 * builds the price text, made of the price label and the number, with a smaller first character
 * and a larger bold rest.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewCartStageItemBinding
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean

class CartStageItemView<T> : ConstraintLayout {
    private val mBinding: CourseViewCartStageItemBinding by ViewCustomizeBinding(
        CourseViewCartStageItemBinding::class.java)

    /**
     * Holds the item passed to the most recent setData call.
     */
    private var itemData: T? = null

    /**
     * JvmOverloads generates both the one-argument and two-argument constructors. Both inflate the
     * layout into this view, so the binding has child views before setData runs.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context)
            .inflate(R.layout.course_view_cart_stage_item, this)
    }

    /**
     * Enabled rows use a separate color for each text, and the price uses COURSE_COLOR_565D66 when
     * showStageArrow applies and COURSE_COLOR_FF4B4B otherwise. Disabled rows use the single
     * unable color for all three texts and ignore showStageArrow.
     */
    private fun setEnable(enable: Boolean, showStageArrow: Boolean) {
        if (enable) {
            mBinding.tvStageName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.COLOR_TEXT_MAJOR
                )
            )
            if (showStageArrow) {
                mBinding.tvStagePrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.COURSE_COLOR_565D66
                    )
                )
            } else {
                mBinding.tvStagePrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.COURSE_COLOR_FF4B4B
                    )
                )
            }
            mBinding.tvStageTime.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.COLOR_TEXT_HINT
                )
            )
        } else {
            val color = ContextCompat.getColor(context, R.color.COLOR_TEXT_UNABLE)
            mBinding.tvStageName?.setTextColor(color)
            mBinding.tvStagePrice?.setTextColor(color)
            mBinding.tvStageTime?.setTextColor(color)
        }
    }

    fun setData(
        data: T,
        name: String?,
        time: String?,
        price: Int?,
        oldPirce: String? = null,
        enable: Boolean = true
    ) {
        itemData = data
        mBinding.tvStageName.text = name ?: ""

        // Both branches set the visibility, so each call fully overwrites the state left by the
        // previous data.
        if (time.isNullOrEmpty()) {
            mBinding.tvStageTime.gone()
        } else {
            mBinding.tvStageTime.visible()
            mBinding.tvStageTime.text = time
        }

        // A null price hides both the price and the original price, whatever value oldPirce holds.
        if (price == null) {
            mBinding.tvStagePrice.visibility = View.GONE
            mBinding.tvOriginalPrice.visibility = View.GONE
        } else {
            mBinding.tvStagePrice.visibility = View.VISIBLE
            if (oldPirce.isNullOrEmpty()) {
                mBinding.tvOriginalPrice.gone()
            } else {
                mBinding.tvOriginalPrice.visible()
                // The original price uses a literal "¥" prefix instead of
                // SymbolUtils.priceLabel().
                mBinding.tvOriginalPrice.text = "¥$oldPirce"
            }
            // The " %d" format puts a space before the number, so 99 becomes " 99", and the
            // companion then adds the price label in front of it.
            mBinding.tvStagePrice.text =
                getPriceSpannableString(context, String.format(" %d", price), 12f, 20f)
        }

        // Only a StageItem whose showStageArrow is exactly 1 gets the arrow coloring. Other data
        // types, and null or other values, get the red price color.
        if (data is CartOrderListItemBean.StageItem && data.showStageArrow != null && data.showStageArrow == 1) {
            setEnable(enable, true)
        } else {
            setEnable(enable, false)
        }
    }

    companion object {
        fun getPriceSpannableString(
            context: Context,
            detail: String?,
            priceSymbolSize: Float,
            priceSize: Float
        ): SpannableString? {
            // A null detail returns null instead of building a string that holds only the label.
            if (detail == null) return null
            val stringBuilder = StringBuilder()

            val detailSpa = SpannableString(stringBuilder.append(SymbolUtils.priceLabel()).append(detail).toString())

            val sp12 = AbsoluteSizeSpan(ScreenUtil.dip2px(context, priceSymbolSize))
            val sp20 = AbsoluteSizeSpan(ScreenUtil.dip2px(context, priceSize))
            val boldSpan = StyleSpan(Typeface.BOLD)

            // The small size covers only index 0, and the large size covers index 1 to the end.
            // With a one-character label, the label is small and the space and digits are large.
            // Bold spans the whole string.
            detailSpa.setSpan(sp12, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            detailSpa.setSpan(sp20, 1, detailSpa.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            detailSpa.setSpan(boldSpan, 0, detailSpa.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            return detailSpa
        }
    }
}
