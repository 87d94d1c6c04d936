/*
 * Draws a red, 2px-stroke rounded outline whose size comes from setRectangleSideRange rather than
 * from layout constraints; ImageLayout uses it to mark a question area.
 */
package com.elbevio.jazhanghui.activity.widget.zoomlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RectangleView extends View {

    private Paint paint;
    private int width;
    private int height;

    public RectangleView(Context context) {
        super(context);
        init();
    }

    public RectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Whatever the parent offers, the measured size is the stored width and height, which stay
        // 0 until a size is set.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rectF = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rectF, 2, 2, paint);
        super.onDraw(canvas);
    }

    public void setRectangleSideRange(int width, int height){
        this.width = width;
        this.height = height;
        // requestLayout is needed because the size only takes effect in onMeasure, while
        // invalidate redraws the outline.
        requestLayout();
        invalidate();
    }
}
