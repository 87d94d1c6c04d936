package com.elbevio.business.widget.calendar.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.elbevio.business.widget.SquareBracketsSpan;

/**
 * Course titles with a bracketed label (【语文】...): each full-width bracket gets a
 * SquareBracketsSpan, so the label does not stand apart from the title. Null gives an empty text.
 */
public class BracketsStringUtils {

    public static SpannableString convert(Context context, CharSequence str) {
        if (str == null) {
            return new SpannableString("");
        }
        SpannableString spannable = str instanceof SpannableString ? (SpannableString) str : new SpannableString(str);
        String text = str.toString();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '【' || c == '】') {
                spannable.setSpan(new SquareBracketsSpan(c == '【'), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
