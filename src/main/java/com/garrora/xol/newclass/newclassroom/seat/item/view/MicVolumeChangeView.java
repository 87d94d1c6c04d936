/*
 * Draws three rounded green bars, centred in the view, whose heights pulse with the microphone
 * volume. setVolume turns a volume into a height fraction between 0.25 and 0.9 and restarts
 * ChartAnimator. ChartAnimator moves phaseY up and down over 500 ms and calls postInvalidate on
 * every frame. onLayout works out where the first bar starts. onDraw reads the phase and scales
 * each bar's height by its own factor. The animator is released when the view leaves the window.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MicVolumeChangeView extends View {
    private static final String TAG = "MicVolumeChangeView";
    // 音柱颜色
    private static final int behindColor = Color.parseColor("#57DF74");
    // 值的范围
    private static final float MinValue = 0.25f;
    private static final float MaxValue = 0.9f;
    // 动画时间
    private static final int animationTime = 500;

    // 音柱宽度
    private static final float barWidthRatio = 0.12f;
    // 音柱间隔
    private static final float distanceRatio = 0.1f;
    // 每间音柱高度比例
    private final int ITEM_NUM = 3;
    /**
     * SCALE_ITEM needs at least ITEM_NUM entries; the middle bar, at 0.8, stands taller than the
     * outer two, at 0.5.
     */
    private final float[] SCALE_ITEM = new float[]{0.5f, 0.8f, 0.5f};

    // 最新数值
    private float itemHeight = 0;
    // 音柱画笔
    private Paint barPaint;
    // 音柱矩形
    private RectF barRectF;

    // 控件高度
    private float canvasHeight;
    // 第一个柱子的MarginLeft
    private float barStartX;

    private ChartAnimator chartAnimator;

    public MicVolumeChangeView(Context context) {
        super(context);
        initView();
    }

    public MicVolumeChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MicVolumeChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setDither(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(behindColor);

        // Each animation frame calls postInvalidate, so onDraw picks up the new phase.
        chartAnimator = new ChartAnimator(animator -> postInvalidate());
        barRectF = new RectF();
    }

    /**
     * 设置当前麦克风音量
     */
    public void setVolume(int volume) {
        //0.25~0.9
        float value = getValue(volume, 1);
        // The restart is skipped only when a repeated reading is still at the floor, so silence
        // doesn't keep the bars bouncing; any other value, even a repeat, restarts the pulse.
        if (value == itemHeight && value == MinValue) {
            return;
        }
        itemHeight = value;
        //0.25~0.9
        chartAnimator.start(animationTime, MinValue, value);
    }

    /**
     * Volume 50 gives 0.5, volume 10 gives 0.1, which is raised to 0.25, and volume 100 gives 1.0,
     * which is capped at min times 0.9, here 0.9.
     */
    private float getValue(int volume, float min) {
        return Math.min(Math.max(volume * 0.01f, MinValue), min * MaxValue);
    }

    /**
     * 计算音柱左右距离
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 控件高度
        canvasHeight = getHeight();
        // The three bars and two gaps are centred: at width 100, bars are 12 and gaps are 10, so
        // barStartX = (100 - 20 - 36) / 2 = 22 and the bars span 22 to 78.
        float barWidth = getWidth() * barWidthRatio;
        float barDistance = getWidth() * distanceRatio;
        // 第一个柱子的MarginLeft
        barStartX = (getWidth() - 2 * barDistance - ITEM_NUM * barWidth) / 2;
    }

    /**
     * 绘图
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This skips drawing before layout has given the view a size.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        float ltX = barStartX;
        for (int i = 0; i < ITEM_NUM; i++) {
            float viewHeight = chartAnimator.getPhaseY() * SCALE_ITEM[i];
            // At phase 0.9 the middle bar is 0.72 of the height and the outer bars are 0.45; at
            // phase 0.25 they would be 0.2 and 0.125, and both are raised to 0.25.
            viewHeight = Math.max(MinValue * canvasHeight, canvasHeight * viewHeight);
            // 上下边距
            barRectF.top = (canvasHeight - viewHeight) / 2;
            barRectF.bottom = barRectF.top + viewHeight;
            //左边距
            barRectF.left = ltX;
            barRectF.right = ltX + getWidth() * barWidthRatio;
            // A corner radius of half the bar width rounds both ends of each bar.
            canvas.drawRoundRect(barRectF, (barRectF.right - barRectF.left) / 2,
                    (barRectF.right - barRectF.left) / 2, barPaint);
            // 柱间距
            ltX += getWidth() * barWidthRatio + getWidth() * distanceRatio;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the animator here keeps it from invalidating a detached view.
        chartAnimator.release();
    }

    public void clearView() {
        barPaint.setShader(null);
    }

    private static class ChartAnimator {
        private ObjectAnimator objectAnimator;
        private ValueAnimator.AnimatorUpdateListener mListener;
        private float mPhaseY = MinValue;

        private ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
            mListener = listener;
        }

        private float getPhaseY() {
            return mPhaseY;
        }

        /**
         * ObjectAnimator finds this setter by reflection from the property name "phaseY", so
         * renaming it breaks the animation.
         */
        public void setPhaseY(float phase) {
            mPhaseY = phase;
        }

        /**
         * Any running animator is released first, so only one drives the phase. The keyframes
         * from, to, from, to, from make the bars rise and fall twice and settle back at from.
         */
        private void start(int duration, float from, float to) {
            release();
            objectAnimator = ObjectAnimator.ofFloat(this, "phaseY", from, to, from, to, from);
            objectAnimator.setDuration(duration);
            objectAnimator.addUpdateListener(mListener);
            objectAnimator.start();
        }

        private void release() {
            if (objectAnimator != null) {
                // end() runs first so the phase lands on the last keyframe and the view redraws
                // once more before its listeners are removed.
                objectAnimator.end();
                objectAnimator.removeAllUpdateListeners();
                objectAnimator.cancel();
                objectAnimator = null;
            }
        }
    }
}
