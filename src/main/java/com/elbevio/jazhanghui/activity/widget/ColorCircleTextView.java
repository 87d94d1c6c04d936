/*
 * Paints a disc in the circle colour under the text the view draws as usual, with the text centred
 * by gravity. The disc keeps the pale default colour until setCircleColor changes it.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text on a coloured disc (the class report card's score and level). Colour chosen.
 */
public class ColorCircleTextView extends AppCompatTextView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorCircleTextView(Context context) {
        this(context, null);
    }

    public ColorCircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.parseColor("#FFF3E0"));
        setGravity(Gravity.CENTER);
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The disc is drawn before the superclass draws, so the text lies on top. The radius is
        // half the shorter side, so a 40 x 30 view gets a centred disc of radius 15.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, circlePaint);
        super.onDraw(canvas);
    }
}
