/*
 * Image span that centres its drawable vertically on the text's glyph extent instead of sitting it
 * on the baseline.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(Drawable d) {
        super(d);
    }

    public CenterImageSpan(Bitmap b) {
        super(b);
    }

    @Override // android.text.style.ImageSpan, android.text.style.DynamicDrawableSpan, android.text.style.ReplacementSpan
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // Text centre is y + (ascent + descent)/2 because ascent is negative, minus half the
        // drawable height; e.g. y 100, ascent −40, descent 10 gives 85, and a 30-px drawable
        // starts at 70. Using bounds.bottom as the height assumes the bounds start at top 0.
        int transY = ((((y + y) + fmPaint.descent) + fmPaint.ascent) / 2) - (drawable.getBounds().bottom / 2);
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
