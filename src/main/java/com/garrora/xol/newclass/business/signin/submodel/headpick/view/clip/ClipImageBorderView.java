/*
 * Covers the view with a translucent black mask that has a transparent circle cut out, and draws a
 * white ring around that circle. The mask is drawn into an offscreen bitmap so that the erasing
 * paint clears only mask pixels, not whatever lies behind the view. The radius comes from the
 * shorter side minus a dp padding. The bitmap is created on first draw and recycled on detach.
 */
package com.garrora.xol.newclass.business.signin.submodel.headpick.view.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.garrora.xol.base.business.utility.LogUtil;

public class ClipImageBorderView extends View {

    private static final String TAG = "ClipImageBorderView";

    /**
     * 水平方向与View的边距
     */
    private int mHorizontalPadding = 30;
    /**
     * 垂直方向与View的边距
     */
    private int mVerticalPadding = 5;
    /**
     * 边框线的宽度
     */
    private int mBorderWidth = 1;

    /**
     * 遮罩画笔
     */
    private Paint mPaintRect;
    /**
     * 在遮罩上挖出圆形区域的画笔
     */
    private Paint mPaintCirle;

    /**
     * 白色边框画笔
     */
    private Paint mPaint;

    /**
     * Backed by mBgBitmap; mask drawing goes here and never onto the view's own canvas.
     */
    private Canvas mCanvas;
    private Bitmap mBgBitmap;
    /**
     * Spans the whole view; used as the mask fill area and as the destination when the bitmap is
     * drawn.
     */
    private RectF mRect;
    /**
     * Taken when the bitmap is created and used as the vertical centre of the circle.
     */
    private int height;

    public ClipImageBorderView(Context context) {
        this(context, null);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageBorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Paddings and border are declared in dp and converted to pixels once here. At density 2:
        // 30 → 60, 5 → 10, 1 → 2.
        mBorderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mBorderWidth,
                getResources().getDisplayMetrics());
        mHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mHorizontalPadding,
                getResources().getDisplayMetrics());
        mVerticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mVerticalPadding,
                getResources().getDisplayMetrics());
        initPaint();
    }

    private void initPaint() {
        mPaintRect = new Paint();
        // Black with alpha 85 of 255, about one third opaque.
        mPaintRect.setARGB(85, 0, 0, 0);

        mPaintCirle = new Paint();
        mPaintCirle.setStrokeWidth((getWidth() - mHorizontalPadding * 2) / 2);
        mPaintCirle.setARGB(255, 0, 0, 0);
        // With an opaque source, DST_OUT erases destination pixels under the circle, leaving a
        // fully transparent hole in the mask.
        mPaintCirle.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 首次绘制或位图已回收时创建遮罩位图
        if (mBgBitmap == null || mBgBitmap.isRecycled()) {
            mBgBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            LogUtil.i(TAG, () -> "width = " + getWidth() + ", height = " + getHeight() + ", mHorizontalPadding = " + mHorizontalPadding + ", mVerticalPadding = " + mVerticalPadding);
            mCanvas = new Canvas(mBgBitmap);
            mRect = new RectF(0, 0, getWidth(), getHeight());
            height = getHeight();
        }
        // The bitmap keeps its pixels between frames; without clearing, each redraw would stack
        // another translucent layer outside the circle.
        mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mCanvas.drawRect(mRect, mPaintRect);
        // Uses the shorter side. Example: width 300, height 400, horizontal padding 60 px gives
        // radius 150 − 60 = 90, centred at (150, 200). In landscape, height and vertical padding
        // are used instead.
        if (getWidth() < getHeight()) {
            mCanvas.drawCircle(getWidth() / 2, height / 2, getWidth() / 2 - mHorizontalPadding, mPaintCirle);
            // Composites the cut-out mask onto the view, then draws the white ring on top at the
            // same centre and radius.
            canvas.drawBitmap(mBgBitmap, null, mRect, new Paint());
            canvas.drawCircle(getWidth() / 2, height / 2, getWidth() / 2 - mHorizontalPadding, mPaint);
        } else {
            mCanvas.drawCircle(getWidth() / 2, height / 2, getHeight() / 2 - mVerticalPadding, mPaintCirle);
            canvas.drawBitmap(mBgBitmap, null, mRect, new Paint());
            canvas.drawCircle(getWidth() / 2, height / 2, getHeight() / 2 - mVerticalPadding, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Frees the bitmap's pixel memory; nulling it makes onDraw build a new one.
        if (mBgBitmap != null && !mBgBitmap.isRecycled()) {
            LogUtil.e(TAG, () -> "onDetachedFromWindow");
            mBgBitmap.recycle();
            mBgBitmap = null;
        }
        super.onDetachedFromWindow();
    }
}
