/*
 * Text view that paints an outline under its normal text. Each draw first strokes the text using a
 * copy of the current paint, then lets the superclass draw the fill on top, so the outline shows
 * as a border around the glyphs.
 */
package com.garrora.saas.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描边的textView
 */

public class StrokeTextView extends AppCompatTextView {

    /**
     * Rebuilt from getPaint on every draw, so changes to text size or typeface are followed
     * automatically.
     */
    private TextPaint strokePaint;
    private int strokeColor = Color.BLACK;
    /**
     * Stroke width in pixels. The stroke is centered on the glyph edge and the fill covers its
     * inner half, so only about half of it shows outside.
     */
    private float strokeWidth = 10;

    public StrokeTextView(Context context) {
        super(context);
        init();
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StrokeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        strokePaint = new TextPaint();
    }

    /**
     * 描边参数
     */
    public void setStroke(int color, float width) {
        strokeColor = color;
        strokeWidth = width;

        // Redraws so the new outline appears immediately.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        strokePaint.set(textPaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);

        // 假设文本是靠左的。支持居中+调整起始位置
        String text = getText().toString();
        float x = 0;
        // Only horizontal gravity matters, and LEFT, START or anything else keeps x at 0. With
        // width 300 and text 100 wide, CENTER_HORIZONTAL gives x = 100, and RIGHT or END gives
        // 200.
        int gravity = getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
        switch (gravity) {
            case Gravity.RIGHT:
                x = getWidth() - strokePaint.measureText(text);
                break;
            case Gravity.CENTER_HORIZONTAL:
                x = (getWidth() - strokePaint.measureText(text)) / 2;
                break;
            case Gravity.END:
                x = getWidth() - strokePaint.measureText(text);
                break;
        }
        canvas.drawText(text, x, getBaseline(), strokePaint);

        // Drawn last so the filled text covers the inner part of the stroke.
        super.onDraw(canvas);
    }
}
