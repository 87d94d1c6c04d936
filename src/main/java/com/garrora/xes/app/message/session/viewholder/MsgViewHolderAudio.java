/*
 * Renders a voice-message bubble and plays it through MessageAudioControl. bindContentView lays
 * out the bubble by direction, updates the alert, progress and unread indicators, then syncs the
 * frame animation with whatever the controller is currently playing. A tap passes several guards,
 * then starts playback after CLICK_TO_PLAY_AUDIO_DELAY and calls setPlayNext; the controller
 * reports back through onPlayListener. controlPlaying stores the message uuid as a tag on
 * durationLabel, and each callback compares the current message uuid with that tag before touching
 * the animation.
 */
package com.garrora.xes.app.message.session.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.app.message.common.util.sys.TimeUtil;
import com.garrora.xes.app.message.session.audio.MessageAudioControl;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.BaseAudioControl;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.Playable;
import com.elbevio.basedatasupport.asm.MethodAgent;

public class MsgViewHolderAudio extends MsgViewHolderBase {

    /**
     * 开始播放音频的 delay
     */
    public static final int CLICK_TO_PLAY_AUDIO_DELAY = 500;

    // state
    private TextView durationLabel;
    private View unreadIndicator; // 未播放标记

    // data
    private MessageAudioControl audioControl;
    /**
     * One listener per holder. controlPlaying attaches it to the controller or detaches it, and a
     * tap passes it to startPlayAudioDelay.
     */
    private BaseAudioControl.AudioControlListener onPlayListener;
    private ImageView animationView;
    private View containerView;

    public MsgViewHolderAudio(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
        // Each callback returns early unless the holder's current message uuid equals the tag
        // written by controlPlaying.
        onPlayListener = new BaseAudioControl.AudioControlListener() {

            @Override
            public void updatePlayingProgress(Playable audio, long currPosInMills) {
                if (!isTheSame(message.getUuid())) return;
                // 目前使用帧动画，不需要实时更新了
                audio.getDuration();
            }

            @Override
            public void onAudioControllerReady(Playable audio) {
                if (!isTheSame(message.getUuid())) return;
                // The controller is ready, so the frame animation installed by initPlayAnim
                // starts.
                play();
            }

            @Override
            public void onEndPlay(Playable audio) {
                if (!isTheSame(message.getUuid())) return;
                // When playback ends, the full duration is shown again and the animation rests on
                // frame 0.
                updateTime(audio.getDuration());
                stop();
            }
        };

    }

    @Override
    protected int getContentResId() {
        return R.layout.classgroup_message_item_audio;
    }

    @Override
    protected void inflateContentView() {
        durationLabel = (TextView) findViewById(R.id.message_item_audio_duration);
        containerView = findViewById(R.id.message_item_audio_container);
        unreadIndicator = findViewById(R.id.message_item_audio_unread_indicator);
        animationView = (ImageView) findViewById(R.id.message_item_audio_playing_animation);
        // Clears the layout's background so the animation drawable only ever comes from
        // layoutByDirection or initPlayAnim.
        animationView.setBackgroundResource(0);
        audioControl = MessageAudioControl.getInstance(context);
    }

    @Override
    protected void bindContentView() {
        // Order matters: layoutByDirection installs the animation drawable that controlPlaying
        // then starts or resets.
        layoutByDirection();
        refreshStatus();
        controlPlaying();
    }

    @Override
    protected int leftBackground() {
        // Returns 0 for both sides; the bubble background is set on containerView in
        // layoutByDirection.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void onItemClick() {
        // Same steps as the container's click listener, without its tracking and in-call checks.
        // An incoming message whose attachment is not yet transferred is ignored.
        if (audioControl == null) {
            return;
        }
        if (message.getDirect() == MsgDirectionEnum.In && message.getAttachStatus() != AttachStatusEnum.transferred) {
            return;
        }
        if (message.getStatus() != MsgStatusEnum.read) {
            // Only the unread dot is hidden here; the message status itself is not changed in this
            // holder.
            unreadIndicator.setVisibility(View.GONE);
        }
        // A fresh animation list is installed before the delayed start, so onAudioControllerReady
        // has a drawable to start.
        initPlayAnim();
        audioControl.startPlayAudioDelay(CLICK_TO_PLAY_AUDIO_DELAY, message, onPlayListener);
        audioControl.setPlayNext(true, adapter, message);

    }

    private void layoutByDirection() {
        if (isReceivedMessage()) {
            setGravity(animationView, Gravity.LEFT | Gravity.CENTER);
            setGravity(durationLabel, Gravity.LEFT | Gravity.CENTER);
            ((FrameLayout.LayoutParams) durationLabel.getLayoutParams()).leftMargin = ScreenUtil.dip2px(context, 12) + animationView.getWidth();
            containerView.setBackgroundResource(R.drawable.nim_message_counselor_av_msg_left_bg_selector);
            containerView.setPadding(ScreenUtil.dip2px(context, 16), ScreenUtil.dip2px(context, 14), ScreenUtil.dip2px(context, 16), ScreenUtil.dip2px(context, 14));
            animationView.setBackgroundResource(R.drawable.nim_audio_animation_list_left);
            durationLabel.setTextColor(context.getResources().getColor(R.color.black));

        } else {
            setGravity(animationView, Gravity.RIGHT | Gravity.CENTER);
            setGravity(durationLabel, Gravity.RIGHT | Gravity.CENTER);
            // Outgoing messages never show the unread dot.
            unreadIndicator.setVisibility(View.GONE);
            containerView.setBackgroundResource(R.drawable.nim_message_counselor_av_msg_right_bg_selector);
            containerView.setPadding(ScreenUtil.dip2px(context, 16), ScreenUtil.dip2px(context, 14), ScreenUtil.dip2px(context, 16), ScreenUtil.dip2px(context, 14));
            animationView.setBackgroundResource(R.drawable.nim_audio_animation_list_right);
            ((FrameLayout.LayoutParams) durationLabel.getLayoutParams()).rightMargin = ScreenUtil.dip2px(context, 32);
             durationLabel.setTextColor(context.getResources().getColor(R.color.black));
        }
        // A new listener is set on every bind. It repeats onItemClick's steps after two extra
        // checks.
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is true, the tap stops after the MethodAgent calls
                // and nothing plays.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // While the stored is_ad_calling flag is true, a toast asks the user to retry
                // later and playback is skipped.
                if (PreferenceUtil.getBoolFalse("is_ad_calling")) {

                    ToastUtil.show(context, context.getResources().getString(R.string.classgroup_av_calling_retry_then_please));
                    return;
                }

                if (audioControl == null) {
                    return;
                }
                if (message.getDirect() == MsgDirectionEnum.In && message.getAttachStatus() != AttachStatusEnum.transferred) {
                    return;
                }
                if (message.getStatus() != MsgStatusEnum.read) {
                    unreadIndicator.setVisibility(View.GONE);
                }
                initPlayAnim();
                audioControl.startPlayAudioDelay(CLICK_TO_PLAY_AUDIO_DELAY, message, onPlayListener);
                audioControl.setPlayNext(true, adapter, message);
            }
        });
    }

    /**
     * The alert button is only updated when the attachment has no local path. With a path, its
     * visibility is left as it was before this bind.
     */
    private void refreshStatus() {
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        MsgStatusEnum status = message.getStatus();
        AttachStatusEnum attachStatus = message.getAttachStatus();

        if (TextUtils.isEmpty(attachment.getPath())) {

            if (attachStatus == AttachStatusEnum.fail || status == MsgStatusEnum.fail) {
                alertButton.setVisibility(View.VISIBLE);
            } else {
                alertButton.setVisibility(View.GONE);
            }
        }

        // The progress bar shows while the message is sending or its attachment is transferring.
        if (status == MsgStatusEnum.sending || attachStatus == AttachStatusEnum.transferring) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // The unread dot shows only for a received, transferred, not-yet-read message. For
        // example, a received message that is still transferring hides it.
        if (!isReceivedMessage() || attachStatus != AttachStatusEnum.transferred) {
            unreadIndicator.setVisibility(View.GONE);
        } else if (status == MsgStatusEnum.read) {
            unreadIndicator.setVisibility(View.GONE);
        } else {
            unreadIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void controlPlaying() {
        // 语音的播放状态（如果语音正在播放，需要重置动画和进度）
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();

        long duration = attachment.getDuration();
        // Every controller callback compares against this tag through isTheSame.
        durationLabel.setTag(message.getUuid());
        // If this message is not playing, this holder's listener is detached if it is the shared
        // one and the animation rests on frame 0. If it is playing, this holder's listener is
        // attached again so callbacks reach the holder now showing it.
        if (!isMessagePlaying(audioControl, message)) {
            if (audioControl.getAudioControlListener() != null
                    && audioControl.getAudioControlListener().equals(onPlayListener)) {
                audioControl.changeAudioControlListener(null);
            }
            updateTime(duration);
            stop();
        } else {
            audioControl.changeAudioControlListener(onPlayListener);
            play();
        }
    }

    /**
     * 60% of the shorter screen side; for a 1080 px short side that is 648.
     */
    private int getAudioMaxEdge() {
        return (int) (ScreenUtil.getScreenMin(context) * 0.6);
    }

    private int getAudioMinEdge() {
        // 18.75% of the shorter screen side; for a 1080 px short side that is 202 after
        // truncation.
        return (int) (ScreenUtil.getScreenMin(context) * 0.1875);
    }

    private void setAudioBubbleWidth(long duration) {
        int newWidth = calculateBubbleWidth(TimeUtil.getSecondsByMilliseconds(duration));
        ViewGroup.LayoutParams params = containerView.getLayoutParams();
        params.width = newWidth;
        containerView.setLayoutParams(params);
    }

    /**
     * duration is in seconds. From 0 to 2 s no steps are added; from 3 to 10 s, duration - 2
     * steps; above 10 s, 8 plus one step per further 10 s. Each step is 8dp, and the result is
     * clamped to [minEdge, maxEdge]. For example, 5 s adds 3 steps and 25 s adds 8 + 15/10 = 9
     * steps. A failed message always gets minEdge.
     */
    private int calculateBubbleWidth(long duration) {
        int maxEdge = getAudioMaxEdge();
        int minEdge = getAudioMinEdge();

        MsgStatusEnum status = message.getStatus();
        if (message.getAttachStatus() == AttachStatusEnum.fail || status == MsgStatusEnum.fail) {
            return minEdge;
        }

        int fixedDistance = ScreenUtil.dip2px(context, 8); // 每秒钟的宽度增量
        int calculateWidth; // 根据时长计算出来的气泡宽度
        int additionalDistance = 0;

        if (duration > 2 && duration < 11) {
            additionalDistance = (int) duration - 2;
        } else if (duration > 10) {
            additionalDistance = 8 + (int) (duration - 10) / 10;
        }
        calculateWidth = minEdge + additionalDistance * fixedDistance;

        int actualWidth = (calculateWidth < minEdge ? minEdge : (calculateWidth > maxEdge ? maxEdge : calculateWidth));

        return actualWidth;
    }

    private void updateTime(long duration) {
        MsgStatusEnum status = message.getStatus();
        // A failed message or attachment shows no duration at all.
        if (message.getAttachStatus() == AttachStatusEnum.fail || status == MsgStatusEnum.fail) {
            durationLabel.setText("");
            return;
        }
        long seconds = TimeUtil.getSecondsByMilliseconds(duration);
        if (seconds >= 0) {
            // Whole seconds followed by a double-quote mark, so a seconds value of 7 shows as 7".
            durationLabel.setText((seconds + "\""));
        } else {
            durationLabel.setText(""); // 若音频解析没有完成，不显示时长
        }
    }

    protected boolean isMessagePlaying(MessageAudioControl audioPlayer, IMMessage item) {
        // The controller's current Playable is null when nothing is playing. Otherwise its
        // isTheSame decides whether it matches this message.
        return audioPlayer.getPlayingAudio() != null && audioPlayer.getPlayingAudio().isTheSame(item);
    }

    private void play() {
        // The background may be cleared or not an animation list, and then play and stop do
        // nothing.
        if (animationView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) animationView.getBackground();
            drawable.start();
        }
    }


    private void stop() {
        if (animationView.getBackground() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) animationView.getBackground();
            // Frame 0 is selected before stopping so the icon rests on its first frame rather than
            // mid-cycle.
            drawable.selectDrawable(0);
            drawable.stop();
        }
    }

    private void initPlayAnim() {
        // Reinstalls the animation list for this direction before a tap starts playback.
        if (isReceivedMessage()) {
            animationView.setBackgroundResource(R.drawable.nim_audio_animation_list_left);
        } else {
            animationView.setBackgroundResource(R.drawable.nim_audio_animation_list_right);
        }
    }

    private void endPlayAnim() {
        if (isReceivedMessage()) {
            animationView.setBackgroundResource(R.drawable.nim_message_counselor_voice_audio_animation_left_3);
        } else {
            animationView.setBackgroundResource(R.drawable.nim_message_counselor_voice_audio_animation_right_3);
        }
    }

    private boolean isTheSame(String uuid) {
        // A null or empty uuid never matches the tag.
        final String tag = durationLabel.getTag().toString();
        return !TextUtils.isEmpty(uuid) && uuid.equals(tag);
    }
}
