/*
 * Runs the short answer panel for a spoken question, from microphone permission through recording
 * to handing the recorded file to the event listener. show() registers a volume listener on the
 * live stream publisher, reuses or creates a PermissionVoiceManager, resets the per-question flags
 * and calls initVoiceManager. That method installs the voice callbacks, builds a 100 ms answer
 * countdown and then asks for permission; once permission is granted, recording and the countdown
 * start. Each tick drains the seek bar, marks the answer valid once the recorder's level passes
 * NO_ANSWER_DB, and may show a one-time speak-up tip based on the stream volume in mVolume. When
 * the countdown ends or stopRecordAudio runs, recording stops and the panel switches to a loading
 * spinner; hide() and destroy() cancel both timers and release the voice manager.
 */
package com.garrora.online_new_phone.newclassroom.interact.questionvoice.subview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.classdispatch.model.logics.OnlineVoiceEvalConfigUtil;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.view.BaseAnswerPanelView;
import com.garrora.xol.newclass.interact.questionvoice.subview.QuestionVoiceEventListener;
import com.garrora.xol.newclass.interact.questionvoice.subview.QuestionVoiceViewable;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.SpeechQuestionBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPublishStreamHelper;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager;
import com.garrora.xol.newclass.online.ui.record.PermissionVoiceManager;
import com.garrora.xol.newclass.online.ui.widget.VoiceWavViewSmall;
import com.garrora.xol.newclass.online.voiceevalonline.TALOnlineVoiceEvalUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 语音题作答的简短界面
 */
public class QuestionVoiceView extends BaseAnswerPanelView implements QuestionVoiceViewable {

    /**
     * Created in getSubLayout; initSubView looks up every child view through it, so it must
     * already be inflated.
     */
    private View mContentView;
    private ImageView mLoadingView;
    private QuestionVoiceEventListener mQuestionVoiceListener;
    private VoiceManager mVoiceManager;
    private CountDownTimer mCountDownTimer;
    /**
     * Evaluates to 1500 ms: the span after recording starts in which dealSpeechTips listens for
     * speech before it may show the tip.
     */
    private static final int JUDGE_NO_VOICE_TIP_TIME = 3000 - 1500;
    private AnimatorSet asRecordStop;
    /**
     * Tick interval in ms for mCountDownTimer, so a 30 s answer gets about 300 ticks.
     */
    private static final int COUNT_DOWN_STEP = 100;
    /**
     * Reset to 0 when recording starts and raised by 10 / answerTime on each tick.
     */
    private float mDurationProgress = 0F;
    /**
     * Answer time in milliseconds, e.g. answerTime 30 gives 30000; both timers and the progress
     * math divide or subtract from it.
     */
    private int mCountDownTimeDuration = 0;
    private SpeechQuestionBundle mSpeechQuestionBundle;
    /**
     * Set to true on each show(); cleared once the stream volume passes NO_ANSWER_DB or once the
     * tip has been shown.
     */
    private boolean mNoVoice = true;//没有声音
    private VoiceWavViewSmall mWavView;
    private static final int NO_ANSWER_DB = 10;//不超过该分贝视为未作答或作答无效
    /**
     * Replaced on every show(); the old instance is unregistered first.
     */
    private IPublishStreamHelper.IPublishStreamStatusListener mPushAudioVolumeChangeListener;
    /**
     * Latest stream volume written by the publisher callback and read by dealSpeechTips on
     * countdown ticks.
     */
    private int mVolume = 0;

    private LinearLayout ll_voice_said;
    private ImageView iv_voice_said;
    private TextView tv_voice_time;
    /**
     * Elapsed-time clock shown in tv_voice_time, separate from the answer countdown in
     * mCountDownTimer.
     */
    private CountDownTimer timerRecord;
    private String actionId;

    public QuestionVoiceView(Context context) {
        this(context, null);
    }

    public QuestionVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getSubLayout() {
        // Inflated with no parent, so the layout params are set by hand; the 50 dp height matches
        // setSubLayoutHeightDP.
        mContentView = View.inflate(getContext(), R.layout.online_xolsc_phone_view_question_voice_small_class, null);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 50));
        mContentView.setLayoutParams(lp);
        return mContentView;
    }

    @Override
    public float setSubLayoutHeightDP() {
        // Keep in step with the 50 dp height given to the layout params in getSubLayout.
        return 50;
    }

    @Override
    public void initSubListener() {
    }

    @Override
    public void initSubView() {
        mWavView = mContentView.findViewById(R.id.wav_question_voice_view);
        mLoadingView = mContentView.findViewById(R.id.vloading_question_voice_view);

        ll_voice_said = mContentView.findViewById(R.id.ll_voice_said);
        iv_voice_said = mContentView.findViewById(R.id.iv_voice_said);
        tv_voice_time = mContentView.findViewById(R.id.tv_voice_time);
        // Default hint text and padding; showSpeechTips later replaces the text with the tip it
        // shows.
        tvRecordTimeHint.setText("请开口说话参与答题");
        tvRecordTimeHint.setTextSize(13);
        tvRecordTimeHint.setPadding(DensityUtil.dip2px(getContext(), 14),
                DensityUtil.dip2px(getContext(), 6),
                DensityUtil.dip2px(getContext(), 14),
                DensityUtil.dip2px(getContext(), 6));
        // Must run after iv_voice_said is found, because the pulse animators target that view.
        initRecordivStopAnim();
    }

    private void initRecordivStopAnim() {
        // Pulse on the speaking icon: scale 1.0 → 1.10 → 1.0 every 300 ms, repeated until updateUI
        // cancels it on FINISH.
        asRecordStop = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(iv_voice_said, "scaleX", 1.0F, 1.10F, 1.0F);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(iv_voice_said, "scaleY", 1.0F, 1.10F, 1.0F);

        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        asRecordStop.playTogether(animatorX, animatorY);
        asRecordStop.setDuration(300);
    }

    //更新UI
    public void updateUI(VoiceManager.RecordStatus recordStatus) {
        // IDLE shows the speaking row, the pulse, the elapsed clock and the bar; FINISH hides them
        // and starts the spinner; any other status leaves the UI as it is.
        switch (recordStatus) {
            // 准备完毕
            case IDLE:
                ll_voice_said.setVisibility(View.VISIBLE);
                asRecordStop.start();
                // Each IDLE call builds and starts a fresh timerRecord and stores it in the field.
                startRecordTime();
                seekDurationBar.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.INVISIBLE);
                break;
            case FINISH:
                ll_voice_said.setVisibility(View.GONE);
                asRecordStop.cancel();
                mLoadingView.setVisibility(View.VISIBLE);
                startLoadingAnim();
                break;
            default:
                break;
        }
    }

    public void startRecordTime(){
        // This is recomputed whenever it differs from the current question's answer time. On each
        // show, updateUI at the start of initVoiceManager can reach here before
        // mCountDownTimeDuration is set, so it is derived from answerTime.
        if(mCountDownTimeDuration != mSpeechQuestionBundle.answerTime*1000){
            mCountDownTimeDuration = mSpeechQuestionBundle.answerTime*1000;
        }
        LogUtil.d(() -> "答题时长：" + mCountDownTimeDuration);
        // Ticks once per second; onTick shows elapsed time as total minus remaining, e.g. 30000 -
        // 27000 = 3000 ms shown as "00:03".
        timerRecord = new CountDownTimer(mCountDownTimeDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtil.i(()->"voice ==- millisUntilFinished  "+millisUntilFinished);
                tv_voice_time.setText(setDurationStr(mCountDownTimeDuration - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // At the end the full duration is shown, e.g. 30000 ms gives "00:30".
                tv_voice_time.setText(setDurationStr(mCountDownTimeDuration));
                LogUtil.i(()->"voice ==- onFinish  "+mCountDownTimeDuration);

            }
        };
        timerRecord.start();
    }

    /**
     * Formats milliseconds as mm:ss, dropping partial seconds, e.g. 75500 → 75 s → minute 1,
     * second 15 → "01:15"; 0 gives "00:00", and a minute count of 100 or more prints more than two
     * digits.
     */
    public String setDurationStr(long mProgress) {
        StringBuilder sb = new StringBuilder();

        int allSecond = (int) (mProgress / 1000);
        int minute = allSecond / 60;
        int second = allSecond % 60;

        if (minute > 0) {
            if (minute < 10) {
                sb.append("0").append(minute);
            } else {
                sb.append(minute);
            }

            sb.append(":");

        } else {
            sb.append("00:");
        }

        if (second > 0) {
            if (second < 10) {
                sb.append("0").append(second);
            } else {
                sb.append(second);
            }
        } else {
            sb.append("00");
        }

        return sb.toString();
    }

    private void startLoadingAnim() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.online_phone_anim_voice_loading_rotaterepeat);
        mLoadingView.startAnimation(animation);
    }

    @Override
    public int getInputHeight() {
        return getHeight();
    }

    @Override
    public void setQuestionEventListener(QuestionVoiceEventListener questionVoiceEventListener) {
        mQuestionVoiceListener = questionVoiceEventListener;
    }

    @Override
    public void show(SpeechQuestionBundle speechQuestionBundle, String actionId) {
        // actionId and the stream listener are set before the null-listener check, so they take
        // effect even when show returns early.
        this.actionId = actionId;
        addGroupLiveListener();
        // Without an event listener nothing is animated or recorded, because the voice callbacks
        // forward to it.
        if (mQuestionVoiceListener == null) {
            return;
        }
        //进入动画
        startAnimHolderShowAnim();
        // Reused while it exists; hide() nulls it, so the next show() builds a new one.
        if (mVoiceManager == null) {
            mVoiceManager = new PermissionVoiceManager();
        }
        mSpeechQuestionBundle = speechQuestionBundle;
        // Reset per question; countdown ticks set it to true once the recorder's level passes
        // NO_ANSWER_DB.
        mSpeechQuestionBundle.isValidRecord = false;
        mNoVoice = true;
        if (getResources() != null) {
            // Restores the normal bar drawable, since the last seconds of a previous countdown
            // switch to the warning drawable.
            seekDurationBar.setProgressDrawable(getResources().getDrawable(R.drawable.online_business_layer_voice_barrage_seek));
        }
        initVoiceManager();
        try {
            // Logs the question id and answer time; any exception while building the JSON is
            // printed and ignored, and show() still completes.
            JSONObject ext = new JSONObject();
            ext.put("questionId", mSpeechQuestionBundle.queId);
            ext.put("answerTime", mSpeechQuestionBundle.answerTime);
            AliyunLogManager.logger()
                    .addMainModule("QuestionVoiceView")
                    .addSubModule("show")
                    .addObjContent(ext.toString())
                    .log();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addGroupLiveListener() {
        // Removing the previous listener keeps repeated show() calls from registering several
        // volume listeners at once.
        if (mPushAudioVolumeChangeListener != null) {
            GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mPushAudioVolumeChangeListener);
        }
        mPushAudioVolumeChangeListener = new IPublishStreamHelper.SimplePublishStreamStatusListener() {
            @Override
            public void onAudioVolumeChange(int volume) {
                LogUtil.d("YH", () -> " volume = " + volume);
                mVolume = volume;
            }
        };
        GroupLiveManager.getInstance().liveManager().publisher().registPublishStreamStatusListener(mPushAudioVolumeChangeListener);
    }

    /**
     * Jumps the view 120 dp down while it is invisible over 1 ms, then on end makes it visible and
     * slides it back to 0 over 250 ms.
     */
    private void dealInAnim(View mContentView) {

        final int animatorInTo = DensityUtil.dip2px(getContext(), 120);
        mContentView.setVisibility(INVISIBLE);
        ObjectAnimator animIn = ObjectAnimator.ofFloat(mContentView, "translationY", animatorInTo);
        animIn.setDuration(1);
        animIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {


            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mContentView.setVisibility(VISIBLE);
                ObjectAnimator animIn = ObjectAnimator.ofFloat(mContentView, "translationY", 0);
                animIn.setDuration(250);
                animIn.start();

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animIn.start();
    }

    private void initVoiceManager() {
        //初始化录制UI参数
        updateUI(mVoiceManager.getRecordStatus());
        mVoiceManager.setVoiceListener(new VoiceManager.VoiceListener() {
            @Override
            public void onRecordFinish() {
                super.onRecordFinish();
                // The answer is a list of lists: one inner list holding the single recorded file
                // path.
                List<String> list = new ArrayList<>(1);
                list.add(mVoiceManager.getFilePath());
                mSpeechQuestionBundle.userAnswerBundle = new UserAnswerBundle();
                mSpeechQuestionBundle.userAnswerBundle.answer = new ArrayList<>(1);
                mSpeechQuestionBundle.userAnswerBundle.answer.add(list);
                mQuestionVoiceListener.onRecordFinish(mSpeechQuestionBundle);
            }

            @Override
            public void onPermissionGranted() {
                super.onPermissionGranted();
                try {
                    // The panel becomes visible only after the permission result, whether granted
                    // or denied.
                    setVisibility(VISIBLE);

                    //按配置决定是否初始化在线语音评测
                    if (OnlineVoiceEvalConfigUtil.useOnlineVoiceEval()) {
                        // Any exception in this block, such as missing ext data, is caught below
                        // and the panel is hidden.
                        TALOnlineVoiceEvalUtil.getInstance().initWebSocket(mSpeechQuestionBundle.ext.lang, mSpeechQuestionBundle.ext.evaluaitonMode,mSpeechQuestionBundle.answer, false);
                    }
                    mVoiceManager.startTalPlayerAudio();
                    mDurationProgress = 0F;
                    // Uses the countdown that initVoiceManager builds before it requests
                    // permission.
                    mCountDownTimer.start();
                    updateUI(mVoiceManager.getRecordStatus());
                } catch (Exception e) {
                    LogUtil.d(()-> "数据异常");
                    hide();
                }
            }

            @Override
            public void onPermissionDenied() {
                super.onPermissionDenied();
                setVisibility(VISIBLE);
                // When permission is denied, no recording or countdown starts; only the
                // no-permission tip is shown.
                String noTips = getResources().getString(R.string.online_question_once_voice_no_permission);
                showSpeechTips(noTips);
            }

            @Override
            public void onRecordStart() {
                super.onRecordStart();
                mQuestionVoiceListener.onRecordStart(mSpeechQuestionBundle);
            }

            @Override
            public void onRecordData(byte[] data) {
                super.onRecordData(data);
                mQuestionVoiceListener.onRecordData(data);
            }
        });

        // Seconds to milliseconds, e.g. answerTime 20 gives 20000.
        mCountDownTimeDuration = mSpeechQuestionBundle.answerTime * 1000;
        LogUtil.d(() -> "答题时长：" + mCountDownTimeDuration);
        // The bar starts full at 100 and drains toward 0 as time runs out.
        seekDurationBar.setProgress(100);
        mCountDownTimer = new CountDownTimer(mCountDownTimeDuration, COUNT_DOWN_STEP) {
            @Override
            public void onTick(long millisUntilFinished) {

                dealSpeechTips(millisUntilFinished);
                // In the last 3000 ms the warning drawable is set again on every tick.
                if (millisUntilFinished <= 3000) {
                    if (getResources() != null) {
                        seekDurationBar.setProgressDrawable(getResources().getDrawable(R.drawable.online_business_layer_voice_barrage_seek_warning));
                    }
                }

                // e.g. answerTime 20 adds 0.5 per tick, and about 200 ticks of 100 ms add up to
                // roughly 100.
                float durationValue = 10.0f / mSpeechQuestionBundle.answerTime;
                mDurationProgress += durationValue;

                // Remaining share as a percentage, e.g. 15000 / 30000 * 100 = 50.
                float progress = millisUntilFinished * 1.0f / mCountDownTimeDuration * 100;
                seekDurationBar.setProgress((int) (progress));
                if (mVoiceManager != null) {
                    // Validity uses the recorder's own dB level, while the speak-up tip uses the
                    // stream volume in mVolume.
                    if (mVoiceManager.getVolumeDB() > NO_ANSWER_DB) {
                        mSpeechQuestionBundle.isValidRecord = true;
                    }
                    LogUtil.d("haomin", () -> "voiceDb = " + mVoiceManager.getVolumeDB());
                } else {
                    hide();
                }
            }

            @Override
            public void onFinish() {
                // Stops recording and switches the UI to loading only while the manager still
                // exists, since hide() can release and null it.
                if (mCountDownTimer != null && mVoiceManager != null) {
                    seekDurationBar.setProgress(0);
                    mVoiceManager.stopTalRecordEvalAndTalPlayerAudio();
                    updateUI(mVoiceManager.getRecordStatus());
                }
                LogUtil.d(() -> "onFinish");
                mCountDownTimer = null;
            }
        };
        // Permission is requested last because the granted callback starts mCountDownTimer, which
        // is built just above.
        mVoiceManager.requestPermissions((FragmentActivity) getContext());
    }

    //开始作答后一段时间内未检测到声音时提示开口说话
    private void dealSpeechTips(long millisUntilFinished) {

        // Elapsed time is the total minus the time left, e.g. 30000 - 28800 = 1200 ms. Up to 1500
        // ms elapsed, this only records whether the stream volume passed NO_ANSWER_DB. The next
        // 100 ms window, about one tick at COUNT_DOWN_STEP, shows the speak-up tip if no voice was
        // heard. mNoVoice is then cleared, so the tip shows only once per question.
        if (mCountDownTimeDuration - millisUntilFinished <= JUDGE_NO_VOICE_TIP_TIME) {
            //捕捉1.5秒钟以内是否说过话
            if (mVoiceManager != null) {
                LogUtil.d("YH", () -> "QuestionVoiceView -- dealSpeechTips time " + (mCountDownTimeDuration - millisUntilFinished)
                        + " , voiceDb = " + mVolume);
                if (mVolume > NO_ANSWER_DB) {
                    mNoVoice = false;
                }
            }
        } else if (mCountDownTimeDuration - millisUntilFinished <= JUDGE_NO_VOICE_TIP_TIME + 100) {
            //1.5秒时候的提示
            //同一个提示只展示一次
            if (mNoVoice) {
                String noTips = getResources().getString(R.string.online_question_once_voice_speak);
                showSpeechTips(noTips);
                mNoVoice = false;
            }
        }
    }

    private void showSpeechTips(String noTips) {
        // The tip fades in over 200 ms, stays for 2000 ms, fades out over 200 ms and is then set
        // to GONE.
        tvRecordTimeHint.setVisibility(VISIBLE);
        tvRecordTimeHint.setText(noTips);
        alphaAnimShow(tvRecordTimeHint, () -> {
            postCloseTipsDelay(2000);
        });
    }

    private void postCloseTipsDelay(int delayMillis) {
        // Runs on the hint view's message queue after the delay.
        tvRecordTimeHint.postDelayed(() -> {
            alphaAnimHide(tvRecordTimeHint, new AnimationListener() {
                @Override
                public void End() {
                    tvRecordTimeHint.setVisibility(GONE);
                }
            });
        }, delayMillis);
    }

    /**
     * Callback for when a fade animation ends.
     */
    public interface AnimationListener {
        void End();
    }

    private void alphaAnimShow(View view, final AnimationListener animListener) {
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setDuration(200);
        // fillAfter keeps the view fully opaque after the fade-in ends.
        alphaAnim.setFillAfter(true);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animListener != null) {
                    animListener.End();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(alphaAnim);
    }

    private void alphaAnimHide(View view, final AnimationListener animListener) {
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim.setDuration(200);
        // fillAfter keeps the view transparent until the end callback sets it to GONE.
        alphaAnim.setFillAfter(true);
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animListener != null) {
                    animListener.End();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(alphaAnim);
    }

    @Override
    public void stopRecordAudio() {
        LogUtil.d(() -> "stopRecord");
        // Recording is stopped only while the countdown is still active; after a natural finish,
        // onFinish has already stopped it and nulled the timer, so it is not stopped twice.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
            if (mVoiceManager != null) {
                LogUtil.d(() -> "stopRecordAudio");
                mVoiceManager.stopTalRecordEvalAndTalPlayerAudio();
                updateUI(mVoiceManager.getRecordStatus());
            }
        }
        // The elapsed clock is cancelled either way.
        if (timerRecord != null) {
            timerRecord.cancel();
            timerRecord = null;
        }
        AliyunLogManager.logger()
                .addMainModule("QuestionVoiceView")
                .addSubModule("stopRecordAudio")
                .log();
    }

    @Override
    public void hide() {
        // Both timers are cancelled and nulled, so later calls skip them.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (timerRecord != null) {
            timerRecord.cancel();
            timerRecord = null;
        }

        // The manager is released and the view hidden only when a manager exists; a second hide()
        // changes nothing further.
        if (mVoiceManager != null) {
            mVoiceManager.release();
            mVoiceManager = null;
            mLoadingView.setVisibility(INVISIBLE);
            mLoadingView.clearAnimation();
            setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the manager without nulling it, and removes the stream volume listener
        // registered in show().
        if (mVoiceManager != null) {
            mVoiceManager.release();
        }

        GroupLiveManager.getInstance().liveManager().publisher().removePublishStreamStatusListener(mPushAudioVolumeChangeListener);
    }

    @Override
    public void destroy() {
        // Tearing down the panel uses the same steps as hiding it.
        hide();
    }
}
