/*
 * Runs a voice-answer panel for a class interaction: it records an audio answer through a
 * permission-aware VoiceManager, lets the user play it back or discard it, and passes the recorded
 * file path to an OnUploadListener. Taps on the record row move the recorder through IDLE, RECORD
 * and FINISH. updateRecordUI maps each status to the buttons shown and caches it in buttonState,
 * so a repeat call with the same status does nothing. Two CountDownTimers run independently:
 * timerRecord shows elapsed recording time in 500 ms steps, and timerInteraction drains the
 * answer-time bar, then uploads or hides the panel when it ends. getSubLayout must run before
 * initSubView, which looks up its views in contentView.
 */
package com.garrora.online_new_phone.newclassroom.interact.voicebarrage.view.voice;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SystemVolumeController;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.base.business.utility.XesPermissionUtils;
import com.garrora.xol.newclass.interact.base.view.BaseAnswerPanelView;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager.PlayStatus;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager.RecordStatus;
import com.garrora.xol.newclass.online.ui.prompt.PopupManager;
import com.garrora.xol.newclass.online.ui.record.PermissionVoiceManager;
import com.garrora.xol.newclass.online.utility.ScreenUtils;
import com.garrora.xol.newclass.online.utility.SystemHintManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;

public class VoiceView extends BaseAnswerPanelView {

    private static final String TAG = "VoiceView";

    /**
     * Created in initSubView; its getRecordStatus and getPlayStatus are what click handlers switch
     * on, while buttonState only mirrors what was last drawn.
     */
    private VoiceManager mVoiceManager;
    /**
     * Last status drawn by updateRecordUI; starts null, so the first call always draws. ERROR is
     * only set here by the record row's room check, and ivRight's handler tests it to restore the
     * normal buttons.
     */
    private VoiceManager.RecordStatus buttonState;
    private View contentView;
    private ImageView ivLeft;
    private ImageView ivMid;
    private ImageView ivRight;
    private ImageView ivStop;
    private ImageView iv_voice_said;
    private ProgressBar pbSubmit;
    private LinearLayout ll_voice_said;
    private TextView tv_voice_time;
    private OnUploadListener mOnUploadListener;
    private CountDownTimer timerRecord;
    private CountDownTimer timerInteraction;
    /**
     * Reset to 0 whenever recording starts, stops or the view is released.
     */
    private int durationProgress;    //录音进行中的计时
    /**
     * Grows by 100 per interaction tick and only decides when the warning bar drawable appears;
     * the bar itself shows the timer's remaining time.
     */
    private int durationBarProgress;    //seekbar 总进度条
    /**
     * Endless pulse on the record icon, started on entering RECORD and cancelled on every status
     * change.
     */
    private AnimatorSet asRecordStop;
    private HashMap<String, String> trackData;
    /**
     * Cached from the last setVoiceEnable call rather than read from the system; setStateOnResume
     * compares it with the real permission state.
     */
    private boolean isPermissionGranted = false;


    private SystemHintManager mSystemHintManager;

    public void setSystemHintManager(SystemHintManager systemHintManager) {
        this.mSystemHintManager = systemHintManager;
    }

    public VoiceView(Context context) {
        this(context, null);
    }

    public VoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 一些控制按钮
     */
    @Override
    public View getSubLayout() {
        // contentView is stored so that initSubView, which runs later, can find its child views in
        // it.
        contentView = View.inflate(getContext(), R.layout.online_xolsc_business_view_small_class_phone_voice_input, null);
        // Fixed 50 dp height, the same value setSubLayoutHeightDP reports.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 50));
        contentView.setLayoutParams(layoutParams);
        return contentView;
    }

    @Override
    public float setSubLayoutHeightDP() {
        return 50f;
    }

    @Override
    public void initSubView() {
        ivLeft = contentView.findViewById(R.id.iv_voice_input_left);
        ivMid = contentView.findViewById(R.id.iv_voice_input_middle);
        ivRight = contentView.findViewById(R.id.iv_voice_input_right);
        ivStop = contentView.findViewById(R.id.iv_voice_record_stop);
        pbSubmit = contentView.findViewById(R.id.iv_voice_submit);
        ll_voice_said = contentView.findViewById(R.id.ll_voice_said);
        iv_voice_said = contentView.findViewById(R.id.iv_voice_said);
        tv_voice_time = contentView.findViewById(R.id.tv_voice_time);

        // tvRecordTimeHint and seekDurationBar come from the base panel view.
        tvRecordTimeHint.setTextSize(13);
        tvRecordTimeHint.setPadding(DensityUtil.dip2px(getContext(), 14), DensityUtil.dip2px(getContext(), 6),
                DensityUtil.dip2px(getContext(), 14), DensityUtil.dip2px(getContext(), 6));
        durationBarProgress = 0;
        isLastAnswerTime = false;
        // Must come after the findViewById calls above, since the animators target iv_voice_said.
        initRecordivStopAnim();
        // The listener's permission callbacks enable or disable the record row through
        // setVoiceEnable; onPlayStop resets the playback animation.
        mVoiceManager = new PermissionVoiceManager();
        mVoiceManager.setVoiceListener(new VoiceManager.VoiceListener() {
            @Override
            public void onPlayProgress(int currentTime) {
                super.onPlayProgress(currentTime);
            }

            @Override
            public void onPlayStop() {
                super.onPlayStop();
                updatePlayUI(mVoiceManager.getPlayStatus());
            }

            @Override
            public void onPermissionGranted() {
                super.onPermissionGranted();
                setVoiceEnable(true);
            }

            @Override
            public void onPermissionDenied() {
                super.onPermissionDenied();
                setVoiceEnable(false);
            }
        });
        // Playback and discard buttons stay hidden until a recording finishes and showButtonAnim
        // fades them in.
        ivLeft.setVisibility(INVISIBLE);
        ivRight.setVisibility(INVISIBLE);
        updateRecordUI(mVoiceManager.getRecordStatus());
        // The answer to this request arrives later through onPermissionGranted or
        // onPermissionDenied.
        requestPermission();
    }

    @Override
    public void initSubListener() {
        ivLeft.setOnClickListener(v -> {

            // Toggles playback of the recorded file; any other play status ignores the tap.
            switch (mVoiceManager.getPlayStatus()) {
                case IDLE:
                    TrackManager.track("146-37", trackData, null);

                    aliyunLog("ivLeft click","播放录制音频");
                    mVoiceManager.startPlayAudio();
                    break;
                case PLAY:
                    aliyunLog("ivLeft click","停止播放录制音频");
                    mVoiceManager.stopPlayAudio();
                    break;
                default:
                    break;
            }
            // Status is read back after the call so the frame animation follows whatever state the
            // manager actually reached.
            updatePlayUI(mVoiceManager.getPlayStatus());
        });

        ivRight.setOnClickListener(v -> {

            aliyunLog("ivRight click","清空录制内容，重新录制");
            // In ERROR the tap restores the buttons of the recorder's status. Otherwise only a
            // finished recording can be thrown away. The log above is written even when the click
            // is ignored.
            if (buttonState == RecordStatus.ERROR) {
                updateRecordUI(mVoiceManager.getRecordStatus());
                return;
            }
            if (mVoiceManager.getRecordStatus() != RecordStatus.FINISH) return;

            TrackManager.track("146-36", trackData, null);

            // These are the same calls the record row makes from IDLE, so a discard goes straight
            // into a new recording instead of back to the idle button.
            SystemVolumeController.getInstance().downVolume(getContext(), TAG);
            mVoiceManager.startTalPlayerAudio();

            if (mSystemHintManager != null)
                mSystemHintManager.showToast("已清空录制内容，请重新录入", 2000);

            updateRecordUI(mVoiceManager.getRecordStatus());
            startRecordNoAnswerTime();

        });
    }

    /**
     * Resizes a view to a 69 dp square; the view must already have layout params, or
     * getLayoutParams returns null and the write fails.
     */
    private void setLayoutParamsSize(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = ScreenUtils.INSTANCE.dp2px((float) 69);
        layoutParams.height = ScreenUtils.INSTANCE.dp2px((float) 69);
        view.setLayoutParams(layoutParams);
    }

    public void startShowAnim() {
        setVisibility(VISIBLE);
        // Makes the panel visible before the base class runs its show animation.
        startAnimHolderShowAnim();
    }

    public void startHideAnim() {
        startAnimHolderHideAnim();
        // release and GONE are posted 200 ms later, leaving the hide animation time to play before
        // the recorder and timers are reset.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                release();
                setVisibility(GONE);
            }
        }, 200);
    }

    public void requestPermission() {
        // The hosting context must be a FragmentActivity, or this cast throws.
        mVoiceManager.requestPermissions((FragmentActivity) getContext());
    }

    public void setStateOnResume() {
        // Checks the real microphone permission on resume and calls setVoiceEnable only when it
        // differs from the cached flag, so click listeners are rebuilt just on a change.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            if (!isPermissionGranted) setVoiceEnable(true);

        } else {
            if (isPermissionGranted) setVoiceEnable(false);

        }
    }


    private void initRecordivStopAnim() {
        asRecordStop = new AnimatorSet();
        // Each cycle scales the icon 1.0 → 1.2 → 1.0 over 300 ms; a repeat count of -1 makes it
        // loop until updateRecordUI cancels it.
        ObjectAnimator oaAnim1_X = ObjectAnimator.ofFloat(iv_voice_said, "scaleX", new float[]{1.0F, 1.2F,
                1.0F});
        ObjectAnimator oaAnim1_Y = ObjectAnimator.ofFloat(iv_voice_said, "scaleY", new float[]{1.0F, 1.2F,
                1.0F});
        oaAnim1_X.setRepeatCount(-1);
        oaAnim1_Y.setRepeatCount(-1);
        asRecordStop.playTogether(oaAnim1_X, oaAnim1_Y);
        asRecordStop.setDuration(300);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the recorder and restores the system volume in case the view is detached while
        // recording.
        if (mVoiceManager != null) mVoiceManager.release();
        SystemVolumeController.getInstance().recoverVolume(getContext(), TAG);

    }

    /**
     * 更新录音ui
     */
    private void updateRecordUI(RecordStatus status) {
        // Same status as last time returns at once, so showLoading and stopLoading can call this
        // without redrawing anything.
        if (status == buttonState) return;

        buttonState = status;

        if (asRecordStop != null && asRecordStop.isRunning()) {
            asRecordStop.cancel();
        }

        // Everything is hidden first, and each case below shows only its own controls.
        ivLeft.setVisibility(INVISIBLE);
        ivRight.setVisibility(INVISIBLE);
        seekDurationBar.setVisibility(INVISIBLE);
        ivStop.setVisibility(GONE);
        ivMid.setVisibility(GONE);

        switch (status) {
            case IDLE: //起答状态, 初始状态
                setVoiceType(1);
                // Re-applies the cached permission state so the record row gets the listener that
                // matches it.
                setVoiceEnable(isPermissionGranted);
                break;
            case RECORD://录音状态
                setVoiceType(2);
                // The answer-time bar only appears when setAnswerTimeAndStart has set a limit.
                if (hasAnswerTime) {
                    seekDurationBar.setVisibility(View.VISIBLE);
                    setDurationBarSlideBg();
                }
                asRecordStop.start();
                break;
            case FINISH: //录音完成状态
                setVoiceType(3);
                //这里改变状态背景
                ivMid.setVisibility(VISIBLE);
                ivMid.setImageResource(R.drawable.online_business_selector_small_class_voice_send);
                if (hasAnswerTime) seekDurationBar.setVisibility(View.VISIBLE);
                showButtonAnim();
                break;
            case ERROR: //录音异常
                // Type 3 hides the record row, so in ERROR only the right button is left to tap.
                setVoiceType(3);
                ivRight.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    private void showButtonAnim() {
        // Reveals play and discard together, fading each from alpha 0 to 1 over 300 ms.
        if (ivLeft.getVisibility() != VISIBLE) {
            ivLeft.setVisibility(VISIBLE);
            ivRight.setVisibility(VISIBLE);
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ivLeft, "alpha", 0.0f, 1f).setDuration(300);
            alphaAnimator.start();
            alphaAnimator = ObjectAnimator.ofFloat(ivRight, "alpha", 0.0f, 1f).setDuration(300);
            alphaAnimator.start();
        }
    }

    private void updatePlayUI(PlayStatus status) {
        // Assumes ivLeft's drawable is an AnimationDrawable; any other drawable makes this cast
        // throw.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLeft.getDrawable();
        switch (status) {
            case IDLE:
                animationDrawable.stop();
                // Frame 0 is the resting icon, so stopping playback always shows it again.
                animationDrawable.selectDrawable(0);
                break;
            case PLAY:
                animationDrawable.start();
                break;
            default:
                break;
        }
    }

    public void showLoading() {
        // Usually returns early since the status is unchanged; the visible effect is the green
        // icon and the progress spinner.
        updateRecordUI(mVoiceManager.getRecordStatus());
        ivMid.setImageResource(R.drawable.online_business_selector_voice_record_green);
        pbSubmit.setVisibility(VISIBLE);
    }

    public void stopLoading() {
        // Acts only if showLoading ran, then restores the send icon on ivMid.
        if (pbSubmit.getVisibility() == VISIBLE) {
            updateRecordUI(mVoiceManager.getRecordStatus());
            pbSubmit.setVisibility(INVISIBLE);
            ivMid.setImageResource(R.drawable.online_business_selector_small_class_voice_send);
        }
    }

    public void release() {
        // Resets the recorder, redraws for its new status and cancels both timers; clearing
        // hasAnswerTime makes the next recording use the recorder-limited timer.
        mVoiceManager.release();
        durationProgress = 0;
        updateRecordUI(mVoiceManager.getRecordStatus());
        if (timerRecord != null) timerRecord.cancel();
        if (timerInteraction != null) timerInteraction.cancel();
        hasAnswerTime = false;
    }

    public void onFragmentDestroy() {
        // Same teardown as release but without touching the views.
        mVoiceManager.release();
        if (timerRecord != null) timerRecord.cancel();
        if (timerInteraction != null) timerInteraction.cancel();
        hasAnswerTime = false;
    }

    public String getWavPath() {
        // This path is what every upload passes to OnUploadListener.
        return mVoiceManager.getFilePath();
    }

    public void setTrackData(HashMap<String, String> trackData) {
        this.trackData = trackData;
    }

    public void setOnUploadListener(OnUploadListener onUploadListener) {
        mOnUploadListener = onUploadListener;
    }


    /**
     * Set by setAnswerTimeAndStart and cleared by release and onFragmentDestroy; it picks which
     * timerRecord branch startRecordNoAnswerTime builds. hasAnswerTimeMax is in milliseconds.
     */
    private boolean hasAnswerTime = false;
    private long hasAnswerTimeMax;
    private boolean isLastAnswerTime;

    /**
     * 开始录音的倒计时
     */
    public void startRecordNoAnswerTime() {
        durationProgress = 0;
        if (hasAnswerTime) {  //带答题时间的

            // With no limit stored, no record timer is created at all.
            if (hasAnswerTimeMax == 0) return;
            tvRecordTimeHint.setVisibility(INVISIBLE);
            // This timer lasts the whole answer time from the moment recording starts and counts
            // up. For example, after 4 ticks durationProgress is 2000 and the label reads 00:02.
            timerRecord = new CountDownTimer(hasAnswerTimeMax, 500) {

                @Override
                public void onTick(long millisUntilFinished) {
                    durationProgress += 500;
                    LogUtil.i(() -> "voice ==-  durationProgress  " + millisUntilFinished + "   " + durationProgress);
                    tv_voice_time.setText(setDurationStr(durationProgress));

                }

                @Override
                public void onFinish() {
                    tv_voice_time.setText(setDurationStr(durationProgress));
                    //录音计时结束  停止播放
                    LogUtil.i(() -> "voice ==- onFinish  " + mVoiceManager.getRecordDuration());
                    // When the answer time runs out, recording is stopped, the volume restored and
                    // the buttons redrawn from the recorder's new status.
                    mVoiceManager.stopTalPlayerAudio();
                    SystemVolumeController.getInstance().recoverVolume(getContext(), TAG);
                    updateRecordUI(mVoiceManager.getRecordStatus());
                }
            };
        } else { //无答题时间的

            seekDurationBar.setVisibility(INVISIBLE);
            // Without an answer time, the recorder's own maximum duration sets the timer's length.
            timerRecord = new CountDownTimer(mVoiceManager.getRecordDuration(), 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtil.i(() -> "voice ==-  durationProgress  " + millisUntilFinished + "   " + mVoiceManager.getRecordDuration());
                    // The guard stops the counter from running past the recorder's limit.
                    if (durationProgress <= mVoiceManager.getRecordDuration()) {
                        durationProgress += 500;
                        long remainTime = mVoiceManager.getRecordDuration() - durationProgress;
                        // Hints count down the last seconds: with a 10000 ms limit,
                        // durationProgress 7000 leaves 3000 and shows 3 秒, 8500 leaves 1500 and
                        // shows 2 秒, 9000 leaves 1000 and shows 1 秒.
                        if (remainTime <= 3000 && remainTime > 2000) {
                            tvRecordTimeHint.setText("还可录制 3 秒");
                            // Only the first hint fades in; later ones just change the text.
                            if (tvRecordTimeHint.getVisibility() != VISIBLE) {
                                tvRecordTimeHint.setVisibility(VISIBLE);
                                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(tvRecordTimeHint, "alpha", 0.0f, 1f).setDuration(200);
                                alphaAnimator.start();
                            }
                        } else if (remainTime <= 2000 && remainTime > 1000) {
                            tvRecordTimeHint.setText("还可录制 2 秒");
                        } else if (remainTime <= 1000) {
                            tvRecordTimeHint.setText("还可录制 1 秒");
                        }
                        tv_voice_time.setText(setDurationStr(durationProgress));

                    }
                }

                @Override
                public void onFinish() {
                    // Shows the full limit instead of the counted value, so the label ends on the
                    // limit even if the last tick did not fire.
                    tv_voice_time.setText(setDurationStr(mVoiceManager.getRecordDuration()));
                    //录音计时结束  停止播放
                    LogUtil.i(() -> "voice ==- onFinish  " + mVoiceManager.getRecordDuration());
                    tvRecordTimeHint.setVisibility(INVISIBLE);
                    mVoiceManager.stopTalPlayerAudio();
                    SystemVolumeController.getInstance().recoverVolume(getContext(), TAG);
                    updateRecordUI(mVoiceManager.getRecordStatus());

                }
            };
        }

        if (timerRecord != null) timerRecord.start();
    }

    /**
     * 把录音时长（毫秒）格式化为 mm:ss
     */
    public String setDurationStr(int mRecordProgress) {
        // Integer division drops partial seconds: 75500 ms gives 75 s, so min 1 and sec 15 produce
        // "01:15", and 0 gives "00:00". Minutes of 100 or more print with three digits.
        int sumTime = mRecordProgress / 1000;
        int min = sumTime / 60;
        int sec = sumTime % 60;
        StringBuilder cacheTimeTV = new StringBuilder();
        if (min > 0) {
            if (min < 10) {
                cacheTimeTV.append("0");
                cacheTimeTV.append(min);
            } else {
                cacheTimeTV.append(min);
            }
            cacheTimeTV.append(":");
        } else {
            cacheTimeTV.append("00:");
        }
        if (sec > 0) {
            if (sec < 10) {
                cacheTimeTV.append("0");
                cacheTimeTV.append(sec);
            } else {
                cacheTimeTV.append(sec);
            }
        } else {
            cacheTimeTV.append("00");
        }
        return cacheTimeTV.toString();
    }

    public void updateDuration(int seconds) {

        // Changes the bar's maximum by the given number of seconds in milliseconds; seconds may be
        // negative.
        seekDurationBar.setMax(seekDurationBar.getMax() + seconds * 1000);
        StringBuilder strToast = new StringBuilder();
        strToast.append("老师");
        // For example, 30 gives "老师增加了30秒" and -90 gives "老师减少了1分30秒"; the minutes part is left
        // out when it is 0, and 0 itself falls into the else branch.
        if (seconds > 0) {
            strToast.append("增加");
        } else {
            strToast.append("减少");
        }
        strToast.append("了");
        seconds = Math.abs(seconds);
        int min = seconds / 60;
        int sec = seconds % 60;
        if (min > 0) {
            strToast.append(min);
            strToast.append("分");
        }
        strToast.append(sec);
        strToast.append("秒");
        View customerView = View.inflate(getContext(), R.layout.online_xolsc_view_toast, null);
        TextView tvToast = customerView.findViewById(R.id.tv_content);
        tvToast.setText(strToast.toString());

        // Shows the message in a popup above this view, 50 px higher, for 2000 ms.
        PopupManager.getInstance().show(this, customerView, PopupManager.Dirextion.TOP, 0, -50, false, 2000, false);
    }

    public void setAnswerTimeAndStart(final int seconds) {
        // A zero-second answer time is ignored, so no bar or countdown starts.
        if (seconds == 0) return;
        hasAnswerTime = true;
        durationBarProgress = 0;
        isLastAnswerTime = false;
        // Bar and countdown both work in milliseconds; the countdown ticks every 100 ms.
        hasAnswerTimeMax = seconds * 1000;
        seekDurationBar.setMax(seconds * 1000);
        seekDurationBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.online_business_layer_voice_barrage_seek));
        seekDurationBar.setVisibility(VISIBLE);
        timerInteraction = new CountDownTimer(seconds * 1000, 100) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (durationBarProgress <= seconds * 1000) {
                    durationBarProgress += 100;
                    // Switches to the warning drawable once, when 3000 ms or less remain (about 57
                    // s into 60). isLastAnswerTime stops it from being reloaded on each tick and
                    // is reset when a new answer time starts.
                    if ((seconds * 1000 - durationBarProgress) <= 3000 && !isLastAnswerTime) {
                        isLastAnswerTime = true;
                        seekDurationBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.online_business_layer_voice_barrage_seek_warning));
                    }
                    // The bar is set to the remaining time, so it drains from its max to 0.
                    seekDurationBar.setProgress((int) millisUntilFinished);
                }
                LogUtil.i(() -> "voice ==- onTick  " + millisUntilFinished + "   durationProgress    " + durationBarProgress);
            }

            @Override
            public void onFinish() {
                // At the deadline, a recording in progress or finished is stopped and uploaded;
                // with nothing recorded, or no upload listener set, the panel hides and the hide
                // listener is told.
                if (mVoiceManager.getRecordStatus() != RecordStatus.IDLE && mOnUploadListener != null) {

                    // Recording is stopped before updateRecordUI so the buttons are drawn from the
                    // stopped status, then the file path is uploaded.
                    mVoiceManager.stopTalPlayerAudio();
                    SystemVolumeController.getInstance().recoverVolume(getContext(), TAG);
                    stopRecordDuration();
                    updateRecordUI(mVoiceManager.getRecordStatus());
                    mOnUploadListener.onUpload(getWavPath());
                } else {

                    startHideAnim();
                    if (mOnVoiceViewHideListener != null) mOnVoiceViewHideListener.onHide();
                }
            }
        };

        if (timerInteraction != null) timerInteraction.start();
    }


    public void stopRecordDuration() {
        // With an answer time the bar keeps draining, since it tracks the interaction countdown
        // and not the recording.
        if (!hasAnswerTime) {
            durationBarProgress = 0;
            seekDurationBar.setProgress(0);
        }
        durationProgress = 0;
        if (timerRecord != null) {
            timerRecord.cancel();
            // The hint is hidden only when a record timer had been created.
            tvRecordTimeHint.setVisibility(INVISIBLE);
        }
    }

    /**
     * @param type 1 初始状态 可以语音输入
     *             2 语音输入中状态
     *             其他 隐藏录音按钮
     */
    public void setVoiceType(int type) {

        // updateRecordUI uses type 3 for both FINISH and ERROR.
        if (type == 1) {
            ll_voice_said.setVisibility(VISIBLE);
            ll_voice_said.setBackgroundResource(R.drawable.online_business_shape_voice_said_phone);
            iv_voice_said.setImageResource(R.drawable.online_business_selector_voice_record_said);
            tv_voice_time.setText("录音");
        } else if (type == 2) {
            ll_voice_said.setVisibility(VISIBLE);
            ll_voice_said.setBackgroundResource(R.drawable.online_business_shape_voice_said_time_phone);
            iv_voice_said.setImageResource(R.drawable.online_business_selector_voice_record_stop);
            tv_voice_time.setText("00:00");
        } else {
            ll_voice_said.setVisibility(GONE);
        }
    }

    /**
     * 设置按钮组是否可用
     */
    public void setVoiceEnable(boolean mVoiceEnable) {
        // The flag doubles as the enabled state, so passing false also swaps the record row to the
        // permission-request listener.
        isPermissionGranted = mVoiceEnable;
        setIvMidClickListener(mVoiceEnable);
    }

    private void setIvMidClickListener(boolean mVoiceEnable) {
        if (mVoiceEnable) {
            ll_voice_said.setOnClickListener(v -> {

                // In a live class the room must be entered first. Otherwise the panel goes to
                // ERROR, which hides the record button and leaves only the right button, whose
                // tap brings the record button back.
                if (!AppGlobal.getInstance().isPlayBack() && !GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
                    updateRecordUI(RecordStatus.ERROR);
                    Toasty.showToast(getContext(), "正在准备中，请稍候重试");
                    AliyunLogManager.logger()
                            .addMainModule(TAG)
                            .addSubModule("setIvMidClickListener")
                            .addObjContent("正在准备中，请稍候重试")
                            .log();
                    return;
                }
                aliyunLog("setIvMidClickListener","getRecordStatus:"+mVoiceManager.getRecordStatus());

                // With permission, the same row starts recording in IDLE, stops it in RECORD and
                // uploads in FINISH.
                switch (mVoiceManager.getRecordStatus()) {
                    case IDLE:

                        TrackManager.track("146-35", trackData, null);

                        // Starts recording, lowers the system volume, starts the elapsed-time
                        // counter, then redraws from the status the manager now reports.
                        mVoiceManager.startTalPlayerAudio();
                        SystemVolumeController.getInstance().downVolume(getContext(), TAG);
                        startRecordNoAnswerTime();
                        updateRecordUI(mVoiceManager.getRecordStatus());
                        break;
                    case RECORD:
                        // Restores the volume, stops recording and resets the counters before
                        // redrawing.
                        SystemVolumeController.getInstance().recoverVolume(getContext(), TAG);
                        mVoiceManager.stopTalPlayerAudio();
                        stopRecordDuration();
                        updateRecordUI(mVoiceManager.getRecordStatus());
                        break;
                    case FINISH:
                        // updateRecordUI returns early here, since FINISH was already drawn,
                        // before the upload runs.
                        updateRecordUI(mVoiceManager.getRecordStatus());
                        uploadRecord();
                        break;
                    default:
                        break;
                }
            });

            ivMid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When MethodAgent.trackSwitch is true the tap is ignored.
                    if (MethodAgent.trackSwitch){
                        return;
                    }
                    // ivMid is the send button; it only uploads when a recording has finished.
                    if (mVoiceManager.getRecordStatus() == RecordStatus.FINISH) {
                        updateRecordUI(mVoiceManager.getRecordStatus());
                        uploadRecord();
                    }
                }
            });
        } else {
            ll_voice_said.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MethodAgent.trackSwitch){
                        return;
                    }
                    // Without permission, a tap asks for the microphone again; type stays null
                    // when it was granted in the meantime, and the tap then does nothing until
                    // setVoiceEnable(true) runs.
                    PermissionRequestDialog.PermissionType type = null;
                    // Like requestPermission, this needs a FragmentActivity context.
                    RxPermissions rxPermissions = new RxPermissions((FragmentActivity) getContext());

                    if (!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO))
                        type = PermissionRequestDialog.PermissionType.MIKE;

                    //缺少录音权限时申请
                    if (type != null) {
                        XesPermissionUtils.requestPermission((Activity) getContext(), type);
                    }
                }
            });
        }
    }


    public void onInteractTimeout() {

        // On timeout, an active recording is stopped and uploaded, a finished one is uploaded, and
        // in IDLE only the buttons are redrawn.
        if (mVoiceManager.getRecordStatus() == RecordStatus.RECORD) {
            SystemVolumeController.getInstance().recoverVolume(getContext(), TAG);
            mVoiceManager.stopTalPlayerAudio();

            stopRecordDuration();

            uploadRecord();

        } else if (mVoiceManager.getRecordStatus() == RecordStatus.FINISH) {
            uploadRecord();
        }
        updateRecordUI(mVoiceManager.getRecordStatus());
    }


    /**
     * Also cancels timerInteraction so its onFinish cannot upload a second time or hide the panel.
     */
    private void uploadRecord() {
        TrackManager.track("146-38", trackData, null);
        if (mOnUploadListener != null) mOnUploadListener.onUpload(getWavPath());
        if (timerInteraction != null) timerInteraction.cancel();
    }

    public VoiceManager.RecordStatus getRecordStatus() {
        // Returns null before initSubView has created the manager.
        return mVoiceManager != null ? mVoiceManager.getRecordStatus() : null;
    }

    /**
     * Receives the path from getWavPath each time a recording is submitted.
     */
    public interface OnUploadListener {
        void onUpload(String wavPath);
    }

    private IOnVoiceViewHideListener mOnVoiceViewHideListener;

    public void setOnVoiceViewHideListener(IOnVoiceViewHideListener listener) {
        mOnVoiceViewHideListener = listener;
    }

    /**
     * Called only when the answer time ends with nothing to upload.
     */
    public interface IOnVoiceViewHideListener {
        void onHide();
    }

    /**
     * Appends the func_id from trackData to the log text: a null map gives an empty id, while a
     * map lacking the key gives the text "null" through string concatenation.
     */
    private void aliyunLog(String subModule, String contet) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "VoiceView";
        aliyunLogModel.subModule = subModule;
        String actId = "";
        try {
            actId = trackData == null ? "" : trackData.get("func_id");
        } catch (Exception e) {
            e.printStackTrace();
        }

        aliyunLogModel.content = contet + " actId:" + actId;
        AliyunLogManager.log(aliyunLogModel);
    }
}
