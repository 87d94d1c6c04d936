/*
 * Draws an animated scan over the whole view: a grid of lines, a thin horizontal band, or both,
 * each painted through a vertical linear gradient that is transparent except near its lower end.
 * Both gradients use mScanMatrix as their local matrix, so one translation moves both. After the
 * first layout, a ValueAnimator shifts that translation from minus the view height to zero and
 * redraws on each frame, so the coloured edge sweeps from the top of the view to the bottom.
 * startAnimator replays the sweep every 2 seconds until stopAnimator is called or the view is
 * detached.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.elbevio.jazhanghui.activity.R;

public class MatrixView extends View {
    //网格线宽度
    private float mGriddingLineWidth = 1;
    //网格线间距
    private int mGriddingDensity = 50;
    //网格渐变颜色
    private LinearGradient mLinearGradient_Gridding;
    //雷达扫描渐变颜色
    private LinearGradient mLinearGradient_Radar;

    /**
     * Null until the first layout, and onDraw draws nothing while it is null; it is rebuilt on
     * every layout.
     */
    private Rect mFrame;
    //扫描的动画
    private ValueAnimator mValueAnimator;
    private Paint mScanPaint_Gridding, mScanPaint_Radio;
    //网格颜色
    private int mScancolor;
    //雷达颜色
    private int mRadarcolor;
    //扫描动画的移动矩阵
    private Matrix mScanMatrix;
    //动画时长
    private int mScanAnimatorDuration = 1800;
    //扫描的结果的样式
    private int mScanStyle = 2;
    //网格样式
    public static final int style_gridding = 0;
    //雷达样式
    public static final int style_radar = 1;
    //混合样式，网格和雷达结合
    public static final int style_hybrid = 2;

    /**
     * Built once on the first grid draw from mFrame and mGriddingDensity as they are at that
     * moment, and reused even if the view is later resized.
     */
    private Path mGriddingPath;

    public MatrixView(Context context) {
        this(context, null);
    }

    public MatrixView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatrixView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mScanPaint_Gridding = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置画笔类型为画线
        mScanPaint_Gridding.setStyle(Paint.Style.STROKE);
        mScanPaint_Gridding.setStrokeWidth(mGriddingLineWidth);

        mScanPaint_Radio = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置画笔类型为填充
        mScanPaint_Radio.setStyle(Paint.Style.FILL);

        Resources resources = getResources();
        mScancolor = resources.getColor(R.color.COLOR_PRESENT40_1082FF);
        mRadarcolor = resources.getColor(R.color.COLOR_1082FF);

        mScanMatrix = new Matrix();
        // Until the first animator update, both gradients are drawn shifted 30 px down.
        mScanMatrix.setTranslate(0, 30);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        //视图边界
        mFrame = new Rect(0, 0, measuredWidth, measuredHeight);
        // The animator is created only once, so its sweep range keeps the height from the first
        // layout.
        initAnimator();

    }

    private void initAnimator() {
        if (mValueAnimator == null) {
            initScanValueAnim(mFrame.height());
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mFrame == null) {
            return;
        }
        // Any value other than the three style constants draws the grid only.
        switch (mScanStyle) {
            //网格样式
            case style_gridding:
                initGriddingPathAndStyle();
                canvas.drawPath(mGriddingPath, mScanPaint_Gridding);
                break;
            //雷达样式
            case style_radar:
                initRadarStyle();
                canvas.drawRect(mFrame, mScanPaint_Radio);
                break;
            //混合样式
            case style_hybrid:
                initGriddingPathAndStyle();
                initRadarStyle();
                //网格线
                canvas.drawPath(mGriddingPath, mScanPaint_Gridding);
                //雷达波
                canvas.drawRect(mFrame, mScanPaint_Radio);
                break;
            default:
                initGriddingPathAndStyle();
                canvas.drawPath(mGriddingPath, mScanPaint_Gridding);
                break;
        }
    }

    private void initRadarStyle() {
        if (mLinearGradient_Radar == null) {
            // The gradient is transparent to 98% of its span, then one thin line of mRadarcolor at
            // 99%, then transparent again. The span ends 1% of the height below the bottom, so for
            // a 500 px frame the line sits near y = 500 before translation.
            mLinearGradient_Radar = new LinearGradient(0,
                    mFrame.top,
                    0,
                    mFrame.bottom + mFrame.height() * 0.01f,
                    new int[]{Color.TRANSPARENT, Color.TRANSPARENT, mRadarcolor, Color.TRANSPARENT}, //颜色的渐变
                    new float[]{0, 0.98f, 0.99f, 1}, //各个子颜色值的占比
                    Shader.TileMode.CLAMP);//绘制渐变区域后的平铺效果
            mLinearGradient_Radar.setLocalMatrix(mScanMatrix);
            //设置渐变
            mScanPaint_Radio.setShader(mLinearGradient_Radar);
        }
    }

    private void initGriddingPathAndStyle() {
        if (mGriddingPath == null) {
            mGriddingPath = new Path();
            // The larger of the two line counts is used in both directions, so the shorter side
            // gets lines past the frame that fall outside the view. For 300 x 500 px and density
            // 50, theNum = 10, giving 11 vertical lines at x = 0 to 500 and 11 horizontal lines at
            // y = 0 to 500.
            float h = mFrame.width() / (mGriddingDensity + 0f);
            float w = mFrame.height() / (mGriddingDensity + 0f);
            int theNum = (int) (h > w ? h : w);
            for (int i = 0; i <= theNum; i++) {
                mGriddingPath.moveTo(mFrame.left + mGriddingDensity * i, mFrame.top);
                mGriddingPath.lineTo(mFrame.left + mGriddingDensity * i, mFrame.bottom);
            }
            for (int i = 0; i <= theNum; i++) {
                mGriddingPath.moveTo(mFrame.left, mFrame.top + mGriddingDensity * i);
                mGriddingPath.lineTo(mFrame.right, mFrame.top + mGriddingDensity * i);
            }
        }
        if (mLinearGradient_Gridding == null) {
            // The grid is transparent over the top 60% of the span and fades up to mScancolor at
            // 99%, so a tall lit band trails the moving edge. The colour is read only here, so
            // setScancolor after the first grid draw has no effect.
            mLinearGradient_Gridding = new LinearGradient(0,
                    mFrame.top,
                    0,
                    mFrame.bottom + mFrame.height() * 0.01f,
                    new int[]{Color.TRANSPARENT, Color.TRANSPARENT, mScancolor, Color.TRANSPARENT}, //颜色的渐变
                    new float[]{0, 0.6f, 0.99f, 1}, //各个子颜色值的占比
                    Shader.TileMode.CLAMP);//绘制渐变区域后的平铺效果
            mLinearGradient_Gridding.setLocalMatrix(mScanMatrix);
            //设置渐变
            mScanPaint_Gridding.setShader(mLinearGradient_Gridding);
        }
    }

    public void initScanValueAnim(final int heightPix) {
        // mScanAnimatorDuration is read now, so setScanAnimatorDuration only affects animators
        // created after it is called.
        mValueAnimator = new ValueAnimator();
        mValueAnimator.setDuration(mScanAnimatorDuration);
        //设置变化的范围
        mValueAnimator.setFloatValues(-heightPix, 0);
        //设置动画插入器
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each gradient is updated only once a draw has built it.
                if (mScanMatrix == null) {
                    return;
                }
                float value = (Float) animation.getAnimatedValue();
                // setTranslate replaces the offset rather than adding to it. For a 500 px view the
                // offset decelerates from -500 toward 0.
                mScanMatrix.setTranslate(0, value);
                if (mLinearGradient_Gridding != null) {
                    mLinearGradient_Gridding.setLocalMatrix(mScanMatrix);
                }
                //网格样式下雷达渐变未创建
                if (mLinearGradient_Radar != null) {
                    mLinearGradient_Radar.setLocalMatrix(mScanMatrix);
                }
                invalidate();//重绘界面（onDraw）
            }
        });
    }


    public void stopAnimator(){
        // Only drops the pending replay, so a sweep already running finishes; onDetachedFromWindow
        // also cancels the running sweep.
        removeCallbacks(startAniRunnable);
    }

    public void startAnimator(){
        post(startAniRunnable);
    }

    /**
     * Starts a sweep and reposts itself after 2000 ms, so with the default 1800 ms duration there
     * is a 200 ms pause between sweeps. Before the first layout the animator is null and the loop
     * ends without rescheduling.
     */
    private Runnable startAniRunnable = new Runnable() {
        @Override
        public void run() {
            if (mValueAnimator != null) {
                mValueAnimator.start();
                postDelayed(startAniRunnable, 2000);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(startAniRunnable);
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Null until the first layout.
     */
    public Animator getAnimator() {
        return mValueAnimator;
    }

    public void setScancolor(int scancolor) {
        mScancolor = scancolor;
    }

    public void setScanAnimatorDuration(int scanAnimatorDuration) {
        mScanAnimatorDuration = scanAnimatorDuration;
    }

    public void setScanStyle(int style) {
        mScanStyle = style;
    }

    /**
     * The line width reaches the paint at once; the density only matters if the grid path has not
     * been built yet.
     */
    public void setScanGriddingStyle(float griddingLineWidth, int griddingDensity) {
        mGriddingLineWidth = griddingLineWidth;
        mScanPaint_Gridding.setStrokeWidth(mGriddingLineWidth);
        mGriddingDensity = griddingDensity;
    }
}
