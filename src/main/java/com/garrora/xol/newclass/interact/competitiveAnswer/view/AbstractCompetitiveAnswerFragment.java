/*
 * Runs a classroom rush-to-answer interaction as a base fragment that subclasses supply views for.
 * initView calls initContentView first and then uses mRushButton without a null check, so
 * subclasses must assign it there. start shows the button and plays an intro segment that chains
 * into a looping segment; a click plays a press segment and sends the request through
 * CompetitiveAnswerVM. Its success and error LiveData then drive the isRushed state, the stamp
 * animation and the tips panel. revert rebuilds this state from the last recorded interaction
 * event, and stop and finish hide everything.
 */
package com.garrora.xol.newclass.interact.competitiveAnswer.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.MediaPlayUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.competitiveAnswer.vm.CompetitiveAnswerVM;
import com.garrora.xol.newclass.interact.utility.InteractUtility;

import java.util.List;
import java.util.Map;

public abstract class AbstractCompetitiveAnswerFragment<T extends ViewBinding> extends BaseInteractFragment<ViewBinding, CompetitiveAnswerVM> {

    private static final String TAG = "CompetitiveAnswerFragment";
    private String actId;
    /**
     * Rush state: 0 means the button accepts a click, 1 means a request is pending, and 2 means
     * the rush succeeded. The error observer resets it to 0, while the success observer and revert
     * set it to 2.
     */
    private int isRushed;
    protected View mRootView;
    /**
     * Kept so a new success can cancel the previous fade-out countdown before starting another.
     */
    private CountDownTimer mCountDownTimer;

    protected abstract void initContentView();

    @Override
    protected void initData() {
    }

    protected TALLottieAnimationView mRushButton;           // 抢答按钮
    protected ConstraintLayout mSuccessTips;         // 抢答成功提示
    protected TALLottieAnimationView talLottieAnimationView;
    protected View mSuccessTipsBg;

    @Override
    protected void initView() {
        initContentView();

        // Lottie assets are used only on a PAD that is neither a demotion device nor flagged
        // super-lottie-down; every other device gets the static drawable.
        if (AppGlobal.getInstance().isDemotionDevice()
                || AppGlobal.getInstance().isSuperLottieDown()
                || AppGlobal.getInstance().getmDeviceType() != DeviceType.PAD) {
            mRushButton.setImageResource(R.drawable.online_xolsc_qiangda_bg);
        } else {
            mRushButton.setImageAssetsFolder("answer/images");
            mRushButton.setAnimation("answer/data.json");
        }
        mRushButton.setOnClickListener(this::onRushButtonClickListener);
    }

    /**
     * Only state 0 passes, so a double tap sends a single request: the first tap sets 1 and the
     * second returns early.
     */
    private void onRushButtonClickListener(View view) {
        if (isRushed != 0)
            return;
        isRushed = 1;
        // The press segment plays right away, before the view model reports any result.
        startAnimationPart3();

        getBaseVM().rushToAnswer();
        TrackManager.clickTrackNew("click_studgrab", null, null, false);
    }

    @Override
    protected void initLiveData() {
        super.initLiveData();
        getBaseVM().getOnAnswerSuccess().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String stampUrl) {
                // Setting 2 before showSuccessTips is required, because that method acts only in
                // state 2.
                isRushed = 2;
                showSuccessTips();
                InteractUtility.alLog(TAG, "sendMessage", "CompetitiveAnswer success");
            }
        });
        getBaseVM().getOnAnswerErr().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Back to 0 so the button accepts another tap, and the intro segment replays,
                // which chains into the loop again.
                isRushed = 0;
                InteractUtility.alLog(TAG, "sendMessage", "CompetitiveAnswer fail");
                Toasty.showToast(getContext(), "抢答失败，请重试");
                startAnimationPart1();
            }
        });
    }

    /**
     * Shows the stamp and tips, then hides the rush button so it cannot be tapped again after
     * success.
     */
    private void showSuccessTips() {
        if (isRushed == 2) {
            showSuccessTips(true);
            removeRushButton();
            return;
        }
    }

    private void showSuccessTips(boolean isRushSuccess) {
        if (mSuccessTips != null) {
            startStampAnimation();
        }
    }

    /**
     * cancelAnimation and removeAllAnimatorListeners run first so a repeated call neither stacks
     * listeners nor plays the success sound twice. The fallback path plays the sound at once,
     * while the Lottie path plays it from onAnimationStart.
     */
    private void startStampAnimation() {
        if (talLottieAnimationView != null) {
            talLottieAnimationView.setVisibility(View.VISIBLE);
            talLottieAnimationView.cancelAnimation();
            talLottieAnimationView.removeAllAnimatorListeners();

            // 降级动画
            if (AppGlobal.getInstance().isDemotionDevice()
                    || AppGlobal.getInstance().isSuperLottieDown()
                    || AppGlobal.getInstance().getmDeviceType() != DeviceType.PAD) {
                talLottieAnimationView.setImageResource(R.drawable.online_xolsc_stamp_dakuan_bangshangyouming);
                MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.preemptive_success);
            } else {
                talLottieAnimationView.setImageAssetsFolder("stampscreen/images");
                talLottieAnimationView.setAnimation("stampscreen/data.json");
                talLottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.preemptive_success);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                talLottieAnimationView.playAnimation();
            }
        }
        // The tips panel fades in, and the countdown fades it out again.
        if (mSuccessTips != null) {
            showBottomAnimation(true);
            startTimer();
        }
    }

    /**
     * The countdown runs 3000 ms with 1000 ms ticks, and the ticks do nothing. onFinish only fades
     * alpha to 0, so the panel stays VISIBLE but transparent until removeSuccessTips sets it GONE.
     */
    public void startTimer() {
        // Restarted on every success so the 3 s fade-out runs each time the tips are shown.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(3 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showBottomAnimation(false);
            }
        }.start();
    }

    private void showBottomAnimation(boolean isShow) {
        ConstraintLayout constraintLayout = mSuccessTips;
        if (constraintLayout == null) {
            return;
        }
        if (isShow) {
            // Visibility is set only when showing; a fade-out leaves the view VISIBLE at alpha 0.
            mSuccessTips.setVisibility(View.VISIBLE);
        }
        // Showing animates alpha from 0 to 1, and hiding animates it from 1 to 0, each over 500
        // ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mSuccessTips, "alpha", isShow ? 0 : 1f, isShow ? 1f : 0f);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(CompetitiveAnswerVM.class);
    }

    @Override
    protected void start(InteractModel info) {
        // A null model, an empty act id or a missing button leaves the fragment untouched, and no
        // request state is set up.
        if (info == null || TextUtils.isEmpty(info.getActId()) || mRushButton == null) {
            return;
        }
        actId = info.getActId();
        getBaseVM().start(actId);

        mRushButton.setVisibility(View.VISIBLE);
        startAnimationPart1();
    }

    /**
     * Intro segment, frames 0 to 40, plays once. Old listeners are removed first so only this
     * listener, whose end callback starts the loop segment, is attached.
     */
    private void startAnimationPart1() {
        if (mRushButton != null) {
            mRushButton.removeAllAnimatorListeners();
            mRushButton.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    startAnimationPart2();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            mRushButton.setMinAndMaxFrame(0, 40);
            mRushButton.setRepeatCount(0);
            mRushButton.playAnimation();
            MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.preemptive_answer);
        }
    }

    /**
     * Loop segment, frames 40 to 57, repeats with no limit. The sound plays once at start and
     * again on every repeat through the listener.
     */
    private void startAnimationPart2() {
        if (mRushButton != null) {
            mRushButton.removeAllAnimatorListeners();
            mRushButton.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.preemptive_answer2);
                }
            });
            mRushButton.setMinAndMaxFrame(40, 57);
            // repeat indefinitely
            mRushButton.setRepeatCount(-1);
            mRushButton.playAnimation();
            MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.preemptive_answer2);
        }
    }

    /**
     * The current segment is stopped, and the press segment, frames 57 to 84, plays once. The
     * listeners from the earlier segment are not removed here.
     */
    private void startAnimationPart3() {
        if (mRushButton != null) {
            mRushButton.cancelAnimation();
            mRushButton.clearAnimation();
            mRushButton.setMinAndMaxFrame(57, 84);
            mRushButton.setRepeatCount(0);
            mRushButton.playAnimation();
            MediaPlayUtil.getInstance().playMedia(getContext(), R.raw.preemptive_answer3);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void revert(InteractModel info) {
        // The revert payload carries the recorded interaction events and the student's own
        // upstream message.
        RevertInteractMessage revertInteractMessage = info.getRevertInteractMessage();
        if (revertInteractMessage == null) {
            InteractUtility.alLog(TAG, "revert", "revertInteractMessage == null");
            return;
        }
        try {
            // Only the newest event decides the state. An empty list gives index -1, the get
            // throws, and the catch below swallows it, so nothing is shown.
            int lastIndex = revertInteractMessage.interaction.size() - 1;
            RevertInteractMessage.InteractMessage interact = revertInteractMessage.interaction.get(lastIndex);
            boolean answer = isAnswer(revertInteractMessage);
            if (interact.module.equals(InteractEventState.START.getState())) {
                // After a recorded answer, state 2 is restored and the stamp and tips are shown
                // directly. start is not called, so the rush button stays hidden.
                if (answer) {
                    isRushed = 2;
                    showSuccessTips(false);
                } else {
                    // Without an answer, the interaction restarts as if it had just begun.
                    start(info);
                }

            } else if (interact.module.equals(InteractEventState.STOP.getState())) {
                stop(info);
            } else if (interact.module.equals(InteractEventState.FINISH.getState())) {
                finish(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * desc   : 判断是否参与抢答
     */
    private boolean isAnswer(RevertInteractMessage revertInteractMessage) {
        // The upstream message must hold an "ANSWER" map whose own "ANSWER" entry is a non-empty
        // list. A missing level or a failed cast returns false.
        try {
            if (revertInteractMessage.upMessage != null) {
                Map<String, Object> answerMap = (Map<String, Object>) revertInteractMessage.upMessage.get("ANSWER");
                if (answerMap != null) {
                    List<String> answerList = (List<String>) answerMap.get("ANSWER");
                    if (answerList != null && answerList.size() > 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * stop only hides the views and stops audio, and the fragment stays attached; finish also
     * removes the fragment.
     */
    @Override
    protected void stop(InteractModel info) {
        removeViews();
    }

    @Override
    protected void finish(InteractModel info) {
        removeViews();
        removeFragment();
    }

    /**
     * Order is tips panel, then rush button, then the media player.
     */
    private void removeViews() {
        removeSuccessTips();
        removeRushButton();
        MediaPlayUtil.getInstance().stopMediaPlayer();
    }

    private void removeSuccessTips() {
        if (mSuccessTips != null) {
            mSuccessTips.setVisibility(View.GONE);
        }
        if (mSuccessTipsBg != null) {
            mSuccessTipsBg.setVisibility(View.GONE);
        }
    }

    /**
     * Listeners are dropped before the animation is cancelled so none of the segment callbacks,
     * such as the chain into the loop segment, stay attached to the hidden button.
     */
    private void removeRushButton() {
        if (mRushButton != null) {
            mRushButton.removeAllAnimatorListeners();
            mRushButton.cancelAnimation();
            mRushButton.clearAnimation();
            mRushButton.setVisibility(View.GONE);
        }
    }
}
