/*
 * Draws a static circular progress indicator: a background ring plus a clockwise arc from the top
 * whose sweep is set by an integer percentage. It reads ring widths and colors from the same
 * CircularCountdownView styleable as the countdown view. onSizeChanged recomputes the drawing rect
 * from the view size and stroke widths, and the view redraws whenever a setter changes progress,
 * widths or colors. It has no timing of its own; callers push values through setProgress.
 */
package com.garrora.saas.smallteacher.view.record;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garrora.saas.climbgame.R;

public class SmallTeacherRecordCircleProgressView  extends View {
    // 画笔对象
    private final Paint mOuterRingPaint = new Paint(); // 外环画笔
    private final Paint mProgressPaint = new Paint(); // 进度环画笔
    private final RectF mArcRect = new RectF(); // 圆形绘制区域

    // 自定义属性
    private float mOuterRingWidth = 6f; // 外环宽度
    private float mProgressRingWidth = 10f; // 进度环宽度
    private int mProgressColor = 0xFFFF6F79; // 进度环颜色
    private int mOuterRingColor = 0xFFE0E0E0; // 外环颜色

    // 进度相关
    private int mCurrentProgress = 0; // 当前进度（0-100）

    public SmallTeacherRecordCircleProgressView(Context context) {
        super(context);
        init(null);
    }

    public SmallTeacherRecordCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SmallTeacherRecordCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Without attrs the field defaults stand. The totalTime attribute of the shared styleable is
     * not read here.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircularCountdownView);
            mOuterRingWidth = a.getDimension(R.styleable.CircularCountdownView_outerRingWidth, mOuterRingWidth);
            mProgressRingWidth = a.getDimension(R.styleable.CircularCountdownView_progressRingWidth, mProgressRingWidth);
            mOuterRingColor = a.getColor(R.styleable.CircularCountdownView_outerRingColor, mOuterRingColor);
            mProgressColor = a.getColor(R.styleable.CircularCountdownView_progressColor, mProgressColor);
            a.recycle();
        }

        mOuterRingPaint.setColor(mOuterRingColor);
        mOuterRingPaint.setStyle(Paint.Style.STROKE);
        mOuterRingPaint.setStrokeWidth(mOuterRingWidth);
        mOuterRingPaint.setAntiAlias(true);

        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mProgressRingWidth);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is half the smaller side minus half the wider stroke. With widths 6 and 10, a
        // 20x20 view gives 5 and a 16x16 view gives 3, while a 10x10 view gives 0, which leaves an
        // empty rect.
        float centerX = w / 2f;
        float centerY = h / 2f;

        // 计算最大画笔宽度（取外画笔和内画笔的较大值）
        float maxRingWidth = Math.max(mOuterRingWidth, mProgressRingWidth);

        // 调整半径，确保画笔完全在View内部（减去画笔宽度的一半）
        float radius = Math.min(w, h) / 2f - maxRingWidth / 2f;

        // 确保半径大于0
        if (radius > 0) {
            mArcRect.set(centerX - radius, centerY - radius,
                    centerX + radius, centerY + radius);
        } else {
            // 处理View尺寸过小的情况
            mArcRect.setEmpty();
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing before layout and whenever the view is too small for its strokes.
        if (mArcRect.isEmpty()) return;

        // 1. 绘制外环（浅色空心环）
        canvas.drawCircle(mArcRect.centerX(), mArcRect.centerY(), mArcRect.width() / 2, mOuterRingPaint);

        // 2. 绘制进度环（按进度绘制弧度）
        float progressRatio = mCurrentProgress / 100f;
        // Progress 0 draws only the background ring; progress 50 sweeps 180 degrees.
        if (progressRatio > 0) {
            float sweepAngle = progressRatio * 360; // 扫描角度（0-360）
            // drawArc参数：绘制区域、起始角度（-90为正上方）、扫描角度、是否闭合、画笔
            canvas.drawArc(mArcRect, -90, sweepAngle, false, mProgressPaint);
        }
    }

    /**
     * 设置当前进度
     * @param progress 进度值（0-100）
     */
    public void setProgress(int progress) {
        // 限制进度范围在 0-100 之间
        int clampedProgress = Math.max(0, Math.min(100, progress));
        // For example, 150 is stored as 100 and -5 is stored as 0.
        this.mCurrentProgress = clampedProgress;
        invalidate(); // 触发重绘
    }

    // 获取当前进度
    public int getProgress() {
        return mCurrentProgress;
    }


    // 动态修改方法
    public void setOuterRingWidth(float width) {
        this.mOuterRingWidth = width;
        mOuterRingPaint.setStrokeWidth(width);
        // Rebuilds mArcRect immediately from the current size, because a stroke width change does
        // not call onSizeChanged on its own.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        requestLayout();
        invalidate();
    }

    public void setProgressRingWidth(float width) {
        this.mProgressRingWidth = width;
        mProgressPaint.setStrokeWidth(width);
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        requestLayout();
        invalidate();
    }

    public void setOuterRingColor(int color) {
        this.mOuterRingColor = color;
        // A color change only needs a redraw, not a new rect.
        mOuterRingPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        this.mProgressColor = color;
        mProgressPaint.setColor(color);
        invalidate();
    }
}
