/*
 * Drives a red-envelope interaction view. A START event or a restored message shows the view and
 * hands the payload to the presenter, and setRedBagTheme sets the layout bias, music and either a
 * Lottie animation or a static image for the theme. Taps on the envelope then lead to a presenter
 * request. The result can arrive as an ANSWER event for the current student, come from a stored
 * playback answer, or come from the countdown timing out; each of these ends in openRedBagView,
 * which plays the open step and then shows the points text and closes after 3 s. The fields
 * isReceivePoint, backIsAnswer, count and mPointNum are shared by these paths, and stop and
 * cleanupResources tear down audio, the countdown and pending handler work.
 */
package com.tormetra.lele.interact.interact.redbag.subview.abs;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.basic_business.online.ui.widget.IncentiveGradientTextView;
import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.model.AnswerHttpModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.model.logic.BackInteractAnswerModel;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.interact.redbag.vm.RedBagTheme;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayerHelper;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply the layout and initView, which must assign tvPointNum, tvTitle, tvClose,
 * redBgView and mLottieParentView, because the open and result paths use these views directly.
 */
public abstract class AbRedBagView extends BaseRedBagView {

    private static final String TAG = "RedBagView";
    // 连续点击监听
    private int count = 0;
    // 连续点击最大次数
    private static final int MAX_CLICK_COUNT = 5;
    private CountDownTimer mCountDownTimer;
    /**
     * True when setBackAnswerResult reports an existing playback answer. requestRedBag then opens
     * locally with the stored coin instead of calling the presenter, and the countdown keeps
     * mPointNum instead of zeroing it.
     */
    private boolean backIsAnswer = false;
    /**
     * Holds the first START payload. While it is non-null, start ignores any further payloads, and
     * nothing in this class sets it back to null.
     */
    private volatile JSONObject data;
    /**
     * Set once a result is in, whether from an answer event, a playback answer or the timeout.
     * After that, taps, the fallback runnable and the countdown stop acting.
     */
    private boolean isReceivePoint;
    /**
     * In milliseconds. The fallback fires 5 × 1000 = 5000 ms after the first tap, and the
     * countdown ticks at this interval.
     */
    private final long timeInterval = 1000;
    /**
     * Posted on the first tap. If after 5 s there is still no result and fewer than five taps, it
     * requests the bag anyway and starts the countdown, so the envelope still opens.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Clears every pending callback and message on the shared handler, not only this
            // runnable.
            mHandler.removeCallbacksAndMessages(null);
            if (!isReceivePoint && count < MAX_CLICK_COUNT) {
                InteractUtility.alLog(TAG, "红包兜底", "后台5s未响应,直接按未抢到红包处理");
                requestRedBag();
                startTimer();
            }
        }
    };
    protected TextView tvPointNum;
    protected IncentiveGradientTextView tvTitle;
    protected CommonGradientTextView tvClose;
    protected View redBgView;
    protected InteractLottieAnimationView mLottieParentView;

    public AbRedBagView(Context context) {
        super(context);
    }

    public AbRedBagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbRedBagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInteractEvent(InteractEventType type, InteractEventState messageType, JSONObject data) {
        // START forwards the payload with the event type string. FINISH, CLEAR and STOP all tear
        // the view down. ANSWER counts only when the payload's stuInfo.stuId equals the logged-in
        // user's stuId.
        switch (messageType) {
            case START:
                LogUtil.d(TAG, "start" + this.hashCode());
                start(data, type.getType());
                break;
            case FINISH:
            case CLEAR:
            case STOP:
                stop();
                break;
            case ANSWER:
                InteractUtility.alLog(TAG, "AbRedBagView onInteractEvent ANSWER:" + data.toString());
                // getStuId yields 0 when stuInfo or stuId is absent, so such payloads match only a
                // user whose stuId is 0.
                if (AppGlobal.getInstance().getUserInfo() != null && AppGlobal.getInstance().getUserInfo().stuId == getStuId(data)) {
                    // Set before opening, so a pending countdown or fallback runnable does nothing
                    // afterwards.
                    isReceivePoint = true;
                    processAnswerInfo(data);
                }
                break;
        }
    }

    @Override
    public void onRevertInteractMessage(RevertInteractMessage data) {
        InteractUtility.alLog(TAG, "onRevertInteractMessage", data.toString());
        // Only the last interaction entry decides the state. The list must hold at least one
        // entry, or get throws.
        RevertInteractMessage.InteractMessage interactMessage = data.interaction.get(data.interaction.size() - 1);
        if (interactMessage.module.equals(InteractEventState.STOP.getState()) || interactMessage.module.equals(InteractEventState.FINISH.getState())) {
            stop();
        } else {
            // A non-empty upMessage hides the view without starting it.
            if (data.upMessage != null && data.upMessage.size() > 0) {
                mRootView.setVisibility(GONE);
                return;
            }
            if (interactMessage.bodyMessage != null) {
                start(interactMessage.bodyMessage, interactMessage.type);
            } else {
                // Without a body there is nothing to start, so the view is only hidden.
                mRootView.setVisibility(GONE);
            }
        }
    }

    /**
     * When a playback answer is already known, it opens at once with the coin from
     * setBackAnswerResult. Otherwise it asks the presenter to open the bag for mActId and leaves
     * the outcome to the ANSWER event or the countdown.
     */
    private void requestRedBag() {
        if (backIsAnswer) {
            isReceivePoint = true;
            openRedBagView(false);
        } else {
            mPresenter.openRedBag(mActId);
        }
    }

    /**
     * Tap 1 schedules the fallback for 5000 ms, taps 2 to 4 only animate, and tap 5 requests the
     * bag, cancels the fallback and starts the countdown. Example: five taps within 3 s request at
     * tap 5; two taps and then silence let the fallback request 5 s after tap 1.
     */
    private void handleNormalDeviceClick(RedBagTheme config) {
        count++;
        playClickAnimation(config);
        if (count == 1) {
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 5 * timeInterval);
        }
        if (count == MAX_CLICK_COUNT) {
            requestRedBag();
            mHandler.removeCallbacks(runnable);
            startTimer();
            InteractUtility.alLog(TAG, "红包点击", "count = " + count);
        }
    }

    /**
     * Each tap restarts frames 64 to 85 once with the click sound and replaces the listener, so
     * only the latest tap's end returns to the shake loop.
     */
    private void playClickAnimation(RedBagTheme config) {
        if (mLottieParentView != null) {
            InteractLottieAnimationView mCenterLivePhase = mLottieParentView;
            mCenterLivePhase.cancelAnimation();
            mCenterLivePhase.removeAllAnimatorListeners();
            mCenterLivePhase.setMinAndMaxFrame(64, 85);
            mCenterLivePhase.setRepeatCount(0);
            playClickSound(config);
            mCenterLivePhase.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // No action needed
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    resetToShakeAnimation(config);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    // No action needed
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    // No action needed
                }
            });
            mCenterLivePhase.playAnimation();
        }
    }

    /**
     * Loops frames 41 to 63 indefinitely. The shake sound is started even when there is no Lottie
     * view.
     */
    private void resetToShakeAnimation(RedBagTheme config) {
        if (mLottieParentView != null) {
            InteractLottieAnimationView mCenterLivePhase = mLottieParentView;
            mCenterLivePhase.cancelAnimation();
            mCenterLivePhase.removeAllAnimatorListeners();
            mCenterLivePhase.setRepeatCount(Integer.MAX_VALUE);
            mCenterLivePhase.setMinAndMaxFrame(41, 63);
            mCenterLivePhase.playAnimation();
        }
        playShackSound(config);
    }

    /**
     * Entry point for subclass tap handlers, ignored once a result is in. Degraded devices request
     * on every tap, with no counter, fallback or countdown; other devices go through the five-tap
     * counter.
     */
    protected void dealClickBtnOpenBox() {
        if (isReceivePoint) return;

        RedBagTheme config = RedBagTheme.fromValue(theme);
        if (isDemotionDevice) {
            playClickSound(config);
            requestRedBag();
        } else {
            handleNormalDeviceClick(config);
        }
    }

    @Override
    public void setBackAnswerResult(BackInteractAnswerModel backInteractAnswerModel) {
        if (backInteractAnswerModel != null) {
            backIsAnswer = backInteractAnswerModel.answered;
            if (backIsAnswer) {
                mPointNum = backInteractAnswerModel.coin;
            }
        }
    }

    /**
     * A missing coinCount gives 0 through optInt, which leads openBoxShowTextView to the
     * not-acquired text.
     */
    private void processAnswerInfo(JSONObject dataWrapper) {
        if (dataWrapper == null) {
            return;
        }
        InteractUtility.alLog(TAG, "processAnswerInfo", dataWrapper.toString());
        mPointNum = dataWrapper.optInt("coinCount");
        openRedBagView(false);
    }

    /**
     * Resets the tap counter, shows the root and reads actId. It asks for the stored answer only
     * in playback or recorded lessons, then passes the payload and type to the presenter.
     */
    private void start(JSONObject data, String type) {
        if (this.data == null && data != null) {
            this.data = data;
            count = 0;
            mRootView.setVisibility(VISIBLE);
            mActId = data.optString("actId");
            if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
                mPresenter.requestBackAnswerResult(mActId);
            }
            mPresenter.processRedBag(data, type);
        }
    }

    /**
     * Clears points, stops the animation, hides the view and background, and closes the presenter
     * and callback. It then releases audio, the fallback runnable and the countdown; unlike
     * cleanupResources, it removes only that one handler callback.
     */
    public void stop() {
        mPointNum = 0;
        mLottieParentView.cancelAnimation();
        mLottieParentView.removeAllAnimatorListeners();
        mRootView.setVisibility(GONE);
        hideBg();
        mPresenter.close();
        if (mViewCallBack != null) {
            mViewCallBack.close();
        }
        releaseBackgroundMusic();
        releaseMediaPlayers();
        mHandler.removeCallbacks(runnable);
        releaseCountDownTimer();
    }


    /**
     * Copies the parent's constraints, changes only the Lottie view's vertical bias to the theme
     * value, and reapplies them. The parent must be a ConstraintLayout, or the cast throws.
     */
    private void updateLayoutConstraints(RedBagTheme config) {
        if (mLottieParentView == null) return;

        ConstraintLayout parent = (ConstraintLayout) mLottieParentView.getParent();
        if (parent == null) return;

        ConstraintSet set = new ConstraintSet();
        set.clone(parent);
        set.setVerticalBias(mLottieParentView.getId(), config.getVerticalBias());
        set.applyTo(parent);
    }

    /**
     * Loads the theme's asset folder and animation and loops frames 19 to 40. The background is
     * shown when the animation starts, the popup sound plays on each repeat, and the start sound
     * begins at once.
     */
    private void setupNormalDeviceAnimation(RedBagTheme config) {
        if (mLottieParentView != null) {
            InteractLottieAnimationView mCenterLivePhase = mLottieParentView;

            // 重置并配置动画
            mCenterLivePhase.cancelAnimation();
            mCenterLivePhase.removeAllAnimatorListeners();

            mCenterLivePhase.setImageAssetsFolder(config.getImageFolder());
            mCenterLivePhase.setAnimation(config.getAnimationPath());
            mCenterLivePhase.setRepeatCount(Integer.MAX_VALUE);
            mCenterLivePhase.setMinAndMaxFrame(19, 40);

            // 设置动画监听器以处理音频播放
            mCenterLivePhase.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    redBgView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // 使用主题配置的音频
                    playPopupSound(config);
                }
            });

            mCenterLivePhase.playAnimation();
        }

        // 使用主题配置的音频
        playStartSound(config);
    }

    private void playPopupSound(RedBagTheme config) {
        LogUtil.d(TAG, "playPopupSound");
        MediaPlayUtil.getInstance().playMedia(getContext(), config.getPopupMusic());
    }

    private void playStartSound(RedBagTheme config) {
        LogUtil.d(TAG, "playStartSound");
        // Passes a callback that plays the popup sound as a follow-up to the start sound.
        MediaPlayUtil.getInstance().playMedia(getContext(), config.getStartMusic(), false, () -> playPopupSound(config));
    }

    private void playShackSound(RedBagTheme config) {
        LogUtil.d(TAG, "playShackSound");
        // Same playMedia call as playStartSound but with true as the flag and no callback.
        MediaPlayUtil.getInstance().playMedia(getContext(), config.getShakeMusic(), true, null);
    }

    private void playClickSound(RedBagTheme config) {
        LogUtil.d(TAG, "playClickSound");
        // Click sounds go through MediaPlayerHelper rather than MediaPlayUtil.
        MediaPlayerHelper.get().play(getContext(), config.getClickMusic());
    }

    /**
     * Degraded devices show the theme's pre-open image resource instead of a Lottie animation,
     * plus the same start sound.
     */
    private void setupDemotionDeviceAnimation(RedBagTheme config) {
        // 处理降级设备的红包显示
        if (redBgView != null) {
            redBgView.setVisibility(View.VISIBLE);
        }

        if (mLottieParentView != null) {
            mLottieParentView.setImageResource(config.getImageResourcePre());
        }

        // 使用主题配置的音频
        playStartSound(config);
    }

    private void setupThemeAnimation(RedBagTheme config) {
        if (isDemotionDevice) {
            setupDemotionDeviceAnimation(config);
        } else {
            setupNormalDeviceAnimation(config);
        }
    }

    /**
     * Should run before taps or opening, because the click, open and release paths all resolve
     * their sounds through RedBagTheme.fromValue(this.theme). The steps run in order: layout bias,
     * background music, then animation.
     */
    @Override
    public void setRedBagTheme(String theme) {
        InteractUtility.alLog(TAG, "setRedBagTheme", theme);
        this.theme = theme;

        RedBagTheme config = RedBagTheme.fromValue(theme);
        updateLayoutConstraints(config);
        createBackgroundMusic(config);
        setupThemeAnimation(config);
    }


    @Override
    public void handleAnswer(AnswerHttpModel model) {
        if (model != null && model.excitation != null) {
            int mPointNum = model.excitation.excitationValue;
            if (mPointNum >= 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("coinCount", (double) mPointNum);
            }
        }
    }

    /**
     * Runs the full cleanup whenever the view leaves the window, whether or not stop was called.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cleanupResources();
    }

    /**
     * Besides audio and the countdown, it hides the Lottie view and drops every pending handler
     * message, including the fallback runnable.
     */
    public void cleanupResources() {
        // 停止音频
        releaseMediaPlayers();
        releaseBackgroundMusic();
        // 停止定时器
        releaseCountDownTimer();
        // 清理动画
        if (mLottieParentView != null) {
            mLottieParentView.setVisibility(GONE);
            mLottieParentView.cancelAnimation();
            mLottieParentView.removeAllAnimatorListeners();
        }

        // 清理 Handler
        mHandler.removeCallbacksAndMessages(null);
    }

    private void releaseMediaPlayers() {
        // Resolves the theme again from this.theme so that it releases the same sounds that were
        // started.
        RedBagTheme theme = RedBagTheme.fromValue(this.theme);
        if (mPresenter != null) {
            mPresenter.releaseMusic(theme.getPopupMusic());
            mPresenter.releaseMusic(theme.getShakeMusic());
            mPresenter.releaseMusic(theme.getOpenMusic());
        }
    }


    /**
     * Starts the 5000 ms give-up countdown; a call made while one exists does nothing. When it
     * ends without a result, it zeroes the points unless a playback answer set them, marks the
     * result received and opens with autoOpen true.
     */
    public void startTimer() {
        if (mCountDownTimer != null) return;
        mCountDownTimer = new CountDownTimer(GET_POINT_MAX_TIME, timeInterval) {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                if (!isReceivePoint) {
                    if (!backIsAnswer) {
                        mPointNum = 0;
                    }
                    isReceivePoint = true;
                    openRedBagView(true);
                }
            }
        }.start();
    }

    private void releaseCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * autoOpen false means a real result arrived, so the countdown is cancelled. With autoOpen
     * true, the finished timer object is kept, so later startTimer calls do nothing until it is
     * released.
     */
    private void openRedBagView(boolean autoOpen) {
        if (!autoOpen) {
            releaseCountDownTimer();
        }

        InteractUtility.alLog(TAG, "openRedBagView autoOpen == " + autoOpen);
        RedBagTheme theme = RedBagTheme.fromValue(this.theme);
        playOpenSound(theme);

        // Degraded devices swap to the open image and show the text at once. Other devices stop
        // the shake sound and play the open animation, whose end shows the text.
        if (isDemotionDevice) {
            mLottieParentView.setImageResource(theme.getImageResourceOpen());
            openBoxShowTextView(mPointNum);
        } else {
            releaseShakeSound(theme);
            // While backgrounded, the view is hidden and returns before the animation, so no text
            // or delayed close is scheduled.
            if (onBackgrounded) {
                setVisibility(View.GONE);
                releaseBackgroundMusic();
                InteractUtility.alLog(TAG, "红包 后台 onBackgrounded == " + onBackgrounded);
                return;
            }
            extOpenBoxAnimal();
            InteractUtility.alLog(TAG, "开红包 playAnimation");
        }
    }

    private void playOpenSound(RedBagTheme theme) {
        LogUtil.d(TAG, "getOpenMusic");
        MediaPlayUtil.getInstance().playMedia(getContext(), theme.getOpenMusic());
    }

    private void releaseShakeSound(RedBagTheme theme) {
        LogUtil.d(TAG, "releaseShakeSound");
        if (mPresenter != null) {
            mPresenter.releaseMusic(theme.getShakeMusic());
        }
    }

    /**
     * Plays frames 85 to 143 once. Its end shows the text with whatever mPointNum holds at that
     * moment.
     */
    private void extOpenBoxAnimal() {
        mLottieParentView.cancelAnimation();
        mLottieParentView.removeAllAnimatorListeners();
        mLottieParentView.setRepeatCount(0);
        mLottieParentView.setMinAndMaxFrame(85, 143);
        mLottieParentView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                InteractUtility.alLog(TAG, "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                openBoxShowTextView(mPointNum);
                InteractUtility.alLog(TAG, "onAnimationEnd");
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // No action needed
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // No action needed
            }
        });
        mLottieParentView.playAnimation();
    }

    /**
     * With a playback answer, the not-get-point text is used whatever isGetPoint says.
     */
    private void updateCloseButtonText(boolean isGetPoint) {
        String closeText;
        if (backIsAnswer) {
            closeText = getContext().getString(R.string.lele_interact_red_bag_close_not_get_point);
        } else {
            closeText = isGetPoint ? getContext().getString(R.string.lele_interact_red_bag_close_get_point):
                    getContext().getString(R.string.lele_interact_red_bag_close_not_get_point);
        }
        tvClose.setVisibility(View.VISIBLE);
        tvClose.setGradientColor(new int[]{Color.parseColor("#FFF266"), Color.parseColor("#7DFAD0")});
        // 设置按钮文字
        tvClose.setText(closeText);
    }

    /**
     * A positive point count shows the number with the 星豆 suffix and the acquired title; zero or
     * less shows only the not-acquired title. Example: 10 shows "10星豆", while 0 leaves tvPointNum
     * as it was. In both cases a playback answer switches the title to the back tips.
     */
    private void openBoxShowTextView(int point) {

        if (point > 0) {
            tvPointNum.setText(point + "星豆");
            tvPointNum.setVisibility(View.VISIBLE);
            tvTitle.setText(getContext().getString(backIsAnswer ? R.string.lele_interact_yes_no_back_tips : R.string.lele_interact_yes_no_acquire));
            tvTitle.setVisibility(View.VISIBLE);
            updateCloseButtonText(true);
        } else {
            updateCloseButtonText(false);
            tvTitle.setText(getContext().getString(backIsAnswer ? R.string.lele_interact_yes_no_back_tips : R.string.lele_interact_yes_no_not_acquire));
            tvTitle.setVisibility(View.VISIBLE);
        }

        tvTitle.setGradientColor(new int[]{Color.parseColor("#FF981F"), Color.parseColor("#EBFF00"), Color.parseColor("#00FFD1")});
        // Sends the received-bean view event each time the result is shown.
        TrackManager.viewTrackNew(TrackConstant.VIEW_RED_ENVELOPE_RECEIVE_BEAN.name, null, null, false);

        // 延迟关闭回调
        mLottieParentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mViewCallBack != null) {
                    mViewCallBack.close();
                }
            }
        }, 3000);

        // Background music ends once the result text is up.
        releaseBackgroundMusic();
    }

    private void createBackgroundMusic(RedBagTheme theme) {
        if (mPresenter != null) {
            mPresenter.createBackgroundMusic(theme.getBackgroundMusic());
        }
    }

    private void releaseBackgroundMusic() {
        if (mPresenter != null) {
            mPresenter.releaseBackgroundMusic();
        }
    }
}
