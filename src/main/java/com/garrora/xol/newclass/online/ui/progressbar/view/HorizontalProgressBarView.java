/*
 * Draws a horizontal bar view: a background line across the width, a progress line whose pixel
 * length is currentProgress, and, optionally, a bubble with a down-pointing triangle and text that
 * sits above the end of the bar at x = moveDis. Three paths write currentProgress, moveDis and
 * textString and then call invalidate(): a ValueAnimator started through setProgressContinuously
 * or startProgressAnimation, a CountDownTimer started by setDuration, and the question counters
 * through setQuestionCount and addFinishedNum. All pixel values scale by mWidth, which is only set
 * in onMeasure, so updates made before the first measure give a zero-length bar. Detaching from
 * the window cancels the timer and ends the animator.
 */
package com.garrora.xol.newclass.online.ui.progressbar.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garrora.xol.newclass.online.R;
import com.tormetra.lele.basic_business.online.progressbar.IProgressListener;
import com.tormetra.lele.basic_business.online.progressbar.IProgressParameter;

import java.text.DecimalFormat;

/**
 * 水平方向的ProgressBar view : 一般用于答对题数的显示
 */

public class HorizontalProgressBarView extends View implements IProgressParameter {
    /**
     * logo高度
     **/
    private int tipHeight;
    /**
     * logo 宽度
     **/
    private int tipWidth;
    /**
     * 用户定义的进度Bar的宽度
     **/
    private int progressPaintWidth;
    /**
     * Tip Logo漏出的边
     **/
    private int tipPaintWidth;
    private Context mContext;
    private Paint tipPaint;
    private Paint progressPaint;
    private Paint bgPaint;
    private Paint textPaint;
    /**
     * Set by measureWidth and used as the full bar length in every progress calculation.
     */
    private int mWidth;
    private int mHeight;
    /**
     * End value of the animator, in percent, so the default of 100 animates the shown value from
     * 100 down to 0.
     */
    private float mProgress = 100;
    private boolean isDrawTip = true;
    /**
     * Reused by drawTriangle and reset after each draw, so no segments carry over between frames.
     */
    private Path path = new Path();
    private Rect textRect = new Rect();
    /**
     * Shown in the bubble with "%" appended by drawText.
     */
    private String textString = "0";
    /**
     * Length of the progress line in pixels, from 0 to mWidth.
     */
    private float currentProgress;
    /**
     * Left x of the bubble, which is updated only while the bar end is at least half a tipWidth
     * from both edges, so the bubble stops at the view edges.
     */
    private float moveDis;
    private ValueAnimator progressAnimator;
    private int startDelay = 0;
    private IProgressListener progressListener;
    private CountDownTimer countDownTimer;
    private int duration;
    /**
     * Height of the triangle under the bubble, and also half the width of its base.
     */
    private int triangleHeight;
    private int textPaintSize;
    /**
     * Gap from the bubble top to the bar's centre line, since the stroke is centred on y =
     * tipHeight + progressMarginTop.
     */
    private int progressMarginTop;
    /**
     * Height used when the layout does not give an exact height.
     */
    private int mViewHeight;
    private int bgColor = 0xffe1e5e8;
    private int progressColor = 0xfff66b12;
    private int roundRectRadius;
    private RectF rectF = new RectF();
    /**
     * When true the progress line grows leftward from the right edge and the bubble position is
     * mirrored.
     */
    private boolean isFromLeftToRight = false;
    /**
     * Tick period in ms for the countdown, set to duration / questionCount by setDuration.
     */
    private int countDownInterval = 1000;
    /**
     * 总题数
     **/
    private int questionCount = 1;

    /**
     * Clamped to questionCount by addFinishedNum.
     */
    private int finishedCount = 0;

    public HorizontalProgressBarView(Context context) {
        // Passes null attributes, so getAttr keeps the field defaults.
        this(context, null);
    }

    public HorizontalProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // init must run before initPaint because the paints take the stroke widths and colours
        // that init sets.
        init(attrs);
        initPaint();
    }

    /**
     * At a density of 1 the default height is 15 + 1 + 3 + 20 + 8 = 47 px.
     */
    private void init(AttributeSet attrs) {
        progressPaintWidth = dp2px(20);
        tipHeight = dp2px(15);
        tipWidth = dp2px(30);
        tipPaintWidth = dp2px(1);
        triangleHeight = dp2px(3);
        roundRectRadius = dp2px(2);
        textPaintSize = sp2px(10);
        progressMarginTop = dp2px(8);
        getAttr(attrs);
        //view的返回中包含了tip的高度
        mViewHeight = tipHeight + tipPaintWidth + triangleHeight + progressPaintWidth + progressMarginTop;
    }

    private void getAttr(AttributeSet attrs) {
        // Each getter below falls back to the current field value, so an attribute left unset in
        // XML keeps the default.
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBarView);
        bgColor = mTypedArray.getColor(R.styleable.HorizontalProgressBarView_horizentalBgColor, bgColor);
        progressColor = mTypedArray.getColor(R.styleable.HorizontalProgressBarView_horizentalProgressColor, progressColor);
        duration = mTypedArray.getColor(R.styleable.HorizontalProgressBarView_horizentalAnimationDuration, duration);
        isDrawTip = mTypedArray.getBoolean(R.styleable.HorizontalProgressBarView_horizentalIsDrawTip, isDrawTip);
        isFromLeftToRight = mTypedArray.getBoolean(R.styleable.HorizontalProgressBarView_horizentalIsFromLeftToRight, isFromLeftToRight);
        // The TypedArray is not read after this point.
        mTypedArray.recycle();
    }

    /**
     * The background and progress paints share one stroke width, so the progress line lies exactly
     * over the background line. The bubble is filled with the progress colour.
     */
    private void initPaint() {
        bgPaint = getBgPaint(progressPaintWidth, bgColor, Paint.Style.STROKE);
        progressPaint = getProgressPaint(progressPaintWidth, progressColor, Paint.Style.STROKE);
        tipPaint = getTipPaint(tipPaintWidth, progressColor, Paint.Style.FILL);
        initTextPaint();
    }

    private void initTextPaint() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textPaintSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    private Paint getBgPaint(int paintWidth, int colorId, Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(paintWidth);
        paint.setColor(colorId);
        paint.setAntiAlias(true);
        // The round cap extends the background by half the stroke width past each end. The
        // progress paint sets no cap, so it keeps Paint's default butt cap and has flat ends.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(style);
        return paint;
    }

    private Paint getTipPaint(int paintWidth, int colorId, Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(paintWidth);
        paint.setColor(colorId);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(style);
        return paint;
    }

    private Paint getProgressPaint(int paintWidth, int colorId, Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(paintWidth);
        paint.setColor(colorId);
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStyle(style);
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(measureWidth(modeWidth, widthSize), measureHeight(modeHeight, heightSize));
    }

    /**
     * Every mode takes the given size, so under UNSPECIFIED the width can be 0 and the bar then
     * has no length.
     */
    private int measureWidth(int modeWidth, int widthSize) {
        switch (modeWidth) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                mWidth = widthSize;
                break;
            case MeasureSpec.EXACTLY:
                mWidth = widthSize;
                break;
        }
        return mWidth;
    }

    /**
     * AT_MOST and UNSPECIFIED both use mViewHeight without checking it against heightSize. Only
     * EXACTLY uses the size from the spec.
     */
    private int measureHeight(int modeHeight, int heightSize) {
        switch (modeHeight) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                mHeight = mViewHeight;
                break;
            case MeasureSpec.EXACTLY:
                mHeight = heightSize;
                break;
        }
        return mHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background runs from the left padding to the full width.
        canvas.drawLine(getPaddingLeft(), tipHeight + progressMarginTop,
                getWidth(), tipHeight + progressMarginTop, bgPaint);

        if (isFromLeftToRight) {
            // Anchored at the right edge: with mWidth 300 and currentProgress 120 the line spans x
            // 180 to 300.
            canvas.drawLine(mWidth, tipHeight + progressMarginTop,
                    mWidth - currentProgress, tipHeight + progressMarginTop, progressPaint);
        } else {
            // The line ends at x = currentProgress measured from 0, not offset by the padding.
            canvas.drawLine(getPaddingLeft(), tipHeight + progressMarginTop,
                    currentProgress, tipHeight + progressMarginTop, progressPaint);
        }
        // The text is drawn only together with the bubble.
        if (isDrawTip) {
            drawTipView(canvas);
            drawText(canvas, textString);
        }
    }

    /**
     * 画提示框，描述当前的位置
     **/
    private void drawTipView(Canvas c) {
        drawRoundRect(c);
        drawTriangle(c);
    }

    private void drawRoundRect(Canvas c) {
        if (isFromLeftToRight) {
            // The bubble spans moveDis to moveDis + tipWidth horizontally and 0 to tipHeight
            // vertically.
            rectF.set(moveDis, 0, tipWidth + moveDis, tipHeight);
        } else {
            rectF.set(moveDis, 0, tipWidth + moveDis, tipHeight);
        }
        c.drawRoundRect(rectF, roundRectRadius, roundRectRadius, tipPaint);
    }

    private void drawTriangle(Canvas c) {
        // At a density of 1 with moveDis 0 the points are (12,15), (15,18) and (18,15), a triangle
        // pointing down from the bubble's bottom centre. The fill paint closes the open path.
        path.moveTo(tipWidth / 2 - triangleHeight + moveDis, tipHeight);
        path.lineTo(tipWidth / 2 + moveDis, tipHeight + triangleHeight);
        path.lineTo(tipWidth / 2 + triangleHeight + moveDis, tipHeight);
        c.drawPath(path, tipPaint);
        path.reset();
    }


    private void drawText(Canvas canvas, String text) {
        //这是文本处于的矩形，我们可以从中拿到，Rect.width()、Rect.height()、Rect.centerX()等方法;
        // 我们可以拿来测试，点的左、右、上、下坐标的值(具体是几，你要自己确定)：Rect.left、Rect.right等方法
        textRect.left = (int) moveDis;
        textRect.top = 0;
        textRect.right = (int) (tipWidth + moveDis);
        textRect.bottom = tipHeight;
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        //将文本放在矩形的中间,这里只处理了Y轴上方
        int baseline = (textRect.bottom + textRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
        // Align.CENTER puts the middle of the text at the rect's centre x.
        canvas.drawText(text + "%", textRect.centerX(), baseline, textPaint);
    }

    /**
     * 进度条的初始化
     **/
    private void initAnimation() {
        // Cancelling first stops an earlier animator's listener from writing the same fields.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Runs from 0 to mProgress linearly, while the listener shows 100 minus the value, so the
        // shown value goes down from 100 to 100 - mProgress.
        progressAnimator = ValueAnimator.ofFloat(0, mProgress);
        progressAnimator.setDuration(duration);
        progressAnimator.setStartDelay(startDelay);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //动画对外回调的时候，要转换一下
                float f = 100 - (float) animation.getAnimatedValue();
                int i = format2Int(f);
                textString = formatNum(i);
                // The value is truncated before it is used as text. For example, animated 25 gives
                // f 75 and text "75", and with mWidth 300 currentProgress is 225.
                currentProgress = mWidth * f / 100;
                if (progressListener != null) {
                    // Passes a percentage from 0 to 100, unlike the timer and question paths,
                    // which pass a fraction from 0 to 1.
                    progressListener.onCurrentProgressListener(f);
                }

                // With mWidth 300 and tipWidth 30 the bubble moves only while currentProgress is
                // between 15 and 285. At currentProgress 100, moveDis is 85, or 185 when the bar
                // is anchored on the right.
                if (currentProgress >= tipWidth / 2 && currentProgress <= mWidth - tipWidth / 2) {
                    if (isFromLeftToRight) {
                        moveDis = mWidth - currentProgress - tipWidth / 2;
                    } else {
                        moveDis = currentProgress - tipWidth / 2;
                    }
                }
                invalidate();
            }
        });
        progressAnimator.start();
    }

    /**
     * 初始化倒计时
     **/
    private void initCountDownTimer() {
        // Cancels any running timer first, so only one timer updates the view.
        closeTimer();
        countDownTimer = new CountDownTimer(duration, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The fraction of time left, so the bar shrinks as time passes. Duration 10000
                // with 7500 ms left gives 0.75 and the text "75".
                float progress = (float) millisUntilFinished / duration;
                textString = formatNum((int) (progress * 100));
                currentProgress = progress * mWidth;
                if (progressListener != null) {
                    progressListener.onCurrentProgressListener(currentProgress / mWidth);
                }

                if (currentProgress >= tipWidth / 2 && currentProgress <= mWidth - tipWidth / 2) {
                    if (isFromLeftToRight) {
                        moveDis = mWidth - currentProgress - tipWidth / 2;
                    } else {
                        moveDis = currentProgress - tipWidth / 2;
                    }
                }
                invalidate();
            }

            // Sets the bubble with no range check, so it ends half outside the edge at -tipWidth/2
            // or mWidth - tipWidth/2.
            @Override
            public void onFinish() {
                textString = String.valueOf(0);
                currentProgress = 0;
                if (progressListener != null) {
                    progressListener.onCurrentProgressListener(currentProgress);
                }
                if (isFromLeftToRight) {
                    moveDis = mWidth - currentProgress - tipWidth / 2;
                } else {
                    moveDis = currentProgress - tipWidth / 2;
                }
                invalidate();
            }
        }.start();
    }

    private void closeTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Nulling the field makes later calls no-ops.
            countDownTimer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both sources, so no callback keeps invalidating a detached view. end() jumps the
        // animator to its final value and fires one last update.
        closeTimer();
        stopProgressAnimation();
    }

    public HorizontalProgressBarView setIsDrawTip(boolean isDrawTip) {
        // No redraw here. The change shows on the next draw.
        this.isDrawTip = isDrawTip;
        return this;
    }

    @Override
    public HorizontalProgressBarView setProgressContinuously(float progressNum) {
        // Sets the target and restarts the animation from 0 at once.
        mProgress = progressNum;
        initAnimation();
        return this;
    }

    /**
     * 直接更换数值
     **/
    public HorizontalProgressBarView setCurrentProgress(float progressNum) {
        mProgress = progressNum;
        // A percentage becomes pixels: 40 with mWidth 300 gives 120. The bubble and the listener
        // are not updated here.
        currentProgress = (progressNum * mWidth) / 100;
        int i = format2Int(mProgress);
        textString = formatNum(i);
        invalidate();
        return this;
    }

    @Override
    public void startProgressAnimation() {
        // Each call rebuilds the animator and runs it from the start.
        initAnimation();
        if (progressAnimator != null && !progressAnimator.isRunning() && !progressAnimator.isStarted()) {
            progressAnimator.start();
        }
    }

    @Override
    public void pauseProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.pause();
        }
    }

    @Override
    public void resumeProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.resume();
        }
    }

    @Override
    public void stopProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.end();
        }
    }

    /**
     * 增加已完成题数 ：会重新绘制view，显示新的数目
     */
    public void addFinishedNum(int num) {
        // Only the upper bound is clamped.
        finishedCount += num;
        if (finishedCount > questionCount) {
            finishedCount = questionCount;
        }
        invalidateProgress();
    }

    private void invalidateProgress() {
        // The text shows the raw count of finished questions, not a percentage.
        textString = String.valueOf(finishedCount);
        // Float division: 3 of 4 gives 0.75, so with mWidth 300 the bar is 225 px and the listener
        // gets 0.75.
        float progress = (float) finishedCount / questionCount;
        currentProgress = progress * mWidth;
        if (progressListener != null) {
            progressListener.onCurrentProgressListener(currentProgress / mWidth);
        }

        if (currentProgress >= tipWidth / 2 && currentProgress <= mWidth - tipWidth / 2) {
            if (isFromLeftToRight) {
                moveDis = mWidth - currentProgress - tipWidth / 2;
            } else {
                moveDis = currentProgress - tipWidth / 2;
            }
        }
        invalidate();
    }

    /**
     * 设置总题数
     */
    public void setQuestionCount(int count) {
        this.questionCount = count;
        // Resets the finished count and redraws an empty bar.
        finishedCount = 0;//重置已完成题数
        invalidateProgress();
    }

    @Override
    public HorizontalProgressBarView setDuration(int duration) {
        this.duration = duration;
        // Integer division gives one tick per question: 10000 / 4 = 2500 ms. Call setQuestionCount
        // first, because the interval depends on questionCount. The timer starts immediately.
        countDownInterval = duration / questionCount;
        initCountDownTimer();
        return this;
    }

    @Override
    public HorizontalProgressBarView setBgColor(int colorId) {
        bgColor = colorId;
        // No redraw. The new colour shows on the next draw.
        bgPaint = getBgPaint(progressPaintWidth, colorId, Paint.Style.STROKE);
        return this;
    }

    @Override
    public HorizontalProgressBarView setProgressColor(int colorId) {
        progressColor = colorId;
        // Only the progress line changes colour. The bubble paint keeps its earlier colour.
        progressPaint = getProgressPaint(progressPaintWidth, colorId, Paint.Style.STROKE);
        return this;
    }

    public HorizontalProgressBarView setIsFromLeftToRight(boolean isFromLeftToRight) {
        // No redraw here. The change shows on the next draw.
        this.isFromLeftToRight = isFromLeftToRight;
        return this;
    }

    @Override
    public HorizontalProgressBarView setProgressListener(IProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /**
     * 保留两位小数
     **/
    public static String formatNumTwo(double num) {
        // Always gives two decimals: 2 becomes "2.00" and 3.14159 becomes "3.14".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }

    public static String formatNum(int num) {
        // The "0" pattern prints the digits with no grouping, for example "12345".
        DecimalFormat df = new DecimalFormat("0");
        return df.format(num);
    }

    public static int format2Int(double num) {
        // The cast truncates toward zero: 75.9 gives 75.
        return (int) num;
    }
    /**
     * dp、sp 转换成 px
     **/
    protected int dp2px(int dp) {
        // The result is truncated: 15 dp at a density of 1.5 is 22.5, which gives 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    protected int sp2px(int sp) {
        // Also scales with the user's font size setting, then truncates like dp2px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

}
