/*
 * Builds a toast through chained setters; show then inflates a fresh view into the parent, runs
 * the optional in-animation and posts a timed hide on the main thread. One runnable instance is
 * reused, so each reschedule cancels the previous hide; dismiss cancels it too, runs the optional
 * out-animation and removes the view when that ends. mShowing guards the pair: a second show is
 * ignored until dismiss clears it.
 */
package com.garrora.xol.newclass.online.floatlayer.layer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormetra.lele.lib_base.databinding.LeleToastLayoutBinding;

import per.goweii.anylayer.Layer;

/**
 * A toast put into a given parent view at a left/top margin (in dp): an optional icon (0: none) and a
 * message in the given text and background colours. It hides itself when its duration (ms) has passed;
 * updateMessage changes the text of a showing toast and starts its duration again.
 */
public class NewToastImpl {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so removeCallbacks can find the hide posted earlier; a new lambda
     * each time would not match it.
     */
    private final Runnable mHideRunnable = this::dismiss;

    private int mIcon;
    private int mTextColor;
    private int mBgColor;
    private ViewGroup mParent;
    private Layer.AnimatorCreator mAnimatorCreator;
    private int mDuration;
    private CharSequence mMessage;
    private int mMarginLeft;
    private int mMarginTop;
    private LeleToastLayoutBinding mBinding;
    private boolean mShowing;

    public NewToastImpl(Context context) {
        mContext = context;
    }

    public NewToastImpl icon(int drawableRes) {
        mIcon = drawableRes;
        return this;
    }

    public NewToastImpl textColor(int color) {
        mTextColor = color;
        return this;
    }

    public NewToastImpl backGuardColor(int color) {
        mBgColor = color;
        return this;
    }

    public NewToastImpl parent(ViewGroup parent) {
        mParent = parent;
        return this;
    }

    public NewToastImpl animator(Layer.AnimatorCreator creator) {
        mAnimatorCreator = creator;
        return this;
    }

    public NewToastImpl duration(int durationMs) {
        mDuration = durationMs;
        return this;
    }

    public NewToastImpl message(CharSequence message) {
        mMessage = message;
        return this;
    }

    public NewToastImpl marginLeft(int dp) {
        mMarginLeft = dp;
        return this;
    }

    public NewToastImpl marginTop(int dp) {
        mMarginTop = dp;
        return this;
    }

    public int getIcon() {
        return mIcon;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getBgColor() {
        return mBgColor;
    }

    public int getMarginTop() {
        return mMarginTop;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public NewToastImpl show() {
        // Without a parent nothing is added and no hide is scheduled, so the toast never appears.
        if (mShowing || mParent == null) {
            return this;
        }
        mBinding = LeleToastLayoutBinding.inflate(LayoutInflater.from(mContext));
        mBinding.leleToastRoot.setBackgroundColor(mBgColor);
        mBinding.message.setTextColor(mTextColor);
        mBinding.message.setText(mMessage);
        // An icon of 0 means no icon, and the icon view is taken out of the layout rather than
        // left empty.
        if (mIcon != 0) {
            mBinding.toastIcon.setImageResource(mIcon);
            mBinding.toastIcon.setVisibility(View.VISIBLE);
        } else {
            mBinding.toastIcon.setVisibility(View.GONE);
        }
        float density = mContext.getResources().getDisplayMetrics().density;
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are stored in dp and converted here with the context's density, e.g. marginTop
        // 20 at density 3.0 gives 60 px.
        lp.leftMargin = Math.round(mMarginLeft * density);
        lp.topMargin = Math.round(mMarginTop * density);
        mParent.addView(mBinding.getRoot(), lp);
        // Marked as showing before the in-animation starts, so a dismiss during that animation
        // still removes the view.
        mShowing = true;
        if (mAnimatorCreator != null) {
            Animator in = mAnimatorCreator.createInAnimator(mBinding.getRoot());
            if (in != null) {
                in.start();
            }
        }
        scheduleHide();
        return this;
    }

    public void updateMessage(CharSequence message, int durationMs) {
        mMessage = message;
        mDuration = durationMs;
        // When the toast is not showing, the new text and duration are only stored and take effect
        // on the next show.
        if (mShowing) {
            mBinding.message.setText(message);
            scheduleHide();
        }
    }

    private void scheduleHide() {
        mHandler.removeCallbacks(mHideRunnable);
        // The delay is the duration in ms; with 0 the hide runs on the main thread's next turn.
        mHandler.postDelayed(mHideRunnable, mDuration);
    }

    public void dismiss() {
        mHandler.removeCallbacks(mHideRunnable);
        if (!mShowing) {
            return;
        }
        // Cleared before the out-animation so that a show during it builds a new view; the old
        // root is captured locally so the animation's end removes that view, not the new
        // binding's.
        mShowing = false;
        final View root = mBinding.getRoot();
        Animator out = mAnimatorCreator != null ? mAnimatorCreator.createOutAnimator(root) : null;
        if (out == null) {
            mParent.removeView(root);
            return;
        }
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mParent.removeView(root);
            }
        });
        out.start();
    }
}
