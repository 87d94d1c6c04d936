/*
 * LinearLayout that draws a blurred, rounded shadow rectangle behind its children. Color, blur
 * radius and the sides to pad are read from XML attributes in init. Padding equal to the radius is
 * applied on each selected side. On every layout the shadow rectangle is inset by the radius on
 * all four sides. onDraw paints it, and the children are drawn over it afterwards.
 */
package com.elbevio.jazhanghui.activity.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.elbevio.jazhanghui.activity.R;

/**
 * 带模糊阴影的布局
 * <p>
 */

public class BlurLayout extends LinearLayout {

    /**
     * Side flags use separate bits (LEFT 1, TOP 16, RIGHT 256, BOTTOM 4096), so ALL is 4369 and
     * any combination can be tested with a bitwise AND.
     */
    public static final int ALL = BlurLayout.LEFT | BlurLayout.RIGHT | BlurLayout.TOP | BlurLayout.BOTTOM;
    public static final int LEFT = 1;
    public static final int RIGHT = 1 << 1 << 1 << 1 << 1 << 1 << 1 << 1 <<
            1;
    public static final int TOP = 1 << 1 << 1 << 1 << 1;
    public static final int BOTTOM = 1 << 1 << 1 << 1 << 1 << 1 << 1 << 1 << 1 <<
            1 << 1 << 1 << 1;


    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RectF mRectF = new RectF();
    /**
     * The default is black at alpha 0x42, a semi-transparent black.
     */
    private final int BlurColor_Default = Color.argb(0x42, 0x00, 0x00, 0x00);
    private int mBlurColor = BlurColor_Default;
    private float mBlurRadius = 0;
    private int mBlurSide = ALL;


    public BlurLayout(Context context) {
        this(context, null);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        // A software layer is set because BlurMaskFilter is not applied when drawing with hardware
        // acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BlurLayout);

        if (typedArray != null) {
            mBlurColor = typedArray.getColor(R.styleable.BlurLayout_BlurColor, BlurColor_Default);
            // The default dp(0) is 0.5, not 0. That makes the padding (int)0.5 = 0 and the shadow
            // rectangle inset by 0.5px.
            mBlurRadius = typedArray.getDimension(R.styleable.BlurLayout_BlurRadius, dp(0));
            mBlurSide = typedArray.getInt(R.styleable.BlurLayout_BlurSide, ALL);
            typedArray.recycle();
        }

        mPaint.setColor(mBlurColor);
        // SOLID keeps the rectangle filled and blurs outward by the radius.
        mPaint.setMaskFilter(new BlurMaskFilter(mBlurRadius, BlurMaskFilter.Blur.SOLID));

        initPadding();

        setWillNotDraw(false);  //onDraw会被调用
    }

    private void initPadding() {

        // The radius is truncated to whole pixels. For example, radius 12.7 with sides LEFT|BOTTOM
        // gives padding 12, 0, 0, 12.
        setPadding(
                (mBlurSide & LEFT) == LEFT ? (int) mBlurRadius : 0,
                (mBlurSide & TOP) == TOP ? (int) mBlurRadius : 0,
                (mBlurSide & RIGHT) == RIGHT ? (int) mBlurRadius : 0,
                (mBlurSide & BOTTOM) == BOTTOM ? (int) mBlurRadius : 0);
    }

    private float dp(float value) {
        // Adds 0.5 for rounding but returns the unrounded float.
        return (float) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The inset applies to every side regardless of mBlurSide. A 200x100 view with radius 10
        // gets the rectangle (10,10)-(190,90).
        mRectF.left = mBlurRadius;
        mRectF.right = (r - l) - mBlurRadius;
        mRectF.top = mBlurRadius;
        mRectF.bottom = (b - t) - mBlurRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // View draws onDraw before dispatching to children, so the shadow ends up behind the child
        // views.
        canvas.drawRoundRect(mRectF, mBlurRadius, mBlurRadius, mPaint);
    }
}
