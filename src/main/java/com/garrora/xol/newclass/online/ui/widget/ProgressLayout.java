/*
 * Shows a level progress bar whose fill edge is a ConstraintLayout Guideline moved as a
 * percentage, with the background colour and bar image chosen by a title string. setProgress
 * either jumps straight to the value (first title) or runs a 500 ms ValueAnimator. When the new
 * value is lower than the old one, it runs in two stages: fill to 1, then onAnimationEnd sees the
 * upgrade flag and animates again from 0 to the stored value. Title changes are logged through
 * AliyunLogManager. showLottie separately starts a looping overlay animation unless either
 * AppGlobal flag is set.
 */
package com.garrora.xol.newclass.online.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.classdispatch.view.DispatchLottieListener;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.R;

public class ProgressLayout extends ConstraintLayout {

    private static final String TAG = "ProgressLayout";
    private View pro_percent_bg;
    private ImageView pro_percent_bar;
    private ImageView pro_percent_bar_shadow;
    private TALLottieAnimationView pro_percent_lottie;
    private Guideline guideline;

    /**
     * Only one animator runs at a time; startProgressAnimation drops requests made while it is
     * running.
     */
    private ValueAnimator valueAnimator;
    /**
     * Last value passed to setProgress, stored even when the animation for it was dropped;
     * upgradeProgress animates up to it.
     */
    private float currentProgress = 0f;
    private String currentTitle;
    /**
     * Set when a lower value arrives, meaning the bar must first fill to 1 and then restart from
     * 0.
     */
    private boolean upgrade = false;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addCorners();
        initView();
    }

    private void upgradeProgress() {
        // Called from onAnimationEnd after the run to 1. It clears the flag first so the second
        // run does not repeat, resets the guideline to empty and animates up to currentProgress.
        // Example: 0.8 followed by 0.3 runs 0.8 to 1, then 0 to 0.3.
        upgrade = false;
        guideline.setGuidelinePercent(0);
        startProgressAnimation(0, currentProgress, 500);
    }

    private void addCorners() {
        setBackgroundResource(R.drawable.online_business_progress_layout);
        // Clipping to the outline makes the children follow the background drawable's shape.
        setClipToOutline(true);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_progress_layout, this, true);
        pro_percent_bg = findViewById(R.id.pro_percent_bg);
        pro_percent_bar = (ImageView) findViewById(R.id.pro_percent_bar);
        pro_percent_bar_shadow = (ImageView) findViewById(R.id.pro_percent_bar_shadow);
        pro_percent_lottie = (TALLottieAnimationView) findViewById(R.id.pro_percent_lottie);
        guideline = (Guideline) findViewById(R.id.pro_percent_guideline);
    }

    public void showLottie() {
        // Nothing is started when isDemotionDevice or isSuperLottieDown is true; the lottie view
        // then keeps its layout visibility.
        if (AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown()) {
            return;
        }
        pro_percent_lottie.setImageAssetsFolder("online_lottie_energy_screen/images");
        pro_percent_lottie.setAnimation("online_lottie_energy_screen/data.json");
        // 无限循环
        pro_percent_lottie.setRepeatCount(-1);
        pro_percent_lottie.setVisibility(View.VISIBLE);
        pro_percent_lottie.playAnimation();
    }

    public void setProgress(float progress, String winTitlePinYin) {
        // Repeated calls with the same value and title do nothing.
        if (currentProgress == progress && TextUtils.equals(winTitlePinYin, currentTitle)) {
            return;
        }
        // A new title restyles the bar before any animation. The same title "shenwang" only hides
        // the bar and shadow and returns, leaving the stored progress and the guideline unchanged.
        if (!TextUtils.equals(currentTitle, winTitlePinYin)) {
            aliYunLog("setProgress", "title " + winTitlePinYin + " progress " + progress + " currentProgress " + currentProgress);
            setImageAndBackground(winTitlePinYin);
        } else if (TextUtils.equals(winTitlePinYin, "shenwang")) {
            pro_percent_bar.setVisibility(GONE);
            pro_percent_bar_shadow.setVisibility(GONE);
            aliYunLog("setProgress", "title " + winTitlePinYin + " progress " + progress);
            return;
        }
        float to = progress;
        // A drop in value is treated as a wrap: animate to 1 now, and upgradeProgress finishes the
        // rest.
        if (currentProgress > progress) {
            upgrade = true;
            to = 1f;
        }
        // With no previous title, the guideline is set directly with no animation; this covers the
        // first call.
        if (TextUtils.isEmpty(currentTitle)) {
            guideline.setGuidelinePercent(Math.min(to, 1f));
        } else {
            startProgressAnimation(currentProgress, to, 500);
        }
        // Stored after the animation starts, so the next call compares against this value.
        currentTitle = winTitlePinYin;
        currentProgress = progress;
    }

    private void setImageAndBackground(String winTitlePinYin) {
        // Each title picks a background colour and a bar drawable; titles not listed leave the
        // current styling in place.
        switch (winTitlePinYin) {
            case "xinshou":
                pro_percent_bg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.online_business_title_progress_xinshou));
                pro_percent_bar.setImageResource(R.drawable.online_xolsc_progress_nengshou);
                break;
            case "nengshou":
                pro_percent_bg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.online_business_title_progress_nengshou));
                pro_percent_bar.setImageResource(R.drawable.online_xolsc_progress_gaoshou);
                break;
            case "gaoshou":
                pro_percent_bg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.online_business_title_progress_gaoshou));
                pro_percent_bar.setImageResource(R.drawable.online_xolsc_progress_xueba);
                break;
            case "xueba":
            case "xueba1":
            case "xueba2":
                pro_percent_bg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.online_business_title_progress_xueba));
                pro_percent_bar.setImageResource(R.drawable.online_xolsc_progress_xueba);
                break;
            case "xueba3":
                pro_percent_bg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.online_business_title_progress_xueba));
                pro_percent_bar.setImageResource(R.drawable.online_xolsc_progress_xuesheng);
                break;
            case "xuesheng":
            case "xuesheng1":
                pro_percent_bg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.online_business_title_progress_xuesheng));
                pro_percent_bar.setImageResource(R.drawable.online_xolsc_progress_xuesheng);
                break;
            case "xuesheng2":
                pro_percent_bg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.online_business_title_progress_xuesheng));
                pro_percent_bar.setImageResource(R.drawable.online_xolsc_progress_xueshen);
                break;
            case "xueshen":
                pro_percent_bg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.online_business_title_progress_xueshen));
                pro_percent_bar.setImageResource(R.drawable.online_xolsc_progress_shenwang);
                break;
            case "shenwang":
                pro_percent_bg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.online_business_title_progress_shenwang));
                pro_percent_bar.setImageResource(R.drawable.online_xolsc_progress_shenwang);
                break;
            case "wuchenghao":
                pro_percent_bg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.online_business_title_progress_no));
                pro_percent_bar.setImageResource(R.drawable.online_xolsc_progress_xinshou);
                break;
        }
    }

    private void startProgressAnimation(float from, float to, long time) {
        // Equal endpoints start nothing and fire no end callback.
        if (from != to) {
            // A request that arrives during a run is ignored rather than queued; the running
            // animator keeps its own endpoints.
            if (valueAnimator == null || !valueAnimator.isRunning()) {
                valueAnimator = ValueAnimator.ofFloat(from, to);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (Float) animation.getAnimatedValue();
                        guideline.setGuidelinePercent(value);
                    }
                });
                valueAnimator.addListener(new DispatchLottieListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Checked at the end of every run, so reaching the "shenwang" title hides
                        // the bar once the fill stops.
                        if (TextUtils.equals("shenwang", currentTitle)) {
                            pro_percent_bar.setVisibility(GONE);
                            pro_percent_bar_shadow.setVisibility(GONE);
                        }
                        if (upgrade) {
                            upgradeProgress();
                        }
                    }
                });
                valueAnimator.setDuration(time);
                valueAnimator.start();
            }
        }
    }

    private void aliYunLog(String subModule, String content) {
        // Wraps one log line with this class's TAG as the main module.
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }
}
