package com.elbevio.business.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Narrows a full-width bracket (【 or 】) to the half of its cell the glyph is drawn in, so a
 * bracketed label such as 【语文】 sits close to the text around it. left: the opening bracket,
 * whose glyph is in the right half of its cell; else the closing one, in the left half.
 */
public class SquareBracketsSpan extends ReplacementSpan {

    private final boolean left;

    public SquareBracketsSpan(boolean left) {
        this.left = left;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        return Math.round(paint.measureText(text, start, end) / 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        // The opening bracket's blank left half is moved out of its (halved) cell.
        canvas.drawText(text, start, end, left ? x - width / 2 : x, y, paint);
    }
}
