package com.tormetra.lele.basic_business.online.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带描边效果的TextView
 */
public class StrokeTextView extends AppCompatTextView {

    private int strokeColor = Color.BLACK;
    private float strokeWidth = 10.0f;

    private TextPaint strokePaint;

    public StrokeTextView(Context context) {
        super(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        strokePaint = new TextPaint();
    }

    public void setStroke(int strokeColor, float strokeWidth) {
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    /**
     * The stroke is drawn first and the normal text on top. The fill covers the inner half of the
     * stroke, so a width of 10 shows about 5 px outside each glyph.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Set up the paint for the stroke
        TextPaint paint = getPaint();
        // The paint is copied on every draw, so the stroke picks up any text size or typeface
        // changes made since the last draw.
        strokePaint.set(paint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);

        // Measure the text and calculate the position
        String text = getText().toString();

        // Only horizontal gravity moves x, and padding is not added. The text is drawn as one line
        // at the first baseline.
        float x = 0;
        int gravity = getGravity();
        // The mask keeps only the absolute bits, so START arrives as LEFT and END as RIGHT.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.RIGHT:
            case Gravity.END:
                x = getWidth() - strokePaint.measureText(text);
                break;
            case Gravity.CENTER_HORIZONTAL:
                x = (getWidth() - strokePaint.measureText(text)) / 2.0f;
                break;
            case Gravity.LEFT:
                x = 0;
                break;
        }

        // Draw the stroke text
        canvas.drawText(text, x, getBaseline(), strokePaint);

        // Call the superclass's onDraw to render the fill text
        super.onDraw(canvas);
    }
}
