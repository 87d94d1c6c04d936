/*
 * Draws an image on a rounded, glowing backing shape and animates it shrinking toward another view
 * and back. After the first layout, a posted task grows the layout by 60 pixels in each direction
 * and stores the old-to-new size ratios in heightSc and widthSc. onSizeChanged then rebuilds the
 * rounded path inset by mShadowRadius, and onDraw fills that path and clips the image to it.
 * startOpenWorksImage waits three seconds, asks the provider for a target view, and plays a
 * scale-and-translate set that runs forward and then reverses. stopAnimation, which also runs on
 * detach, sets isStop so that later or pending starts only report the end to the listener.
 */
package com.tormetra.lele.interact.interact.workswall.view.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.tormetra.lele.interact.interact.workswall.WorksWallLog;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

import java.util.Arrays;

public class MyWorksImageView extends AppCompatImageView {
    private final static String TAG = "MyWorksImageView";
    /**
     * Inset in pixels from each edge to the rounded path; 30 on each side is half of the 60 that
     * init adds to width and height, so the path keeps the size the view had before enlargement.
     */
    private final int mShadowRadius = 30;

    private Paint mPaintShadow;

    private Path mShadowPath;
    private RectF mShadowRectF;
    /**
     * Eight radii, an x and a y for each of the four corners, as Path.addRoundRect expects; init
     * fills every entry with 12dp.
     */
    private float[] mRadiusList = new float[8];

    /**
     * Supplies the view the animation moves toward; it is queried only when the delayed task runs,
     * so the target's position at that moment is used.
     */
    public interface MyWorksViewProvider {
        View getMyWorksView();
    }


    public MyWorksImageView(@NonNull Context context) {
        super(context);
        init();
    }

    public MyWorksImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWorksImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 260x160 view gives a rect from (30,30) to (230,130).
        mShadowRectF.set(mShadowRadius, mShadowRadius, w - mShadowRadius, h - mShadowRadius);
        // Reset so each size change replaces the outline instead of adding a second rounded rect
        // to the path.
        mShadowPath.reset();
        mShadowPath.addRoundRect(mShadowRectF, mRadiusList, Path.Direction.CW);
        mShadowPath.close();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding of about 30 per side keeps the image content inside the inset path that onDraw
        // clips to.
        setPadding(29, 30, 30, 29);
    }


    private void init() {
        int sware = DensityUtil.dip2px(getContext(), 12f);
        Arrays.fill(mRadiusList, sware);

        mShadowPath = new Path();
        mShadowRectF = new RectF();

        mPaintShadow = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintShadow.setAntiAlias(true);
        mPaintShadow.setStyle(Paint.Style.FILL);
        mPaintShadow.setStrokeCap(Paint.Cap.ROUND);
        mPaintShadow.setColor(Color.parseColor("#9694EF"));
        // A glow of radius 25 around the filled shape, which fits in the 30-pixel margin outside
        // the path.
        mPaintShadow.setShadowLayer(25, 0f, 0f,
                Color.parseColor("#88FFFFFF"));
        // Enlarge the view so the shadow fits around the image, and remember the original-to-new size ratio
        post(new Runnable() {
            @Override
            public void run() {
                int height = getHeight();
                int widht = getWidth();
                WorksWallLog.logD(TAG,"widht:"+widht+" height:"+height);
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = height+60;
                layoutParams.width = widht+60;
                // Example: a 200x100 view becomes 260x160, so heightSc = 100/160 = 0.625 and
                // widthSc = 200/260 ≈ 0.77; getMyWorksAnimation divides by these to turn a
                // target's size into the matching enlarged size.
                heightSc = 1.0f*height/layoutParams.height;
                widthSc = 1.0f*widht/layoutParams.width;
                setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mShadowPath, mPaintShadow);
        canvas.clipPath(mShadowPath);
        super.onDraw(canvas);
    }


    /**
     * Assigned only in the delayed task of startOpenWorksImage, so stopAnimation can cancel it.
     */
    private AnimationSet reverseAnimationSet;
    private AlphaAnimation alphaAnimation;
    float heightSc = 1;
    float widthSc = 1;
    /**
     * Only ever set to true, so after stopAnimation or detach every start call ends at once.
     */
    private boolean isStop = false;

    public void startOpenWorksImage(final MyWorksViewProvider myWorksViewProvider, final Animation.AnimationListener animatorListener) {
        if (isStop) {
            // The listener receives null instead of an Animation, so its onAnimationEnd must
            // accept null.
            animatorListener.onAnimationEnd(null);
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isStop) {
                    // Built when the task runs so that locations and sizes reflect layout after
                    // the three-second delay.
                    reverseAnimationSet = getMyWorksAnimation(myWorksViewProvider.getMyWorksView(), animatorListener);
                    startAnimation(reverseAnimationSet);
                }else{
                    animatorListener.onAnimationEnd(null);
                }
            }
        }, 3000);
    }

    private AnimationSet getMyWorksAnimation(View targetWorkView, Animation.AnimationListener animatorListener) {
        int[] startLocation = new int[2];
        getLocationInWindow(startLocation);


        int width = getWidth();
        int height = getHeight();

        int toTranslationX;
        int toTranslationY;
        int toWidth;
        int toHeight;

        int[] endLocation;
        if (targetWorkView != null) {
            endLocation = new int[2];
            targetWorkView.getLocationInWindow(endLocation);
            // Dividing by the ratio gives the enlarged size whose inner content matches the
            // target. With widthSc ≈ 0.77 and a 200-wide target, toWidth is 260; the 60-pixel
            // excess is halved, so the translation subtracts 30 to center the content on the
            // target.
            toWidth = (int) (targetWorkView.getWidth() / widthSc);
            toHeight = (int) (targetWorkView.getHeight() / heightSc);
            int widthOffset = toWidth - targetWorkView.getWidth();
            int heightOffset = toHeight - targetWorkView.getHeight();
            toTranslationX = endLocation[0] - startLocation[0] - widthOffset / 2;
            toTranslationY = endLocation[1] - startLocation[1] - heightOffset / 2;
        } else {
            toWidth = width / 2;
            toHeight = height / 2;
            toTranslationX = width / 4;
            toTranslationY = height / 4;
        }
        // Scale factors are relative to the current size. The ScaleAnimation below pivots at the
        // top-left corner, so the translation alone sets where the shrunken image ends up.
        float toScaleX = toWidth * 1.0f / width;
        float toScaleY = toHeight * 1.0f / height;

        WorksWallLog.logD(TAG,"translationX:"+(startLocation[0])+" translationY:"+(startLocation[1]));

        AnimationSet animationSet = getMyWorksAnimation(toTranslationX, toTranslationY, toScaleX, toScaleY, true);
        animationSet.setAnimationListener(animatorListener);
        return animationSet;
    }

    /**
     * reverse=true runs from the current state to the target, and false starts at the target and
     * returns. Each child repeats once in REVERSE mode, so the image travels out and back.
     */
    private AnimationSet getMyWorksAnimation(int toTranslationX, int toTranslationY, float toScaleX, float toScaleY, boolean reverse) {
        TranslateAnimation translateAnimation;
        ScaleAnimation scaleAnimation;
        if (reverse) {
            translateAnimation = new TranslateAnimation(0, toTranslationX, 0, toTranslationY);
            scaleAnimation = new ScaleAnimation(1, toScaleX, 1, toScaleY);
        } else {
            translateAnimation = new TranslateAnimation(toTranslationX, 0, toTranslationY, 0);
            scaleAnimation = new ScaleAnimation(toScaleX, 1, toScaleY, 1);
        }
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(1);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(1);
        // The set's 500 ms duration is applied to both the scale and the translate child.
        animationSet.setDuration(500);
        return animationSet;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // isStop makes a still-pending delayed task report the end instead of starting an
        // animation on a detached view.
        stopAnimation();
    }

    public void stopAnimation() {
        isStop = true;
        removeCallbacks(null);
        if (alphaAnimation != null) {
            alphaAnimation.cancel();
        }
        if (reverseAnimationSet != null) {
            reverseAnimationSet.cancel();
        }
    }

}
