/*
 * Draws one color swatch: a filled circle in circleColor and, when selected, a white ring around
 * it. Both radii are recomputed in every onDraw from the view's current size, so the swatch scales
 * to whatever size the layout gives it. The setters store a value and then request a redraw
 * through updateUi, which works from any thread. One shared Paint is reset and set up again before
 * each circle is drawn.
 */
package com.garrora.online.graffiti.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garrora.online.graffiti.logic.GraffitiLogic;

public class GraffitiColorView extends View {
    private float bordWidth = 4f;
    private float bordRadius = 20 * 2;
    /**
     * These starting values are replaced in init and again in every onDraw, so they only matter
     * before the first draw.
     */
    private float colorRadius = bordRadius - bordWidth * 2;
    private boolean isSelect = false;
    private int bordColor = Color.parseColor("#FFFFFF");
    private int circleColor = Color.parseColor("#FF0000");
    private Paint bordPaint;

    public GraffitiColorView(Context context) {
        this(context, null);
    }

    public GraffitiColorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GraffitiColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bordPaint = new Paint();
        // Replaces the 4f field default with what GraffitiLogic.dip2px returns for 1f; onDraw
        // later truncates it to an int.
        bordWidth = GraffitiLogic.dip2px(getContext(), 1f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int midX = getWidth() >> 1;
        final int midY = getHeight() >> 1;
        int min = Math.min(midX, midY);

        // Example: a 52×52 view with bordWidth 2 gives min 26, bordRadius 26 - 4 - 0.5 = 21.5 and
        // colorRadius 21.5 - 4 = 17.5, so the 2-wide ring covers about 20.5 to 22.5 and leaves a
        // gap around the fill.
        bordRadius = min - ((int) bordWidth << 1) - 0.5f;
        colorRadius = bordRadius - ((int) bordWidth << 1);

        drawCircle(canvas, midX, midY);
        if (isSelect)
            drawBorderCircle(canvas, midX, midY);

    }


    public void setBordWidth(int bordWidth) {
        this.bordWidth = bordWidth;
        updateUi();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        updateUi();
    }

    public void setSelect(boolean select) {
        isSelect = select;
        updateUi();
    }

    private void updateUi() {
        // invalidate only works on the UI thread, so any other thread uses postInvalidate to queue
        // the redraw there.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }


    private void drawCircle(Canvas canvas, int cX, int cY) {
        bordPaint.reset();
        bordPaint.setAntiAlias(true);
        bordPaint.setStyle(Paint.Style.FILL);
        bordPaint.setColor(circleColor);
        canvas.drawCircle(cX, cY, colorRadius, bordPaint);
    }

    private void drawBorderCircle(Canvas canvas, int cX, int cY) {
        bordPaint.reset();
        bordPaint.setAntiAlias(true);
        bordPaint.setStrokeWidth(bordWidth);
        bordPaint.setStyle(Paint.Style.STROKE);
        bordPaint.setColor(bordColor);
        canvas.drawCircle(cX, cY, bordRadius, bordPaint);

    }
}
