/*
 * Draws one blurred, gradient-filled circle centred in the view and animates it with endless
 * linear scale and rotation loops. The owner sets radius, blur, alpha, phase and rotation first,
 * then calls startAnim. onMeasure builds the gradient once from the centre and radius, and onDraw
 * paints the circle with it. cancelAnimal stops and drops all three animators, and it also runs on
 * detach.
 */
package com.tormetra.lele.lele_sdk.layer.tools.operate.speak.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.garrora.xes.app.common.utils.XesSafeSystemUtils;

public class PressAnimItemView extends View {

    private Paint paint;
    /**
     * One loop lasts 2666 ms for scale and rotation alike, the same length as PressAnimView's own
     * loop.
     */
    private static final int ANIM_DURATION = 2666;
    /**
     * -1 equals ValueAnimator.INFINITE, so the loops run until cancelled.
     */
    private static final int ANIM_REPEAT_COUNT = -1;
    private LinearGradient linearGradient;
    /**
     * Paired by index with LINEAR_POSITION, so both arrays must keep the same length, five here.
     */
    private static int[] COLOR_ARRAY = new int[]{
            Color.parseColor("#53EAFF"),
            Color.parseColor("#F2A8FE63"),
            Color.parseColor("#FCF1CD10"),
            Color.parseColor("#FFA800"),
            Color.parseColor("#E42925")};
    private static final float[] LINEAR_POSITION = new float[]{0f, 0.22f, 0.46f, 0.55f, 0.87f};
    /**
     * Ten keyframes give nine steps of about 296 ms each (2666 / 9). Y rises where SCALE_X falls,
     * so the circle squashes and stretches three times per loop.
     */
    private static final float[] SCALE_Y = new float[]{1f, 1.5f, 0.75f, 1f, 1.5f, 0.75f, 1f, 1.5f, 0.75f, 1f};
    private static final float[] SCALE_X = new float[]{1f, .7f, 1.2f, 1f, .7f, 1.2f, 1f, .7f, 1.2f, 1f};

    public PressAnimItemView(Context context) {
        this(context, null);
    }

    public PressAnimItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressAnimItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    private void init() {
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        // Default blur of 20, which setRadius replaces with a sigma scaled to the circle.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(blurMaskFilter);
        if (XesSafeSystemUtils.isMiui()){
            setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
        }
    }


    /**
     * Phase offset for the two scale loops only, as a fraction of one loop. A value of 0.3 seeks
     * to (long) (0.3 × 2666) = 799 ms; it must be set before startAnim.
     */
    private float currentFraction = 0;

    public void setCurrentFraction(float currentFraction) {
        this.currentFraction = currentFraction;
    }

    /**
     * Maps 0 to 1 onto paint alpha 0 to 255 with truncation, so 0.2 gives 51. The alpha also dims
     * the gradient shader.
     */
    public void setDrawAlpha(float alpha) {
        paint.setAlpha((int) (alpha * 255));
        invalidate();
    }

    /**
     * Degrees turned per loop; 720 means two turns every 2666 ms.
     */
    private float rotateEnd = 360;

    public void setRotateEnd(float rotateEnd) {
        this.rotateEnd = rotateEnd;
    }

    /**
     * Added to both rotation endpoints, so 18 makes the loop run from 18 to 378 degrees.
     */
    private float rotateOffset = 0;

    public void setRotateOffSet(float rotateOffSet) {
        this.rotateOffset = rotateOffSet;
    }

    ObjectAnimator scaleY;
    ObjectAnimator scaleX;
    ObjectAnimator rotate;

    /**
     * A non-null scaleY marks a running set, so repeat calls do nothing until cancelAnimal clears
     * the fields.
     */
    public void startAnim() {
        if (scaleY != null) {
            return;
        }

        scaleY = ObjectAnimator.ofFloat(this, "scaleY", SCALE_Y);
        scaleY.setRepeatCount(ANIM_REPEAT_COUNT);
        scaleY.setRepeatMode(ValueAnimator.RESTART);
        scaleY.setDuration(ANIM_DURATION);
        scaleY.setCurrentPlayTime((long) (currentFraction * ANIM_DURATION));
        scaleY.setInterpolator(new LinearInterpolator());
        scaleY.start();

        scaleX = ObjectAnimator.ofFloat(this, "scaleX", SCALE_X);
        scaleX.setRepeatCount(ANIM_REPEAT_COUNT);
        scaleX.setRepeatMode(ValueAnimator.RESTART);
        scaleX.setDuration(ANIM_DURATION);
        scaleX.setCurrentPlayTime((long) (currentFraction * ANIM_DURATION));
        scaleX.setInterpolator(new LinearInterpolator());
        scaleX.start();


        // Rotation ignores currentFraction and always starts at the offset angle.
        rotate = ObjectAnimator.ofFloat(this, "rotation", 0 + rotateOffset, (rotateEnd + rotateOffset));
        rotate.setRepeatCount(ANIM_REPEAT_COUNT);
        rotate.setRepeatMode(ValueAnimator.RESTART);
        rotate.setDuration(ANIM_DURATION);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnimal();
    }

    /**
     * Nulling each animator lets the next startAnim rebuild it with the current settings.
     */
    public void cancelAnimal() {
        if (scaleX != null) {
            scaleX.cancel();
            scaleX = null;
        }
        if (scaleY != null) {
            scaleY.cancel();
            scaleY = null;
        }
        if (rotate != null) {
            rotate.cancel();
            rotate = null;
        }
    }

    private float radius = 1600f;

    /**
     * Call this before the first measure: the gradient built there keeps the old radius, while the
     * drawn circle uses the new one.
     */
    public void setRadius(float radius, float sigma) {
        this.radius = radius;
        if (XesSafeSystemUtils.isMiui()) {
            paint.setMaskFilter(new BlurMaskFilter(sigma, BlurMaskFilter.Blur.NORMAL));
        } else {
            paint.setMaskFilter(new BlurMaskFilter(sigma, BlurMaskFilter.Blur.NORMAL));
        }
        invalidate();
    }

    private float centerX = 0;
    private float centerY = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLayer1(canvas);
    }

    private void drawLayer1(Canvas canvas) {
        canvas.save();
        canvas.drawOval(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Built only once, so the centre and the gradient keep the first measured size. The
        // gradient runs from 1.4 r left of centre to 1.6 r right of it and mirrors beyond; with r
        // 100 and centre 50 it spans x -90 to 210.
        if (linearGradient == null) {
            centerX = getMeasuredWidth() / 2f;
            centerY = getMeasuredHeight() / 2f;
            linearGradient = new LinearGradient(centerX - 1.4f * radius, centerY, centerX + 1.6f * radius, centerY, COLOR_ARRAY, LINEAR_POSITION, Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
        }
    }
}
