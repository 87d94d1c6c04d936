/*
 * Draws a seek bar whose thumb image is painted by the view itself and can wobble by rotating the
 * canvas around the thumb. Sizes, the thumb image and both animation durations come from the
 * ImageThumbSeekBar attributes, with defaults when an attribute is absent. An animated setProgress
 * runs a linear move animator from currentProgress to the target. Its start launches an endless
 * rotation shake, and its end (or a shakeDuration timer) stops the shake and eases the angle back
 * to zero. onDraw places the image at the progress position, and onMeasure forces the height to
 * fit the thumb.
 */
package com.tormetra.lele.enlighten.nav;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import com.tormetra.lele.enlighten.R;

public class EnlightenNavSeekBar extends androidx.appcompat.widget.AppCompatSeekBar {

    private Drawable customThumb;
    private int trackHeight;
    private int thumbSize;
    private int DEFAULT_THUMB_SIZE=40;
    private boolean paddingCalculated;

    /**
     * Degrees the canvas is turned about the thumb centre in onDraw; the shake and recovery
     * animators write it through setRotationAngle, which also invalidates the view.
     */
    private float rotationAngle = 0;
    private ObjectAnimator shakeAnimator;
    private boolean isDragging = false;

    // 可配置属性
    private int shakeDuration = DEFAULT_SHAKE_DURATION; // 默认抖动持续时间(ms)
    private int moveDuration = DEFAULT_MOVE_DURATION;   // 默认移动动画持续时间(ms)

    /**
     * Float start point for the next animated move; each animation frame, the animation end and
     * the non-animated branch of setProgress(int, boolean) update it, but setProgress(int) does
     * not.
     */
    private float currentProgress = 0; // 当前显示进度
    private ValueAnimator moveAnimator;
    private static final int DEFAULT_SHAKE_DURATION = 1000;
    private static final int DEFAULT_MOVE_DURATION = 500;

    public EnlightenNavSeekBar(Context context) {
        this(context, null);
    }
    public EnlightenNavSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public EnlightenNavSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }
    private void init(AttributeSet attrs) {
        // Removes the platform thumb so the only thumb visible is the one onDraw paints from
        // customThumb.
        setThumb(null);
        // 从XML属性加载配置
        TypedArray a = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.ImageThumbSeekBar
        );

        trackHeight = a.getDimensionPixelSize(
                R.styleable.ImageThumbSeekBar_trackHeight,
                dpToPx(8));
        thumbSize = a.getDimensionPixelSize(
                R.styleable.ImageThumbSeekBar_thumbSize,
                dpToPx(DEFAULT_THUMB_SIZE)
        );

        // -1 marks the attribute as not set, which leaves customThumb null so the default drawable
        // is loaded after the TypedArray is recycled.
        int thumbDrawableId = a.getResourceId(
                R.styleable.ImageThumbSeekBar_thumbImage,
                -1
        );

        if (thumbDrawableId != -1) {
            customThumb = ContextCompat.getDrawable(getContext(), thumbDrawableId);
        }

        // 获取抖动动画持续时间配置
        shakeDuration = a.getInteger(
                R.styleable.ImageThumbSeekBar_shakeDuration,
                DEFAULT_SHAKE_DURATION
        );

        // 获取移动动画持续时间配置
        moveDuration = a.getInteger(
                R.styleable.ImageThumbSeekBar_moveDuration,
                DEFAULT_MOVE_DURATION
        );
        a.recycle();
        // 设置默认thumb
        if (customThumb == null) {
            customThumb = ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.lele_enlighten_nav_seek_thumb
            );
        }
        initShakeAnimation();
    }
    private void initShakeAnimation() {
        // ObjectAnimator finds setRotationAngle/getRotationAngle by the name "rotationAngle", so
        // renaming those methods breaks the shake; each swing between -6 and 6 degrees takes 300
        // ms and reverses until cancelled.
        shakeAnimator = ObjectAnimator.ofFloat(this, "rotationAngle", -6f, 6f);
        shakeAnimator.setDuration(300);
        shakeAnimator.setRepeatMode(ValueAnimator.REVERSE);
        shakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shakeAnimator.setInterpolator(new LinearInterpolator());
    }

    // 旋转角度属性
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
        invalidate();
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public int getTrackHeight(){
        return trackHeight;
    }

    public void setCustomThumb(Drawable drawable) {
        this.customThumb = drawable;
        invalidate();
    }

    public void setCustomThumbResource(int resId) {
        this.customThumb = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setThumbSize(int size) {
        this.thumbSize = size;
        invalidate();
    }
    // 设置抖动持续时间
    public void setShakeDuration(int duration) {
        this.shakeDuration = duration;
    }

    // 设置移动动画持续时间
    public void setMoveDuration(int duration) {
        this.moveDuration = duration;
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }


    // 带动画效果的进度设置
    @Override
    public void setProgress(int progress, boolean animate) {
        if (animate) {
            // Cancelling also fires the old animator's onAnimationEnd, which snaps currentProgress
            // and the bar to that old target and stops the shake. The new animator is therefore
            // built from the old target, not from the mid-way value.
            if (moveAnimator != null && moveAnimator.isRunning()) {
                moveAnimator.cancel();
            }

            moveAnimator = ValueAnimator.ofFloat(currentProgress, progress);
            moveAnimator.setDuration(moveDuration);
            moveAnimator.setInterpolator(new LinearInterpolator());

            moveAnimator.addUpdateListener(animation -> {
                float animatedValue = (float) animation.getAnimatedValue();
                currentProgress = animatedValue;
                // The cast truncates, so a frame value of 37.8 shows as 37; the end listener then
                // sets the exact target.
                super.setProgress((int) animatedValue);
            });
            moveAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Ensures the final progress is the exact integer target whatever the last
                    // frame value was.
                    currentProgress = progress;
                    EnlightenNavSeekBar.super.setProgress(progress);
                    // 移动结束时停止抖动
                    stopShakeAnimation();
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // 移动开始时启动抖动
                    startShakeAnimation();
                }
            });

            moveAnimator.start();
        } else {
            currentProgress = progress;
            super.setProgress(progress);
        }
    }

    // 开始抖动动画
    private void startShakeAnimation() {
        // The running check keeps a second move from restarting the shake or posting another timer
        // while one is already shaking.
        if (shakeAnimator != null && !shakeAnimator.isRunning()) {
            shakeAnimator.start();

            // 设置自动停止抖动的计时器
            postDelayed(this::stopShakeAnimation, shakeDuration);
        }
    }

    // 停止抖动动画
    private void stopShakeAnimation() {
        if (shakeAnimator != null && shakeAnimator.isRunning()) {
            shakeAnimator.cancel();

            // 平滑恢复原位
            ObjectAnimator recoveryAnimator = ObjectAnimator.ofFloat(this, "rotationAngle", rotationAngle, 0f);
            recoveryAnimator.setDuration(100);
            recoveryAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            recoveryAnimator.start();
        }
    }

    private static final int DEFAULT_THUMB_PADDING_DP = 4;
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(customThumb==null){
            return;
        }
//      计算滑块位置
        int thumbX = (int) ((float) ((getWidth() - getPaddingLeft() - getPaddingRight()) * getProgress()) / getMax());
        int thumbY = getHeight() / 2 ;
        thumbX+=getPaddingLeft();
        // 保存画布状态
        canvas.save();
        // 旋转整个画布
        canvas.rotate(rotationAngle, thumbX, thumbY);

        int l = thumbX - thumbSize / 2;
        int t = thumbY - thumbSize / 2;

        int r = l + thumbSize;
        int b = t + thumbSize;

        // Narrows the image only horizontally; at density 2 the inset is 8 px, so a 40 px square
        // thumb is drawn 24 px wide and 40 px tall.
        int inset = dpToPx(DEFAULT_THUMB_PADDING_DP);
        customThumb.setBounds(l + inset, t, r - inset, b);
        customThumb.draw(canvas);

        // 恢复画布状态
        canvas.restore();
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 自定义高度测量
        int desiredHeight = Math.max(
                thumbSize + getPaddingTop() + getPaddingBottom(),
                getSuggestedMinimumHeight()
        );
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY));
    }
}
