/*
 * Builds a settlement title out of an inflated layout: a gradient text view over three background
 * images (center, left, right) that are sized from the text's laid-out bounds. After inflation, a
 * posted task sets the text size from the text view's height, and a layout-change listener resizes
 * the backgrounds whenever the text width changes. Callers set the text and its two-color
 * gradient, then run an enter animation that slides the text and side images in and fades the
 * center in, and later a transition that fades and slides the whole view out and hides it.
 * release() sets a flag that turns both animation methods into no-ops and cancels any animation
 * that has started.
 */
package com.tormetra.lele.classafter.settlement.view.sub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.listener.AnimationListenerAdapter;
import com.tormetra.lele.basic_business.online.ui.widget.IncentiveGradientTextView;
import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.classafter.R;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class SettlementMainTitleView extends ConstraintLayout {

    private static final String TAG = "SettlementMainTitleView";
    ImageView incentiveGradientBgLeft;
    ImageView incentiveGradientBgRight;
    ImageView incentiveGradientBgCenter;
    IncentiveGradientTextView incentiveGradientTextView;
    private Animation enterTextViewAnimation;
    private Animation enterAlphaAnimation;
    private Animation enterLeftAnimation;
    private Animation enterRightAnimation;
    private AnimationSet animationTransitionSet;
    /**
     * Text width the backgrounds were last sized for. It starts at 0, so the first layout with a
     * non-zero width triggers a resize, and a zero-width layout at that point changes nothing.
     */
    private int incentiveGradientBgWidth = 0;
    /**
     * Set by release() and never cleared in this class; once true, startEnterAnimation and
     * startTransitionAnimation return at once.
     */
    private boolean isRelease;

    public SettlementMainTitleView(Context context) {
        super(context);
        init();
    }

    public SettlementMainTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettlementMainTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Turning off clipping lets the enlarged backgrounds and the sliding children draw beyond
        // their own bounds.
        setClipChildren(false);
        setClipToOutline(false);
        // The layout is attached to this view, so its views become children here; the findViewById
        // lookups below only work after this call.
        LayoutInflater.from(getContext()).inflate(R.layout.lele_classafter_settlement_main_title, this, true);
        incentiveGradientBgCenter = findViewById(R.id.settlement_main_title_bg_center);
        incentiveGradientBgLeft = findViewById(R.id.settlement_main_title_bg_left);
        incentiveGradientBgRight = findViewById(R.id.settlement_main_title_bg_right);
        incentiveGradientTextView = findViewById(R.id.settlement_main_title_text);
        // The height read is deferred to a later turn of the message loop, because during init
        // nothing has been laid out yet and getHeight() returns 0.
        incentiveGradientTextView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a text view 80 px tall gives 60 px, which px2sp converts because
                    // setTextSize(float) takes sp. Any exception is swallowed, leaving the
                    // layout's original text size.
                    int viewHeight = (int) (incentiveGradientTextView.getHeight() * 0.75);
                    int textSize = DensityUtil.px2sp(getContext(), viewHeight);
                    //字号取控件高度的0.75
                    incentiveGradientTextView.setTextSize(textSize);
                } catch (Exception e) {
                }
            }
        });
        //文字宽度变化后，重新计算背景尺寸
        incentiveGradientTextView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Fires on every layout of the text view, including layouts caused by new text or
                // a new text size.
                int viewWidth = right - left;
                LogUtil.d(TAG, "onLayoutChange:" + viewWidth);
                // Only the width is compared, so a height change at the same width does not resize
                // the backgrounds.
                if (incentiveGradientBgWidth == viewWidth) {
                    return;
                }
                incentiveGradientBgWidth = viewWidth;
                // Example: text laid out at 200×50 px gives backgrounds 280×55; the left image is
                // 280 wide and (int)(55×1.1) = 60 tall.
                int bgWidth = (int) (viewWidth * 1.4f);
                int viewHeight = bottom - top;
                int bgHeight = (int) (viewHeight * 1.1f);
                //center
                ViewGroup.LayoutParams centerParams = incentiveGradientBgCenter.getLayoutParams();
                centerParams.width = bgWidth;
                centerParams.height = bgHeight;
                incentiveGradientBgCenter.setLayoutParams(centerParams);
                //left，高度再乘以1.1
                if (incentiveGradientBgLeft != null) {
                    // This cast requires the left image's parent to give it ConstraintLayout
                    // parameters.
                    LayoutParams leftParams = (LayoutParams) incentiveGradientBgLeft.getLayoutParams();
                    leftParams.width = bgWidth;
                    leftParams.height = (int) (bgHeight * 1.1f);
                    incentiveGradientBgLeft.setLayoutParams(leftParams);
                }
                //right
                if (incentiveGradientBgRight != null) {
                    ViewGroup.LayoutParams rightParams = incentiveGradientBgRight.getLayoutParams();
                    rightParams.width = bgWidth;
                    rightParams.height = bgHeight;
                    incentiveGradientBgRight.setLayoutParams(rightParams);
                }
            }
        });
    }

    /**
     * A level above 3 selects the first gradient pair; 3 or lower, including zero and negative
     * values, selects the second.
     */
    public void setTitleData(String title, int level) {
        if (incentiveGradientTextView == null) {
            return;
        }
        // On API 24 and below, the title gets one space on each side. The spaces widen the
        // measured text, and the layout listener resizes the backgrounds to match.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            //7.0及以下，文字前后补空格
            title = " " + title + " ";
        }
        incentiveGradientTextView.setText(title);
        if (level > 3) {
            incentiveGradientTextView.setGradientColor(new int[]{Color.parseColor("#FFD000"), Color.parseColor("#FF4EAB")});
        } else {
            incentiveGradientTextView.setGradientColor(new int[]{Color.parseColor("#EBFF00"), Color.parseColor("#00FFD1")});
        }
    }

    /**
     * Works like setTitleData, except that the gradient depends on the tag key name: if
     * TiredOutResUtils.checkColorYellowToPink returns true, the first pair is used.
     */
    public void setTitleTagData(String title, String bigTagKeyName) {
        if (incentiveGradientTextView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            //7.0及以下，文字前后补空格
            title = " " + title + " ";
        }
        incentiveGradientTextView.setText(title);
        if (TiredOutResUtils.checkColorYellowToPink(bigTagKeyName)) {
            incentiveGradientTextView.setGradientColor(new int[]{Color.parseColor("#FFD000"), Color.parseColor("#FF4EAB")});
        } else {
            incentiveGradientTextView.setGradientColor(new int[]{Color.parseColor("#EBFF00"), Color.parseColor("#00FFD1")});
        }
    }


    /**
     * The text starts one parent-width to the right and the left and right images start one
     * parent-width beyond their sides; all three decelerate into place after startOffset. The
     * center fade has no offset, so it begins at once. Only the text animation reports to the
     * caller's listener.
     */
    public void startEnterAnimation(int startOffset, int duration, Animation.AnimationListener animationListener) {
        if (isRelease) {
            return;
        }
        enterTextViewAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 1F, TranslateAnimation.RELATIVE_TO_PARENT, 0F,
                TranslateAnimation.RELATIVE_TO_PARENT, 0F, TranslateAnimation.RELATIVE_TO_PARENT, 0F);
        enterTextViewAnimation.setInterpolator(new DecelerateInterpolator(2f));
        enterTextViewAnimation.setDuration(duration);
        enterTextViewAnimation.setStartOffset(startOffset);
        enterTextViewAnimation.setAnimationListener(animationListener);
        enterAlphaAnimation = new AlphaAnimation(0, 1);
        enterLeftAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, -1f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f);
        enterRightAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f);
        enterAlphaAnimation.setDuration(duration);
        enterLeftAnimation.setDuration(duration);
        enterLeftAnimation.setStartOffset(startOffset);
        enterLeftAnimation.setInterpolator(new DecelerateInterpolator(2f));
        enterRightAnimation.setDuration(duration);
        enterRightAnimation.setStartOffset(startOffset);
        enterRightAnimation.setInterpolator(new DecelerateInterpolator(2f));
        // setAnimation does not start anything here. Each animation runs from its view's next
        // drawn frame, and making this view visible below triggers that draw.
        incentiveGradientTextView.setAnimation(enterTextViewAnimation);
        incentiveGradientBgCenter.setAnimation(enterAlphaAnimation);
        incentiveGradientBgLeft.setAnimation(enterLeftAnimation);
        incentiveGradientBgRight.setAnimation(enterRightAnimation);
        setVisibility(VISIBLE);
    }

    /**
     * Over the given duration, linearly, the whole view fades from opaque to transparent while
     * moving left by half its own width. Example: a 600 px wide view ends 300 px to the left.
     */
    public void startTransitionAnimation(int duration) {
        if (isRelease) {
            return;
        }
        TranslateAnimation interpolationXTranslation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -0.5f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation interpolationXAlpha = new AlphaAnimation(1, 0);
        // With true, the set's interpolator and duration apply to both child animations.
        animationTransitionSet = new AnimationSet(true);
        animationTransitionSet.addAnimation(interpolationXAlpha);
        animationTransitionSet.addAnimation(interpolationXTranslation);
        animationTransitionSet.setInterpolator(new LinearInterpolator());
        animationTransitionSet.setDuration(duration);
        animationTransitionSet.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Without fillAfter, the view would be drawn back at full opacity in its original
                // place once the set ends. Setting GONE keeps it hidden and removes it from
                // layout.
                setVisibility(GONE);
            }
        });
        setAnimation(animationTransitionSet);
    }

    /**
     * Cancels whatever has started, then drops the image references and removes all children, but
     * only while both side images are still set. A second call finds them null and skips that
     * step.
     */
    public void release() {
        isRelease = true;
        SettlementLog.logD(TAG, "release");
        cancelAnimation(animationTransitionSet);
        cancelAnimation(enterAlphaAnimation);
        cancelAnimation(enterRightAnimation);
        cancelAnimation(enterLeftAnimation);
        cancelAnimation(enterTextViewAnimation);
        if (incentiveGradientBgRight != null && incentiveGradientBgLeft != null) {
            // release all ImageView
            incentiveGradientBgLeft = null;
            incentiveGradientBgRight = null;
            incentiveGradientBgCenter = null;
            removeAllViews();
        }
    }


    private void releaseImageView(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            LogUtil.d(TAG, "===");
        }
    }

    /**
     * Null-safe; an attached animation that has not yet started is left as it is.
     */
    private void cancelAnimation(Animation animation) {
        if (animation != null && animation.hasStarted()) {
            animation.cancel();
        }
    }

}
