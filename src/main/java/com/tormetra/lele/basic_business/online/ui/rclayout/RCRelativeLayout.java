/*
 * A RelativeLayout variant of the RCHelper pattern: it owns one helper and forwards stroke width
 * and colour to it with this view, so the helper can redraw it.
 */
package com.tormetra.lele.basic_business.online.ui.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * A RelativeLayout with round corners (half its shorter side) and an optional stroke along its edge,
 * (setStrokeWidth / setStrokeColor).
 */
public class RCRelativeLayout extends RelativeLayout {
    private final RCHelper helper;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RCHelper();
    }

    public void setStrokeWidth(int strokeWidth) {
        helper.setStrokeWidth(this, strokeWidth);
    }

    public void setStrokeColor(int strokeColor) {
        helper.setStrokeColor(this, strokeColor);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // In dispatchDraw the clip also bounds the children, and finish draws the stroke over them
        // before restoring the canvas to the count that clip saved.
        int save = helper.clip(this, canvas);
        super.dispatchDraw(canvas);
        helper.finish(canvas, save);
    }
}
