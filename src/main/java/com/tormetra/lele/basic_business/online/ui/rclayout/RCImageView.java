/*
 * Uses the same helper pattern for an image: the setters pass this view to its own RCHelper, which
 * stores the stroke and invalidates the view.
 */
package com.tormetra.lele.basic_business.online.ui.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with round corners (half its shorter side) and an optional stroke along its edge,
 * (setStrokeWidth / setStrokeColor).
 */
public class RCImageView extends AppCompatImageView {
    private final RCHelper helper;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
    protected void onDraw(Canvas canvas) {
        // Clip before the image draws and stroke after it; clip and finish must pair on the same
        // canvas, using the save count that clip returned.
        int save = helper.clip(this, canvas);
        super.onDraw(canvas);
        helper.finish(canvas, save);
    }
}
