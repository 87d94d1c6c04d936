/*
 * Draws a filled circle for each Rect handed to setRectList, all in one paint colour. Each
 * circle's diameter equals the rectangle's height, and the circle sits at the rectangle's left
 * end; the right edge is never read. With no list set, nothing is drawn.
 */
package com.garrora.xol.online.playback.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.List;

public class MultiStepView extends View {
    private Paint paint;
    private List<Rect> viewList;
    /**
     * White by default. setPaintColor does not invalidate, so a new colour shows only on the next
     * redraw.
     */
    private int paintColor = Color.parseColor("#FFFFFF");

    public MultiStepView(Context context) {
        this(context, null);
    }

    public MultiStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void setRectList(List<Rect> viewList) {
        // The list is held by reference, so later edits to it appear on the next redraw.
        this.viewList = viewList;
        invalidate();
    }

    public void setPaintColor(int color) {
        this.paintColor = color;
    }

    private void initPaint() {
        paint = new Paint();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(paintColor);
        paint.setStyle(Paint.Style.FILL);

        if (viewList == null) {
            return;
        }
        for (Rect rect : viewList) {
            Log.i("MultiStepView", "onDraw: " + rect);
            int left = rect.left;
            int top = rect.top;

            int bottom = rect.bottom;

            // Half the height is the radius, and integer division drops a pixel for odd heights.
            // Example: top 10, bottom 31 gives radius 10, centre y 21 and centre x left + 10.
            int padding = (bottom - top) / 2;//圆的半径
            int x = left + padding;
            int y = bottom - padding;
            canvas.drawCircle(x, y, padding, paint);
        }
    }
}
