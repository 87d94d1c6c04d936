/*
 * Plays a one-shot entrance for the note-stamp feature, then hides itself and tells the registered
 * NoteStampEntranceListener to close the entrance. On a normal device a Lottie animation from
 * assets runs with a sound at its start, and its end callback frees bitmaps and caches before
 * hiding. On a demotion device, or when super Lottie is down, a static image is shown and a
 * main-thread Handler hides the view after 3000 ms. Detaching from the window clears pending
 * delayed hides, cancels the animation, removes its listeners and stops the shared media player.
 */
package com.garrora.xol.newclass.interact.notestamp.view;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieCompositionFactory;
import com.bumptech.glide.Glide;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.notestamp.model.NoteStampEntranceListener;

public class NoteStampEntranceView extends ConstraintLayout {
    private TALLottieAnimationView lottieAnimationView;
    private NoteStampEntranceListener noteStampEntranceListener;
    /**
     * Bound to the main looper so the delayed hide runs on the UI thread; releaseView removes its
     * pending callbacks so a detached view is not hidden or reported closed later.
     */
    private final Handler closeHandler = new Handler(Looper.getMainLooper());

    public NoteStampEntranceView(Context context) {
        super(context);
        initView();
    }

    public NoteStampEntranceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NoteStampEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_note_stamp_entrance_view, this, true);
        lottieAnimationView = findViewById(R.id.lottie_view);
    }

    public void startAnimation() {
        setVisibility(View.VISIBLE);
        try {
            // Each call adds a new animator listener, so a replay while running first cancels and
            // drops the old listeners; otherwise the sound and the close callback would fire once
            // per earlier call.
            if (lottieAnimationView != null && lottieAnimationView.isAnimating()) {
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.removeAllAnimatorListeners();
            }

            // Fallback path for low-end devices: no Lottie playback and no sound, only the static
            // drawable and a timed close.
            if (AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown()) {
                showStaticImage();
                // 3秒后自动关闭入口
                closeHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(View.GONE);
                        closeEntranceView();
                    }
                }, 3000);
            } else {
                // Both paths are relative to the app's assets, and the JSON refers to its images
                // inside the folder set here.
                lottieAnimationView.setImageAssetsFolder("noteentrance/images");
                lottieAnimationView.setAnimation("noteentrance/data.json");
                lottieAnimationView.playAnimation();
                lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.online_xolsc_note_stamp_entrance);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Releases memory once the animation is over: the view's bitmaps, Lottie's
                        // composition cache and Glide's memory cache.
                        if (lottieAnimationView != null) {
                            lottieAnimationView.releaseLottieBitmap();
                            LottieCompositionFactory.clearCache(getContext());
                            // This limit is global to LottieCompositionFactory, so it also caps
                            // caching for any later Lottie use in the app.
                            LottieCompositionFactory.setMaxCacheSize(1);
                            Glide.get(getContext()).clearMemory();
                        }
                        // The view is hidden before the listener is told, so a listener that
                        // removes or reuses the view sees it already gone.
                        setVisibility(View.GONE);
                        closeEntranceView();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        } catch (Exception e) {
            // Any failure while setting up hides the view but does not call the listener, so the
            // caller gets no close callback in this case.
            LogUtil.e("AbsNoteStampEntranceView", () -> e.toString());
            setVisibility(View.GONE);
        }
    }

    /**
     * Shows the drawable through the same Lottie view, and does nothing if the view was not found
     * in the layout.
     */
    public void showStaticImage() {
        if (lottieAnimationView != null) {
            lottieAnimationView.setImageResource(R.drawable.online_xolsc_stamp_start);
        }
    }

    private void closeEntranceView() {
        if (noteStampEntranceListener != null) {
            noteStampEntranceListener.closeEntranceView();
        }
    }

    /**
     * The listener is read only when the entrance closes, so it can be set after startAnimation as
     * long as that happens before the animation ends or the 3000 ms pass.
     */
    public void setNoteStampEntranceInterface(NoteStampEntranceListener noteStampEntranceListener) {
        this.noteStampEntranceListener = noteStampEntranceListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
    }

    private void releaseView() {
        // A null token removes every pending callback and message on this handler, including the
        // 3000 ms hide.
        closeHandler.removeCallbacksAndMessages(null);
        if (lottieAnimationView != null) {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.clearAnimation();
            lottieAnimationView.removeAllAnimatorListeners();
        }
        // Stops the player held by the shared MediaPlayUtil instance, which ends the entrance
        // sound if it is still playing.
        MediaPlayUtil.getInstance().stopMediaPlayer();
    }

    private void clearLottieBitmap(TALLottieAnimationView lottieAnimationView) {
        try {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.clearAnimation();
            lottieAnimationView.setImageDrawable(null);
            lottieAnimationView.setImageBitmap(null);
        } catch (Exception e) {

        }
    }

}
