/*
 * Loading overlay holding a looping Lottie animation in a frame container. showView builds and
 * attaches the animation lazily. hideView detaches and cancels it and discards the instance, so
 * the next show creates a fresh one. The position argument is only logged.
 */
package com.tormetra.lele.playback.courseimportant.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.tormetra.lele.playback.R;
import com.tormetra.lele.playback.courseimportant.adapter.CourseImportantLottieAnimationView;

public class CourseImportantListIndicator extends ConstraintLayout {

    private static final String TAG = "CourseImportantListIndicator";

    private CourseImportantLottieAnimationView mLoadingLottie;
    private FrameLayout mLoadingContainer;

    public CourseImportantListIndicator(Context context) {
        super(context);
        init();
    }

    public CourseImportantListIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CourseImportantListIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_playback_course_important_item_indicator, this, true);
        mLoadingContainer = findViewById(R.id.item_loading_container);
    }

    public void showView(int position) {
        LogUtil.d(TAG, "showView:position:" + position);
        // The animation is re-added when the container is empty or nothing is cached, after
        // clearing any stale child. If both are present, only visibility changes and the animation
        // is not restarted.
        if (mLoadingContainer != null && (mLoadingContainer.getChildCount() == 0 || mLoadingLottie == null)) {
            mLoadingContainer.removeAllViews();
            mLoadingContainer.addView(getLoadingLottie(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setVisibility(View.VISIBLE);
    }

    public void hideView(int position) {
        LogUtil.d(TAG, "hideView:position:" + position + " mLoadingLottie:" + mLoadingLottie);
        if (mLoadingContainer != null) {
            mLoadingContainer.removeAllViews();
        }
        // Cancelling before dropping the reference stops a detached instance from keeping on
        // playing.
        if (mLoadingLottie != null) {
            mLoadingLottie.cancelAutoPlayAnimation();
            mLoadingLottie = null;
        }
        setVisibility(View.GONE);
    }

    /**
     * A repeat count of -1 loops forever, and REVERSE plays it back and forth. autoPlayAnimation
     * runs on every call, the cached instance included.
     */
    private TALLottieAnimationView getLoadingLottie() {
        if (mLoadingLottie == null) {
            mLoadingLottie = new CourseImportantLottieAnimationView(getContext());
            mLoadingLottie.setRepeatCount(-1);
            mLoadingLottie.setRepeatMode(ValueAnimator.REVERSE);
            mLoadingLottie.setAnimation("lele_course_important/data.json");
        }
        mLoadingLottie.autoPlayAnimation();
        return mLoadingLottie;
    }


}
