/*
 * Draws a three-bar volume meter whose bars pulse with the microphone level. setVolume maps an
 * integer volume to a height fraction and starts ChartAnimator, which drives phaseY through an
 * ObjectAnimator. The animator posts an invalidate on each frame. onDraw then scales each bar by
 * its fixed ratio and phaseY against the height cached in onLayout. The animator is released when
 * the view is detached from the window.
 */
package com.tormetra.lele.seats.item.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class MicVolumeChangeView extends View {
    private final static String TAG = "MicVolumeChangeView";
    private int behindColor = Color.parseColor("#57DF74");
    private float itemHeight = 0;  // 根据音量大小计算出的音柱高度比例
    private final int ITEM_NUM = 3;// item数
    private final float MinValue = 0.25f, MaxValue = 0.9f;// 百分比，用来赋值itemHeight的边界值
    private final float[] SCALE_ITEM = {0.5f, 0.8f, 0.5f};// 每个音柱高度的比例


    private Paint barPaint;
    private float canvasHeight;

    /**
     * Bar width and gap are fractions of the view width: three bars plus two gaps fill 0.92 of it,
     * leaving 0.04 free on each side.
     */
    private float barWidthRatio = .2f;
    private float distanceRatio = .16f;
    private Context mContext;
    /**
     * Each animation frame calls postInvalidate, so onDraw runs again and reads the new phaseY.
     */
    private ChartAnimator chartAnimator = new ChartAnimator(animation -> postInvalidate());
    private int animationTime = 500;

    public MicVolumeChangeView(Context context) {
        super(context);
        initView(context);
    }

    public MicVolumeChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MicVolumeChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setAntiAlias(true);
        barPaint.setDither(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(behindColor);
    }

    /**
     * For example, volume 50 gives 0.5 and animates phaseY 0.25→0.5→0.25→0.5→0.25 over 500 ms. A
     * repeated volume at the 0.25 floor is skipped so silence does not restart the animation; any
     * other value restarts it, even if unchanged.
     */
    public void setVolume(int volume) {
        float updateHeight = getValue(volume, 1);
        LogUtil.d(TAG, "volume:" + volume + " updateHeight:" + updateHeight);
        if (updateHeight == itemHeight && updateHeight == MinValue) {
            return;
        }
        itemHeight = updateHeight;
        chartAnimator.start(animationTime, MinValue, updateHeight);
    }

    /**
     * 转换区域
     *
     * @param volume 基础值
     * @param f      最大值的缩放比例
     * @return
     */
    private float getValue(int volume, float f) {
        // The volume is divided by 100 and then clamped to the range 0.25 to 0.9 × f; with f = 1,
        // volume 10 gives 0.25 and volume 120 gives 0.9.
        float value = volume * .01f;
        // 0.25 / 0.9
        return Math.min(Math.max(value, MinValue), f * MaxValue);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        canvasHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        // Bars and gaps are centred horizontally; at width 100 the bars are 20 wide and 16 apart,
        // and the first starts at 4.
        float temp = barWidthRatio * getWidth() * ITEM_NUM + distanceRatio * getWidth() * 2;
        float left = (getWidth() - temp) / 2;
        for (int i = 0; i < ITEM_NUM; i++) {
            // Each bar is its scale ratio times phaseY, but never shorter than 0.25 of the height.
            // At phaseY 0.9 the middle bar is 0.72 and the side bars 0.45 of the height; at 0.25
            // all three sit at the floor. Bars are centred vertically.
            float itemAnimatorH = SCALE_ITEM[i] * chartAnimator.getPhaseY();
            float itemH = itemAnimatorH <= MinValue ? MinValue * canvasHeight : itemAnimatorH * canvasHeight;
            RectF rectF = new RectF();
            rectF.top = (canvasHeight - itemH) / 2;
            rectF.bottom = rectF.top + itemH;
            rectF.left = left;
            rectF.right = barWidthRatio * getWidth() + left;

            // A corner radius of half the bar width gives fully rounded ends.
            canvas.drawRoundRect(rectF, (rectF.right - rectF.left) / 2, (rectF.right - rectF.left) / 2, barPaint);
            left += (barWidthRatio + distanceRatio) * getWidth();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any running animation so no further redraws are posted after detach.
        chartAnimator.release();
    }

    public void clearView() {
        barPaint.setShader(null);
    }

    /**
     * Object animator for the chart that supports float y-animations.
     */
    private class ChartAnimator {
        private ObjectAnimator objectAnimator;
        /**
         * the phase that is animated and influences the drawn values on the y-axis
         */
        private float mPhaseY = 0.25f;
        /**
         * 用来提供的更新回调
         */
        private ValueAnimator.AnimatorUpdateListener mListener;

        /**
         * <p>Constructor.</p>
         *
         * @param listener ValueAnimator.AnimatorUpdateListener
         */
        private ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
            this.mListener = listener;
        }

        /**
         * phase Y
         *
         * @return 比例 y
         */
        private float getPhaseY() {
            return mPhaseY;
        }

        /**
         * 由 ObjectAnimator 通过属性名 "phaseY" 调用
         */
        public void setPhaseY(float y) {
            // ObjectAnimator finds this setter by reflection from the property name "phaseY", so
            // it must stay public and keep that name.
            this.mPhaseY = y;
        }


        /**
         * <p>Animates values along the Y axis.</p>
         *
         * @param durationMillis animation length in milliseconds
         */
        private void start(int durationMillis, float startY, float toY) {
            // Any running animation is ended first, so only one animator writes phaseY at a time.
            release();
            // The values run start→to→start→to→start, so each call pulses twice and ends back at
            // the start height.
            objectAnimator = ObjectAnimator.ofFloat(this, "phaseY", startY, toY, startY, toY, startY);
            objectAnimator.setDuration(durationMillis);
            objectAnimator.addUpdateListener(mListener);
            objectAnimator.start();
        }


        private void release() {
            if (objectAnimator != null) {
                // end jumps the phase to its final value before the animator is cancelled and
                // dropped.
                objectAnimator.end();
                objectAnimator.cancel();
                objectAnimator = null;
            }
        }
    }

}
