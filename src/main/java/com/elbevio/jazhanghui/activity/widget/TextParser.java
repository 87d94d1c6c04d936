package com.elbevio.jazhanghui.activity.widget;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one styled text from pieces, each with its own size (pixels), colour and weight, and puts it in a TextView
 * (the group-buy prices and counts, the exchange class's price). A piece with no size or colour keeps the view's own.
 */
public class TextParser {

    private final List<TextBean> pieces = new ArrayList<>();

    public TextParser append(String text) {
        TextBean bean = new TextBean();
        bean.text = text;
        return append(bean);
    }

    public TextParser append(String text, int color) {
        TextBean bean = new TextBean();
        bean.text = text;
        bean.color = color;
        return append(bean);
    }

    public TextParser append(String text, int size, int color) {
        TextBean bean = new TextBean();
        bean.text = text;
        bean.size = size;
        bean.color = color;
        return append(bean);
    }

    public TextParser append(TextBean bean) {
        if (bean != null) {
            pieces.add(bean);
        }
        return this;
    }

    public void parse(TextView textView) {
        if (textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (TextBean bean : pieces) {
            String text = bean.text == null ? "" : bean.text;
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (start == end) {
                continue;
            }
            if (bean.size > 0) {
                builder.setSpan(new AbsoluteSizeSpan(bean.size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (bean.color != null) {
                builder.setSpan(new ForegroundColorSpan(bean.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (bean.bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
    }

    /** One piece of the text: its size in pixels (0: the view's), its colour (null: the view's), bold or not. */
    public static class TextBean {
        public String text;
        public int size;
        public Integer color;
        public boolean bold;
    }
}
