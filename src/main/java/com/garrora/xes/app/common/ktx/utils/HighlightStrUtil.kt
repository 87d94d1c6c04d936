/*
 * Builds a SpannableString of the text (empty for null) and sets spans over every occurrence of
 * each given word, found by forEachMatch. The two matchHighlight forms differ only in where the
 * style comes from: per-entity colour, bold and size, or one colour for all words. Each word is
 * searched in the whole original text, so a word found inside another word's match gets its own
 * spans on the same characters.
 */
package com.garrora.xes.app.common.ktx.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.garrora.xes.app.common.ktx.entity.HighlightEntity

/** Marks words inside a text: every occurrence takes the colour (and bold, size) given for it. */
object HighlightStrUtil {

    /** Each entity's word in its fontColor ("#RRGGBB"), bold when fontStyle, fontSize sp when above 0. */
    @JvmStatic
    fun matchHighlight(text: String?, entities: List<HighlightEntity>?): CharSequence {
        val source = text ?: ""
        val span = SpannableString(source)
        entities?.forEach { e ->
            val word = e.word
            // Empty words are skipped because forEachMatch would otherwise keep finding a match at
            // the same index and never end.
            if (word.isNullOrEmpty()) return@forEach
            // An empty or unparseable fontColor gives null, so that word gets no colour span, but
            // its bold and size spans still apply.
            val color = try {
                if (e.fontColor.isNullOrEmpty()) null else Color.parseColor(e.fontColor)
            } catch (ex: IllegalArgumentException) {
                null
            }
            forEachMatch(source, word) { start, end ->
                if (color != null) span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (e.fontStyle == true) span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val size = e.fontSize ?: 0
                // true makes the size density-independent; 0 or a null fontSize leaves the text's
                // own size.
                if (size > 0) span.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return span
    }

    /** Every occurrence of each word in color. */
    @JvmStatic
    fun matchHighlight(color: Int, text: String?, words: List<String>?): CharSequence {
        val source = text ?: ""
        val span = SpannableString(source)
        words?.forEach { word ->
            if (word.isEmpty()) return@forEach
            forEachMatch(source, word) { start, end ->
                span.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return span
    }

    /**
     * The search restarts at the end of each match, so matches of one word never overlap: "aa" in
     * "aaaa" gives [0,2) and [2,4), not [1,3).
     */
    private inline fun forEachMatch(text: String, word: String, action: (Int, Int) -> Unit) {
        var from = text.indexOf(word)
        while (from >= 0) {
            action(from, from + word.length)
            from = text.indexOf(word, from + word.length)
        }
    }
}
