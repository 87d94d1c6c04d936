/*
 * Draws a circular countdown: a full background ring plus a round-capped arc that grows clockwise
 * from the top as time passes. Ring widths, colors and the total time in seconds come from XML
 * attributes, fall back to the field defaults, and can be changed later through setters.
 * startCountdown posts a ValueAnimator whose elapsed play time drives mCurrentProgress. On each
 * frame the view reports the remaining seconds to the listener and redraws. onSizeChanged keeps
 * mArcRect in step with the view size and stroke widths, and the animator callbacks and
 * cancelCountdown maintain the running flag that isCountingDown reports.
 */
package com.garrora.saas.smallteacher.view.record;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garrora.saas.climbgame.R;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;

public class SmallTeacherRecordBottomCircularCountdownView extends View {
    // 画笔对象
    private final Paint mOuterRingPaint = new Paint(); // 外环画笔
    private final Paint mProgressPaint = new Paint(); // 进度环画笔
    private final RectF mArcRect = new RectF(); // 圆形绘制区域

    // 自定义属性
    private float mOuterRingWidth = 6f; // 外环宽度
    private float mProgressRingWidth = 10f; // 进度环宽度

    private int mProgressColor = 0xFFFF6F79; // 进度环颜色


    private int mOuterRingColor = 0xFFE0E0E0; // 外环颜色
    /**
     * Stored in seconds. It is multiplied by 1000 for the animator duration and used to turn
     * progress back into remaining seconds.
     */
    private int mTotalCountdownTime = 5 * 60; // 总倒计时时间（秒）, 默认5分钟


    // 倒计时相关
    private ValueAnimator mCountdownAnimator; // 倒计时动画
    /**
     * Set to true only when the animator actually starts, so it stays false between a
     * startCountdown call and the moment the posted runnable runs.
     */
    private boolean isCountingDown = false; // 是否正在倒计时
    /**
     * The fraction of time elapsed, from 0 to 1. The small nonzero starting value makes onDraw
     * render a tiny round-capped dot before any countdown. cancelCountdown restores this value,
     * and a finished animation sets it to 0.
     */
    private float mCurrentProgress = 0.001f; // 当前进度（0-1）

    // 倒计时监听器
    public interface OnCountdownFinishedListener {
        /**
         * remaining is whole seconds left, rounded. It is called on every animation frame, on the
         * thread that started the animator.
         */
        void onProgress(long remaining);

        //倒计时结束
        void onFinished();
    }

    private OnCountdownFinishedListener mFinishedListener;


    public SmallTeacherRecordBottomCircularCountdownView(Context context) {
        super(context);
        init(null);
    }

    public SmallTeacherRecordBottomCircularCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SmallTeacherRecordBottomCircularCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * attrs is null for the code-only constructor, and then the field defaults stand. Both paints
     * are configured here from the resolved values, and the setters keep them in sync afterwards.
     */
    private void init(AttributeSet attrs) {
        // 读取自定义属性（默认值兜底）
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircularCountdownView);
            mOuterRingWidth = a.getDimension(R.styleable.CircularCountdownView_outerRingWidth, mOuterRingWidth);
            mProgressRingWidth = a.getDimension(R.styleable.CircularCountdownView_progressRingWidth, mProgressRingWidth);
            mOuterRingColor = a.getColor(R.styleable.CircularCountdownView_outerRingColor, mOuterRingColor);
            mProgressColor = a.getColor(R.styleable.CircularCountdownView_progressColor, mProgressColor);
            // 读取总倒计时时间属性（默认5分钟=300秒）
            mTotalCountdownTime = a.getInt(R.styleable.CircularCountdownView_totalTime, mTotalCountdownTime);
            a.recycle();
        }

        // 初始化外环画笔（空心环）
        mOuterRingPaint.setColor(mOuterRingColor);
        mOuterRingPaint.setStyle(Paint.Style.STROKE);
        mOuterRingPaint.setStrokeWidth(mOuterRingWidth);
        mOuterRingPaint.setAntiAlias(true);

        // 初始化进度环画笔（圆头进度环）
        mProgressPaint.setColor(mProgressColor);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mProgressRingWidth);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 计算圆形绘制区域，预留画笔宽度空间
        float centerX = w / 2f;
        float centerY = h / 2f;
        float maxRingWidth = Math.max(mOuterRingWidth, mProgressRingWidth);
        // The radius shrinks by half the wider stroke so the stroke stays inside the view. For
        // example, a 100x100 view with widths 6 and 10 gives radius 45 and a rect from 5 to 95.
        float radius = Math.min(w, h) / 2f - maxRingWidth / 2f; // 向内收缩，适配画笔宽度
        mArcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect is empty until the first size pass, so nothing draws before onSizeChanged has
        // run.
        if (mArcRect.isEmpty()) return;

        // 1. 绘制外环（空心环）
        canvas.drawCircle(mArcRect.centerX(), mArcRect.centerY(), mArcRect.width() / 2, mOuterRingPaint);

        // 2. 绘制进度环
        // drawArc参数：绘制区域、起始角度（-90为正上方）、扫描角度、是否闭合、画笔
        if (mCurrentProgress > 0) {
            // Progress 0.25 sweeps 90 degrees clockwise, starting at -90, which is the top of the
            // circle.
            float sweepAngle = mCurrentProgress * 360;
            canvas.drawArc(mArcRect, -90, sweepAngle, false, mProgressPaint);
        }
    }

    /**
     * 启动倒计时动画
     */
    public void startCountdown() {
        // A countdown that is already running is cancelled first, which also resets progress to
        // the initial dot.
        if (isCountingDown) {
            cancelCountdown(); // 防止重复启动
        }

        // 移到主线程执行 UI 相关操作
        post(() -> {
            // Cancels an animator left over from an earlier call, including one started before the
            // running flag had been set.
            if (mCountdownAnimator != null) {
                mCountdownAnimator.cancel();
            }
            invalidate();
            // 创建从1到0的属性动画（总时长：mTotalCountdownTime * 1000毫秒）
            mCountdownAnimator = ValueAnimator.ofFloat(1f, 0f);
            // Multiplying by 1000L makes the duration arithmetic run in long.
            mCountdownAnimator.setDuration(mTotalCountdownTime * 1000L);

            // 添加动画更新监听
            mCountdownAnimator.addUpdateListener(animation -> {
                // 按已播放时长计算当前进度（0→1）
                float animValue = (float) animation.getCurrentPlayTime();
                // Progress comes from elapsed play time, not from the animated 1-to-0 value. With
                // 300 seconds, 60000 ms played gives progress 0.2, and remaining is round(300 ×
                // 0.8) = 240.
                mCurrentProgress = animValue / (mTotalCountdownTime * 1000L);

                // 使用 Round 方法四舍五入，更准确
                long remaining = Math.round((double) (mTotalCountdownTime * (1f - mCurrentProgress)));

                if (mFinishedListener != null) {
                    mFinishedListener.onProgress(remaining);
                }

                invalidate(); // 触发重绘（确保View在主线程刷新）
            });

            // 添加动画结束监听
            mCountdownAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    isCountingDown = true;
                    SmallTeacherLog.logI("CircularCountdownView", "倒计时开始");
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Progress 0 removes the arc entirely. ValueAnimator also calls onAnimationEnd
                    // after onAnimationCancel, so a cancel passes through here too before
                    // cancelCountdown restores 0.001.
                    isCountingDown = false;
                    mCurrentProgress = 0;
                    invalidate();
                    SmallTeacherLog.logI("CircularCountdownView", "倒计时结束");

                    if (mFinishedListener != null) {
                        mFinishedListener.onFinished();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Progress is left unchanged here; cancelCountdown is what resets it.
                    isCountingDown = false;
                    SmallTeacherLog.logI("CircularCountdownView", "倒计时取消");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            mCountdownAnimator.start();
            SmallTeacherLog.logI("CircularCountdownView", "启动倒计时动画，总时长：" + mTotalCountdownTime + "秒");
        });
    }

    /**
     * 取消倒计时
     */
    public void cancelCountdown() {
        // Only a running animator is cancelled, but the progress and flag are reset in every case,
        // so calling this while idle just redraws the initial dot.
        if (mCountdownAnimator != null && mCountdownAnimator.isRunning()) {
            mCountdownAnimator.cancel();
        }
        mCurrentProgress = 0.001f;
        isCountingDown = false;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so its update listener no longer fires for a view that has left the
        // window.
        cancelCountdown();
        super.onDetachedFromWindow();
    }

    // 动态设置方法
    public void setOuterRingWidth(float width) {
        this.mOuterRingWidth = width;
        mOuterRingPaint.setStrokeWidth(width);
        // Recomputes mArcRect right away with the current size, because changing only the stroke
        // width does not trigger onSizeChanged.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        requestLayout(); // 重新布局，调整绘制区域
        invalidate();
    }

    public void setProgressRingWidth(float width) {
        this.mProgressRingWidth = width;
        mProgressPaint.setStrokeWidth(width);
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        requestLayout(); // 重新布局，调整绘制区域
        invalidate();
    }

    // 颜色修改：直接更新画笔颜色，重绘即可
    public void setOuterRingColor(int color) {
        this.mOuterRingColor = color;
        mOuterRingPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        this.mProgressColor = color;
        mProgressPaint.setColor(color);
        invalidate();
    }

    /**
     * 动态设置动画总时长（单位：秒）
     */
    public void setTotalCountdownTime(int totalSeconds) {
        // While idle, the new duration applies at the next startCountdown. While running, the
        // countdown restarts from the beginning with the new length.
        this.mTotalCountdownTime = totalSeconds;
        // 如果正在倒计时，更新动画时长
        if (isCountingDown) {
            cancelCountdown();
            startCountdown(); // 重新启动新时长动画
        }
    }

    /**
     * 设置倒计时结束监听
     */
    public void setOnCountdownFinishedListener(OnCountdownFinishedListener listener) {
        // The listener may be null; every place that calls it checks for null first.
        this.mFinishedListener = listener;
    }

    /**
     * 获取倒计时状态
     */
    public boolean isCountingDown() {
        return isCountingDown;
    }

    /**
     * Returns the total in seconds, widened to float.
     */
    public float getCountDownTotalTime() {
        return mTotalCountdownTime;
    }

    public void reSetViewStatus() {

    }
}
