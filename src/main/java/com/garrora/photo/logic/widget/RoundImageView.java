/*
 * Clips the image's drawing to a rounded rectangle covering the whole view, with a corner radius
 * of 12 dp (converted by CommonUtil.dpToPx) unless setRadius changes it.
 */
package com.garrora.photo.logic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garrora.photo.util.CommonUtil;

public class RoundImageView extends ImageView {
    private int radius = CommonUtil.dpToPx(12);

    public RoundImageView(Context context) {
        this(context,null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Radius is in pixels and is used for both corner axes; it takes effect on the next onDraw, as
     * this method does not request a redraw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The path is rebuilt from the current size on every draw, and the clip must be set before
        // super.onDraw so the image is drawn inside it.
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);

        super.onDraw(canvas);

    }
}
