/*
 * Slants the text by skewing the canvas about the view's vertical middle, so the text stays
 * centred.
 */
package com.tormetra.lele.basic_business.online.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text drawn slanted (skewed along x by a fixed slope), as on the settlement name plate.
 */
public class SkewTextView extends AppCompatTextView {
    private static final float SKEW_X = -0.2f;

    public SkewTextView(Context context) {
        this(context, null);
    }

    public SkewTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkewTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        // Skewing by -0.2 shifts each row by -0.2 times its y; the pre-shift of 0.1 × height
        // centres the slant. A height of 50 moves the top row 5 px right and the bottom row 5 px
        // left.
        canvas.translate(-SKEW_X * getHeight() / 2f, 0);
        canvas.skew(SKEW_X, 0);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
