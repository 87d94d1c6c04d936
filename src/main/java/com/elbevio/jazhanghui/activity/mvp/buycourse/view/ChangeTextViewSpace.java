/*
 * Spreads characters apart by inserting a no-break space after each character, except between two
 * ASCII letters, and narrowing each inserted space with a ScaleXSpan whose factor comes from
 * spacing. setText stores the caller's text and getText returns that stored text, so callers never
 * see the inserted spaces. setSpacing rebuilds the display from the stored text.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 改变TextView字间距自定义控件
 */
public class ChangeTextViewSpace extends TextView {
    private float spacing = 0.0f;
    /**
     * Text exactly as the caller passed it; it stays null until setText runs, and every rebuild
     * starts from it.
     */
    private CharSequence originalText;

    public ChangeTextViewSpace(Context context) {
        super(context);
    }


    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public float getSpacing() {
        return this.spacing;
    }

    /**
     * 设置字间距
     */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        applySpacing();
    }

    @Override
    public CharSequence getText() {
        return originalText;
    }

    private void applySpacing() {
        // With no text set there is nothing to pad.
        if (this.originalText == null) return;
        StringBuilder builder = new StringBuilder();
        List<Integer> gaps = new ArrayList<>();

        int i = 0;
        while(i < originalText.length()) {
            builder.append(originalText.charAt(i));
            // For "ab1", 'a' and 'b' are both letters so no gap follows 'a', while 'b' and '1' get
            // a gap, giving "ab", a no-break space, then "1".
            if(i + 1 < originalText.length() && (!isEnglish(""+originalText.charAt(i)) || !isEnglish(""+originalText.charAt(i + 1)))) {
                // no space after the last character or between two English letters
                gaps.add(builder.length());
                builder.append("\u00A0");
            }
            i++;
        }
        SpannableString finalText = new SpannableString(builder.toString());
        if (builder.toString().length() > 1) {
            // Only the positions of the inserted spaces are scaled. With spacing 0 a gap is one
            // tenth of a space wide; with spacing 9 it is full width.
            for (int i1 : gaps) {
                finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i1, i1 + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Calls the superclass directly because the overridden setText would replace originalText
        // with the padded text.
        super.setText(finalText, BufferType.SPANNABLE);
    }

    public static boolean isEnglish(String charaString){
        // matches needs the whole string to fit, so a single character passes only if it is an
        // ASCII letter; an empty string also passes.
        return charaString.matches("^[a-zA-Z]*");
    }

    public class Spacing {
        /**
         * Equals the default of the spacing field, giving the narrowest gaps.
         */
        public static final float NORMAL = 0.0f;
    }
}
