/*
 * Lets the text view draw its text, then draws one line across the first laid-out line, at that
 * line's vertical middle, in the current text colour. Only the first line is struck through, so
 * text that wraps has its later lines unmarked.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text with a line drawn through it, from its first character to its last, in the text's own
 * colour (the struck discount of the pay-by-stages rows: "-¥ 100").
 */
public class DrawLineTextView extends AppCompatTextView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawLineTextView(Context context) {
        super(context);
    }

    public DrawLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence text = getText();
        // Before the first layout pass getLayout() is null, and there is nothing to measure.
        if (text == null || text.length() == 0 || getLayout() == null) {
            return;
        }
        linePaint.setColor(getCurrentTextColor());
        // The line's thickness is a sixteenth of the text size, with a floor of one pixel: a
        // 32-pixel text gets a 2-pixel line.
        linePaint.setStrokeWidth(Math.max(1f, getTextSize() / 16f));
        // Layout coordinates are relative to the text area, so the left compound padding and the
        // extended top padding move them into the view's coordinates.
        float left = getCompoundPaddingLeft() + getLayout().getLineLeft(0);
        float right = getCompoundPaddingLeft() + getLayout().getLineRight(0);
        float y = getExtendedPaddingTop() + (getLayout().getLineTop(0) + getLayout().getLineBottom(0)) / 2f;
        canvas.drawLine(left, y, right, y, linePaint);
    }
}
