/*
 * Returns a fixed bold typeface and marks the first 【 and the first 】 of a text with
 * SquareBracketsSpan, passing true for the opening bracket and false for the closing one. The
 * Context receiver forms just forward to the two-argument functions.
 */
package com.garrora.xes.app.common.ktx.ext.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString

import com.elbevio.business.widget.SquareBracketsSpan

/**
 * 获取字体 目前固定返回默认粗体 fontPath 未使用
 */
fun getTypeface(context: Context, fontPath: String = ""): Typeface {
    return Typeface.DEFAULT_BOLD
}

/** getTypeface in the receiver form its Kotlin callers use (context.getTypeface(path)). */
@JvmName("getTypefaceOf")
fun Context.getTypeface(fontPath: String = ""): Typeface = getTypeface(this, fontPath)

/** getFontSpannableStr in the receiver form its Kotlin callers use (context.getFontSpannableStr(str)). */
@JvmName("getFontSpannableStrOf")
fun Context.getFontSpannableStr(str: String): SpannableString = getFontSpannableStr(this, str)

/**
 * 样式化文字
 */
fun getFontSpannableStr(context: Context, str: String): SpannableString {
    val spannableStr = SpannableString(str)
    // Both brackets must be present, and only the first of each is spanned: "a【b】c】" gets spans
    // over 1 to 2 and 3 to 4, end exclusive.
    if (str.contains("【") && str.contains("】")) {
        val start = str.indexOf("【")
        val end = str.indexOf("】")
        spannableStr.setSpan(SquareBracketsSpan(true), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStr.setSpan(SquareBracketsSpan(false), end, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableStr
}

/**
 * Unlike the String form, this sets the spans on the given object itself and returns it, and a
 * null input comes back as null.
 */
fun getFontSpannableStr(context: Context, spannableStr: SpannableString?): SpannableString? {
    if (spannableStr != null && (spannableStr.contains("【") && spannableStr.contains("】"))) {
        val start = spannableStr.indexOf("【")
        val end = spannableStr.indexOf("】")
        spannableStr.setSpan(SquareBracketsSpan(true), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStr.setSpan(SquareBracketsSpan(false), end, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableStr
}
