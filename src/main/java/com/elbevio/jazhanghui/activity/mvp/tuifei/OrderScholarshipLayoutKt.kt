/*
 * Builds a price label that joins the price symbol and a number, each at its own dp size.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.jazhanghui.activity.app.XesAPP
import com.elbevio.jazhanghui.activity.mvp.courcedetial.HKPriceHelper

/**
 * 获取相应的数字加上价格符号之后的SpannableString
 * 数字需要比符号大小不一样
 */
fun String?.getPriceSpannableString(priceSymbol: Float, price: Float): SpannableString? {
    if (this != null) {
        val ss = SpannableString(HKPriceHelper.getPriceSymbol() + this)
        val priceSymbolSpan = AbsoluteSizeSpan(ScreenUtil.dip2px(XesAPP.application, priceSymbol))
        val priceSpan = AbsoluteSizeSpan(ScreenUtil.dip2px(XesAPP.application, price))
        // The symbol span covers only index 0, so a symbol longer than one character gets the
        // symbol size on its first character only.
        ss.setSpan(priceSymbolSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The rest of the string, from index 1 to the end, takes the price size.
        ss.setSpan(priceSpan, 1, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return ss
    }
    // A null receiver yields null, not a label holding only the symbol.
    return null
}
