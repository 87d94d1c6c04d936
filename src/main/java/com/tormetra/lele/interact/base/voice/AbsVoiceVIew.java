/*
 * Provides the shared voice-answer widget. It inflates a layout chosen by the subclass, records a
 * timed answer, lets the user replay, re-record or submit it, uploads the audio and shows the
 * returned result text. Starting, stopping and submitting go through VoiceStateHelper. Its
 * state-change callback updates the UI and animations, and its business-action callback drives the
 * recorder, the countdown and the upload. The bound AbsVoiceHandler does the network steps; its
 * identify result comes back through identifyVoiceResult, which cancels the 10-second timeout and
 * forwards the answer. Flags shared between these callbacks are cleared together before each new
 * recording, and destroy, which also runs on detach, releases the helpers and drops all pending
 * main-thread work.
 */
package com.tormetra.lele.interact.base.voice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.voiceanswer.logic.VoiceAnswerAssesLog;
import com.tormetra.lele.interact.interact.voiceanswer.logic.VoiceVolumeDBHelper;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.NetworkUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

import org.json.JSONObject;

/**
 * 语音作答
 */
public abstract class AbsVoiceVIew extends ConstraintLayout implements IVoiceControl {

    private static final String TAG = "AbsVoiceVIew";

    /**
     * Holds what inflate returns with attachToRoot true, which is this view itself, not the
     * layout's top child.
     */
    protected View mRootView;
    protected ViewHolder mViewHolder;
    /**
     * Main-looper handler used for the delayed start, the posted stop and the identify timeout;
     * destroy removes all of its pending work.
     */
    protected Handler osHandler;
    /**
     * Set by bindHandler; preparing, upload, identify and answer calls do nothing while it is
     * null.
     */
    private AbsVoiceHandler mVoiceHandler;

    /**
     * These listeners are passed through to mVoiceHandler calls, and the timeout task reports
     * onJudgeFail to judgeResultListener; destroy sets all three to null.
     */
    protected AbsVoiceHandler.IOnJudgeResultListener judgeResultListener;
    protected AbsVoiceHandler.IAnswerResult answerResultListener;
    protected AbsVoiceHandler.IPostVoiceListener postVoiceListener;

    /**
     * When true, UPLOAD_SUCCESS passes false to the result animation, identifyVoiceResult skips
     * reporting the answer, and bindHandler may only reveal the container.
     */
    private boolean isRevertStatus = false;
    private boolean isNeedAnima = false;
    /**
     * Set on entering RECORDING and cleared on STOP, so startRecording can ignore repeat starts;
     * this is separate from the recorder's own flag, which isRecording() reads.
     */
    private boolean isRecording = false;
    /**
     * True once the stop came from the countdown finishing or from the stop button. It makes
     * onRecordFinish show the submit button instead of submitting, and it selects the finish tip
     * in STOP. Declared volatile so a write on one thread is visible to reads on another.
     */
    private volatile boolean isAutoOrHandleStop = false;
    /**
     * Defaults to true; bindHandler only reveals the container without starting when revert is set
     * and this is false.
     */
    private boolean isStartStatus = true;
    /**
     * Lets the 3-second tick action run at most once per recording; resetRecorderState clears it.
     */
    private boolean hasTriggered3Seconds = false;
    private Boolean isClass;

    /**
     * Last mode given to bindRecordMode, returned by getRecordMode; the loud-mode checks in this
     * class read the stop button instead.
     */
    private VoiceRecordMode curMode = VoiceRecordMode.ACCURATE_MODE;

    // 组件
    private VoiceStateHelper mStateManager;
    private VoiceUiHelper mUiHelper;
    private VoiceAnimationManager mAnimationManager;
    /**
     * Created in initHelpers; destroy releases and nulls the recorder and animation helpers, which
     * is why their later uses sit behind null checks.
     */
    private VoiceRecorderHelper mRecorderHelper;
    /**
     * Created lazily by startRecordingTimer and discarded by resumeRecording, so a re-record gets
     * a fresh manager built with the current SEEK_BAR_MAX.
     */
    private VoiceCountdownManager mCountdownManager;

    public AbsVoiceVIew(Context context) {
        super(context);
        init();
    }

    public AbsVoiceVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsVoiceVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from the constructor before the subclass's own field initializers have run, so
     * overrides must not rely on subclass fields.
     */
    protected abstract int getLayout(Boolean isClass);

    /**
     * Also runs from the constructor, after views, helpers and click listeners exist, so it may
     * use them but still not subclass fields.
     */
    protected abstract void initVoiceCallBack();

    /**
     * The order matters: views must be found before the helpers wrap the ViewHolder and before
     * listeners are attached, and the subclass callback comes last.
     */
    private void init() {
        osHandler = new Handler(Looper.getMainLooper());
        mRootView = LayoutInflater.from(getContext()).inflate(getLayout(isClass), this, true);
        mViewHolder = new ViewHolder();

        findView();
        initHelpers();
        setListener();
        initVoiceCallBack();
    }

    /**
     * A lookup gives null if the chosen layout lacks that id. setListener dereferences the seek
     * bar, the start, stop, submit, play and resume buttons and both arrows without checks, so
     * every layout must contain these views.
     */
    private void findView() {
        mViewHolder.content_result_scroll_container = findViewById(R.id.voice_content_result_scroll_contain);
        mViewHolder.content_result_text = findViewById(R.id.voice_content_result_tip);

        mViewHolder.record_start_anima = findViewById(R.id.voice_answer_record_start_anim);
        mViewHolder.record_contain_all = findViewById(R.id.voice_answer_record_contain_all);
        mViewHolder.answer_record_control_contain = findViewById(R.id.voice_answer_record_control_contain);

        mViewHolder.lottieAnimationView = findViewById(R.id.voice_answer_voice_lottie_view);
        mViewHolder.record_control_off = findViewById(R.id.voice_answer_record_control_down);
        mViewHolder.record_control_on = findViewById(R.id.voice_answer_record_control_up);

        mViewHolder.record_control = findViewById(R.id.voice_answer_record_control);
        mViewHolder.record_seekBar = findViewById(R.id.voice_answer_record_seekBar);
        mViewHolder.recording_status_tip_text = findViewById(R.id.voice_answer_voice_statue_tip);

        mViewHolder.iv_start_recording_btn = findViewById(R.id.voice_start_record);

        mViewHolder.pause_record_container = findViewById(R.id.voice_pause_record_container);
        mViewHolder.iv_stop_recording_btn = findViewById(R.id.voice_pause_record);

        mViewHolder.submit_record_container = findViewById(R.id.voice_submit_record_container);

        mViewHolder.iv_play_recording_btn = findViewById(R.id.voice_play_record);
        mViewHolder.iv_resume_recording_btn = findViewById(R.id.voice_resume_record);

        mViewHolder.iv_submit_recording_btn = findViewById(R.id.voice_submit_record);
        mViewHolder.iv_upload_recording_btn = findViewById(R.id.voice_status_upload);
    }

    // seekBar
    private int SEEK_BAR_MAX = 59;
    /**
     * Minimum seconds before a manual stop is accepted, compared against the seek bar progress in
     * the stop listener. SEEK_BAR_MAX above is the countdown total in seconds and can be changed
     * by setSeekBarMax.
     */
    private int MIN_RECORD_TIME = 3;
    /**
     * The exact remaining-seconds value at which onWarning turns the progress color to warning.
     */
    private int SEEK_BAR_THRESHOLD = 3;

    /**
     * 初始化所有 Helper
     */
    private void initHelpers() {
        // SEEK_BAR_MAX is already 59 here because field initializers run before the constructor
        // body calls init; the bar starts full.
        mUiHelper = new VoiceUiHelper(mViewHolder, getContext());
        mUiHelper.setSeekBarMax(SEEK_BAR_MAX);
        mUiHelper.setSeekBarProgress(SEEK_BAR_MAX);

        mAnimationManager = new VoiceAnimationManager(getContext(), mViewHolder);

        mRecorderHelper = new VoiceRecorderHelper(getContext());
        mRecorderHelper.setRecorderListener(new VoiceRecorderHelper.RecorderListener() {
            @Override
            public void onVolumeChanged(double volume) {
                // In loud mode the volume meter is not updated.
                if (mViewHolder.iv_stop_recording_btn != null && mViewHolder.iv_stop_recording_btn.isLoudMode()) {
                    return;
                }
                float volumeDB = VoiceVolumeDBHelper.onVolumeDB(volume);
                if (mUiHelper != null) {
                    mUiHelper.updateVolumeLevel(volumeDB);
                }
            }

            @Override
            public void onRecordStart() {
                VoiceAnswerAssesLog.serverLog(TAG, "开始-录音");
            }

            @Override
            public void onRecordFinish() {
                VoiceAnswerAssesLog.serverLog(TAG, "结束-录音");
                // Three outcomes: loud mode submits passively; a stop from the timer or the stop
                // button waits for the user's submit; any other finish submits passively. A
                // passive submit only happens in STOP with permission.
                if (isLoudMode()) {
                    protectSubmitAnswer();
                    return;
                }
                if (isAutoOrHandleStop && mUiHelper != null) {
                    mUiHelper.showSubmitBtn(true);
                    return;
                }

                protectSubmitAnswer();
            }

            @Override
            public void onPlayStart() {
            }

            @Override
            public void onPlayStop() {
                if (mAnimationManager != null) {
                    mAnimationManager.stopLeftPlayAnim();
                }
            }

            @Override
            public void onPermissionDenied() {
                VoiceAnswerAssesLog.serverLog(TAG, "未授予-录音权限");
                mUiHelper.setVoiceEnabled(false);
            }

            @Override
            public void onPermissionGranted() {
                mUiHelper.setVoiceEnabled(true);
                VoiceAnswerAssesLog.serverLog(TAG, "授予-录音权限");
            }
        });

        // 初始化状态管理器
        mStateManager = new VoiceStateHelper();
        mStateManager.setListener(new VoiceStateHelper.StateChangeListener() {
            @Override
            public void onStateChanged(VoiceState newState, VoiceState oldState) {
                VoiceAnswerAssesLog.logE(TAG, "VoiceState = " + newState + " oldState = " + oldState);
                // Every new state first goes to changeUiStatus, and the switch then adds the
                // per-state work.
                mUiHelper.changeUiStatus(newState);
                switch (newState) {
                    // PREPARING and RECORDING both reset the bar to SEEK_BAR_MAX and start the
                    // first lottie stage; only RECORDING sets isRecording.
                    case PREPARING:
                        if (mUiHelper != null) {
                            mUiHelper.handleSeekBar(SEEK_BAR_MAX);
                        }
                        if (mAnimationManager != null) {
                            mAnimationManager.startVoiceBLottieStage1();
                        }
                        break;
                    case RECORDING:
                        isRecording = true;
                        if (mUiHelper != null) {
                            mUiHelper.handleSeekBar(SEEK_BAR_MAX);
                        }
                        if (mAnimationManager != null) {
                            mAnimationManager.startVoiceBLottieStage1();
                        }
                        break;
                    case STOP:
                        isRecording = false;
                        // Tip choice for the recorded level db. Above 10 after a timer or button
                        // stop, it shows the finish tip and plays the submit sound. Above 10
                        // otherwise, it leaves the tip unchanged. At 10 or below, it shows the
                        // low-volume tip. For example, db 25 after the stop button gives the
                        // finish tip.
                        if (!isLoudMode()) {
                            // -1 表示不更新提示
                            int statusTipRes;
                            double db = VoiceVolumeDBHelper.isInfinite(mRecorderHelper.getVolumeDB());
                            if (db > 10) {
                                if (isAutoOrHandleStop) {
                                    statusTipRes = R.string.lele_voice_record_finish_tip;
                                    if (mAnimationManager != null) {
                                        mAnimationManager.playMediaTip(R.raw.lele_voice_record_submmit);
                                    }
                                } else {
                                    statusTipRes = -1;
                                }
                            } else {
                                statusTipRes = R.string.lele_voice_record_low_volume_db;
                            }

                            if (statusTipRes != -1 && mUiHelper != null) {
                                mUiHelper.updateStatusTip(statusTipRes);
                            }
                        }
                        if (mUiHelper != null) {
                            mUiHelper.hideSeekBar();
                        }
                        break;
                    case UPLOADING:
                        // Stop and submit are disabled while uploading; resumeRecording and
                        // playRecording also return early while isUploadingAnim reports true.
                        if (mUiHelper != null) {
                            mUiHelper.setStopButtonEnabled(false);
                            mUiHelper.showSubmitBtn(false);
                        }
                        if (mAnimationManager != null) {
                            mAnimationManager.startUploadAnimation(true);
                        }
                        break;

                    case UPLOAD_SUCCESS:
                        if (mAnimationManager != null) {
                            mAnimationManager.showResultAnimation(!isRevertStatus);
                        }
                        break;

                    case UPLOAD_FAILED:
                        // Gives the submit button back after a failure so the user can retry
                        // through submitAnswer.
                        if (mUiHelper != null) {
                            mUiHelper.showSubmitBtn(true);
                            mUiHelper.setControlBackground(true);
                        }
                        if (mAnimationManager != null) {
                            mAnimationManager.startUploadAnimation(false);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onBusinessActionRequired(VoiceStateHelper.BusinessAction action) {
                switch (action) {
                    // The cast requires the hosting Context to be a FragmentActivity; any other
                    // context throws ClassCastException.
                    case REQUEST_PERMISSION:
                        if (mRecorderHelper != null) {
                            mRecorderHelper.requestPermissions((FragmentActivity) getContext());
                        }
                        break;

                    case START_TAL_PLAYER_AUDIO:
                        // Without permission the tip is shown and neither the recorder nor the
                        // countdown starts.
                        if (mRecorderHelper != null && !mRecorderHelper.checkPermission()) {
                            VoiceAnswerAssesLog.logE(TAG, "START_TAL_PLAYER_AUDIO() -无录音权限");
                            if (mUiHelper != null) {
                                mUiHelper.updateStatusTip("无录音权限");
                            }
                            return;
                        }

                        // 启动动画
                        if (mAnimationManager != null) {
                            mAnimationManager.startRecordingAnimation(false);
                        }

                        //开启录音相关
                        mRecorderHelper.startRecording();
                        //开启倒计时相关
                        startRecordingTimer();
                        break;
                    // Stopping pauses the countdown instead of releasing it and hides the bar, so
                    // a later startRecording restarts the same manager.
                    case STOP_TAL_PLAYER_AUDIO:
                        //暂停倒计时
                        pauseRecordingTimer();
                        //结束当前正在录的音
                        if (mRecorderHelper != null) {
                            mRecorderHelper.stopRecording();
                        }
                        // 停止动画
                        if (mAnimationManager != null) {
                            mAnimationManager.stopRecordingAnimation();
                        }
                        break;
                    case START_UPLOAD:
                        // Playback is paused before the path is read; a null or empty path skips
                        // the upload without any UI change.
                        if (mRecorderHelper == null) {
                            return;
                        }

                        // 停止播放
                        if (mRecorderHelper.isPlaying()) {
                            mRecorderHelper.pausePlay();
                        }
                        String wavPath = mRecorderHelper.getFilePath();
                        VoiceAnswerAssesLog.logE(TAG, "开始 上传 getWavPath = " + wavPath);
                        if (wavPath != null && !wavPath.isEmpty()) {
                            uploadRecording(wavPath);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 启动倒计时
     */
    private void startRecordingTimer() {
        VoiceAnswerAssesLog.logE(TAG, "开启倒计时");
        // The manager is built once with the SEEK_BAR_MAX of that moment, a warning time of 5 and
        // a 100 ms update interval; later calls only start it again until resumeRecording or
        // destroy discards it.
        if (mCountdownManager == null) {
            mCountdownManager = new VoiceCountdownManager();

            // 配置倒计时管理器
            mCountdownManager.setTotalTime(SEEK_BAR_MAX);
            mCountdownManager.setWarningTime(5);
            mCountdownManager.setUpdateInterval(100);

            // 设置监听器
            mCountdownManager.setListener(new VoiceCountdownManager.OnCountdownListener() {
                @Override
                public void onTick(int remainingSeconds, long remainingMillis) {
                    if (mUiHelper != null) {
                        mUiHelper.updateSeekBarProgress(remainingSeconds);
                    }

                    // 3秒回调
                    if (SEEK_BAR_MAX - remainingSeconds == 3 && !hasTriggered3Seconds) {
                        // Fires once three seconds have elapsed, for example 59 - 56 = 3. The flag
                        // is set before the loud-mode return, so in loud mode neither the
                        // stop-button enable nor the tip happens, and the check never repeats for
                        // this recording.
                        hasTriggered3Seconds = true;
                        VoiceAnswerAssesLog.logE(TAG, "录制已经过 3秒");
                        if (mViewHolder.iv_stop_recording_btn != null) {
                            if (mViewHolder.iv_stop_recording_btn.isLoudMode()) {
                                return;
                            }
                            mViewHolder.iv_stop_recording_btn.setStopBtnEnable(true);
                            mUiHelper.updateStatusTip(R.string.lele_voice_recoding_3_tip);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Hides the bar and marks the stop as automatic before the state check, so
                    // even a skipped stop leaves isAutoOrHandleStop true.
                    VoiceAnswerAssesLog.serverLog(TAG, "倒计时结束 : onFinish -》 stopRecording");

                    // 更新 UI
                    if (mUiHelper != null) {
                        mUiHelper.hideSeekBar();
                    }
                    isAutoOrHandleStop = true;

                    // 如果状态已经不是RECORDING，跳过stopRecording（避免重复触发）
                    if (mStateManager != null && mStateManager.getCurrentState() != VoiceState.RECORDING) {
                        VoiceAnswerAssesLog.serverLog(TAG, "倒计时结束时状态已不是RECORDING，跳过stopRecording");
                        return;
                    }

                    // Posted to the main looper so stopRecording runs after this callback returns;
                    // destroy drops it if it is still pending.
                    osHandler.post(() -> stopRecording());
                }

                @Override
                public void onWarning(int remainingSeconds) {
                    // Only a value equal to SEEK_BAR_THRESHOLD changes the color, although
                    // setWarningTime was given 5; other warning ticks do nothing here.
                    if (remainingSeconds == SEEK_BAR_THRESHOLD) {
                        mUiHelper.changeProgressColorWarning(true);
                    }
                }
            });
        }
        // 启动倒计时
        mCountdownManager.start();
    }

    /**
     * Pauses rather than releases, and hides the bar directly through the ViewHolder.
     */
    private void pauseRecordingTimer() {
        VoiceAnswerAssesLog.logE(TAG, "暂停倒计时");
        if (mCountdownManager != null) {
            mCountdownManager.pause();
        }
        if (mViewHolder.record_seekBar != null) {
            mViewHolder.record_seekBar.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        // 禁用进度条拖动
        mViewHolder.record_seekBar.setOnTouchListener((v, event) -> true);

        mViewHolder.iv_start_recording_btn.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                startRecording();
                VoiceAnswerAssesLog.serverLog(TAG, "点击 startRecording");
            }
        });

        mViewHolder.iv_stop_recording_btn.setOnRecordListener(() -> {
            // Refuses stops that come too early. With SEEK_BAR_MAX 59 and MIN_RECORD_TIME 3, any
            // progress of 56 or more is rejected, and isAutoOrHandleStop is set only when the stop
            // is accepted.
            if (mViewHolder.record_seekBar.getProgress() >= SEEK_BAR_MAX - MIN_RECORD_TIME) {
                LogUtil.d(TAG, "录制不足3s，不停止");
                return;
            }
            isAutoOrHandleStop = true;
            stopRecording();
            VoiceAnswerAssesLog.serverLog(TAG, "点击 stopRecording");
        });

        mViewHolder.iv_submit_recording_btn.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                submitAnswer();
                VoiceAnswerAssesLog.serverLog(TAG, "点击 submitAnswer");
            }
        });

        mViewHolder.iv_play_recording_btn.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                playRecording();
                VoiceAnswerAssesLog.serverLog(TAG, "点击 playRecording");
            }
        });

        mViewHolder.iv_resume_recording_btn.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                resumeRecording();
                VoiceAnswerAssesLog.serverLog(TAG, "点击 resumeRecording");
            }
        });

        // The two arrows switch the record-control panel between its arrow states through the UI
        // helper.
        mViewHolder.record_control_on.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                if (mUiHelper != null) {
                    mUiHelper.changeRecordControlArrowOff(true);
                }
            }
        });

        mViewHolder.record_control_off.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                if (mUiHelper != null) {
                    mUiHelper.changeRecordControlArrowOff(false);
                }
            }
        });
    }

    @Override
    public void bindView(ViewGroup parentView) {
        // A null parent is ignored. addView throws IllegalStateException if this view already has
        // a parent, so unBindView must run before binding again.
        if (parentView != null) {
            parentView.addView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void bindRecordMode(VoiceRecordMode voiceRecordMode) {
        // Pushes the mode to the stop button, whose isLoudMode drives every loud-mode branch here,
        // and swaps the upload icon; the upload view must be an ImageView or the cast throws.
        this.curMode = voiceRecordMode;
        if (mViewHolder.iv_stop_recording_btn != null) {
            mViewHolder.iv_stop_recording_btn.setRecordMode(voiceRecordMode);
        }
        if (mViewHolder.iv_upload_recording_btn != null) {
            ImageView upBtn = (ImageView) mViewHolder.iv_upload_recording_btn;
            if (voiceRecordMode == VoiceRecordMode.LOUD_MODE) {
                upBtn.setImageResource(R.drawable.lele_voice_submit_upload_btn_loud);
            } else {
                upBtn.setImageResource(R.drawable.lele_voice_submit_upload_btn);
            }
        }
    }

    @Override
    public void setStartStatus(boolean isStart) {
        this.isStartStatus = isStart;
    }

    @Override
    public VoiceRecordMode getRecordMode() {
        return this.curMode;
    }

    @Override
    public void setSeekBarMax(int setMax) {
        // Only reads after this call see the new value: the countdown total when the manager is
        // next created, the bar reset in PREPARING and RECORDING, the stop guard and the 3-second
        // check. The max set on mUiHelper in initHelpers is not reapplied here.
        this.SEEK_BAR_MAX = setMax;
    }

    @Override
    public void unBindView() {
        // Removing an attached view triggers onDetachedFromWindow, which runs destroy.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        VoiceAnswerAssesLog.serverLog(TAG, "unBindView");
    }

    @Override
    public void bindHandler(boolean isRevert, boolean isNeedAnim, AbsVoiceHandler absVoiceHandler) {
        // Stored before any start path, so preparing can reach mVoiceHandler.
        isRevertStatus = isRevert;
        isNeedAnima = isNeedAnim;
        mVoiceHandler = absVoiceHandler;

        setVisibility(View.VISIBLE);

        //真实处理逻辑
        if (isRevert && !isStartStatus) {
            // Revert with start status off only reveals the recording container and starts
            // nothing.
            if (mViewHolder.record_contain_all != null) {
                mViewHolder.record_contain_all.setVisibility(View.VISIBLE);
            }
        } else {
            if (isNeedAnim) {
                // In playback lessons the animated start is skipped, leaving the view visible
                // without recording.
                if (AppGlobal.getInstance().getCourseStatusType().isPlaybackTypeLesson()) {
                    return;
                }
                preStartAnima();
            } else {
                preparing();
            }
        }
    }

    //播放提示语，提示  -----  ！、！、！    开始录音！
    @Override
    public void preparing() {
        if (mViewHolder.record_contain_all != null) {
            mViewHolder.record_contain_all.setVisibility(View.VISIBLE);
        }

        // Any replay is paused before a new attempt.
        if (mRecorderHelper != null) {
            mRecorderHelper.pausePlay();
        }

        // The voiceAssessment act type starts recording at once, skipping PREPARING and the start
        // sound. Other types enter PREPARING and start recording from the sound's completion
        // callback. If the handler or its interact info is null, nothing starts.
        if (mVoiceHandler != null && mVoiceHandler.getInteractInfo() != null) {
            if ("voiceAssessment".equals(mVoiceHandler.getInteractInfo().actType)) {
                startRecording();
            } else {
                if (mStateManager != null) {
                    mStateManager.handlePreparing();
                }
                if (mAnimationManager != null) {
                    mAnimationManager.playMediaTip(R.raw.lele_voice_record_start, () -> startRecording());
                }
            }
        }
    }

    /**
     * 重置录音状态
     */
    private void resetRecorderState() {
        // Cleared together before each attempt so the stop source and the 3-second flag of the
        // previous recording don't carry over.
        isRecording = false;
        isAutoOrHandleStop = false;
        hasTriggered3Seconds = false;
    }

    /**
     * 播放准备动画
     */
    private void preStartAnima() {
        // Demotion devices show a static image for 2000 ms, then call preparing; other devices
        // call it from the pre-start animation callback. If the image view is missing on a
        // demotion device, preparing is not reached, and destroy cancels the delayed call.
        if (mAnimationManager != null) {
            mAnimationManager.playMediaTip(R.raw.lele_voice_pre_start);
            if (AppGlobal.getInstance().isDemotionDevice()) {
                if (mViewHolder.record_start_anima != null) {
                    mViewHolder.record_start_anima.setVisibility(View.VISIBLE);
                    mViewHolder.record_start_anima.setImageResource(R.drawable.lele_voice_answer_record_start_anima);
                    osHandler.postDelayed(() -> {
                        mViewHolder.record_start_anima.setVisibility(View.GONE);
                        preparing();
                    }, 2000);
                }
            } else {
                mAnimationManager.showPreStartAnimation(() -> {
                    preparing();
                });
            }
        }
    }

    @Override
    public void startRecording() {
        VoiceAnswerAssesLog.logE(TAG, "startRecording() -开始录音");
        // Ignores a second start while the field is set, between RECORDING and STOP;
        // resumeRecording has no such guard.
        if (isRecording) {
            return;
        }

        resetRecorderState();

        if (mStateManager != null) {
            mStateManager.handleStartRecording();
        }
    }

    @Override
    public void resumeRecording() {
        VoiceAnswerAssesLog.logE(TAG, "resumeRecording() -重新开始录音");

        // Re-recording is refused during the upload animation or without permission. Otherwise it
        // clears the flags, stops replay, deletes temporary files and discards the countdown
        // before entering recording again.
        if (mAnimationManager != null && mAnimationManager.isUploadingAnim()) {
            VoiceAnswerAssesLog.logE(TAG, "正在上传....");
            return;
        }

        if (mRecorderHelper != null && !mRecorderHelper.checkPermission()) {
            VoiceAnswerAssesLog.logE(TAG, "resumeRecording() -无录音权限");
            return;
        }

        resetRecorderState();

        if (mRecorderHelper != null) {
            pauseAudio();
            mRecorderHelper.clearTempFiles();
        }
        if (mCountdownManager != null) {
            mCountdownManager.release();
            mCountdownManager = null;
        }

        if (mStateManager != null) {
            mStateManager.handleStartRecording();
        }
    }

    @Override
    public void stopRecording() {
        VoiceAnswerAssesLog.logE(TAG, "stopRecording() -停止录音");

        boolean hadPermission = false;
        if (mRecorderHelper != null) {
            hadPermission = mRecorderHelper.checkPermission();
        }
        if (mStateManager != null) {
            VoiceAnswerAssesLog.serverLog(TAG, "stopRecording mStateManager.getCurrentState() = " + mStateManager.getCurrentState());
            // A two-step control: in RECORDING it stops, in STOP it submits; without permission,
            // or in any other state, nothing happens.
            if (mStateManager.getCurrentState() == VoiceState.RECORDING && hadPermission) {
                mStateManager.handleStopRecording();
            } else if (mStateManager.getCurrentState() == VoiceState.STOP && hadPermission) {
                submitAnswer();
            }

        }
    }

    @Override
    public void playRecording() {
        // Toggles replay: it pauses when playing, otherwise it plays the saved file with the left
        // play animation, which onPlayStop also stops.
        if (mAnimationManager != null && mAnimationManager.isUploadingAnim()) {
            return;
        }
        if (mRecorderHelper == null) {
            return;
        }
        if (mRecorderHelper.isPlaying()) {
            mRecorderHelper.pausePlay();
            if (mAnimationManager != null) {
                mAnimationManager.stopLeftPlayAnim();
            }
            VoiceAnswerAssesLog.logE(TAG, "playRecording = pause ");
        } else {
            String wavPath = mRecorderHelper.getFilePath();
            if (wavPath != null && !wavPath.isEmpty()) {
                //播放录音
                mRecorderHelper.playRecording(wavPath);
                //播放动画
                if (mAnimationManager != null) {
                    mAnimationManager.startLeftPlayAnim();
                }
                VoiceAnswerAssesLog.logE(TAG, "playRecording = play ");
            } else {
                VoiceAnswerAssesLog.logE(TAG, "音频文件不存在");
            }
        }
    }

    @Override
    public boolean isRecording() {
        // Reports the recorder helper's own state, not the isRecording field.
        if (mRecorderHelper != null) {
            return mRecorderHelper.isRecording();
        }
        return false;
    }

    @Override
    public void pauseRecording() {
        // Pauses the recorder directly, without going through the state helper or the countdown.
        if (mRecorderHelper != null) {
            mRecorderHelper.pauseRecording();
        }
    }

    @Override
    public void submitAnswer() {
        VoiceAnswerAssesLog.serverLog(TAG, "submitAnswer()-提交录音");

        // With no network the call returns silently and leaves the state and buttons unchanged;
        // playback is paused only after this check passes.
        if (!NetworkUtil.isNetAvailable()) {
            VoiceAnswerAssesLog.serverLog(TAG, "submitAnswer 网络不可用");
            return;
        }

        pauseAudio();

        if (mStateManager != null) {
            mStateManager.handleSubmitAnswer();
        }
    }

    private void pauseAudio() {
        // Does nothing unless playback is active.
        if (mRecorderHelper != null && mRecorderHelper.isPlaying()) {
            mRecorderHelper.pausePlay();
            if (mAnimationManager != null) {
                mAnimationManager.stopLeftPlayAnim();
            }
            VoiceAnswerAssesLog.logE(TAG, "停止正在播的音 = pause ");
        }
    }

    private void protectSubmitAnswer() {
        // Passive submit used after recording finishes, taken only in STOP with permission.
        boolean hadPermission = isHadPermission();
        if (mStateManager != null) {
            VoiceAnswerAssesLog.serverLog(TAG, "protectSubmitAnswer(被动提交) mStateManager.getCurrentState() = " + mStateManager.getCurrentState());
            if (mStateManager.getCurrentState() == VoiceState.STOP && hadPermission) {
                submitAnswer();
            }
        }
    }

    private boolean isHadPermission() {
        boolean hadPermission = false;
        if (mRecorderHelper != null) {
            hadPermission = mRecorderHelper.checkPermission();
        }
        return hadPermission;
    }

    protected void postApiErrorAction() {
        // Hook for subclasses to report a failed upload to the state helper.
        if (mStateManager != null) {
            mStateManager.handleUploadError();
        }
    }

    protected void startTimeOutTask() {
        VoiceAnswerAssesLog.serverLog(TAG, "startTimeOutTask");
        if (osHandler != null) {
            // Fires after 10000 ms unless stopTimeOutTask removes it; calling this twice posts two
            // entries, and removeCallbacks clears both.
            osHandler.postDelayed(timeoutTask, 10000L);
        }
    }

    protected void stopTimeOutTask() {
        VoiceAnswerAssesLog.serverLog(TAG, "stopTimeOutTask");
        if (osHandler != null) {
            osHandler.removeCallbacks(timeoutTask);
        }
    }

    /**
     * Reports a failed judgment when no identify result arrived in time.
     */
    private final Runnable timeoutTask = () -> {
        VoiceAnswerAssesLog.serverLog(TAG, "鉴黄超时任务");
        if (judgeResultListener != null) {
            judgeResultListener.onJudgeFail();
        }
    };

    @Override
    public void destroy() {
        if (mRecorderHelper != null) {
            // The listener is cleared before release so the recorder has nothing to call
            // afterwards, and the field is nulled so the guarded uses elsewhere skip it.
            mRecorderHelper.setRecorderListener(null);
            mRecorderHelper.release();
            mRecorderHelper = null;
        }

        // 释放动画管理器
        if (mAnimationManager != null) {
            mAnimationManager.release();
            mAnimationManager = null;
        }

        if (mCountdownManager != null) {
            mCountdownManager.release();
            mCountdownManager = null;
        }

        if (osHandler != null) {
            // Drops the delayed preparing, the posted stop and the identify timeout.
            osHandler.removeCallbacksAndMessages(null);
        }

        postVoiceListener = null;
        judgeResultListener = null;
        answerResultListener = null;

        setVisibility(View.GONE);
    }

    protected void noticeIdentify(String voiceUrl) {
        // Asks the handler to identify an uploaded voice URL and reports to judgeResultListener;
        // any pairing with startTimeOutTask is up to the caller.
        if (mVoiceHandler != null) {
            mVoiceHandler.noticeIdentifyVoice(voiceUrl, judgeResultListener);
        }
    }

    private void uploadRecording(String path) {
        // An empty path is ignored; the post result goes to postVoiceListener.
        if (TextUtils.isEmpty(path)) {
            return;
        }

        if (mVoiceHandler != null) {
            mVoiceHandler.postVoice(path, postVoiceListener);
        }
    }

    @Override
    public void identifyVoiceResult(boolean revertStatus, JSONObject info) {
        VoiceAnswerAssesLog.logE(TAG, "收到 鉴别 下行消息 identifyVoiceResult isRevert =  " + revertStatus + "jsonObject = " + info);
        // Cancels the timeout first so onJudgeFail cannot fire after a result arrives; info must
        // be non-null.
        stopTimeOutTask();

        // Missing keys default to empty strings.
        String suggestion = info.optString("suggestion", "");
        String content = info.optString("content", "");
        String fileUrl = info.optString("fileUrl", "");

        // Loud mode hides the view and does not move the state to UPLOAD_SUCCESS, but the answer
        // is still reported below.
        if (isLoudMode()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Both pass and review count as passing. For example, review with empty content shows
            // 未识别到语音 as a pass, and any other suggestion shows 审核未通过.
            boolean isPass = "pass".equals(suggestion) || "review".equals(suggestion);
            String statusTip = isPass ?
                    (TextUtils.isEmpty(content) ? "未识别到语音" : content) : "审核未通过";

            if (mUiHelper != null) {
                mUiHelper.showResultContent(isPass, statusTip);
            }

            if (mStateManager != null) {
                mStateManager.handleUploadSuccess();
            }

            if (revertStatus) {
                if (mUiHelper != null) {
                    mUiHelper.hideSeekBar();
                }
            }
        }

        // Without an eval object the score is "0"; an eval without totalScore gives an empty
        // string from optString.
        JSONObject eval = info.optJSONObject("eval");
        String totalScore = eval != null ? eval.optString("totalScore") : "0";

        // Revert results are shown but not reported as an answer.
        if (!revertStatus && mVoiceHandler != null) {
            mVoiceHandler.answer(
                    suggestion,
                    fileUrl,
                    content,
                    totalScore,
                    answerResultListener);
        }
    }

    @Override
    public void setStateOnResume() {
        // Re-checks permission on each call and sets the voice controls to match.
        if (mRecorderHelper == null) {
            return;
        }

        boolean voiceEnabled = mRecorderHelper.checkPermission();

        if (mUiHelper != null) {
            mUiHelper.setVoiceEnabled(voiceEnabled);
        }

        VoiceAnswerAssesLog.serverLog(TAG, "录音权限是否授予- = " + voiceEnabled);
    }

    /**
     * Loud mode is read from the stop button's own state, not from curMode.
     */
    private boolean isLoudMode() {
        if (mViewHolder.iv_stop_recording_btn != null) {
            return mViewHolder.iv_stop_recording_btn.isLoudMode();
        }
        return false;
    }

    /**
     * ViewHolder 类
     */
    protected static class ViewHolder {
        /**
         * Filled once by findView and shared with the UI and animation helpers, which receive this
         * holder.
         */
        InteractLottieAnimationView lottieAnimationView;
        ImageView record_control_on;
        ImageView record_control_off;
        View record_control;
        TextView recording_status_tip_text;
        SeekBar record_seekBar;

        /**
         * Stop button that carries the record mode, the loud-mode flag, the stop-enable switch and
         * the record listener.
         */
        VoiceRecordStatusView iv_stop_recording_btn;
        View iv_start_recording_btn;
        View answer_record_control_contain;

        View pause_record_container;
        View submit_record_container;
        ImageView iv_play_recording_btn;
        ScrollView content_result_scroll_container;
        TextView content_result_text;

        View iv_resume_recording_btn;
        View iv_submit_recording_btn;

        View iv_upload_recording_btn;
        InteractLottieAnimationView record_start_anima;
        View record_contain_all;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching runs destroy, so a removed view loses its recorder, animation helper and
        // countdown; init is not run again on reattach.
        super.onDetachedFromWindow();
        destroy();
    }
}
