/*
 * A feedback card for a speech-evaluation score. loadDataByScore maps the score to a score level
 * and picks a Lottie animation, tip text and background image for that level. run then shows the
 * card and plays that animation. When the animation starts, a three-second countdown begins; when
 * it finishes, the card's children are removed, the card is hidden and the callback given to run
 * is invoked. So loadDataByScore is expected before run, and run stores the callback that the
 * animation listener reads later.
 */
package com.tormetra.lele.incentive.speechevaluator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieCompositionFactory;
import com.tormetra.lele.basic_business.online.notice.task.Task;
import com.tormetra.lele.basic_business.online.ui.widget.IncentiveGradientTextView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.LeLeCommonStuFuncInfo;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SpeechEvaluatorFeedBackView extends ConstraintLayout implements Task {

    private ConstraintLayout mConsRoot;
    private InteractLottieAnimationView mFeedBackLottieView;
    /**
     * Kept after it finishes and cleared only by releaseView; see startTimer.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Set by run before playAnimation so the start listener hands the current callback to
     * startTimer; null means the countdown ends without notifying anyone.
     */
    private Function0<Unit> completed;
    /**
     * Countdown length in milliseconds (3000) with a 1000 ms tick; onTick is empty, so only the
     * total length has an effect.
     */
    private long timeLong = 3 * 1000;
    private long timeInterval = 1000;
    private ImageView mImgEncourageBg;
    private IncentiveGradientTextView mTvPointNum;


    public SpeechEvaluatorFeedBackView(Context context) {
        this(context, null);
    }

    public SpeechEvaluatorFeedBackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechEvaluatorFeedBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_incentive_speach_eva_feed_back_view, this, true);
        mConsRoot = findViewById(R.id.cons_root);
        mImgEncourageBg = findViewById(R.id.img_encourage_bg);
        mFeedBackLottieView = (InteractLottieAnimationView) findViewById(R.id.lottie_dk);
        mTvPointNum = (IncentiveGradientTextView) findViewById(R.id.tv_eve_point);

        // The point text box and font are sized from ratio units that differ by device kind:
        // 120x56 with font 18 on phones, 160x72 with font 22 otherwise. The font's pixel size is
        // converted to sp because setTextSize(float) takes sp.
        ViewGroup.LayoutParams layoutParams = mTvPointNum.getLayoutParams();
        ConstraintLayout.LayoutParams clLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
        int tvHeightOrgInt = (int) (LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 56 : 72));
        int tvWidthOrgInt = (int) (LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 120 : 160));
        clLayoutParams.height = tvHeightOrgInt;
        clLayoutParams.width = tvWidthOrgInt;
        mTvPointNum.setLayoutParams(clLayoutParams);
        float tvSizeOrg = LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 18 : 22);
        mTvPointNum.setTextSize(DensityUtil.px2sp(getContext(), tvSizeOrg));


        // The card root is 248x180 units on phones and 320x240 otherwise; the constraints set to 0
        // (ConstraintLayout's parent id) pin it to the parent's bottom and centre it horizontally.
        int consHeightOrgInt = (int) (LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 180 : 240));
        int consWidthOrgInt = (int) (LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 248 : 320));
        ConstraintLayout.LayoutParams clLayoutParams1 = (ConstraintLayout.LayoutParams) mConsRoot.getLayoutParams();
        clLayoutParams1.height = consHeightOrgInt;
        clLayoutParams1.width = consWidthOrgInt;
        clLayoutParams1.bottomToBottom = 0;
        clLayoutParams1.startToStart = 0;
        clLayoutParams1.endToEnd = 0;
        mConsRoot.setLayoutParams(clLayoutParams1);

    }

    /**
     * Chooses one of three asset sets by the level's bounds, not the raw score: min of at least 80
     * picks excellent, max of at most 61 picks try, anything else picks goodjob. With the default
     * levels, a score of 70 gives 62..79, which passes neither test and lands in the goodjob
     * branch with tip and image a.
     */
    private void loadData(LeLeCommonStuFuncInfo.ScoreLevel scoreLevel) {
        int imageResid = -1;
        String imageTip = "";
        if (scoreLevel.min >= 80) {
            String imageImages = "/excellent/images";
            String imageData = "/excellent/data.json";
            playExcellentAnim(imageImages, imageData);
            imageTip = getContext().getString(R.string.lele_voice_score_level_b);
            imageResid = R.drawable.lele_voice_score_level_image_b;
        } else if (scoreLevel.max <= 61) {
            String imageImages = "/try/images";
            String imageData = "/try/data.json";
            playExcellentAnim(imageImages, imageData);
            imageTip = getContext().getString(R.string.lele_voice_score_level_e);
            imageResid = R.drawable.lele_voice_score_level_image_e;
        } else {
            String imageImages = "/goodjob/images";
            String imageData = "/goodjob/data.json";
            playExcellentAnim(imageImages, imageData);
            imageTip = getContext().getString(R.string.lele_voice_score_level_a);
            imageResid = R.drawable.lele_voice_score_level_image_a;
        }
        setExcellentTip(imageTip);
        setExcellentImage(imageResid);
    }

    /**
     * Returns the configured level whose inclusive [min, max] contains the score, checking levels
     * in ascending min order so the lowest-starting match wins when ranges overlap. A missing
     * config, an empty list or a score outside every range falls back to getDefaultScoreLevel.
     */
    private LeLeCommonStuFuncInfo.ScoreLevel getEvaluationByScore(int score) {
        List<LeLeCommonStuFuncInfo.ScoreLevel> scoreLevelList = new ArrayList<>();
        if (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().leleCommon != null
                && AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc != null
                && AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc.voiceAssessmentScoreLevel != null) {
            scoreLevelList = AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc.voiceAssessmentScoreLevel;
        }
        if (scoreLevelList.isEmpty()) {
            return getDefaultScoreLevel(score);
        } else {
            // Sorts in place, so the list held by the server config itself is reordered.
            Collections.sort(scoreLevelList, (o1, o2) -> Integer.compare(o1.min, o2.min));
            for (int i = 0; i < scoreLevelList.size(); i++) {
                LeLeCommonStuFuncInfo.ScoreLevel scoreLevel = scoreLevelList.get(i);
                if (score >= scoreLevel.min && score <= scoreLevel.max) {
                    return scoreLevel;
                }
            }
        }
        return getDefaultScoreLevel(score);
    }

    public void loadDataByScore(int score) {
        loadData(getEvaluationByScore(score));
    }

    /**
     * Fixed bands 0..61, 62..79 and 80..100; a score outside 0..100, such as -5 or 120, is treated
     * as the lowest band.
     */
    private LeLeCommonStuFuncInfo.ScoreLevel getDefaultScoreLevel(int score) {
        LeLeCommonStuFuncInfo.ScoreLevel scoreLevel = new LeLeCommonStuFuncInfo.ScoreLevel();
        if (score >= 0 && score <= 61) {
            scoreLevel.min = 0;
            scoreLevel.max = 61;
        } else if (score >= 62 && score <= 79) {
            scoreLevel.min = 62;
            scoreLevel.max = 79;
        } else if (score >= 80 && score <= 100) {
            scoreLevel.min = 80;
            scoreLevel.max = 100;
        } else {
            scoreLevel.min = 0;
            scoreLevel.max = 61;
        }
        return scoreLevel;
    }


    private void setExcellentImage(int resid) {
        if (resid == -1) {
            return;
        }
        if (mImgEncourageBg != null) {
            mImgEncourageBg.setImageResource(resid);
        }
    }

    /**
     * Does nothing once releaseView has nulled the animation view, and in that case the callback
     * is never invoked.
     */
    @Override
    public void run(Function0<Unit> onCompleted) {
        if (mFeedBackLottieView != null) {
            setVisibility(VISIBLE);
            completed = onCompleted;
            mFeedBackLottieView.playAnimation();
        }
    }

    private void setExcellentTip(String excellentTip) {
        if (mTvPointNum != null) {
            mTvPointNum.setText(excellentTip);
        }
    }

    /**
     * Cancelling and removing the old listeners first means that loading a new score does not
     * leave several listeners, each calling startTimer. Assets resolve under the folder prefix,
     * for example lele_voice_feed_back/excellent/data.json with images in
     * lele_voice_feed_back/excellent/images.
     */
    private void playExcellentAnim(String imageImages, String imageData) {
        if (mFeedBackLottieView != null) {
            mFeedBackLottieView.cancelAnimation();
            mFeedBackLottieView.removeAllAnimatorListeners();
            mFeedBackLottieView.setVisibility(VISIBLE);
            mFeedBackLottieView.setImageAssetsFolder("lele_voice_feed_back" + imageImages);
            mFeedBackLottieView.setAnimation("lele_voice_feed_back" + imageData);
            mFeedBackLottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Reads the field at start time, which is why run stores the callback before
                    // calling playAnimation.
                    startTimer(completed);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                }
            });
        }
    }

    /**
     * Creates and starts the countdown only when no timer exists; a later animation start on the
     * same view does not restart it until releaseView clears the field.
     */
    private void startTimer(Function0<Unit> completed) {
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Removes the inflated children, so the card's content is gone even if run is
                    // called again.
                    removeAllViews();
                    setVisibility(GONE);
                    LogUtil.d("VoiceAssessmentLog", "SpeechEvaluatorFeedBackView GONE");
                    if (completed != null) {
                        completed.invoke();
                    }
                }
            }.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseView();
    }

    /**
     * 释放资源
     */
    private void releaseView() {
        // Clears Lottie's composition cache for the whole context, not only this view's animation.
        // The view reference is nulled only if the release calls succeed, after which run and
        // playExcellentAnim skip their work. Cancelling the timer keeps a pending countdown from
        // hiding the view and invoking the callback after detach.
        if (mFeedBackLottieView != null) {
            try {
                mFeedBackLottieView.releaseLottieBitmap(true);
                LottieCompositionFactory.clearCache(getContext());
                mFeedBackLottieView = null;
            } catch (Exception e) {
            }
        }

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
