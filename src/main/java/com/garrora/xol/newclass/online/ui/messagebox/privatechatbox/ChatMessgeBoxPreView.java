/*
 * Shows the tutor's incoming private-chat messages one at a time in a preview bubble: text, an
 * emoji name, or a voice clip that plays while a wave animates. addMessage starts the display when
 * the bubble is idle, replaces a text or emoji message at once, or holds one pending message
 * behind a playing voice message. Each display posts a Runnable on mHandler that later promotes
 * the pending bundle and calls showMessageDelayTask again; when nothing is pending, the close
 * listener is notified. Close, hide and destroy stop playback and remove posted tasks through
 * release. On size changes the caret is moved under the view given to setTutorChatImageView.
 */
package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.EmojiMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.INormalChatMessage;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IVoiceMessageBundle;
import com.garrora.xol.newclass.online.ui.record.PermissionVoiceManager;
import com.garrora.xol.newclass.online.ui.widget.VoiceWavView;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class ChatMessgeBoxPreView extends FrameLayout {
    private TextView tvMsg;
    private VoiceWavView wavView;
    private ImageView ivClose;

    private VoiceManager voiceManager;

    /**
     * Ticks once a second with a random height and restarts itself in onFinish, so the wave
     * animates until destroy cancels it. It is started from initView whether or not a voice
     * message is showing.
     */
    private CountDownTimer wavTimer;
    private Handler mHandler;

    private IMessageBundle mCurrentMessageBundle;
    /**
     * A single pending slot, filled only while a voice message is current; a later arrival
     * overwrites an earlier one.
     */
    private IMessageBundle mNewMessageBundle;

    private MessageShowTextTask mTextTask;
    private MessageShowVoiceTask mVoiceTask;
    private MessageShowEmojiTask mEmojiTask;
    private PreViewCloseListener mListener;

    private View mChatImageView;

    private View mIvIndicator;

    public interface PreViewCloseListener {
        void closeListener();
    }

    public void setPreViewCloseListener(PreViewCloseListener listener) {
        this.mListener = listener;
    }

    public ChatMessgeBoxPreView(Context context) {
        this(context, null);
    }

    public ChatMessgeBoxPreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatMessgeBoxPreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.online_xolsc_view_message_box_chat_pre, null);
        ImageView headView = (ImageView) view.findViewById(R.id.iv_message_box_chat_pre_head);
        TextView tvName = (TextView) view.findViewById(R.id.tv_message_box_chat_pre_name);
        tvMsg = (TextView) view.findViewById(R.id.tv_message_box_chat_pre_msg);
        wavView = (VoiceWavView) view.findViewById(R.id.wav_message_box_chat_pre_msg);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        mIvIndicator = view.findViewById(R.id.iv_more_caret);
        addView(view);
        mHandler = new Handler();
        // The avatar and name are filled only when teacher info exists at construction time;
        // otherwise the layout's defaults stay.
        if (AppGlobal.getInstance().getmTeacherInfo() != null) {
            ImageManager.getInstance(getContext()).showImage(headView,
                    AppGlobal.getInstance().getmTeacherInfo().tutorAvatar,
                    R.drawable.online_image_head_icon_default_tutor_rect);
            tvName.setText(AppGlobal.getInstance().getmTeacherInfo().tutorName + "老师：");
        }
        voiceManager = new PermissionVoiceManager();

        // 1000000 ms total with a 1000 ms step.
        wavTimer = new CountDownTimer(1000000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                wavView.setHeightPercent((float) Math.random());
                wavView.invalidate();
            }

            @Override
            public void onFinish() {
                wavTimer.start();
            }
        }.start();

        initListener();
    }

    private void initListener() {
        // Close stops playback and removes pending tasks, then advances to the pending bundle. If
        // nothing is pending, showMessageDelayTask calls closeListener.
        ivClose.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (voiceManager.getPlayStatus() == VoiceManager.PlayStatus.PLAY) {
                voiceManager.stopPlayAudio();
            }
            release();
            mCurrentMessageBundle = mNewMessageBundle;
            mNewMessageBundle = null;
            showMessageDelayTask();
        });
    }

    /**
     * Voice messages are never interrupted: a new bundle waits for the voice task. A showing text
     * or emoji message has its timed advance removed and is replaced immediately. Any other
     * current type drops the new bundle.
     */
    public void addMessage(IMessageBundle messageBundle) {
        if (this.mCurrentMessageBundle == null) {
            mCurrentMessageBundle = messageBundle;
            showMessageDelayTask();
        } else {
            switch (mCurrentMessageBundle.getMessageType()) {
                case MESSAGEBOXTYP_PRIVATE_CHAT_VOICE:
                    mNewMessageBundle = messageBundle;
                    break;
                case MESSAGEBOXTYPE_NORMAL:
                    mHandler.removeCallbacks(mTextTask);
                    mCurrentMessageBundle = messageBundle;
                    showMessageDelayTask();
                    break;
                case MESSAGEBOXTYPE_EMOJI:
                    mHandler.removeCallbacks(mEmojiTask);
                    mCurrentMessageBundle = messageBundle;
                    showMessageDelayTask();
                    break;
                default:
                    break;
            }
        }
    }

    private void showMessageDelayTask() {
        // A null current bundle ends the chain: the listener is told the preview can close.
        if (this.mCurrentMessageBundle == null) {
            if (mListener != null)
                mListener.closeListener();
            return;
        }
        switch (mCurrentMessageBundle.getMessageType()) {
            case MESSAGEBOXTYPE_NORMAL:
                mTextTask = new MessageShowTextTask();
                tvMsg.setText(((INormalChatMessage) this.mCurrentMessageBundle).getContent());
                tvMsg.setVisibility(VISIBLE);
                wavView.setVisibility(GONE);
                mHandler.postDelayed(mTextTask, 3000);
                break;
            case MESSAGEBOXTYPE_EMOJI:
                mEmojiTask = new MessageShowEmojiTask();
                tvMsg.setText(((EmojiMessageBundle) this.mCurrentMessageBundle).getEmojiName());
                tvMsg.setVisibility(VISIBLE);
                wavView.setVisibility(GONE);
                mHandler.postDelayed(mEmojiTask, 3000);
                break;

            case MESSAGEBOXTYP_PRIVATE_CHAT_VOICE:
                tvMsg.setVisibility(GONE);
                wavView.setVisibility(VISIBLE);
                voiceManager.startPlayAudio(((IVoiceMessageBundle) this.mCurrentMessageBundle).getUrl());
                mVoiceTask = new MessageShowVoiceTask();
                // The voice length is taken as seconds plus a 3-second tail. Example: a length of
                // 5 gives (5 + 3) * 1000 = 8000 ms before advancing.
                int time = (((IVoiceMessageBundle) this.mCurrentMessageBundle).getVoiceLength() + 3) * 1000;
                mHandler.postDelayed(mVoiceTask, time);
                break;
            default:
                break;
        }
    }

    /**
     * Both the text task and the emoji task promote the pending bundle. That slot is only filled
     * while voice plays, so after a text or emoji message this normally leads to closeListener.
     */
    class MessageShowTextTask implements Runnable {

        @Override
        public void run() {
            tvMsg.setVisibility(VISIBLE);
            wavView.setVisibility(GONE);
            mCurrentMessageBundle = mNewMessageBundle;
            mNewMessageBundle = null;
            showMessageDelayTask();
        }
    }

    /**
     * Stops playback before advancing, so a queued message starts only after the clip's slot has
     * ended.
     */
    class MessageShowVoiceTask implements Runnable {

        @Override
        public void run() {
            tvMsg.setVisibility(GONE);
            wavView.setVisibility(VISIBLE);
            voiceManager.stopPlayAudio();
            mCurrentMessageBundle = mNewMessageBundle;
            mNewMessageBundle = null;
            showMessageDelayTask();
        }
    }

    class MessageShowEmojiTask implements Runnable {

        @Override
        public void run() {
            tvMsg.setVisibility(VISIBLE);
            wavView.setVisibility(GONE);
            mCurrentMessageBundle = mNewMessageBundle;
            mNewMessageBundle = null;
            showMessageDelayTask();
        }
    }

    /**
     * Clears both bundles, so the next addMessage starts a fresh chain; unlike close, it does not
     * notify the listener.
     */
    public void hide() {
        mCurrentMessageBundle = null;
        mNewMessageBundle = null;
        setVisibility(GONE);
        release();
    }

    /**
     * The wave timer is cancelled for good; nothing restarts it afterwards.
     */
    public void destroy() {
        wavTimer.cancel();
        release();
    }

    /**
     * Removes every task reference still held, including ones from earlier messages;
     * Handler.removeCallbacks does nothing for a Runnable that is not posted.
     */
    private void release() {
        if (voiceManager.getPlayStatus() == VoiceManager.PlayStatus.PLAY) {
            voiceManager.stopPlayAudio();
        }
        if (mTextTask != null) {
            mHandler.removeCallbacks(mTextTask);
        }
        if (mVoiceTask != null) {
            mHandler.removeCallbacks(mVoiceTask);
        }
        if (mEmojiTask != null) {
            mHandler.removeCallbacks(mEmojiTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        measureIndicatorLayout(mChatImageView);
    }

    public void setTutorChatImageView(View chatImageView) {
        this.mChatImageView = chatImageView;
    }

    /**
     * Centres the caret under the target. Example: target at screen x 300 and width 80, this view
     * at x 100, caret width 20: 300 - 100 + (40 - 10) = 230 as the start margin. The caret's
     * layout params must be LinearLayout.LayoutParams for the cast to succeed.
     */
    private void measureIndicatorLayout(View mTargetView) {
        if (mTargetView != null) {
            int offsetX = mTargetView.getWidth() >> 1;
            int offsetIndicatorX = mIvIndicator.getWidth() >> 1;

            int[] targetLocation = new int[2];
            mTargetView.getLocationOnScreen(targetLocation);

            int x = targetLocation[0];

            getLocationOnScreen(targetLocation);

            x -= targetLocation[0];
            x += (offsetX - offsetIndicatorX);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIvIndicator
                    .getLayoutParams();
            layoutParams.setMarginStart(x);
            mIvIndicator.setLayoutParams(layoutParams);
        }
    }
}
