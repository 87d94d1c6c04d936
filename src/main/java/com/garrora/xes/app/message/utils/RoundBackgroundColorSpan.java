/*
 * Replacement span that draws its text on a filled rounded rectangle, with its own text color and
 * optionally its own text size in pixels. getSize and draw both measure the text at that size and
 * add 6dp, so the reserved width matches the drawn box. Both methods restore the paint afterwards,
 * because the same Paint goes on to draw the rest of the line.
 */
package com.garrora.xes.app.message.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.garrora.xes.app.common.utils.ScreenUtil;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private Context context;

    private int bgColor;
    private int textColor;
    private int textSize;

    public RoundBackgroundColorSpan(Context context, int bgColor, int textColor) {
        super();
        this.context = context;
        this.bgColor = bgColor;
        this.textColor = textColor;
        // -1 means the paint's current text size is kept.
        this.textSize = -1;
    }

    public RoundBackgroundColorSpan(Context context, int bgColor, int textColor, int textSize) {
        super();
        this.context = context;
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.textSize = textSize;
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the text measured at the size draw uses, plus the 6dp the box runs past it.
        float originalTextSize = paint.getTextSize();
        if(textSize != -1){
            paint.setTextSize(textSize);
        }
        int width = (int)paint.measureText(text, start, end) + ScreenUtil.dip2px(context,6);
        paint.setTextSize(originalTextSize);
        return width;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {

        int color = paint.getColor();
        float originalTextSize = paint.getTextSize();
        paint.setColor(bgColor);

        if(textSize != -1){
            paint.setTextSize(textSize);
        }

        // Text starts 3dp inside the box, half of the 6dp extra width, so it sits centred
        // horizontally. It is drawn 1dp above the baseline.
        int padding = ScreenUtil.dip2px(context,3);
        int topOffset = ScreenUtil.dip2px(context,1);
        // The box runs from 2dp below top to 1dp above bottom and is measured width plus 6dp wide.
        // Example: at density 2, text measuring 40px gives a 52px box with 4px corner radii.
        RectF rectF =
                new RectF(x, top + ScreenUtil.dip2px(context,2), x + ((int)paint.measureText(text, start, end) + ScreenUtil.dip2px(context,6)), bottom - ScreenUtil.dip2px(context,1));
        canvas.drawRoundRect(rectF, ScreenUtil.dip2px(context,2), ScreenUtil.dip2px(context,2), paint);

        paint.setColor(textColor);

        canvas.drawText(text, start, end, x + padding, y - topOffset, paint);

        // Color and size go back to their entry values so later text on the line is not drawn in
        // the span's style.
        paint.setColor(color);
        paint.setTextSize(originalTextSize);

    }
}
