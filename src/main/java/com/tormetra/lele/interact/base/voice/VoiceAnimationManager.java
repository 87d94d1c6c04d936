/*
 * Drives the feedback around one voice recording through the views of an AbsVoiceVIew.ViewHolder:
 * short sound tips, a Lottie view, a spinning upload button and the play button's frame animation.
 * While recording, the Lottie view plays the record_b intro and then loops the rest of that file.
 * Once a result is shown it switches to the record_a intro and loop. Each intro registers an end
 * listener that starts its own loop, so the stage methods clear old listeners before loading new
 * assets. The only state kept here is the upload flag and one reused RotateAnimation. release
 * stops sound, the spinner and the Lottie view.
 */
package com.tormetra.lele.interact.base.voice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayerHelper;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public class VoiceAnimationManager {
    private final Context mContext;
    private final AbsVoiceVIew.ViewHolder mViewHolder;
    /**
     * Mirrors the last value passed to startUploadAnimation. It is read by isUploadingAnim and
     * cleared by showResultAnimation.
     */
    private boolean mIsUploadingAnim = false;
    /**
     * Created lazily on the first spin request and then reused, so repeated calls share one
     * animation object.
     */
    private RotateAnimation mLoadingAnimation;

    public VoiceAnimationManager(Context context, AbsVoiceVIew.ViewHolder viewHolder) {
        this.mContext = context;
        this.mViewHolder = viewHolder;
    }

    /**
     * The start tip plays only when hasStartAnim is true, but the record_b intro runs either way
     * and its end listener continues into the record_b loop.
     */
    public void playStartTipAndAnimation(boolean hasStartAnim) {
        if (hasStartAnim) {
            playMediaTip(R.raw.lele_voice_record_start);
        }
        startVoiceBLottieStage1();
    }

    /**
     * The stop button's bar animation starts whenever that view exists. hasRecordAnim only decides
     * whether the Lottie view goes straight to the record_b loop frames.
     */
    public void startRecordingAnimation(boolean hasRecordAnim) {
        if (mViewHolder.iv_stop_recording_btn != null) {
            mViewHolder.iv_stop_recording_btn.startAnimating();
        }
        if (hasRecordAnim) {
            startVoiceBLottieLoop();
        }
    }

    public void stopRecordingAnimation() {
        if (mViewHolder.iv_stop_recording_btn != null) {
            mViewHolder.iv_stop_recording_btn.stopAnimating();
        }
    }

    /**
     * The flag is stored before the view check, so it follows the request even when the holder has
     * no upload button.
     */
    public void startUploadAnimation(boolean isAnimating) {
        mIsUploadingAnim = isAnimating;
        final View target = mViewHolder.iv_upload_recording_btn;
        if (target == null) return;
        if (isAnimating) {
            if (mLoadingAnimation == null) {
                // Spins a full turn around the view's own centre (0.5 of its width and height)
                // every 500 ms and repeats until clearAnimation is called.
                mLoadingAnimation = new RotateAnimation(0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                mLoadingAnimation.setDuration(500);
                mLoadingAnimation.setRepeatCount(Animation.INFINITE);
            }
            target.startAnimation(mLoadingAnimation);
        } else {
            // clearAnimation is only needed once the rotation exists; before that nothing can be
            // running.
            if (mLoadingAnimation != null) {
                target.clearAnimation();
            }
        }
    }

    /**
     * Ends the spinner and plays the success sound only for a positive result. It then moves the
     * Lottie view to the record_a intro, which chains into its loop.
     */
    public void showResultAnimation(boolean recordResult) {
        mIsUploadingAnim = false;
        startUploadAnimation(false);
        if (recordResult) {
            playSubmitSuccess(R.raw.lele_voice_record_submmit_success);
        }
        startVoiceALottieStage1();
    }

    /**
     * stopMediaTip checks and stops this MediaPlayerHelper player. Sounds from the MediaPlayUtil
     * methods are stopped in release through MediaPlayUtil instead.
     */
    public void playMediaTip(int resId) {
        MediaPlayerHelper.get().play(mContext, resId);
    }

    public void playMediaTip(int resId, MediaPlayUtil.IMediaPlayCallBack callback) {
        // The caller's callback is wrapped so that null is allowed; the lambda forwards completion
        // only when a callback was given.
        MediaPlayUtil.getInstance().playMedia(mContext, resId, false, () -> {
            if (callback != null) {
                callback.onCompletion();
            }
        });
    }

    public void playSubmitSuccess(int resId) {
        MediaPlayUtil.getInstance().playMedia(mContext, resId);
    }

    public void stopMediaTip() {
        if (MediaPlayerHelper.get().isPlaying()) {
            MediaPlayerHelper.get().stop();
        }
    }

    // ---- 动画相关 ----

    private void startVoiceALottieStage1() {
        InteractLottieAnimationView animaView = mViewHolder.lottieAnimationView;
        if (animaView == null) return;
        animaView.setVisibility(View.VISIBLE);
        // Cancelling and removing listeners before loading new assets keeps a pending end listener
        // from an earlier stage from firing and starting the wrong loop.
        animaView.cancelAnimation();
        animaView.removeAllAnimatorListeners();
        animaView.setImageAssetsFolder("lele_voice_record_a/images");
        animaView.setAnimation("lele_voice_record_a/data.json");
        // Frames 0 to 23 play once as the intro. The loop starts again at frame 23, so there is no
        // jump between the two.
        animaView.setMinAndMaxFrame(0, 23);
        animaView.setRepeatCount(0);
        animaView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startVoiceALottieLoop();
            }
        });
        animaView.playAnimation();
    }

    private void startVoiceALottieLoop() {
        InteractLottieAnimationView animaView = mViewHolder.lottieAnimationView;
        if (animaView == null) return;
        // Entered from the intro's end callback, so it cancels before changing the frame range and
        // repeat count and replaying.
        animaView.cancelAnimation();
        animaView.setMinAndMaxFrame(23, 64);
        animaView.setRepeatCount(ValueAnimator.INFINITE);
        animaView.playAnimation();
    }

    void startVoiceBLottieStage1() {
        InteractLottieAnimationView animaView = mViewHolder.lottieAnimationView;
        if (animaView == null) return;
        animaView.setVisibility(View.VISIBLE);
        animaView.cancelAnimation();
        animaView.removeAllAnimatorListeners();
        animaView.setImageAssetsFolder("lele_voice_record_b/images");
        animaView.setAnimation("lele_voice_record_b/data.json");
        animaView.setMinAndMaxFrame(0, 28);
        animaView.setRepeatCount(0);
        animaView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startVoiceBLottieLoop();
            }
        });
        animaView.playAnimation();
    }

    /**
     * Does not cancel or reload assets, so it loops frames 28 to 54 of whatever composition is
     * currently loaded. After startVoiceBLottieStage1, that composition is record_b.
     */
    void startVoiceBLottieLoop() {
        InteractLottieAnimationView animaView = mViewHolder.lottieAnimationView;
        if (animaView == null) return;
        animaView.setRepeatCount(ValueAnimator.INFINITE);
        animaView.setMinAndMaxFrame(28, 54);
        animaView.playAnimation();
    }

    /**
     * Uses the separate record_start_anima view, which hides itself when the one-shot animation
     * ends and only then runs onAnimationEnd (null is allowed). If that view is absent,
     * onAnimationEnd is never called.
     */
    public void showPreStartAnimation(Runnable onAnimationEnd) {
        InteractLottieAnimationView animaView = mViewHolder.record_start_anima;
        if (animaView != null) {
            animaView.setVisibility(View.VISIBLE);
            animaView.cancelAnimation();
            animaView.removeAllAnimatorListeners();
            animaView.setImageAssetsFolder("lele_voice/images");
            animaView.setAnimation("lele_voice/data.json");
            animaView.setRepeatCount(0);
            animaView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animaView.setVisibility(View.GONE);
                    if (onAnimationEnd != null) {
                        onAnimationEnd.run();
                    }
                }
            });
            animaView.playAnimation();
        }
    }

    public boolean isUploadingAnim() {
        return mIsUploadingAnim;
    }

    /**
     * Stops the MediaPlayerHelper tip, then the MediaPlayUtil player, then the spinner and the
     * main Lottie view. record_start_anima and the play button drawable are not touched here.
     */
    public void release() {
        stopMediaTip();
        MediaPlayUtil.getInstance().stopMediaPlayer();
        startUploadAnimation(false);
        InteractLottieAnimationView animationView = mViewHolder.lottieAnimationView;
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }

    public void startLeftPlayAnim(){

        if (mViewHolder.iv_play_recording_btn != null) {
            Drawable icon = mViewHolder.iv_play_recording_btn.getDrawable();
            // Only a frame-by-frame AnimationDrawable icon is animated; any other drawable is left
            // as it is.
            if (icon instanceof AnimationDrawable) {
                AnimationDrawable playAnim = (AnimationDrawable) icon;
                if(!playAnim.isRunning()) {
                    playAnim.start();
                }
            }
        }
    }

    public void stopLeftPlayAnim(){
        if (mViewHolder.iv_play_recording_btn != null) {
            Drawable icon = mViewHolder.iv_play_recording_btn.getDrawable();
            if (icon instanceof AnimationDrawable) {
                AnimationDrawable playAnim = (AnimationDrawable) icon;
                if(playAnim.isRunning()) {
                    playAnim.stop();
                    // Stopping leaves the current frame showing, so frame 0 is selected to put the
                    // icon back at its first frame.
                    playAnim.selectDrawable(0);
                }
            }
        }
    }
}
