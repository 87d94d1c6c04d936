/*
 * Draws an animated horizontal progress bar: a filled shape whose top edge runs biasWidth pixels
 * past its bottom edge, overlaid with evenly spaced slanted stripes shaded by a vertical gradient.
 * setProgress stores a target capped at 1 and restarts the shown value from zero. Each onDraw
 * paints the shown value; while it differs from the target, the inner controller steps it by 0.02
 * and another redraw is posted 20 ms later. The paints are built in onSizeChanged because the
 * stripe gradient spans the view's current height.
 */
package com.tormetra.lele.basic_business.online.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class SlashProgressBar extends View {

    private Paint mOutPaint;
    private Paint mSlashPaint, mProgressPaint;
    /**
     * Fraction currently painted; it climbs toward progress one step per frame.
     */
    private float curProgress = 0f;
    private float progress = 0f;
    /**
     * Pixel sizes: stripe base width, gap between stripes, and the horizontal lean shared by the
     * stripes and the bar's right edge.
     */
    private int slashWidth = 10, slashPaceLength = 10, biasWidth = 10;
    private int[] slashColor = new int[]{Color.parseColor("#aaffffff"), Color.parseColor("#22ffffff")};
    AnimationController animationControler = new AnimationController();
    private int progressBarColor = Color.parseColor("#FFB514");

    public SlashProgressBar(Context context) {
        super(context);
    }

    public SlashProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlashProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //初始化对于视图有影响的画笔对象
        LinearGradient gradient = new LinearGradient(0, 0, 0, getHeight(), slashColor[0], slashColor[1], Shader.TileMode.CLAMP);
        mSlashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSlashPaint.setStyle(Paint.Style.FILL);
        mSlashPaint.setShader(gradient);

        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setColor(progressBarColor);
        mProgressPaint.setPathEffect(new CornerPathEffect(3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (curProgress > 0) {
            drawProgress(canvas);
            drawSlash(canvas);
        }
        // The loop ends because reCalculate clamps curProgress to progress, so the two become
        // exactly equal; a target of 0.5 takes 25 steps of 0.02. A negative target also ends at
        // once, and nothing is drawn because curProgress never goes above 0.
        if (curProgress != progress) {
            animationControler.reCalculate();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    invalidate();
                }
            }, 20);
        }
    }

    public void setProgress(float progress) {
        // Only the upper bound is capped; a negative value passes through.
        this.progress = Math.min(progress, 1.0f);
        curProgress = 0f;
        invalidate();
    }

    private void drawSlash(Canvas canvas) {
        int start = 0;
        int end = getProgressWidth();
        int i = start;
        // A stripe is drawn only if its base ends before the bar's width. With width 210 and
        // curProgress 0.5, end is 100 and stripes start at 0, 20, 40, 60 and 80.
        for (; i + slashWidth < end; i += slashWidth + slashPaceLength) {
            Path path = new Path();
            path.moveTo(i, getHeight());
            path.lineTo(i + slashWidth, getHeight());
            // The top edge is shifted right by biasWidth, giving the stripe the same slant as the
            // bar's right edge.
            path.lineTo(i + slashWidth + biasWidth, 0f);
            path.lineTo(i + biasWidth, 0f);
            path.close();//形成封闭曲线

            canvas.drawPath(path, mSlashPaint);
        }
    }

    //画一个梯形
    private void drawProgress(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, 0);
        // Because getProgressWidth subtracts biasWidth first, at full progress this top-right
        // corner lands exactly on the view's right edge.
        path.lineTo(getProgressWidth() + biasWidth, 0);
        path.lineTo(getProgressWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();//形成封闭曲线

        canvas.drawPath(path, mProgressPaint);
    }

    int getProgressWidth() {
        // Example: width 210, biasWidth 10, curProgress 0.5 gives (210 - 10) * 0.5 = 100.
        return (int) ((getWidth() - biasWidth) * curProgress);
    }

    /**
     * Moves two offsets that wrap within [0, 1) at different speeds, and steps the shown progress
     * once per frame.
     */
    class AnimationController {

        //两个速度
        private float speedShort = 0.01f;
        private float speedLong = 0.02f;

        //比例
        private float longLength = 0.4f;
        private float shortLength = 0.2f;

        private float longStart = 0.0f;
        private float shortStart = 0.5f;

        void reCalculate() {
            longStart += speedLong;
            if (longStart >= 1f) longStart -= 1f;
            shortStart += speedShort;
            if (shortStart >= 1f) shortStart -= 1f;

            curProgress += 0.02f;
            curProgress = Math.min(curProgress, progress);
        }

        float getLongStart() {
            return longStart;
        }

        float getShortStart() {
            return shortStart;
        }

        float getLongeEnd() {
            // The end wraps around past 1, so a start of 0.8 with length 0.4 gives about 0.2.
            float end = longStart + longLength;
            while (end > 1f) end -= 1f;
            return end;
        }

        float getShortEnd() {
            float end = shortStart + shortLength;
            while (end > 1f) end -= 1f;
            return end;
        }

    }
}
