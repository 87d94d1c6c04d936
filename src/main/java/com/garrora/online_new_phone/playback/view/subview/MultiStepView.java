/*
 * Paints a list of rectangles, filled in one color, onto this view.
 */
package com.garrora.online_new_phone.playback.view.subview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

public class MultiStepView extends View {

    /**
     * Default fill, used until setPaintColor is called.
     */
    private int paintColor = Color.parseColor("#7367B8FF");
    private Paint paint;

    public MultiStepView(Context context) {
        this(context,null);
    }

    public MultiStepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MultiStepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private List<Rect> viewList;

    /**
     * Keeps the caller's list itself, read in this view's coordinates, and redraws; passing null
     * clears the drawing.
     */
    public void setRectList(List<Rect> list){
        viewList = list;
        invalidate();
    }

    public void setPaintColor(int paintColor) {
        // Does not redraw; the new color shows on the next onDraw, such as the one setRectList
        // triggers.
        this.paintColor = paintColor;
    }

    private void initPaint(){
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(paintColor);
        paint.setStyle(Paint.Style.FILL);
        // A null list draws nothing; each Rect otherwise becomes one filled rectangle.
        if (viewList == null){
            return;
        }
        for (Rect rect : viewList){
            canvas.drawRect(rect, paint);
        }
    }

}
