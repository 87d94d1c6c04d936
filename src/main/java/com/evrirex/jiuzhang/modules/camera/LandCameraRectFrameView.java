/*
 * Draws a translucent black mask over the whole view and cuts a transparent rounded rectangle out
 * of it, edged with a white dashed line, to frame a capture area. resetFrameInHorizontal computes
 * the rectangle from the view size and fixed left and right margins. setOrientation stores the
 * orientation, recomputes the frame if the size is known, and otherwise defers the work to a
 * one-shot layout listener set up by measureView. onSizeChanged, that listener and, on API 30 and
 * above, window-inset changes all feed new sizes back through setOrientation. The stored
 * orientation does not change the geometry: every orientation uses the same horizontal layout.
 */
package com.evrirex.jiuzhang.modules.camera;

import app.util.DensityUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

public class LandCameraRectFrameView extends View implements ICameraRectFrameView {
    private static final String TAG = "LandCameraRectFrameView";
    /**
     * Black at alpha 52 of 255, so the preview behind stays visible but dimmed.
     */
    private int maskColor  = Color.argb(52, 0, 0, 0);
    private int mBorderColor = 0xffffffff;  //边框颜色
    private int mBorderWidth = DensityUtils.dpToPx(4.0F);    //边框宽度
    private int mLineWidth = DensityUtils.dpToPx(10.0F);    //边框各自宽度
    /**
     * Gap between dashes in raw pixels. Unlike the dash length, it is not converted from dp.
     */
    private int mLineInterval = 10;     //边框线之间间隔
    private int mScreenMarginLeft = 10;
    private int mScreenMarginRight = 10;
    private int mHScreenMarginTop = 45;
    private Paint mEraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mFrameRect = new Rect();
    private int radius = 10;

    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    private int viewWidth, viewHeight;

    public LandCameraRectFrameView(Context context) {
        super(context);
        init();
    }

    public LandCameraRectFrameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LandCameraRectFrameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {

        // Replaces the raw 10 with 10dp in pixels before any drawing.
        radius = DensityUtils.dpToPx(10.0F);
        // Dash pattern: 10dp of line, then a 10px gap, repeated along the border.
        mPenPaint.setPathEffect(new DashPathEffect(new float[]{mLineWidth, mLineInterval}, 0));

        mPenPaint.setColor(mBorderColor);
        mPenPaint.setStyle(Paint.Style.STROKE);
        mPenPaint.setStrokeWidth(mBorderWidth);
        // A software layer gives the CLEAR eraser in onDraw this view's own pixels to clear, so
        // the frame interior becomes transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mBorderWidth = DensityUtils.dpToPx(2.0F);
        // Left margin is 90dp and right margin is 190dp, so the frame sits left of centre.
        mScreenMarginLeft = DensityUtils.dpToPx(90.0F);
        mScreenMarginRight = DensityUtils.dpToPx(190.0F);
        if (getVisibility() == View.VISIBLE) {
            measureView();
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = null;

    /**
     * Removes any earlier listener first, so at most one layout listener is ever pending.
     */
    private void measureView(){
        if (mLayoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewWidth = getWidth();
                viewHeight = getHeight();
                setOrientation(orientation);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Clears the field only if no newer listener has replaced this one, so a later
                // registration is not lost.
                if (mLayoutListener == this) {
                    mLayoutListener = null;
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        // On API 30 and above, inset changes also re-check the size, and the frame is recomputed
        // only when width or height actually changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setOnApplyWindowInsetsListener((v, insets) -> {
                int newWidth = getWidth();
                int newHeight = getHeight();
                if (newWidth != viewWidth || newHeight != viewHeight){
                    viewWidth = newWidth;
                    viewHeight = newHeight;
                    setOrientation(orientation);
                }
                return insets;
            });
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // private ui
    ///////////////////////////////////////////////////////////////////////////
    private void resetFrameInHorizontal(int measuredWidth, int measuredHeight) {
        // Example with a 2000x1200 px view at density 2, where the margins are 180 and 380 px:
        // width is 1440, height is 400, left is 180 (the two halves cancel) and top is 400, giving
        // a rect from 180,400 to 1620,800. Nothing clamps the width, so a view narrower than both
        // margins yields a negative width.
        int maxScanWidth = (measuredWidth - mScreenMarginLeft - mScreenMarginRight);
        int maxScanHeight = measuredHeight / 3;
        int left = mScreenMarginLeft + maxScanWidth / 2 - maxScanWidth / 2;
        int top = (measuredHeight - maxScanHeight) / 2;
        mFrameRect.left = left;
        mFrameRect.top = top;
        mFrameRect.right = mFrameRect.left + maxScanWidth;
        mFrameRect.bottom = mFrameRect.top + maxScanHeight;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending layout listener, so it cannot fire after the view has left the window.
        getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters. The mask goes first, then the dashed border, then the eraser, a filled
        // rounded rect with the same bounds that clears the interior, including the inner half of
        // the border stroke. Only the outer half of the stroke stays visible.
        canvas.drawColor(maskColor);

        //绘制边框
        canvas.drawRoundRect(mFrameRect.left, mFrameRect.top, mFrameRect.right, mFrameRect.bottom, radius, radius, mPenPaint);

        //绘制橡皮擦
        canvas.drawRoundRect(mFrameRect.left, mFrameRect.top, mFrameRect.right, mFrameRect.bottom, radius, radius, mEraserPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero width or height, seen before layout, is ignored, so the frame is never computed
        // from an empty size.
        if (w > 0 && h > 0) {
            viewWidth = w;
            viewHeight = h;
            setOrientation(orientation);
        }
    }

    @Override
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (viewWidth > 0 && viewHeight > 0) {
            resetFrameInHorizontal(viewWidth, viewHeight);
        }else{
            // The size is not known yet, so the frame is left for the layout listener to compute.
            // invalidate still runs so the mask is redrawn.
            if (getVisibility() == View.VISIBLE) {
                measureView();
            }
        }
        invalidate();
    }
}
