package com.tormetra.lele.incentive.pkpanel.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * Draws the spanned text (the unit after an enlarged number) vertically centred on the line instead of on the
 * baseline, so the small unit sits in the middle of the large digits.
 */
public class VerticalAlignTextSpan extends ReplacementSpan {

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = new TextPaint(paint);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Baseline that puts the text's own ascent..descent in the middle of the line's top..bottom.
        float baseline = (top + bottom) / 2f - (fontMetrics.descent + fontMetrics.ascent) / 2f;
        canvas.drawText(text, start, end, x, baseline, textPaint);
    }
}
