/*
 * Supplies the currency symbol and a region check, both driven by the user's city code. It also
 * builds price text in which the symbol and the amount get different absolute sizes, converted
 * from dp to px.
 */
package com.garrora.xes.app.common.ktx.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.XesCityUtils

class SymbolUtils {
    companion object {

        /**
         * 是否显示在线帮助按钮
         */
        fun showSobotButton() = PreferenceUtil.getBoolTrue("hk_show_cs")

        /**
         * City code 00852 selects $; every other code gives ¥.
         */
        fun priceLabel(): String = if (XesCityUtils.getUserCity().cityCode == "00852") "$" else "¥"

        fun isHK(): Boolean = XesCityUtils.getUserCity().cityCode == "00852"


        /**
         * 价格符号与内容分别使用不同字号
         */
        fun priceLable(content: Context, string: String, labelSize: Float, contentSize: Float, startString: String = "", notHasBlock: Boolean = false): SpannableStringBuilder {
            // The symbol is one character at index startString.length; the second span runs from
            // the next index to the end, so it also covers the space when notHasBlock is false.
            // Example: startString "约", string "99" gives "约¥ 99", with the symbol span 1..2 and
            // the content span 2..5; the prefix gets no size span.
            val numberText: String = if (notHasBlock) {
                "$startString${priceLabel()}$string"
            } else {
                "$startString${priceLabel()} $string"
            }
            return SpannableStringBuilder(numberText).apply {
                setSpan(AbsoluteSizeSpan(ScreenUtil.dip2px(content, labelSize)), startString.length, startString.length + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                setSpan(AbsoluteSizeSpan(ScreenUtil.dip2px(content, contentSize)), startString.length + 1, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }

    }
}
