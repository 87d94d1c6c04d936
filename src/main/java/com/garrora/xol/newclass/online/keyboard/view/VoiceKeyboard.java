/*
 * Drives a voice-answer panel with three controls. The middle button asks for microphone
 * permission, then starts, stops or commits a recording; the right button discards the take and
 * records again; the audio area plays back the finished take. The VoiceManager reports events
 * through the listener wired in intView, and most actions end by reading its record or play status
 * and passing it to updateRecordUI or updatePlayUI, which decide which controls show. A
 * CountDownTimer started on entering the record state animates the wave view and seek bar, and
 * calls stop() when the record duration runs out.
 */
package com.garrora.xol.newclass.online.keyboard.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.SystemVolumeController;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager;
import com.garrora.xol.newclass.online.ui.progressbar.view.CircleProgressBarView;
import com.garrora.xol.newclass.online.ui.record.PermissionVoiceManager;
import com.garrora.xol.newclass.online.ui.widget.VoiceWavView;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class VoiceKeyboard extends FrameLayout {
    private ImageView ivLeft;
    private ImageView ivMid;
    private ImageView ivRight;
    private VoiceManager mVoiceManager;
    private VoiceWavView wavView;
    private TextView tvLeft;
    private View contentView;
    private OnRecordListener mOnRecordListener;
    /**
     * Holds 0 while playback has not started since the last stop, so the audio area starts
     * playback from the beginning; any other value makes it resume instead. It is set to 1 on the
     * first play and reset in onPlayStop and stop().
     */
    private  int count = 0;
    /**
     * Set by setCommitStatus. In the finished state it decides whether the middle button becomes a
     * submit button or is hidden, and whether tapping it calls onCommit. Changing it does not
     * redraw; it takes effect at the next updateRecordUI call.
     */
    private boolean isShowCommit;
    /**
     * 是否已获得录音权限
     */
    private boolean isPermissionGranted = false;

    private CircleProgressBarView progressBar;

    private RelativeLayout rl_audio;

    public VoiceKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intView();
    }

    public VoiceKeyboard(Context context) {
        this(context, null);
    }

    public VoiceKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Wires the manager listener before inflating, then applies the manager's current record
     * status so the panel opens in the matching layout; the timer is built last.
     */
    private void intView() {
        //动态申请权限
        mVoiceManager = new PermissionVoiceManager();
        mVoiceManager.setVoiceListener(new VoiceManager.VoiceListener() {
            @Override
            public void onPlayProgress(int duration) {
                int playDuration = mVoiceManager.getDuration();
                if (progressBar != null && playDuration > 0) {
                    // Converts the playback position to a 0–100 value for the ring: position 1500
                    // of duration 3000 gives 50. The playDuration check avoids dividing by zero.
                    progressBar.setCurrentAngle(duration * 100 / playDuration);
                }

            }

            @Override
            public void onPlayStop() {
                // Resetting count here makes the next tap on the audio area start playback afresh
                // rather than resume.
                count=0;
                if (progressBar != null) {
                    progressBar.setCurrentAngle(0);
                }
                updatePlayUI(mVoiceManager.getPlayStatus());
            }

            @Override
            public void onRecordFinish() {
                super.onRecordFinish();
                if (mOnRecordListener != null) {
                    mOnRecordListener.onFinish(mVoiceManager.getFilePath());
                }
            }

            @Override
            public void onRecordStart() {
                super.onRecordStart();
                if (mOnRecordListener != null) {
                    mOnRecordListener.onRecordStart();
                }
            }

            @Override
            public void onRecordData(byte[] data) {
                super.onRecordData(data);
                if (mOnRecordListener != null) {
                    mOnRecordListener.onRecordData(data);
                }
            }

            @Override
            public void onPermissionGranted() {
                super.onPermissionGranted();
                // Running the middle-button action at once means the tap that triggered the
                // request is carried out as soon as the user grants it, without a second tap.
                isPermissionGranted = true;
                doIvMidOnClick();
            }

            @Override
            public void onPermissionDenied() {
                super.onPermissionDenied();
                isPermissionGranted = false;
            }
        });
        contentView = View.inflate(getContext(), R.layout.online_xolsc_view_voice_keyboard, null);
        ivLeft = contentView.findViewById(R.id.iv_voice_keyboard_left);
        ivMid = contentView.findViewById(R.id.iv_voice_keyboard_middle);
        ivRight = contentView.findViewById(R.id.iv_voice_keyboard_right);
        wavView = contentView.findViewById(R.id.wav_voice_keyboard_record);
        tvLeft = contentView.findViewById(R.id.tv_voice_keyboard_play);
        tvMid = contentView.findViewById(R.id.tv_voice_keyboard_record);
        tvRight = contentView.findViewById(R.id.tv_voice_keyboard_re);
        progressBar = contentView.findViewById(R.id.progressbar);
        rl_audio = contentView.findViewById(R.id.rl_audio);
        mSeekBar = contentView.findViewById(R.id.seek_question_voice_view);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.addView(contentView, params);
        updateRecordUI(mVoiceManager.getRecordStatus());

        rl_audio.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Only PLAY and IDLE act: PLAY pauses, and IDLE starts or resumes depending on count.
            // The icon is refreshed from the status read after the call.
            switch (mVoiceManager.getPlayStatus()){
                case PLAY:
                    mVoiceManager.pause();
                    break;
                case IDLE:
                    if (count == 0) {
                        count++;
                        mVoiceManager.startPlayAudio();
                        if(mOnRecordListener != null){
                            mOnRecordListener.onPlayRecordKeyDown();
                        }
                    } else {
                        mVoiceManager.resume();
                    }

                    break;
                default:
                    break;
            }
            updatePlayUI(mVoiceManager.getPlayStatus());
        });
        ivMid.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (isPermissionGranted) {
                doIvMidOnClick();
            } else {
                // The context is cast here, so this view must be hosted directly in a
                // FragmentActivity. The answer comes back through onPermissionGranted or
                // onPermissionDenied.
                mVoiceManager.requestPermissions((FragmentActivity) getContext());
            }
        });
        ivRight.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Re-recording happens only when a recording has finished or ended in error. Taps in
            // any other status change nothing.
            if (mVoiceManager.getRecordStatus() == VoiceManager.RecordStatus.FINISH
                    || mVoiceManager.getRecordStatus() == VoiceManager.RecordStatus.ERROR) {
                // Playback that is running, or has started since the last stop, is ended through
                // stop() and the progress ring cleared, so the old take is not playing when the
                // new recording starts.
                if(mVoiceManager.getPlayStatus() == VoiceManager.PlayStatus.PLAY || count != 0){
                    stop();
                    if(progressBar!=null){
                        progressBar.setCurrentAngle(0);
                    }
                }
                // Starts recording the same way the idle case of the middle button does, including
                // lowering volume and firing onStart, but reports onRestartRecordKeyDown instead
                // of onStartRecordKeyDown.
                mVoiceManager.startTalPlayerAudio();
                SystemVolumeController.getInstance().downVolume(getContext(), "VoiceKeyboard");

                if(mOnRecordListener !=null){
                    mOnRecordListener.onStart();
                }
                //重新录制
                if(mOnRecordListener !=null){
                    mOnRecordListener.onRestartRecordKeyDown();
                }
                Toasty.showToast(OnlineApplication.APPLICATION,"已清空录制内容，请重新输入");
                updateRecordUI(mVoiceManager.getRecordStatus());
            }

        });

        // The timer length is read from the manager only once, here, and it ticks every 100 ms;
        // each start in updateRecordUI reuses this timer.
        countDownTimer = new CountDownTimer(mVoiceManager.getRecordDuration(), 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // durationProgress counts elapsed time in 100 ms steps, and the wave stops
                // updating once it passes the record duration. The wave height is (volumeDB - 25)
                // / 10, so a reading of 35 gives 1.0 and 30 gives 0.5.
                if (durationProgress <= mVoiceManager.getRecordDuration()) {
                    durationProgress += 100;
                    wavView.setHeightPercent((float) ((mVoiceManager.getVolumeDB() - 25d) / 10d));
                    wavView.invalidate();
                }
                if (mSeekBar != null) {
                    // The seek bar counts down from 100: with a 30000 ms duration and 15000 ms
                    // left it shows 50.
                    mSeekBar.setProgress((int) (millisUntilFinished * 100 / mVoiceManager.getRecordDuration()));
                }
            }

            @Override
            public void onFinish() {
                // Reaching the full duration ends the recording the same way as a manual stop.
                stop();
            }
        };
    }

    /**
     * Acts on the current record status: IDLE starts recording, RECORD stops it, and FINISH
     * commits when commit is enabled. ERROR and other statuses do nothing here, which leaves
     * re-recording to the right button.
     */
    private void doIvMidOnClick() {
        switch (mVoiceManager.getRecordStatus()) {
            case IDLE:
                mVoiceManager.startTalPlayerAudio();
                SystemVolumeController.getInstance().downVolume(getContext(), "VoiceKeyboard");

                if(mOnRecordListener !=null){
                    mOnRecordListener.onStart();
                }
                //开始录制
                if(mOnRecordListener !=null){
                    mOnRecordListener.onStartRecordKeyDown();
                }
                updateRecordUI(mVoiceManager.getRecordStatus());
                break;
            case RECORD:
                // Volume is recovered before the recorder stops, matching the downVolume made
                // under the same tag when recording began.
                SystemVolumeController.getInstance().recoverVolume(getContext(), "VoiceKeyboard");
                mVoiceManager.stopTalRecordEvalAndTalPlayerAudio();
                // The UI reads the status 50 ms after the stop call rather than at once.
                // getHandler() is only available while the view is attached.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateRecordUI(mVoiceManager.getRecordStatus());
                    }
                }, 50);
                break;
            case FINISH:
                if (mOnRecordListener != null && isShowCommit) {
                    mOnRecordListener.onCommit();
                }
                break;
            default:
                break;
        }
    }

    private TextView tvMid;
    private TextView tvRight;
    private SeekBar mSeekBar;
    private CountDownTimer countDownTimer;
    private double durationProgress;

    /**
     * Sets the visibility of every control for one record status. Entering RECORD also resets
     * durationProgress, fills the seek bar to 100 and starts the timer from the full duration;
     * FINISH and ERROR cancel the timer.
     */
    private void updateRecordUI(VoiceManager.RecordStatus recordStatus) {
        switch (recordStatus) {
            case IDLE:
                rl_audio.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                wavView.setVisibility(View.GONE);
                mSeekBar.setVisibility(View.GONE);
                contentView.setBackgroundResource(R.drawable.online_image_bg_interact_bottom_view);

                ivMid.setVisibility(View.VISIBLE);
                tvMid.setVisibility(View.VISIBLE);
                tvMid.setText("发起语音作答");
                ivMid.setImageResource(R.drawable.online_selector_voice_record);
                break;
            case RECORD:
                rl_audio.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                tvLeft.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                contentView.setBackgroundResource(R.drawable.online_image_bg_interact_bottom_view);

                ivMid.setVisibility(View.VISIBLE);
                tvMid.setVisibility(View.GONE);
                wavView.setVisibility(View.VISIBLE);
                mSeekBar.setVisibility(View.VISIBLE);
                ivMid.setImageResource(R.drawable.online_selector_voice_stop);

                durationProgress = 0;
                mSeekBar.setProgress(100);
                countDownTimer.start();
                break;
            case FINISH:
                // With commit enabled the middle button becomes the submit button; otherwise only
                // the playback area and the re-record controls remain.
                if (isShowCommit) {
                    contentView.setBackgroundResource(R.drawable.online_image_bg_interact_bottom_view);
                    ivMid.setVisibility(View.VISIBLE);
                    ivMid.setImageResource(R.drawable.online_selector_voice_submitt);
                    tvMid.setVisibility(View.VISIBLE);
                    tvMid.setText("提交录音");
                } else {
                    contentView.setBackgroundResource(R.drawable.online_image_bg_interact_bottom_view);
                    ivMid.setVisibility(View.GONE);
                    tvMid.setVisibility(View.GONE);
                }
                wavView.setVisibility(View.GONE);
                rl_audio.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                mSeekBar.setVisibility(View.GONE);
                countDownTimer.cancel();
                break;
            case ERROR:
                contentView.setBackgroundResource(R.drawable.online_image_bg_interact_bottom_view);
                wavView.setVisibility(View.GONE);
                ivMid.setVisibility(View.GONE);
                rl_audio.setVisibility(View.GONE);
                tvLeft.setVisibility(View.GONE);
                // In ERROR only the re-record button and its label stay visible, because ivRight
                // accepts ERROR as well as FINISH.
                ivRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                mSeekBar.setVisibility(View.GONE);
                countDownTimer.cancel();
                Toasty.showToast(OnlineApplication.APPLICATION,"未录入语音，请重新录制");
                break;
            default:
                break;
        }
    }

    private void updatePlayUI(VoiceManager.PlayStatus playStatus) {
            // Only PLAY and IDLE change the play icon; any other status leaves it as it was.
            switch (playStatus) {
                case PLAY:
                    ivLeft.setImageResource(R.drawable.online_selector_voice_stop);
                    break;
                case IDLE:
                    ivLeft.setImageResource(R.drawable.online_selector_voice_play);
                    break;
                default:
                    break;
            }
    }

    /**
     * Resets both counters, stops playback and recording, recovers volume and cancels the timer,
     * then redraws both parts from whatever statuses the manager now reports. The timer's onFinish
     * and the re-record path both use it, and outside code can call it too.
     */
    public void stop() {
        durationProgress = 0;
        count=0;
        mVoiceManager.stopPlayAudio();
        SystemVolumeController.getInstance().recoverVolume(getContext(), "VoiceKeyboard");
        mVoiceManager.stopTalRecordEvalAndTalPlayerAudio();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        updateRecordUI(mVoiceManager.getRecordStatus());
        updatePlayUI(mVoiceManager.getPlayStatus());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if(mVoiceManager !=null){
            // Volume is lowered when a recording starts and recovered when it stops, so here it is
            // recovered only if the view is detached mid-recording.
            if (mVoiceManager.getRecordStatus() == VoiceManager.RecordStatus.RECORD) {
                SystemVolumeController.getInstance().recoverVolume(getContext(), "VoiceKeyboard");
            }
            mVoiceManager.release();
        }
    }

    public void setCommitStatus(boolean isShowCommit) {
        this.isShowCommit = isShowCommit;
    }

    public void setOnRecordListener(OnRecordListener listener) {
        mOnRecordListener = listener;
    }

    /**
     * onStart fires before onStartRecordKeyDown or onRestartRecordKeyDown whenever a recording is
     * launched. onFinish carries the manager's file path. onPlayRecordKeyDown fires only on a
     * first play, not on resume.
     */
    public interface OnRecordListener {
        /** 开始录制 */
        void onRecordStart();

        /** 录音数据 */
        void onRecordData(byte[] data);
        void onStart();
        void onStartRecordKeyDown();
        void onFinish(String audioPath);

        void onCommit();

        void onPlayRecordKeyDown();

        void onRestartRecordKeyDown();
    }
}
