/*
 * Plays a three-stage entrance animation on the inflated layout. First the title slides in from
 * the right edge of the screen. Then the content picture shrinks from five times its size while
 * fading in. Last, three marker views pulse together. Each stage starts from the end callback of
 * the one before, so a caller only calls start, and the listener it passes is attached to the last
 * pulse set.
 */
package com.garrora.xol.newclass.interact.epointcard.view.subview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.newclass.interact.R;

public class CardDisPatchView extends ConstraintLayout {

    /**
     * Holds the three pulsing views in layout order; startFlashAnim walks this array, and only its
     * last index gets the caller's listener.
     */
    private final View[] mViewStarts = new View[3];
    private ConstraintLayout mContentPicView;
    private TextView mTvTitle;

    public CardDisPatchView(Context context) {
        super(context);
        init();
    }

    public CardDisPatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardDisPatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so all fields are filled before start can run.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_epointcard_dispatch, this);
        mViewStarts[0] = findViewById(R.id.view_card_dispatch_start1);
        mViewStarts[1] = findViewById(R.id.view_card_dispatch_start2);
        mViewStarts[2] = findViewById(R.id.view_card_dispatch_start3);
        mContentPicView = findViewById(R.id.cl_content_pic);
        mTvTitle = findViewById(R.id.tv_title);
    }

    public void start(AnimatorListenerAdapter animatorListenerAdapter) {
        setVisibility(VISIBLE);
        // The start offset equals the screen width in pixels, so the title begins a full screen to
        // the right of its laid-out place and slides to zero offset.
        float xAxis = getContext().getResources().getDisplayMetrics().widthPixels;
        Animation animation = new TranslateAnimation(xAxis,0, 0, 0);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        // The anticipate-overshoot curve moves slightly back first, then past the target, then
        // settles, so the title bounces into place.
        animation.setInterpolator(new AnticipateOvershootInterpolator());
        mTvTitle.startAnimation(animation);
        // The listener is set after startAnimation but before any frame runs, so onAnimationEnd
        // still fires and chains into the scale stage.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startScaleAnim(animatorListenerAdapter);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void startScaleAnim(AnimatorListenerAdapter animatorListenerAdapter) {
        // The picture is made visible only at this stage, so it is not shown while the title is
        // still sliding.
        mContentPicView.setVisibility(VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // Scale runs from 5x down to 1x and alpha from 0 to 1, all together over 1000 ms with the
        // same overshoot curve, so the picture drops in large and transparent.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mContentPicView, "scaleX", 5.0f, 1.0f),
                ObjectAnimator.ofFloat(mContentPicView, "scaleY", 5.0f, 1.0f),
                ObjectAnimator.ofFloat(mContentPicView, "alpha", 0.0f, 1.0f)
        );
        animatorSet.setInterpolator(new AnticipateOvershootInterpolator());
        animatorSet.setDuration(1000);
        animatorSet.start();
        // The listener is added right after start, well before the one-second set ends, so its end
        // callback still arrives and hands off to the pulse stage.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startFlashAnim(animatorListenerAdapter);
            }
        });
    }

    private void startFlashAnim(AnimatorListenerAdapter animatorListenerAdapter) {
        // All three sets start in the same pass, so the views pulse together; the keyframes 1.0,
        // 1.2, 0.5, 1.2, 0.5, 1.2, 1.0 give two deep dips spread over 2000 ms.
        for (int i = 0; i < mViewStarts.length; i++) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(mViewStarts[i], "scaleX", 1.0f, 1.2f, 0.5f, 1.2f, 0.5f, 1.2f, 1.0f),
                    ObjectAnimator.ofFloat(mViewStarts[i], "scaleY", 1.0f, 1.2f, 0.5f, 1.2f, 0.5f, 1.2f, 1.0f)
            );
            animatorSet.setDuration(2000);
            animatorSet.start();
            // Only the last set gets the caller's listener; all sets start together with the same
            // duration, so its end marks the end of the whole sequence.
            if(i == mViewStarts.length - 1){
                animatorSet.addListener(animatorListenerAdapter);
            }
        }
    }

}
