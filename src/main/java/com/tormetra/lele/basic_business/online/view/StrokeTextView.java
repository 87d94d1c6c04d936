package com.tormetra.lele.basic_business.online.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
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
        Layout layout = getLayout();
        // The layout is null right after a text or width change, until the next measure.
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        String text = layout.getText().toString();
        int available = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();

        // Each line of the layout is placed inside the padding by horizontal gravity and drawn
        // at its own baseline.
        for (int i = 0; i < layout.getLineCount(); i++) {
            String line = text.substring(layout.getLineStart(i), layout.getLineVisibleEnd(i));
            float x = getCompoundPaddingLeft();
            int gravity = getGravity();
            // The mask keeps only the absolute bits, so START arrives as LEFT and END as RIGHT.
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.RIGHT:
                case Gravity.END:
                    x = getWidth() - getCompoundPaddingRight() - strokePaint.measureText(line);
                    break;
                case Gravity.CENTER_HORIZONTAL:
                    x = getCompoundPaddingLeft() + (available - strokePaint.measureText(line)) / 2.0f;
                    break;
                case Gravity.LEFT:
                    x = getCompoundPaddingLeft();
                    break;
            }

            // Draw the stroke text
            float y = getBaseline() + layout.getLineBaseline(i) - layout.getLineBaseline(0);
            canvas.drawText(line, x, y, strokePaint);
        }

        // Call the superclass's onDraw to render the fill text
        super.onDraw(canvas);
    }
}
