/*
 * Shows a full-screen answer-feedback overlay. Subclasses supply the layout and bind the views.
 * setData fills the texts, background and Lottie resources from the bundle, and sizes texts and
 * margins once layout has run. show then starts a 3.5-second dismiss timer and slides the panel
 * in. When the slide ends it starts, in parallel, the text fade-ins, the main figure animation
 * (which hands off to a breath animation) and an optional energy-stone animation. The timer runs
 * the exit slide, which ends by hiding the whole view. Detaching cancels everything and releases
 * the player, the handler and the image caches, so setData is meant to run before show on an
 * attached view.
 */
package com.garrora.xol.online.incentive.newclass.answerfeedback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieCompositionFactory;
import com.bumptech.glide.Glide;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle;
import com.garrora.xol.newclass.online.lottie.LottieResBean;
import com.garrora.xol.newclass.online.utility.ScreenUtils;

import java.io.FileDescriptor;

/**
 * Subclasses return a layout id and assign the protected view fields in setUpView. Most steps skip
 * a null view, but the exit animation uses the panel, both text views and the breath view
 * directly, so those must be assigned.
 */
public abstract class BaseAnswerFeedbackView extends ConstraintLayout {

    public static final String TAG = "BaseAnswerFeedbackView";

    /**
     * Kept from setData and read again when the panel entrance ends, to pick the static fallback
     * image and to decide on the energy stone.
     */
    protected AnswerFeedbackBundle mAnswerFeedbackBundle;
    /**
     * Main-looper handler and dismiss runnable are created once in initView and set to null on
     * detach; they are not recreated if the view is attached again.
     */
    protected Handler mHandler;
    protected Runnable mRunnable;
    /**
     * Created on first use by playEnergyAudioEffect, reused through reset, and released on detach.
     */
    protected MediaPlayer mPlayer;

    protected View rootView;
    protected ImageView mBackView;
    protected TextView mTvTopDesc;
    protected TextView mTvBottomDesc;
    /**
     * The main view plays once and then hands off to the breath view; the energy-stone view plays
     * alongside them.
     */
    protected TALLottieAnimationView mDakuanLottieView;
    protected TALLottieAnimationView mDakuanLottieViewBreath;
    protected TALLottieAnimationView mEnergyStoneLottieView;

    /**
     * Chosen in setData; a null resource leaves its view unconfigured, and the matching play step
     * is skipped.
     */
    protected LottieResBean mLottieResDakuanMain;
    protected LottieResBean mLottieResDakuanBreath;
    protected LottieResBean mLottieResEnergyStone;

    /**
     * All three constructors end in initView, so every inflation path gets the same setup.
     */
    public BaseAnswerFeedbackView(Context context) {
        super(context);
        initView();
    }

    public BaseAnswerFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseAnswerFeedbackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Children are inflated into this layout before setUpView runs, so the subclass can look them
     * up there. The view stays invisible until setData makes it visible.
     */
    protected void initView() {
        View.inflate(getContext(), getLayout(), this);
        setLayoutParams(new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        setVisibility(View.INVISIBLE);
        initHandlerAndRunnable();
        setUpView();
    }

    /**
     * The null guards keep an existing handler and runnable if this is called again, so earlier
     * posts can still be removed by the same runnable reference.
     */
    protected void initHandlerAndRunnable() {
        if(mHandler == null)
            mHandler = new Handler(Looper.getMainLooper());
        if(mRunnable == null)
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    LogUtil.e(TAG, () -> "mRunnable.run()");
                    // Removes any other pending copies of this runnable, so the exit animation
                    // starts only once per timer.
                    if(mHandler != null)
                        mHandler.removeCallbacks(mRunnable);
                    playExitAnim();
                }
            };
    }

    /**
     * Animations are cleared first while the view references still exist. Dropping all handler
     * callbacks stops the dismiss runnable from firing playExitAnim after the views are released.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimationsAndRelease();
        if(mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if(mHandler != null) {
            // A null token removes every pending callback and message on this handler.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if(mRunnable != null) {
            mRunnable = null;
        }
    }

    /**
     * Layout resource id that initView inflates into this view.
     */
    protected abstract int getLayout();
    /**
     * Called at the end of initView, after inflation; it must assign the view fields that the play
     * methods use.
     */
    protected abstract void setUpView();

// ==================================== 控制处理 ====================================================

    /**
     * 停止所有动画
     */
    private void clearAnimations() {
        // Listeners are removed before cancelling, so the chained handlers that start the breath
        // animation or clear bitmaps do not react to the cancel.
        if(mDakuanLottieView != null) {
            mDakuanLottieView.removeAllAnimatorListeners();
            mDakuanLottieView.cancelAnimation();
            mDakuanLottieView.clearAnimation();
        }
        if(mDakuanLottieViewBreath != null) {
            mDakuanLottieViewBreath.removeAllAnimatorListeners();
            mDakuanLottieViewBreath.cancelAnimation();
            mDakuanLottieViewBreath.clearAnimation();
        }
        if(mEnergyStoneLottieView != null) {
            mEnergyStoneLottieView.removeAllAnimatorListeners();
            mEnergyStoneLottieView.cancelAnimation();
            mEnergyStoneLottieView.clearAnimation();
        }
    }

    /**
     * Also flushes the Lottie and Glide caches. Because the view references become null, every
     * later play step skips its Lottie work through its null checks.
     */
    private void clearAnimationsAndRelease() {
        clearAnimations();
        clearBitmap();
        mDakuanLottieView = null;
        mDakuanLottieViewBreath = null;
        mEnergyStoneLottieView = null;
    }

    /**
     * Calling show again clears the pending timer and restarts the 3500 ms countdown.
     */
    public void show() {
        if(mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            LogUtil.e(TAG, () -> "mHandler.postDelayed(mRunnable, 3500)");
            mHandler.postDelayed(mRunnable, 3500);
        }
        // The panel is hidden and its entrance is posted, so it runs after layout, when getWidth
        // gives the real off-screen start offset.
        if(mBackView != null) {
            mBackView.setVisibility(INVISIBLE);
            post(new Runnable() {
                @Override
                public void run() {
                    playBkPanelAnim();
                }
            });
        }
    }

    /**
     * Makes the overlay visible and loads content; it does not start any animation, which show
     * does.
     */
    public void setData(AnswerFeedbackBundle answerFeedbackBundle) {
        setVisibility(View.VISIBLE);
        mAnswerFeedbackBundle = answerFeedbackBundle;
        if(mTvTopDesc != null) {
            mTvTopDesc.setText(AnswerFeedbackResUtil.getTopDescText(answerFeedbackBundle));
            mTvTopDesc.post(new Runnable() {
                @Override
                public void run() {
                    // Scales an 18dp size by the panel width measured against a 320dp reference.
                    // For example, at density 2 a 960 px panel gives 960 * 18 / 640 = 27.
                    mTvTopDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                            mBackView.getWidth() * 18 / ScreenUtils.INSTANCE.dp2px(320));
                }
            });
        }
        if(mTvBottomDesc != null) {
            mTvBottomDesc.setText(AnswerFeedbackResUtil.getBottomDescText(answerFeedbackBundle));
            mTvBottomDesc.post(new Runnable() {
                @Override
                public void run() {
                    mTvBottomDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                            mBackView.getWidth() * 18 / ScreenUtils.INSTANCE.dp2px(320));
                }
            });
        }

        // The main and breath resources depend on the bundle; the energy-stone resource is the
        // same for every answer.
        mLottieResDakuanMain = AnswerFeedbackResUtil.getDakuanMainLottieRes(mAnswerFeedbackBundle);
        mLottieResDakuanBreath = AnswerFeedbackResUtil.getDakuanBreathLottieRes(mAnswerFeedbackBundle);
        mLottieResEnergyStone = AnswerFeedbackResUtil.getEnergyLottieRes();

        if(mLottieResDakuanMain != null) {
            if(mDakuanLottieView != null) {
                mDakuanLottieView.setImageAssetsFolder(mLottieResDakuanMain.getLottieImageFolder());
                mDakuanLottieView.setAnimation(mLottieResDakuanMain.getLottieJson());
                // Alpha 0 keeps the loaded first frame invisible until playDakuanMainAnim sets it
                // to 255; the energy stone is hidden through visibility instead.
                mDakuanLottieView.setImageAlpha(0);
            }
        }

        if(mLottieResDakuanBreath != null) {
            if(mDakuanLottieViewBreath != null) {
                mDakuanLottieViewBreath.setImageAssetsFolder(mLottieResDakuanBreath.getLottieImageFolder());
                mDakuanLottieViewBreath.setAnimation(mLottieResDakuanBreath.getLottieJson());
                mDakuanLottieViewBreath.setImageAlpha(0);
            }
        }

        if(mLottieResEnergyStone != null) {
            if(mEnergyStoneLottieView != null) {
                mEnergyStoneLottieView.setImageAssetsFolder(mLottieResEnergyStone.getLottieImageFolder());
                mEnergyStoneLottieView.setAnimation(mLottieResEnergyStone.getLottieJson());
                mEnergyStoneLottieView.setVisibility(View.INVISIBLE);
            }
        }

        if(mBackView != null) {
            mBackView.setBackgroundResource(AnswerFeedbackResUtil.getBkPanelRes(answerFeedbackBundle));
        }

        // The bottom margin is 16.2% of the parent height, computed after layout. For example, a
        // 1000 px parent gives a margin of 162.
        if(mBackView != null) {
            final ConstraintLayout.LayoutParams layoutParams =
                    (LayoutParams) mBackView.getLayoutParams();
            mBackView.post(new Runnable() {
                @Override
                public void run() {
                    if(mBackView.getParent() != null) {
                        layoutParams.bottomMargin =
                                (int)(((View) mBackView.getParent()).getHeight() * 0.162);
                        LogUtil.e(TAG, () -> "mBackView.bottomMargin = " + layoutParams.bottomMargin);
                        mBackView.setLayoutParams(layoutParams);
                    }
                }
            });
        }
    }

    /**
     * 背景面板入场，结束后开始后续动画
     */
    private void playBkPanelAnim() {
        // Slides the panel from one full panel width to the left back to its place in 200 ms. The
        // panel is made visible only when the slide starts, so it never shows at its final spot
        // first.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBackView, "translationX",
                -Float.valueOf(mBackView.getWidth()), 0f);
        objectAnimator.setDuration(200);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBackView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playTextAnim();
                playDakuanMainAnim();
                if(shouldPlayEnergyStoneAnim(mAnswerFeedbackBundle))
                    playEnergyStoneAnim();
            }
        });
        objectAnimator.start();
    }

    /**
     * 播放描述文字出现动画
     */
    private void playTextAnim() {
        // Each text starts hidden and is animated in a posted runnable, so its width is known. It
        // moves from half its width to the left while fading from 0 to 1 over 200 ms, and becomes
        // visible when the move starts.
        if(mTvTopDesc != null) {
            mTvTopDesc.setVisibility(View.INVISIBLE);
            mTvTopDesc.post(new Runnable() {
                @Override
                public void run() {
                    final ObjectAnimator translationAnim = ObjectAnimator.ofFloat(mTvTopDesc,
                            "translationX", -Float.valueOf(mTvTopDesc.getWidth())/2,
                            0f);
                    final ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mTvTopDesc,
                            "alpha", 0f, 1f);
                    translationAnim.setDuration(200);
                    alphaAnim.setDuration(200);

                    translationAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            mTvTopDesc.setVisibility(View.VISIBLE);
                        }
                    });
                    translationAnim.start();
                    alphaAnim.start();
                }
            });
        }
        if(mTvBottomDesc != null) {
            mTvBottomDesc.setVisibility(View.INVISIBLE);
            mTvBottomDesc.post(new Runnable() {
                @Override
                public void run() {
                    final ObjectAnimator translationAnim = ObjectAnimator.ofFloat(mTvBottomDesc,
                            "translationX", -Float.valueOf(mTvBottomDesc.getWidth())/2,
                            0f);
                    final ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mTvBottomDesc,
                            "alpha", 0f, 1f);
                    translationAnim.setDuration(200);
                    alphaAnim.setDuration(200);

                    translationAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            mTvBottomDesc.setVisibility(View.VISIBLE);
                        }
                    });
                    translationAnim.start();
                    alphaAnim.start();
                }
            });
        }
    }

    /**
     * On a demotion device, or when isSuperLottieDown is set, a static image replaces the
     * animation and no breath animation follows. The translation reset undoes the offset left by
     * an earlier exit slide in that mode.
     */
    private void playDakuanMainAnim() {
        if(mDakuanLottieView != null && mLottieResDakuanMain != null) {
            if(AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown()) {
                mDakuanLottieView.setTranslationX(0);
                mDakuanLottieView.setImageAlpha(255);
                mDakuanLottieView.setImageResource(AnswerFeedbackResUtil
                        .getDakuanMainImgRes(mAnswerFeedbackBundle));
            } else {
                // After the single play the main view frees its bitmap, hides its image and starts
                // the breath animation in the same place.
                mDakuanLottieView.setImageAlpha(255);
                mDakuanLottieView.removeAllAnimatorListeners();
                mDakuanLottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        clearLottieBitmap(mDakuanLottieView);
                        mDakuanLottieView.setImageAlpha(0);
                        playDakuanBreathAnim();
                    }
                });
                mDakuanLottieView.playAnimation();
            }
        }
    }

    /**
     * Repeat count 0 plays the breath animation once. The translation is reset because the exit
     * animation slides this view left.
     */
    private void playDakuanBreathAnim() {
        if(mLottieResDakuanBreath != null && mDakuanLottieViewBreath != null) {
            mDakuanLottieViewBreath.setImageAlpha(255);
            mDakuanLottieViewBreath.setTranslationX(0);
            mDakuanLottieViewBreath.setRepeatCount(0);
            mDakuanLottieViewBreath.removeAllAnimatorListeners();
            mDakuanLottieViewBreath.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    clearLottieBitmap(mDakuanLottieViewBreath);
                }
            });
            mDakuanLottieViewBreath.playAnimation();
        }
    }

    /**
     * 播放能量石动画
     */
    private void playEnergyStoneAnim() {
        // The view becomes visible even when no resource is set; only the playback depends on the
        // resource.
        if(mEnergyStoneLottieView != null) {
            mEnergyStoneLottieView.setVisibility(View.VISIBLE);
            if(mLottieResEnergyStone != null) {
                mEnergyStoneLottieView.playAnimation();
                mEnergyStoneLottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        clearLottieBitmap(mEnergyStoneLottieView);
                    }
                });
            }
        }
    }

    /**
     *  播放能量石音效
     */
    private void playEnergyAudioEffect() {
        // Plays the sound from the APK assets using the descriptor's offset and length. Any open
        // or prepare failure is logged and ignored, so the feedback goes on without sound.
        if(mPlayer == null)
            mPlayer = new MediaPlayer();
        mPlayer.reset();
        final AssetManager assets = getContext().getAssets();
        try {
            final AssetFileDescriptor afd = assets.openFd("lottie_feedback_energy/energy_audio_effect" +
                    ".mp3");
            final FileDescriptor fileDescriptor = afd.getFileDescriptor();
            mPlayer.setDataSource(fileDescriptor, afd.getStartOffset(), afd.getLength());
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            LogUtil.e(TAG, () -> e.getMessage());
        }
    }

    /**
     * 退场动画
     */
    private void playExitAnim() {
        // The texts disappear at once, and the panel slides one width to the left over 200 ms.
        mTvBottomDesc.setVisibility(GONE);
        mTvTopDesc.setVisibility(GONE);
        final ObjectAnimator bkAnim = ObjectAnimator.ofFloat(mBackView, "translationX",
                0f, -Float.valueOf(mBackView.getWidth()));
        bkAnim.setDuration(200);
        bkAnim.start();

        // The main view is slid out only in fallback mode; in the Lottie path it has already
        // hidden its image when its animation ended.
        if(AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown()) {
            final ObjectAnimator daKuanAnim = ObjectAnimator.ofFloat(mDakuanLottieView, "translationX",
                    0f, -Float.valueOf(mDakuanLottieView.getWidth()));
            daKuanAnim.setDuration(200);
            daKuanAnim.start();
        }

        final ObjectAnimator daKuanBreathAnim = ObjectAnimator.ofFloat(mDakuanLottieViewBreath,
                "translationX",
                0f, -Float.valueOf(mDakuanLottieViewBreath.getWidth()));
        daKuanBreathAnim.setDuration(200);
        // The end of the breath-view slide is the single point that clears the remaining
        // animations and sets the whole overlay to GONE.
        daKuanBreathAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                clearAnimations();
                setVisibility(View.GONE);
            }
        });
        daKuanBreathAnim.start();
    }

    /**
     * 是否允许播放能量石动画
     */
    private boolean shouldPlayEnergyStoneAnim(AnswerFeedbackBundle answerFeedbackBundle) {
        // Fallback devices never show the energy stone. When title-upgrade info exists, useNewWin
        // must be 1; missing info does not block it.
        if(AppGlobal.getInstance().isDemotionDevice() || AppGlobal.getInstance().isSuperLottieDown())
            return false;
        if(AppGlobal.getInstance().getmTitleUpgradeInfo() != null) {
            if(AppGlobal.getInstance().getmTitleUpgradeInfo().useNewWin != 1)
                return false;
        }
        if(answerFeedbackBundle == null)
            return false;
        // Only the right and excellent result types qualify; any other type, or a null bundle,
        // returns false.
        return answerFeedbackBundle.answerPatternResultType
                == AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_RIGHT
                || answerFeedbackBundle.answerPatternResultType
                == AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_EXCELLENT;
    }

    /**
     * Releases one view's frame and then flushes the shared caches. Exceptions are swallowed so
     * cleanup inside animation callbacks cannot throw.
     */
    private void clearLottieBitmap(TALLottieAnimationView lottieAnimationView) {
        try {
            lottieAnimationView.cancelAnimation();
            lottieAnimationView.clearAnimation();
            lottieAnimationView.setImageDrawable(null);
            lottieAnimationView.setImageBitmap(null);
            clearBitmap();
        } catch (Exception e) {
        }
    }

    private void clearBitmap() {
        try {
            LottieCompositionFactory.clearCache(getContext());
            // After clearing, the Lottie composition cache is limited to one entry, so later loads
            // keep at most one composition in memory.
            LottieCompositionFactory.setMaxCacheSize(1);
            Glide.get(getContext()).clearMemory();
        } catch (Exception e) {
        }
    }
}
