/*
 * Draws a capsule-shaped progress bar with slanted gradient stripes, a background track and an
 * optional outer border with two arcs chasing around it. onLayout builds the paints and the outer
 * border path from the view size. onDraw then paints the fill, the stripes, the corner clean-up,
 * the track and the border in that order, since each later step paints over the earlier ones. The
 * drawn value curProgress trails the target progress: each animated frame calls
 * AnimationController.reCalculate, which steps curProgress and the border arcs, and then posts
 * another invalidate 15 ms later. Frames keep coming while the border is shown or curProgress has
 * not reached progress.
 */
package com.garrora.xol.newclass.online.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * 斜纹进度条
 */
public class LinearSlashProgressBar extends View {

    /**
     * Value actually drawn; AnimationController moves it up toward progress by at most 0.02 per
     * frame, so going from 0 to 0.5 takes 25 frames.
     */
    private float curProgress = 0;
    /**
     * Target fraction from setProgress, capped at 1.0 but not floored at 0.
     */
    private float progress = 0;

    /**
     * The colour setters only change these fields and initPaint copies them into paints, so a
     * change made after the first layout shows only after postRedraw.
     */
    private int progressBarColor = Color.parseColor("#FFB514");
    private int outerBorderColor = Color.parseColor("#244EED");
    private int progressBgColor = Color.parseColor("#1132DF");
    private int outerBorderBgColor = Color.parseColor("#00ff00");
    private boolean showOuterBorder = false;

    /**
     * Top and bottom colours of the vertical stripe gradient; initPaint reads entries 0 and 1, so
     * the array needs at least two.
     */
    private int[] slashColor = {Color.parseColor("#aaffffff"), Color.parseColor("#22ffffff")};

    private Paint mBgPaint;
    private Paint mOuterAnimPaint;
    private Paint mOuterBorderPaint;
    private Paint mProgressPaint;
    private Paint mSlashPaint;

    /**
     * Fills everything outside the fill capsule in clearOutProgress, and colours both border
     * paints when showOuterBorder is false.
     */
    private int outBgColor = Color.parseColor("#244EED");

    /**
     * Geometry in pixels: each stripe is slashWidth wide with a gap of slashPaceLength, and its
     * top edge is shifted right by biasWidth to make the slant; the fill sits inside both border
     * widths.
     */
    private int slashWidth = 10;
    private int slashPaceLength = 10;
    private int biasWidth = 10;
    private int innerBorderWidth = 1;
    private int outerBorderWidth = 2;

    public LinearSlashProgressBar(Context context) {
        super(context);
    }

    public LinearSlashProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearSlashProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Capsule traced along the middle of the outer stroke; rebuilt on each layout and measured by
     * getSegmentPath for the moving arcs.
     */
    private Path outerBorderPath;

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // After its first call initPaint does nothing until postRedraw clears mBgPaint, so the
        // stripe gradient keeps the height from that first layout, while the border path is
        // rebuilt every time.
        initPaint();
        inflateOuterBorderPath();
    }

    public void setProgress(float progress) {
        // Only stores the target; onDraw posts frames only while animating, so a value set while
        // the bar is idle shows once the view is next invalidated.
        this.progress = Math.min(progress, 1.0f);
    }

    public void setProgressBarColor(int progressBarColor) {
        this.progressBarColor = progressBarColor;
    }

    public void setOuterBorderColor(int outerBorderColor) {
        this.outerBorderColor = outerBorderColor;
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public void setShowOuterBorder(boolean showOuterBorder) {
        this.showOuterBorder = showOuterBorder;
    }

    public void setOuterBorderBgColor(int outerBorderBgColor) {
        this.outerBorderBgColor = outerBorderBgColor;
    }

    public void setSlashColor(int[] slashColor) {
        this.slashColor = slashColor;
    }

    /**
     * Nulling mBgPaint gets past the guard in initPaint, so every paint is rebuilt from the
     * current colour fields before the redraw.
     */
    public void postRedraw() {
        mBgPaint = null;
        initPaint();
        postInvalidate();
    }

    void initPaint() {
        if (mBgPaint != null) {
            return;
        }

        //初始化画笔，样式
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setColor(progressBarColor);

        //初始化背景画笔，样式
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setColor(progressBgColor);//color_bg

        // 渐变器
        Shader shader = new LinearGradient(0, 0, 0, getProgressHeight(), slashColor[0], slashColor[1],
                Shader.TileMode.CLAMP); // 渐变

        mSlashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSlashPaint.setStyle(Paint.Style.FILL);
        mSlashPaint.setShader(shader);

        mOuterBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOuterBorderPaint.setStyle(Paint.Style.STROKE);
        // With the border shown, the static ring uses outerBorderBgColor and the moving arcs use
        // outerBorderColor; otherwise both use outBgColor.
        mOuterBorderPaint.setColor(showOuterBorder ? outerBorderBgColor : outBgColor);
        mOuterBorderPaint.setStrokeWidth(outerBorderWidth);

        mOuterAnimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOuterAnimPaint.setStyle(Paint.Style.STROKE);
        mOuterAnimPaint.setColor(showOuterBorder ? outerBorderColor : outBgColor);
        mOuterAnimPaint.setStrokeWidth(outerBorderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Near-zero values skip the fill because getProgressWidth never returns less than the
        // progress height, so the fill would still draw a full round cap.
        if (curProgress > 0.01) {
            drawProgress(canvas);
            drawSlash(canvas);
            // clipOutPath exists only from API 26; below that, the rectangle corners and the
            // stripe ends past the cap stay as drawn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                clearOutProgress(canvas);
            }
            drawInnerBorder(canvas);
        } else {
            drawInnerEmptyBorder(canvas);
        }
        drawOuterBorder(canvas);
        if (showOuterBorder) {
            drawAnimateBorder(canvas);
        }

        // Self-driving loop: advance the animation state after this frame and redraw again in 15
        // ms while anything still moves; once curProgress equals progress and the border is
        // hidden, no more frames are posted.
        if (showOuterBorder || curProgress != progress) {
            animationControler.reCalculate();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    invalidate();
                }
            }, 15);
        }
    }


    int getProgressWidth() {
        // Fill width scales the track by curProgress but never drops below the progress height, so
        // the cap always has a full circle. Example: width 200, height 20, inner 1 and outer 2
        // give a floor of 14 and a track of 192; 0.5 gives 96, and 0.05 gives 9, which is raised
        // to 14.
        return Math.max(getHeight() - 2 * innerBorderWidth - 2 * outerBorderWidth, (int) ((getWidth() - 2 * innerBorderWidth - 3 * outerBorderWidth) * curProgress));
    }

    int getProgressHeight() {
        return getHeight() - 2 * innerBorderWidth - 2 * outerBorderWidth;
    }

    int getInnerWidth() {
        return getWidth() - 2 * outerBorderWidth;
    }

    int getInnerHeight() {
        return getHeight() - 2 * outerBorderWidth;
    }

    void drawProgress(Canvas canvas) {
        canvas.drawRect(innerBorderWidth + outerBorderWidth,
                innerBorderWidth + outerBorderWidth,
                getProgressWidth() + innerBorderWidth + outerBorderWidth,
                innerBorderWidth + outerBorderWidth + getProgressHeight(),
                mProgressPaint);
    }

    /**
     * Each stripe is a parallelogram whose bottom edge spans x to x+slashWidth and whose top edge
     * is moved right by biasWidth; with the defaults a stripe starts every 20 px. Example: inset 3
     * and maxX 99 give stripes at x 3, 23, 43, 63 and 83, and the last one's top reaches 103, past
     * the fill, which clearOutProgress then covers.
     */
    void drawSlash(Canvas canvas) {
        int innerTopY = innerBorderWidth + outerBorderWidth;
        int maxX = getProgressWidth() + innerBorderWidth + outerBorderWidth;
        int x = innerBorderWidth + outerBorderWidth;
        while (x + slashWidth < maxX) {
            Path path1 = new Path();
            path1.moveTo(x, getHeight() - innerTopY);
            path1.lineTo(x + slashWidth, getHeight() - innerTopY);
            path1.lineTo(x + slashWidth + biasWidth, innerTopY);
            path1.lineTo(x + biasWidth, innerTopY);
            path1.close();

            canvas.drawPath(path1, mSlashPaint);

            x += slashWidth + slashPaceLength;
        }
    }

    void clearOutProgress(Canvas canvas) {
        // Builds the capsule of the current fill: top edge, right half-circle on a
        // progressHeight-sized oval, bottom edge, left half-circle. Everything outside it is
        // painted outBgColor, which rounds the rectangle corners and trims the stripes. save and
        // restore keep the clip off later drawing, and the track and border must be drawn after
        // this step or it would paint over them.
        canvas.save();
        Path path1 = new Path();
        path1.moveTo(getHeight() / 2, innerBorderWidth + outerBorderWidth);
        path1.lineTo(getProgressWidth() + getHeight() / 2, innerBorderWidth + outerBorderWidth);
        //加个圆弧
        path1.arcTo(
                getProgressWidth() + outerBorderWidth + innerBorderWidth - getProgressHeight(),
                innerBorderWidth + outerBorderWidth,
                getProgressWidth() + outerBorderWidth + innerBorderWidth,
                getHeight() - innerBorderWidth - outerBorderWidth,
                -90, 180, false
        );

        path1.lineTo(getHeight() / 2, getHeight() - outerBorderWidth - innerBorderWidth);
        path1.arcTo(outerBorderWidth + innerBorderWidth,
                outerBorderWidth + innerBorderWidth,
                getProgressHeight() + outerBorderWidth + innerBorderWidth,
                getHeight() - innerBorderWidth - outerBorderWidth,
                90,
                180, true);
        path1.close();
        canvas.clipOutPath(path1);
        canvas.drawColor(outBgColor);
        canvas.restore();
    }

    void drawInnerBorder(Canvas canvas) {
        // Paints the unfilled track in progressBgColor over the area clearOutProgress covered. The
        // first path runs from the fill's right cap along the track to the view's right end; the
        // second covers the left end around the fill's left cap.
        Path inner = new Path();
        Path inner2 = new Path();

        inner.moveTo(getHeight() / 2, outerBorderWidth);
        inner.lineTo(getHeight() / 2, innerBorderWidth + outerBorderWidth);
        inner.lineTo(getProgressWidth() + innerBorderWidth + outerBorderWidth - getProgressHeight() / 2, innerBorderWidth + outerBorderWidth);
        inner.arcTo(
                getProgressWidth() + outerBorderWidth + innerBorderWidth - getProgressHeight(),
                innerBorderWidth + outerBorderWidth,
                getProgressWidth() + outerBorderWidth + innerBorderWidth,
                getHeight() - innerBorderWidth - outerBorderWidth,
                -90, 180, false
        );

        inner.lineTo(getHeight() / 2, getHeight() - innerBorderWidth - outerBorderWidth);
        inner.lineTo(getHeight() / 2, getHeight() - outerBorderWidth);
        inner.lineTo(getWidth() - getHeight() / 2, getHeight() - outerBorderWidth);
        // Arc on the inner-height oval at the right end, swept from the bottom through the
        // rightmost point to the top; close() then returns along the top edge.
        inner.arcTo(getWidth() - outerBorderWidth - getInnerHeight(), outerBorderWidth,
                getWidth() - outerBorderWidth, getHeight() - outerBorderWidth, 90, -180, false);
        inner.close();
        canvas.drawPath(inner, mBgPaint);


        inner2.moveTo(getHeight() / 2, outerBorderWidth);
        inner2.lineTo(getHeight() / 2, innerBorderWidth + outerBorderWidth);
        inner2.arcTo(
                outerBorderWidth + innerBorderWidth,
                outerBorderWidth + innerBorderWidth,
                getProgressHeight() + outerBorderWidth + innerBorderWidth,
                getHeight() - innerBorderWidth - outerBorderWidth,
                -90, -180, true
        );
        inner2.lineTo(getHeight() / 2, getHeight() - outerBorderWidth);
        inner2.arcTo(outerBorderWidth, outerBorderWidth, getInnerHeight() + outerBorderWidth, getHeight() - outerBorderWidth, 90, 180, true);

        inner2.close();

        canvas.drawPath(inner2, mBgPaint);


    }

    void drawInnerEmptyBorder(Canvas canvas) {
        // The whole inner track as one capsule, used while the fill is hidden.
        Path inner = new Path();

        inner.moveTo(getHeight() / 2, getHeight() - outerBorderWidth);
        inner.lineTo(getWidth() - getHeight() / 2, getHeight() - outerBorderWidth);
        inner.arcTo(getWidth() - outerBorderWidth - getInnerHeight(), outerBorderWidth,
                getWidth() - outerBorderWidth, getHeight() - outerBorderWidth, 90, -180, false);
        inner.lineTo(getHeight() / 2, outerBorderWidth);
        inner.arcTo(outerBorderWidth, outerBorderWidth, getInnerHeight() + outerBorderWidth, getHeight() - outerBorderWidth, -90, -180, true);
        inner.close();

        canvas.drawPath(inner, mBgPaint);

    }

    void drawOuterBorder(Canvas canvas) {
        canvas.drawPath(outerBorderPath, mOuterBorderPaint);
    }

    void drawAnimateBorder(Canvas canvas) {
        // Two arcs of different length and speed travel the border; their positions are fractions
        // of the path length held by animationControler.
        canvas.drawPath(getSegmentPath(animationControler.getLongStart(), animationControler.getLongeEnd()), mOuterAnimPaint);
        canvas.drawPath(getSegmentPath(animationControler.getShortStart(), animationControler.getShortEnd()), mOuterAnimPaint);
    }

    /**
     * start and bottom are fractions of the border length. When the end has wrapped below the
     * start, the segment crosses the path's starting point, so it is built in two pieces, with the
     * second joined without a move. Example: start 0.8 and end 0.2 take 0.8L to L, then 0 to 0.2L.
     */
    Path getSegmentPath(float start, float bottom) {
        PathMeasure pathMeasure = new PathMeasure(outerBorderPath, false);
        Path path2 = new Path();
        float startD = start * pathMeasure.getLength();
        float bottomD = bottom * pathMeasure.getLength();
        if (bottomD >= startD) {
            pathMeasure.getSegment(startD, bottomD, path2, true);
        } else {
            pathMeasure.getSegment(startD, pathMeasure.getLength(), path2, true);
            pathMeasure.getSegment(0, bottomD, path2, false);
        }
        return path2;
    }

    /**
     * Holds the animation phase that onDraw advances once per posted frame. The two arcs start
     * half a lap apart: the long one (0.4 of the border) moves 0.02 per frame and the short one
     * (0.2) moves 0.01, so a lap takes 50 and 100 frames.
     */
    class AnimationController {
        private float speedShort = 0.01f;
        private float speedLong = 0.02f;
        private float longLength = 0.4f;
        private float shortLength = 0.2f;
        private float longStart = 0;
        private float shortStart = 0.5f;

        void reCalculate() {
            longStart += speedLong;
            if (longStart >= 1.0f) {
                longStart -= 1.0f;
            }
            shortStart += speedShort;
            if (shortStart >= 1.0f) {
                shortStart -= 1.0f;
            }

            // Also steps the fill. When progress was lowered, the min drops curProgress straight
            // to it in one frame, e.g. 0.5 heading to 0.3 becomes 0.52 and then 0.3.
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
            // The result stays in (0,1]: exactly 1 is kept, while 0.7 + 0.4 wraps to about 0.1,
            // which getSegmentPath then treats as a wrapped segment.
            float end = longStart + longLength;
            while (end > 1) {
                end -= 1;
            }
            return end;
        }

        float getShortEnd() {
            float end = shortStart + shortLength;
            while (end > 1) {
                end -= 1;
            }
            return end;
        }
    }

    /**
     * Created with the view and shared by onDraw and drawAnimateBorder, so the border phase and
     * the fill progress advance together.
     */
    AnimationController animationControler = new AnimationController();

    private void inflateOuterBorderPath() {
        outerBorderPath = new Path();
        // Coordinates sit half a stroke inside the view so the outerBorderWidth stroke stays
        // within bounds; with the default 2 that inset is 1 px by integer division.
        outerBorderPath.moveTo(getHeight() / 2, outerBorderWidth / 2);
        outerBorderPath.lineTo(getWidth() - getHeight() / 2, outerBorderWidth / 2);
        outerBorderPath.arcTo(
                getWidth() - getHeight() + outerBorderWidth / 2,
                outerBorderWidth / 2,
                getWidth() - outerBorderWidth / 2,
                getHeight() - outerBorderWidth / 2,
                -90, 180, false
        );

        outerBorderPath.lineTo(getHeight() / 2, getHeight() - outerBorderWidth / 2);

        outerBorderPath.arcTo(
                outerBorderWidth / 2,
                outerBorderWidth / 2,
                getHeight() - outerBorderWidth / 2,
                getHeight() - outerBorderWidth / 2,
                90,
                180,
                false
        );

        // The last line returns to the start point so PathMeasure sees one continuous lap for the
        // arcs to travel.
        outerBorderPath.lineTo(getHeight() / 2, outerBorderWidth / 2);
    }

}
