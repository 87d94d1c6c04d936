/*
 * Records a voice message for a private chat and passes the recorded file and its length to a
 * listener. Tapping speak, once the live room has been entered, creates a countdown timer and then
 * asks the voice manager for record permission. Once permission is granted, recording starts, the
 * cancel and send controls appear, and the timer animates the wave and shows the remaining
 * seconds. Send, from the button or when the timer runs out, resets the panel and reports the file
 * path and elapsed whole seconds to the ChatVoiceListener; cancel only resets. The timer must
 * exist before the grant callback starts it, and destroy releases both the manager and the timer.
 */
package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.online.R;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager;
import com.garrora.xol.newclass.online.ui.record.PermissionVoiceManager;
import com.garrora.xol.newclass.online.ui.widget.VoiceWavView;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class ChatMessageVoiceInputView extends FrameLayout implements IChatMessageVoiceInputView {


    private View mViewSend;
    private View mViewSpeak;
    private View mViewCancel;

    private ChatVoiceListener mVoiceListener ;
    private ChatMessageInputView.EmotionViewListener mEmotionViewListener ;
    public void setmEmotionViewListener(ChatMessageInputView.EmotionViewListener mEmotionViewListener) {
        this.mEmotionViewListener = mEmotionViewListener;
    }

    //完整时间
    private long mRecordDuration = 31000;
    private VoiceManager mVoiceManager;
    private VoiceManager.VoiceListener mManagerListener;
    //录音变化view
    private VoiceWavView mViewVoiceWave;
    private View mFmSpeak;

    //计时器
    private CountDownTimer mCountDownTimer;
    private TextView mTvCountDown;
    /**
     * The remaining-seconds text stays hidden until 10000 ms or less are left; each 100 ms tick
     * also refreshes the wave and the elapsed time.
     */
    private static final int COUNT_DOWN_SHOW_THRESHOLD = 10000;
    private static final int COUNT_DOWN_STEP = 100;
    //当前计时
    private int mCurrentRecordDuration = 0;

    public ChatMessageVoiceInputView(Context context) {
        this(context, null);
    }

    public ChatMessageVoiceInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatMessageVoiceInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.online_xolsc_view_chat_voice_input, this, true);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mViewSend = findViewById(R.id.tv_send);
        mViewSpeak = findViewById(R.id.tv_speak);
        mViewCancel = findViewById(R.id.tv_cancel);
        mFmSpeak = findViewById(R.id.fm_speaker);
        mTvCountDown = (TextView) findViewById(R.id.tv_count_down);
        mViewVoiceWave = (VoiceWavView) findViewById(R.id.voice_wave);
        mViewVoiceWave.setAutoWidth();

    }

    private void initData() {
        mVoiceManager = new PermissionVoiceManager();

    }

    private void initListener() {
        // Recording starts only after the live room has been entered; otherwise a toast asks the
        // user to retry. The emoji panel is hidden in both cases.
        mViewSpeak.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
                startSpeak();
            } else {
                Toasty.showToast(getContext(), "正在准备中，请稍候重试");
            }
            if (mEmotionViewListener != null) {
                mEmotionViewListener.hideCustomEmojiPanel();
            }
        });
        mViewSend.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            send();
        });

        mViewCancel.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            reset();
        });


        // The switch to the recording layout happens only in the grant callback. mCountDownTimer
        // was built by startSpeak just before requestPermissions, so it exists when start is
        // called here.
        mManagerListener = new VoiceManager.VoiceListener() {

            @Override
            public void onPermissionGranted() {
                if (mVoiceListener != null) {
                    mVoiceListener.onRecordStart();
                }
                mVoiceManager.startTalPlayerAudio();
                mFmSpeak.setVisibility(VISIBLE);
                mViewVoiceWave.setVisibility(VISIBLE);
                mViewSpeak.setVisibility(GONE);
                mViewCancel.setVisibility(VISIBLE);
                mViewSend.setVisibility(VISIBLE);
                mCountDownTimer.start();
            }

            @Override
            public void onPermissionDenied() {
                if (mVoiceListener != null) {
                    mVoiceListener.recordPermissionDeny();
                }
            }
        };
        mVoiceManager.setVoiceListener(mManagerListener);
    }

    private void startSpeak() {
        mCurrentRecordDuration = 0;
        // A fresh timer for each session; reset and destroy cancel and null the previous one.
        mCountDownTimer = new CountDownTimer(mRecordDuration, COUNT_DOWN_STEP) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 25900 ms left, 31000 - 25900 = 5100 ms elapsed.
                mCurrentRecordDuration = (int) (mRecordDuration - millisUntilFinished);
                dealCountDown(millisUntilFinished);

                double voiceDB = mVoiceManager.getVolumeDB();
                // Maps volume to wave height: 25 dB gives 0, 35 dB gives 1.0, 45 dB gives 2.0.
                float voiceChange = (float) ((voiceDB - 25) / 10);
                mViewVoiceWave.setHeightPercent(voiceChange);
                mViewVoiceWave.invalidate();
            }

            @Override
            public void onFinish() {
                mTvCountDown.setText("0");
                send();
            }
        };
        // destroy nulls the manager, so it is rebuilt here and given the same permission listener.
        if (mVoiceManager == null) {
            mVoiceManager = new PermissionVoiceManager();
            mVoiceManager.setVoiceListener(mManagerListener);
        }
        // The cast requires the view's context to be a FragmentActivity; any other context throws
        // ClassCastException.
        mVoiceManager.requestPermissions((FragmentActivity) getContext());
    }

    private void dealCountDown(long millisUntilFinished) {
        // Integer division truncates: with 9950 ms left the text shows 9, and it shows 0 only
        // during the last second. onFinish writes the final 0.
        if (millisUntilFinished <= COUNT_DOWN_SHOW_THRESHOLD) {
            if (mTvCountDown.getVisibility() != VISIBLE) {
                mTvCountDown.setVisibility(VISIBLE);
            }
            String countText = "" + (millisUntilFinished / 1000);
            mTvCountDown.setText(countText);
        }
    }


    private void send() {
        // reset runs first, so the timer is cancelled and any active recording is stopped before
        // the path and duration are reported.
        reset();

        String filePath = mVoiceManager.getFilePath();
        // The compound assignment also overwrites the field with seconds. Example: 5100 ms becomes
        // 5, and anything under 1000 ms becomes 0.
        int recordDuration = mCurrentRecordDuration /= 1000;
        if (mVoiceListener != null) {
            mVoiceListener.recordListener(filePath, recordDuration);
        }
    }

    /**
     * Returns the panel to idle, with only the speak control visible; used by cancel, send and
     * showVoiceInputView.
     */
    private void reset() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        stopPlayRecord();
        mViewSpeak.setVisibility(VISIBLE);
        mFmSpeak.setVisibility(GONE);
        mViewVoiceWave.setVisibility(GONE);
        mTvCountDown.setVisibility(GONE);
        mViewCancel.setVisibility(GONE);
        mViewSend.setVisibility(GONE);
    }

    /**
     * Stops and fires onRecordStop only while the status is RECORD, so a reset before permission
     * is granted, or while idle, reports no stop.
     */
    private void stopPlayRecord() {
        if (mVoiceManager != null) {
            if (mVoiceManager.getRecordStatus() == VoiceManager.RecordStatus.RECORD) {
                mVoiceManager.stopTalPlayerAudio();
                if (mVoiceListener != null){
                    mVoiceListener.onRecordStop();
                }
            }
        }
    }

    @Override
    public void showVoiceInputView() {
        setVisibility(VISIBLE);
        reset();
    }

    /**
     * Stops the timer and recording but leaves the child views as they were; showVoiceInputView
     * restores them through reset.
     */
    @Override
    public void hideVoiceInputView() {
        setVisibility(GONE);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        stopPlayRecord();
    }

    @Override
    public void setVoiceListener(ChatVoiceListener listener) {
        mVoiceListener = listener;
    }

    /**
     * After release the manager is null; startSpeak rebuilds it, but the other calls that use
     * mVoiceManager do not check it.
     */
    @Override
    public void destroy() {
        if (mVoiceManager != null) {
            mVoiceManager.release();
            mVoiceManager = null;
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
    }

    /**
     * onRecordStart fires after permission is granted and before recording begins; recordListener
     * fires on send with the path and whole seconds; onRecordStop fires when an active recording
     * is stopped; recordPermissionDeny fires on denial.
     */
    public interface ChatVoiceListener {
        void onRecordStart();

        void recordListener(String filePath, int recordDuration);

        void onRecordStop();

        void recordPermissionDeny();
    }
}
