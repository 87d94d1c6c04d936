/*
 * A settlement background that inflates a centre image and a looping arrow Lottie, then animates
 * from a tall starting layout to a short band near the top. After the first layout pass, a posted
 * runnable derives the source and target heights and top margins from the measured height, and
 * applies the starting layout. startEnterAnimation slides the view in from the right.
 * startTransitionAnimation stops the arrow, shrinks the height and lifts the view at the same
 * time, and then swaps the centre image. downgradingShow jumps straight to a final layout with no
 * animation. setLevel and setLevelTag store the values that updateLevelCenterImage later uses to
 * pick the image. release blocks any later animation start and cancels the ones it holds.
 */
package com.tormetra.lele.classafter.settlement.view.sub;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.classafter.R;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public class SettlementBackgroundView extends ConstraintLayout {
    private static final String TAG = "SettlementBackgroundView";
    private ImageView centerImage;
    private LinearLayout centerArrowImageContainer;
    private TALLottieAnimationView centerArrowImage;

    /**
     * These four values are all zero until the posted runnable in init runs, so a transition
     * started earlier would animate from 0 to 0.
     */
    private int sourceHeight;
    private int targetHeight;
    private int sourceTopMargin;
    private int targetTopMargin;

    /**
     * The transition set and the enter animation are kept in fields so that release can cancel
     * them.
     */
    private AnimatorSet animatorTransitionSet;

    private Animation animatorEnter;

    /**
     * Once release sets this flag it is never cleared, so both start methods become no-ops for
     * good.
     */
    private boolean isRelease;
    private int mLevel;
    private String mbigTagKey;
    /**
     * This flag is set by downgradingShow. If that happens before the posted runnable runs, the
     * runnable skips updateImageLayout and leaves the downgraded layout in place.
     */
    private boolean isDowngradingShow = false;

    public SettlementBackgroundView(@NonNull Context context) {
        super(context);
        init();
    }

    public SettlementBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettlementBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_classafter_settlement_main_backgroud, this, true);
        centerImage = findViewById(R.id.settlement_main_center_bg);
        centerArrowImageContainer = findViewById(R.id.settlement_main_center_arrow_container);
        centerArrowImage = findViewById(R.id.settlement_main_center_arrow);
        setClipToOutline(true); // 设置裁剪到圆角矩形图片限制大小,需要设置宽高才会生效
        // The posted runnable runs after layout, so getHeight returns the measured height rather
        // than 0.
        post(new Runnable() {
            @Override
            public void run() {
                sourceHeight = getHeight();
                // The measured height is treated as 55% of a full height. With 550 px, the full
                // height is about 1000, and targetHeight is about 200 (0.2 of it; the int cast
                // truncates).
                targetHeight = (int) (sourceHeight / 0.55f * 0.2f);

                //动画偏移量
                sourceTopMargin = (int) ((sourceHeight / 0.55 - sourceHeight) * 0.68);
                // For 550 px, sourceTopMargin is about (1000 - 550) * 0.68 = 306 and
                // targetTopMargin is about (1000 - 200) * 0.25 = 200. The transition therefore
                // lifts the view by roughly 106 px.
                targetTopMargin = (int) ((sourceHeight / 0.55 - targetHeight) * 0.25f);
                if (!isDowngradingShow) {
                    updateImageLayout(sourceTopMargin, sourceHeight, targetHeight);
                }

            }
        });
    }

    /**
     * A fresh LayoutParams replaces the current one: width is MATCH_PARENT, height is the given
     * value, and the top is pinned to the parent with the given margin. Any other constraints set
     * in XML are not carried over.
     */
    private void updateImageLayout(int sourceTopMargin, int sourceHeight, int targetHeight) {
        LogUtil.d(TAG, "init: sourceHeight " + sourceHeight + " targetHeight " + targetHeight + " sourceTopMargin " + sourceTopMargin);
        //修改布局属性时候,运用属性动画,可能出现部分机型属性覆盖,此处采用不使用属性动画的方之调整
        ConstraintLayout.LayoutParams constraintParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, sourceHeight);
        constraintParams.topToTop = ConstraintSet.PARENT_ID;
        constraintParams.topMargin = sourceTopMargin;
        setLayoutParams(constraintParams);

        ViewGroup.LayoutParams arrowParams = centerArrowImage.getLayoutParams();
        // The arrow height keeps a 1140:3074 ratio to this view's width. For example, a width of
        // 1537 gives an arrow 570 high.
        arrowParams.height = (int) (getWidth() * 1f / 3074 * 1140);
        centerArrowImage.setLayoutParams(arrowParams);
    }

    /**
     * 根据等级设置中间图层
     *
     * @param level
     */
    public void setLevel(int level) {
        SettlementLog.serverLog(TAG, "setLevel:level:" + level);
        mLevel = level;
        // Levels above 3 get one drawable, and levels 3 and below, including 0 and negative
        // values, get the other.
        if (level > 3) {
            centerImage.setImageResource(R.drawable.lele_classafter_settlement_center);
        } else {
            centerImage.setImageResource(R.drawable.lele_classafter_settlement_center1);
        }
    }

    /**
     * 根据bigTagKey设置中间图层
     *
     * @param bigTagKey
     */
    public void setLevelTag(String bigTagKey) {
        SettlementLog.serverLog(TAG, "bigTagKey:" + bigTagKey);
        mbigTagKey = bigTagKey;
        // The same choice as setLevel is made here, but it is driven by the tag check instead of
        // the number.
        if (TiredOutResUtils.checkColorYellowToPink(bigTagKey)) {
            centerImage.setImageResource(R.drawable.lele_classafter_settlement_center);
        } else {
            centerImage.setImageResource(R.drawable.lele_classafter_settlement_center1);
        }
    }

    /**
     * 更换中间层图片
     */
    public void updateLevelCenterImage() {
        SettlementLog.serverLog(TAG, "updateLevelCenterImage:level:" + mLevel);
        // The first image family is used if either the stored level is above 3 or the stored tag
        // passes the colour check. The device type then picks the phone or non-phone variant.
        if (mLevel > 3 || TiredOutResUtils.checkColorYellowToPink(mbigTagKey)) {
            if (AppGlobal.getInstance().isPhoneDevice()) {
                centerImage.setImageResource(R.drawable.lele_classafter_settlement_center_sub_phone);
            } else {
                centerImage.setImageResource(R.drawable.lele_classafter_settlement_center_sub);
            }
        } else {
            if (AppGlobal.getInstance().isPhoneDevice()) {
                centerImage.setImageResource(R.drawable.lele_classafter_settlement_center_sub1_phone);
            } else {
                centerImage.setImageResource(R.drawable.lele_classafter_settlement_center_sub1);
            }
        }
    }

    public void startArrowLottie() {
        centerArrowImage.setImageAssetsFolder("lele_settlement_arrow/images/");
        centerArrowImage.setAnimation("lele_settlement_arrow/data.json");
        // The arrow loops until stopArrowLottie cancels it.
        centerArrowImage.setRepeatCount(ValueAnimator.INFINITE);
        centerArrowImage.playAnimation();
    }

    /**
     * Any exception from clearing the cached composition images is only printed, so the arrow
     * views are still removed afterwards.
     */
    private void stopArrowLottie() {
        centerArrowImage.cancelAnimation();
        centerArrowImage.clearAnimation();
        try {
            if (centerArrowImage.getComposition() != null) {
                //释放缓存图片
                centerArrowImage.getComposition().getImages().clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        removeView(centerArrowImageContainer);
        removeView(centerArrowImage);
    }

    public void startEnterAnimation(int duration) {
        if (isRelease) {
            return;
        }
        // The view starts offset by 40% of its own width to the right and ends at its layout
        // position, with no vertical movement.
        animatorEnter = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.4f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animatorEnter.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorEnter.setDuration(duration);
        // setAnimation only attaches the animation, which begins on the next draw. The view is
        // made visible in the same step.
        setAnimation(animatorEnter);
        setVisibility(VISIBLE);
    }

    public void startTransitionAnimation(int duration) {
        if (isRelease) {
            return;
        }
        SettlementLog.logD(TAG, "startTransitionAnimation:" + duration);
        //箭头结束播放
        stopArrowLottie();

        // Each frame writes the animated height into the layout params, moving linearly from
        // sourceHeight to targetHeight.
        ValueAnimator translationY1 = ValueAnimator.ofInt(sourceHeight, targetHeight);
        translationY1.setInterpolator(new LinearInterpolator());
        translationY1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast relies on the params being ConstraintLayout params, as set by
                // updateImageLayout or by a ConstraintLayout parent.
                ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) getLayoutParams();
                constraintParams.height = (int) animation.getAnimatedValue();
                setLayoutParams(constraintParams);
            }
        });
        translationY1.setDuration(duration);

        // The offset is targetTopMargin minus sourceTopMargin. This is negative when the target
        // margin is smaller, so the view moves up, for example 200 - 306 = -106 px.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationY", targetTopMargin - sourceTopMargin);
        objectAnimator.setDuration(duration);

        animatorTransitionSet = new AnimatorSet();
        // The height and vertical movement run together over the same duration.
        animatorTransitionSet.play(translationY1).with(objectAnimator);
        animatorTransitionSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                SettlementLog.logD(TAG, "animatorTransitionSet onAnimationEnd");
                super.onAnimationEnd(animation);
                // AnimatorSet also calls onAnimationEnd when the set is cancelled, so a release
                // during the transition still swaps the centre image.
                updateLevelCenterImage();
            }
        });

        animatorTransitionSet.start();
    }

    /**
     * Places the view directly in its end state: 20% of the parent height, constrained top and
     * bottom, with a vertical bias of 0.25. The flag stops the posted runnable in init from
     * overwriting this.
     */
    public void downgradingShow() {
        isDowngradingShow = true;
        //修改布局属性时候,运用属性动画,可能出现部分机型属性覆盖,此处采用不使用属性动画的方之调整
        LayoutParams constraintParams = (LayoutParams) getLayoutParams();
        constraintParams.height = LayoutParams.MATCH_CONSTRAINT;
        constraintParams.topToTop = ConstraintSet.PARENT_ID;
        constraintParams.bottomToBottom = ConstraintSet.PARENT_ID;
        constraintParams.topMargin = 0;
        constraintParams.matchConstraintPercentHeight = 0.2f;
        constraintParams.verticalBias = 0.25f;
        setLayoutParams(constraintParams);

        // The arrow views are removed directly here rather than through stopArrowLottie.
        removeView(centerArrowImageContainer);
        removeView(centerArrowImage);

        updateLevelCenterImage();
        setVisibility(VISIBLE);
    }

    /**
     * The enter animation is cancelled only if it has already started. The transition set is
     * cancelled whenever it exists.
     */
    public void release() {
        isRelease = true;
        SettlementLog.logD(TAG, "release");
        if (animatorTransitionSet != null) {
            SettlementLog.logD(TAG, "animatorTransitionSet release");
            animatorTransitionSet.cancel();
        }
        if (animatorEnter != null && animatorEnter.hasStarted()) {
            SettlementLog.logD(TAG, "animatorEnter release");
            animatorEnter.cancel();
        }
    }
}
