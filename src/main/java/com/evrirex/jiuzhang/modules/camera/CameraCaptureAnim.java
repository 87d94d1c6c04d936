/*
 * Static helpers for capture feedback. One is a quick flash that fades a view out; the other is a
 * thumbnail flight that shrinks the captured photo toward a point near the lower left of a
 * container. The flight clears the container before and after it runs and then calls the optional
 * listener.
 */
package com.evrirex.jiuzhang.modules.camera;

import app.util.DensityUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class CameraCaptureAnim {
    public static final String TAG = "CameraCaptureAnim";

    public interface CaptureListener {
        void onAnimEnd();
    }

    /**
     * Shows the view at 0.8 alpha, fades it to 0 over 150 ms, and then sets it to GONE; the next
     * call starts again from 0.8.
     */
    public static void playCaptureAlphaAnim(final View view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0.8f, 0f);
        alphaAnim.setDuration(150);
        alphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        alphaAnim.start();
    }

    public static void playCaptureTranAnim(final ViewGroup parent, String imagePath, final CaptureListener listener) {
        // With no container, the animation is skipped but the listener is still told it ended, so
        // callers can rely on onAnimEnd.
        if (parent == null) {
            if (listener != null) {
                listener.onAnimEnd();
            }
            return;
        }
        int bottomMargin = DensityUtils.dpToPx(155.0F);
        int dx = DensityUtils.dpToPx(62.0F);
        int dy = DensityUtils.dpToPx(87.0F);
        final ImageView capture = new ImageView(parent.getContext());
        capture.setImageBitmap(BitmapFactory.decodeFile(imagePath));

        final FrameLayout.LayoutParams pa = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        capture.setLayoutParams(pa);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) capture.getLayoutParams();
        lp.bottomMargin = bottomMargin;
        capture.setLayoutParams(lp);

        // The container is emptied first so that only this thumbnail is on screen.
        if (parent.getChildCount() > 0) {
            parent.removeAllViews();
        }
        parent.addView(capture);


        // Offsets are relative to the thumbnail's laid-out position. At 3 px per dp in a 1080×2000
        // container, bottomMargin = 465, dx = 186 and dy = 261, so tranX = -540 + 186 = -354 and
        // tranY = (2000 - 465) / 2 + 261 = 1028.
        int tranX = -parent.getWidth() / 2 + dx;
        int tranY = (parent.getHeight() - bottomMargin) / 2 + dy;

        ObjectAnimator animTranX = ObjectAnimator.ofFloat(capture, "translationX", tranX);
        ObjectAnimator animTranY = ObjectAnimator.ofFloat(capture, "translationY", tranY);
        ObjectAnimator animShrinkX = ObjectAnimator.ofFloat(capture, "scaleX", 0.01f);
        ObjectAnimator animShrinkY = ObjectAnimator.ofFloat(capture, "scaleY", 0.01f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The thumbnail is removed when the flight ends, and only then does the listener
                // run.
                if (parent.getChildCount() > 0) {
                    parent.removeAllViews();
                }
                if (listener != null) {
                    listener.onAnimEnd();
                }
            }
        });
        // All four animations run together for 500 ms, and the scale to 0.01 shrinks the view
        // about its center, the default pivot.
        animatorSet.playTogether(animTranX, animTranY, animShrinkX, animShrinkY);
        animatorSet.setDuration(500);
        animatorSet.start();
    }
}
