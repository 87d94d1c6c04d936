/*
 * Clips the image's drawing to a shape. Each onDraw rebuilds the clip path inside the padding box,
 * as a circle or a rounded rectangle, and draws the image through it. The setters only store state
 * and invalidate, so the next draw picks up the change.
 */
package com.garrora.xes.app.resource.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image shown as a circle (TYPE_CIRCLE) or with rounded corners (TYPE_ROUND, default 10dp). */
public class RoundImageView extends AppCompatImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;
    private int type = TYPE_ROUND;
    private float cornerRadiusPx;
    private final Path clip = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 10 dp converted to pixels; at density 2.0 that is 20 px.
        cornerRadiusPx = 10 * getResources().getDisplayMetrics().density;
    }

    public void setType(int type) {
        // A redraw is requested only when the type really changes.
        if (this.type != type) {
            this.type = type;
            invalidate();
        }
    }

    /** The corner radius in dp (TYPE_ROUND). */
    public void setCornerRadius(int dp) {
        cornerRadiusPx = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /** The corner radius in px (TYPE_ROUND). */
    public void setRadius(int px) {
        cornerRadiusPx = px;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // The shape fits the area inside the padding, so anything drawn in the padding is clipped
        // away.
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (type == TYPE_CIRCLE) {
            // The radius is half the shorter side, so a 100x60 box gives a centred circle of
            // radius 30.
            float r = Math.min(rect.width(), rect.height()) / 2f;
            clip.addCircle(rect.centerX(), rect.centerY(), r, Path.Direction.CW);
        } else {
            clip.addRoundRect(rect, cornerRadiusPx, cornerRadiusPx, Path.Direction.CW);
        }
        // The state is saved before clipping and restored after, so the clip stops at this image
        // and does not affect later drawing on the canvas.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
