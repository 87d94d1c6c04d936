/*
 * Renders a voice message bubble and plays it on tap through the MessageAudioControl instance that
 * all audio holders share. inflateContentView finds the views, fetches that control, styles the
 * bubble by direction, and wires the failure icon to retry the download. bindContentView refreshes
 * download, send and unread indicators, then controlPlaying sizes the bubble from the duration and
 * either resumes or resets the playing animation. Depending on whether this message is the one
 * playing, controlPlaying attaches onPlayListener to the control or detaches it. A tap either
 * starts a download or schedules delayed playback, and onPlayListener's callbacks then drive the
 * seconds label and the animation.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.module.viewholder;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.ImBuilder;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ChatThemeStyle;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.BaseAudioControl;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.MessageAudioControl;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.Playable;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.plugin.classgroup.utils.DateUtils;
import com.garrora.xes.plugin.classgroup.utils.DensityUtil;
import com.garrora.xes.plugin.classgroup.views.bubbleview.BubbleDrawable;
import com.garrora.xes.plugin.classgroup.views.bubbleview.BubbleTextView;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 语音消息ViewHolder
 *
 */
public class MsgViewHolderAudio extends MsgViewHolderBase {
    private BubbleTextView audioTextBody;
    private FrameLayout mAudioFl;
    private ImageView mIvPlayingAnimation;
    private TextView mTvAudioTime;
    /**
     * Sent messages show this left-hand time container and received ones show timeRl; updateTime
     * writes both labels, so whichever is visible is current.
     */
    private TextView tvAudioTimeLeft;
    private RelativeLayout timeRlLeft;
    private RelativeLayout timeRl;
    private ImageView mIvUnread;
    private ImageView mFail;
    // control
    private MessageAudioControl audioControl;
    /**
     * Durations above this many seconds get the maximum bubble width in calculateBubbleWidth.
     */
    public static final int MAX_AUDIO_TIME_SECOND = 60; // 最长语音60秒
    /**
     * Set in setLayout and reused by refreshStatus; it may be null when no theme is configured.
     */
    private ChatThemeStyle chatThemeStyle;

    /**
     * Only the listener currently registered with the shared control receives callbacks: progress
     * updates the seconds label, end of play shows the full length and rewinds the animation, and
     * readiness starts the animation.
     */
    private BaseAudioControl.AudioControlListener onPlayListener = new BaseAudioControl.AudioControlListener() {

        @Override
        public void updatePlayingProgress(Playable audio, long current) {
            // Progress past the clip length is ignored, so the label never exceeds the message's
            // duration.
            if(current > audio.getDuration()) {
                return;
            }
            updateTime(current);
        }

        @Override
        public void onEndPlay(Playable audio) {
            updateTime(audio.getDuration());
            stop();
        }

        @Override
        public void onAudioControllerReady(Playable audio) {
            play();
        }
    };

    /**
     * Milliseconds passed to startPlayAudioDelay between a tap and the start of playback.
     */
    public static final int CLICK_TO_PLAY_AUDIO_DELAY = 500; // 延迟500ms播放

    public MsgViewHolderAudio(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Bubble width bounds in pixels: 200dp at most here, 50dp at least below.
     */
    public static int getAudioMaxEdge() {
        return DensityUtil.dip2px(200f);
    }

    public static int getAudioMinEdge() {
        return DensityUtil.dip2px(50f);
    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_im_msg_audio_item;
    }

    @Override
    protected void inflateContentView() {
        audioTextBody = findViewById(R.id.audioTextBody);
        mAudioFl = findViewById(R.id.audioFl);
        mIvPlayingAnimation = findViewById(R.id.ivPlayingAnimation);
        mTvAudioTime = findViewById(R.id.tvAudioTime);
        tvAudioTimeLeft = findViewById(R.id.tvAudioTimeLeft);
        timeRlLeft = findViewById(R.id.timeRlLeft);
        timeRl = findViewById(R.id.timeRl);
        mIvUnread = findViewById(R.id.ivUnread);
        mFail = findViewById(R.id.mFail);

        // Clears any background before setLayout assigns the direction's animation drawable.
        mIvPlayingAnimation.setBackgroundResource(0);
        audioControl = MessageAudioControl.getInstance(context);
        setLayout();

        mFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When MethodAgent.trackSwitch is set, the click ends here and no download is
                // retried.
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch){
                    return;
                }
                // Offline, the failure icon stays visible and nothing is retried; online, the
                // attachment download is requested again and the indicators are redrawn at once.
                if (!NetworkUtil.isNetAvailable(context)) {
                    mFail.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // 重新下载语音附件
                    NIMClient.getService(MsgService.class).downloadAttachment(message, false);
                    refreshStatus();
                }
            }
        });
    }

    @Override
    protected void bindContentView() {
        // Status indicators are refreshed before playback state, and both run on every bind.
        refreshStatus();
        // audio control
        controlPlaying();
    }

    // 设置layout的相关属性
    private void setLayout() {
        // The failure icon starts hidden; refreshStatus decides whether to show it.
        mFail.setVisibility(View.GONE);
        //实例化背景资源
        chatThemeStyle = ImBuilder.getChatThemeStyle();
        //根据是否是自己发送的消息处理相应UI
        if (isReceivedMessage()) {
            if (chatThemeStyle != null && chatThemeStyle.msgBackgroundBitmap != null) {
                audioTextBody.setBackgroundDrawable(new BitmapDrawable(chatThemeStyle.msgBackgroundBitmap));
            } else {
                BubbleDrawable.ArrowLocation arrowLocation = BubbleDrawable.ArrowLocation.mapIntToValue(0);
                audioTextBody.setmArrowLocation(arrowLocation);
                audioTextBody.setBubbleColor(Color.parseColor("#ffffff"));
            }
            // Received bubbles right-align the animation with an 8dp right margin and use the
            // radar drawable; sent ones left-align it with an 8dp left margin and use the other
            // drawable.
            setGravity(mIvPlayingAnimation, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, DensityUtil.dip2px(8));
            mIvPlayingAnimation.setBackgroundResource(R.drawable.classgroup_im_radar);
            timeRlLeft.setVisibility(View.GONE);
            timeRl.setVisibility(View.VISIBLE);
        } else {
            timeRlLeft.setVisibility(View.VISIBLE);
            timeRl.setVisibility(View.GONE);
            if (chatThemeStyle != null && chatThemeStyle.selfMsgBackgroundBitmap != null) {
                audioTextBody.setBackgroundDrawable(new BitmapDrawable(chatThemeStyle.selfMsgBackgroundBitmap));
            } else {
                BubbleDrawable.ArrowLocation arrowLocation = BubbleDrawable.ArrowLocation.mapIntToValue(1);
                audioTextBody.setmArrowLocation(arrowLocation);
                audioTextBody.setBubbleColor(Color.parseColor("#007DFF"));
            }
            setGravity(mIvPlayingAnimation, Gravity.LEFT | Gravity.CENTER_VERTICAL, DensityUtil.dip2px(8), 0);
            mIvPlayingAnimation.setBackgroundResource(R.drawable.classgroup_im_other);
        }
    }

    /**
     * 通过布局设置消息方向
     */
    private void layoutByDirection() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(45f));

        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams unReadParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        unReadParams.addRule(RelativeLayout.ALIGN_TOP,R.id.audioFl);
        ChatThemeStyle chatThemeStyle = ImBuilder.getChatThemeStyle();
        if (isReceivedMessage()) {
            if(chatThemeStyle != null && chatThemeStyle.msgBackgroundBitmap != null) {
                audioTextBody.setBackgroundDrawable(new BitmapDrawable(chatThemeStyle.msgBackgroundBitmap));
            } else {
                audioTextBody.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            setGravity(mIvPlayingAnimation, Gravity.RIGHT | Gravity.CENTER_VERTICAL, DensityUtil.dip2px(10), 0);
            timeParams.addRule(RelativeLayout.RIGHT_OF,R.id.audioFl);
            unReadParams.addRule(RelativeLayout.RIGHT_OF,R.id.audioFl);
            timeParams.leftMargin = DensityUtil.dip2px(10);
            unReadParams.leftMargin = DensityUtil.dip2px(10);

            mIvPlayingAnimation.setBackgroundResource(R.drawable.classgroup_im_radar);
        } else {
            if(chatThemeStyle != null && chatThemeStyle.selfMsgBackgroundBitmap != null) {
                audioTextBody.setBackgroundDrawable(new BitmapDrawable(chatThemeStyle.selfMsgBackgroundBitmap));
            } else {
                audioTextBody.setBackgroundResource(R.drawable.classgroup_im_parent_msg_item_right_bg);
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            setGravity(mIvPlayingAnimation, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
            timeParams.addRule(RelativeLayout.LEFT_OF,R.id.audioFl);
            unReadParams.addRule(RelativeLayout.LEFT_OF,R.id.audioFl);
            timeParams.rightMargin = DensityUtil.dip2px(10);
            unReadParams.rightMargin = DensityUtil.dip2px(10);
            mIvPlayingAnimation.setBackgroundResource(R.drawable.classgroup_im_other);
        }

        mTvAudioTime.setLayoutParams(timeParams);
        mIvUnread.setLayoutParams(unReadParams);
        audioTextBody.setLayoutParams(params);
    }

    /**
     * The view's parent must be a FrameLayout or the cast throws; the existing params object is
     * changed in place rather than a new one being set.
     */
    private void setGravity(View view, int gravity, int left, int right) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = gravity;
        params.leftMargin = left;
        params.rightMargin = right;
    }

    private void refreshStatus() {
        AudioAttachment msgAttachment = (AudioAttachment) message.getAttachment();
        MsgStatusEnum msgStatus = message.getStatus();
        AttachStatusEnum attachStatus = message.getAttachStatus();

        // For received messages a failed send or failed attachment shows the retry icon; while
        // downloading, the frame gets the undownloaded background, otherwise the frame is cleared
        // and the bubble background restored from the theme or the default.
        if (isReceivedMessage()) {
            if (attachStatus == AttachStatusEnum.fail || msgStatus == MsgStatusEnum.fail) {
                mFail.setVisibility(View.VISIBLE);
            } else {
                mFail.setVisibility(View.GONE);
            }

            if (attachStatus == AttachStatusEnum.transferring) {
                mAudioFl.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_undownload_bg);
            } else {
                mAudioFl.setBackgroundResource(0);
                //实例化背景资源
                if (chatThemeStyle != null && chatThemeStyle.msgBackgroundBitmap != null) {
                    audioTextBody.setBackgroundDrawable(new BitmapDrawable(chatThemeStyle.msgBackgroundBitmap));
                } else {
                    audioTextBody.setBackgroundResource(R.drawable.classgroup_im_msgitem_left_bg);
                }
            }
        } else {
            mAudioFl.setBackgroundResource(0);
        }

        // The progress spinner shows in either direction while the message is sending or its
        // attachment is transferring.
        mPbSending.setVisibility(msgStatus == MsgStatusEnum.sending || attachStatus == AttachStatusEnum.transferring ? View.VISIBLE : View.GONE);

        //收到的语音已下载且未读时显示未读标记，否则隐藏。
        if (isReceivedMessage() && attachStatus == AttachStatusEnum.transferred && msgStatus != MsgStatusEnum.read) {
            mIvUnread.setVisibility(View.VISIBLE);
        } else {
            mIvUnread.setVisibility(View.GONE);
        }
    }

    /**
     * If this message is the one the shared control is playing, the holder re-registers its
     * listener and resumes the animation; otherwise it removes its own listener from the control
     * so it no longer gets callbacks for audio it does not show.
     */
    private void controlPlaying() {
        AudioAttachment msgAttachment = (AudioAttachment) message.getAttachment();
        long duration = msgAttachment.getDuration();
        setAudioBubbleWidth(duration);

        if (isMessagePlaying(audioControl, message)) {
            audioControl.changeAudioControlListener(onPlayListener);
            play();
        } else {
            if (audioControl.getAudioControlListener() != null && audioControl.getAudioControlListener().equals(onPlayListener)) {
                audioControl.changeAudioControlListener(null);
            }
            updateTime(duration);
            stop();
        }
    }

    /**
     * The same LayoutParams object, with the new width, is set on both the bubble and the frame,
     * so the two are sized together.
     */
    private void setAudioBubbleWidth(long duration) {
        // 按语音时长设置气泡宽度
        int width = calculateBubbleWidth(DateUtils.getSecondsByMilliseconds(duration), MAX_AUDIO_TIME_SECOND);
        ViewGroup.LayoutParams audioTextBodyLp = audioTextBody.getLayoutParams();
        audioTextBodyLp.width = width;
        audioTextBody.setLayoutParams(audioTextBodyLp);
        mAudioFl.setLayoutParams(audioTextBodyLp);
    }

    /**
     * Width grows with the arctangent of seconds over 10: with min 50dp and max 200dp, 10 s gives
     * 50 + 150 × (2/π) × (π/4) = 125dp and 60 s gives about 184dp. Zero or negative seconds give
     * the minimum and over 60 s gives the maximum. The final clamps keep the result inside both
     * bounds.
     */
    private int calculateBubbleWidth(long duration, int maxDuration) {
        int minAudioWidth = getAudioMinEdge();
        int maxAudioWidth = getAudioMaxEdge();
        int width;
        if (duration <= 0) {
            width = minAudioWidth;
        } else if (duration > 0 && duration <= maxDuration) {
            width = (int) (minAudioWidth + (maxAudioWidth - minAudioWidth) * (2 / Math.PI) * Math.atan(duration / 10d));
        } else {
            width = maxAudioWidth;
        }

        if (width < minAudioWidth) {
            width = minAudioWidth;
        }
        if (width > maxAudioWidth) {
            width = maxAudioWidth;
        }
        return width;
    }

    /**
     * True only when the control has a current audio and it reports being the same message.
     */
    protected boolean isMessagePlaying(MessageAudioControl audioControl, IMMessage message) {
        return audioControl.getPlayingAudio() != null && audioControl.getPlayingAudio().isTheSame(message);
    }

    /**
     * Converts milliseconds to whole seconds and shows them with a trailing double quote, such as
     * 12"; a negative result blanks both labels.
     */
    private void updateTime(long milliseconds) {
        long currentTime = DateUtils.getSecondsByMilliseconds(milliseconds);
        if(currentTime >= 0) {
            mTvAudioTime.setText(currentTime + "\"");
            tvAudioTimeLeft.setText(currentTime + "\"");
        } else {
            mTvAudioTime.setText("");
            tvAudioTimeLeft.setText("");
        }
    }

    /**
     * 停止播放动画
     */
    private void stop() {
        //果ui没有设置好，此时stop会导致崩溃，因此进行非法判断
        if (mIvPlayingAnimation.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) mIvPlayingAnimation.getBackground();
            animation.selectDrawable(0);
            animation.stop();
        }
    }

    private void play() {
        if (mIvPlayingAnimation.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) mIvPlayingAnimation.getBackground();
            animation.start();
        }
    }

    @Override
    protected void onItemClick() {
        // While the "is_ad_calling" preference is true, a tap only shows a toast and never plays.
        if (PreferenceUtil.getBoolFalse("is_ad_calling")) {
            ToastUtil.show(context, context.getResources().getString(R.string.classgroup_av_calling_retry_then_please));
            return;
        }
        if (audioControl == null) {
            return;
        }
        // An incoming message without a transferred attachment never plays: a failed or default
        // attachment status starts a download, any other status leaves the one in progress alone,
        // and the tap ends either way.
        if (message.getDirect() == MsgDirectionEnum.In && message.getAttachStatus() != AttachStatusEnum.transferred) {
            if (message.getAttachStatus() != AttachStatusEnum.fail && message.getAttachStatus() != AttachStatusEnum.def) {
                //正在下载
            } else {
                //要重新下载
                NIMClient.getService(MsgService.class).downloadAttachment(message, false);
            }
            return;
        }

        // Only the unread dot is hidden here; the message status itself is not changed in this
        // method.
        if (message.getStatus() != MsgStatusEnum.read) {
            mIvUnread.setVisibility(View.GONE);
        }
        // Reassigns the direction's animation drawable before playback so play() has an
        // AnimationDrawable to start.
        initPlayAnim();
        // After the 500ms delay the control plays this message and reports through onPlayListener;
        // setPlayNext then enables continuous playback through the adapter starting from this
        // message.
        audioControl.startPlayAudioDelay(CLICK_TO_PLAY_AUDIO_DELAY, message, onPlayListener);
        // 设置语音为连续播放
        audioControl.setPlayNext(true, adapter, message);
    }
    private void initPlayAnim() {
        if(isReceivedMessage()) {
            mIvPlayingAnimation.setBackgroundResource(R.drawable.classgroup_im_radar);
        } else {
            mIvPlayingAnimation.setBackgroundResource(R.drawable.classgroup_im_other);
        }
    }

}
