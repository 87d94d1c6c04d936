/*
 * Binds one voice-message row of a chat list. It picks the incoming or outgoing bubble by message
 * direction, sizes the bubble from the clip length, loads the avatar, and wires taps to start
 * playback through a ChatMessageAudioControl instance. All binding runs in the constructor through
 * setAudioLogic, and the holder keeps the row helper, the message, the speaker icons and their
 * frame animations in fields. The shared onPlayListener reads those fields, so a tap first reloads
 * the icon and its AnimationDrawable before playback starts. The listener then starts the
 * animation when the player is ready, restores a static icon when playback ends, and posts 1 or 2
 * on the "nim_start_or_stop_video_play" bus channel.
 */
package com.garrora.xol.base.nim.adapter.holder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AccompanyInfo;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.nim.R;
import com.garrora.xol.base.nim.kit.chatkit.ui.page.viewmodel.ChatP2PViewModel;
import com.garrora.xol.base.nim.kit.chatkit.ui.view.message.audio.ChatMessageAudioControl;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.BaseAudioControl;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.Playable;
import com.garrora.xol.base.nim.model.NimMessageBean;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.Map;

public class NimMessageAdapterAudioHolder extends RecyclerView.ViewHolder {

    /**
     * Row helper kept so the tap handlers can look views up again after binding has finished.
     */
    private BaseViewHolder mHelper;
    private NimMessageBean item;
    private ImageView mAudioSendImage;
    private ImageView mAudioAcceptImage;
    /**
     * Animations of the speaker icons; onPlayListener starts and stops whichever one matches the
     * message direction, so the field must hold a drawable before playback begins.
     */
    private AnimationDrawable mAudioAcceptImageDrawable;
    private AnimationDrawable mAudioSendImageDrawable;
    private LinearLayout mImVoiceShortLayout;

    /**
     * Playback controller taken from getInstance when the holder is created; every tap in this
     * holder goes through it with the same listener.
     */
    private ChatMessageAudioControl audioControl = ChatMessageAudioControl.getInstance();

    public NimMessageAdapterAudioHolder(View viewItem, BaseViewHolder helper, NimMessageBean item, Context context, ChatP2PViewModel mChatP2POfflineReporter) {
        super(viewItem);
        this.mHelper = helper;
        this.item = item;
        setAudioLogic(helper, item, context);
    }

    /**
     * The lecturer avatar stays empty unless every link from the global info down to
     * lecturerAvatar is non-null, and the teacher placeholder resource covers that case. A message
     * whose direction is neither In nor Out leaves the row as it was.
     */
    public void setAudioLogic(BaseViewHolder helper, NimMessageBean item, Context context) {
        AccompanyInfo companyLearningInfo = AppGlobal.getInstance().getmCompanyLearningInfo();
        String lecturerAvatar = "";
        if (companyLearningInfo != null && companyLearningInfo.lecturerInfo != null && companyLearningInfo.lecturerInfo.lecturerAvatar != null) {
            lecturerAvatar = companyLearningInfo.lecturerInfo.lecturerAvatar;
        }
        if (item.imMessageInfo.getMessage().getDirect() == MsgDirectionEnum.In) {
            helper.getView(R.id.audio_accept_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.audio_send_layout).setVisibility(View.GONE);
            // The pat marker is hidden first and shown again further down only for a pat-tagged
            // message, so a reused row never keeps a marker from an earlier message.
            helper.getView(R.id.im_voice_pat_accept).setVisibility(View.GONE);
            mAudioAcceptImage = helper.getView(R.id.audio_accept);
            mAudioAcceptImage.setImageResource(R.drawable.online_chat_left_audio_frame);
            ImageView im_voice_short_image = helper.getView(R.id.im_voice_short_image);
            IMMessage mIMMessage = item.getImMessageInfo().getMessage();
            int position = helper.getAdapterPosition();
            // Unread messages show the indicator image and read ones hide it; any other status
            // leaves its visibility as it was.
            switch (mIMMessage.getStatus()) {
                case unread:
                    im_voice_short_image.setVisibility(View.VISIBLE);
                    break;
                case read:
                    im_voice_short_image.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // The cast relies on the frame resource set just above being an animation list.
            mAudioAcceptImageDrawable = (AnimationDrawable) mAudioAcceptImage.getDrawable();
            AudioAttachment audioAttachment = (AudioAttachment) mIMMessage.getAttachment();
            LinearLayout im_voice_short_layout = helper.getView(R.id.im_voice_short_layout);
            ViewGroup.LayoutParams layoutParams = im_voice_short_layout.getLayoutParams();
            // Milliseconds are rounded up to whole seconds and capped at 60 on this incoming side,
            // e.g. 2500 ms gives ceil(2.5) = 3.
            int duration = (int) Math.ceil(audioAttachment.getDuration() / 1000d);
            if (duration > 60) {
                duration = 60;
            }
            helper.setText(R.id.im_voice_text, duration + "″");
            // Width grows with length: 1 s gives 68 dp, 60 s gives 206 dp, and anything between
            // gets 68 + 2.3 dp per second, so 3 s gives 74.9 dp and 59 s gives 203.7 dp. A 0 s
            // clip also falls to the last branch and gets 68 dp.
            if (duration == 1) {
                layoutParams.width = ScreenUtil.dip2px(context, 68);
            } else if (duration >= 60) {
                layoutParams.width = ScreenUtil.dip2px(context, 206);
            } else {
                float minDp = 68;
                layoutParams.width = ScreenUtil.dip2px(context, minDp + 2.3f * duration);
            }
            im_voice_short_layout.setLayoutParams(layoutParams);
            helper.setBackgroundRes(R.id.im_voice_short_layout, R.drawable.bg_im_text);
            im_voice_short_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When MethodAgent.trackSwitch is set, the tap only reports itself and no
                    // audio plays.
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    // The icon is reset to its animated frames and the drawable field refreshed,
                    // because onEndPlay swaps in a static image; without this the listener would
                    // start the drawable stored earlier rather than the one now on the view.
                    mAudioAcceptImage = mHelper.getView(R.id.audio_accept);
                    mAudioAcceptImage.setImageResource(R.drawable.online_chat_left_audio_frame);
                    mAudioAcceptImageDrawable = (AnimationDrawable) mAudioAcceptImage.getDrawable();
                    // Earphone mode is turned off before each play, and playback starts after a
                    // 100 ms delay with onPlayListener receiving the callbacks.
                    audioControl.setEarPhoneModeEnable(false);
                    audioControl.startPlayAudioDelay(100L, item.getImMessageInfo(), onPlayListener);
                }
            });
            if (isPatMessage(item.imMessageInfo.getMessage().getRemoteExtension())) {
                helper.getView(R.id.im_voice_pat_accept).setVisibility(View.VISIBLE);
            }
            ImageLoaderManager
                    .getInstance()
                    .loadCircleImage(lecturerAvatar, R.drawable.online_icon_chat_teacher_avatar, (ImageView) helper.getView(R.id.im_text_image_audio));
        } else if (item.imMessageInfo.getMessage().getDirect() == MsgDirectionEnum.Out) {
            // The own avatar comes from stored preferences; a user_sex of "2" picks the girl
            // placeholder, and an empty or any other value picks the boy placeholder.
            String mAvatar = PreferenceUtil.getStr("py_avatar");
            String userSex = PreferenceUtil.getStr("user_sex");
            ImageLoaderManager
                    .getInstance()
                    .loadCircleImage(mAvatar,
                            TextUtils.isEmpty(userSex) ? R.drawable.online_icon_chat_boy_avatar :
                                    "2".equals(userSex) ? R.drawable.online_icon_chat_girl_avatar : R.drawable.online_icon_chat_boy_avatar,
                            (ImageView) helper.getView(R.id.im_text_image_send));
            helper.getView(R.id.audio_accept_layout).setVisibility(View.GONE);
            helper.getView(R.id.audio_send_layout).setVisibility(View.VISIBLE);
            mImVoiceShortLayout = helper.getView(R.id.im_voice_short_layout);
            mAudioSendImage = helper.getView(R.id.audio_send);
            mAudioSendImage.setImageResource(R.drawable.online_chat_right_audio_frame);
            mAudioSendImageDrawable = (AnimationDrawable) mAudioSendImage.getDrawable();
            AudioAttachment audioAttachment = (AudioAttachment) item.getImMessageInfo().getMessage().getAttachment();
            LinearLayout im_voice_short_layout = helper.getView(R.id.im_voice_send_middle_layout);
            ViewGroup.LayoutParams layoutParams = im_voice_short_layout.getLayoutParams();
            // Rounding matches the incoming side but the shown text has no 60-second cap, while
            // the width still stops at 206 dp once duration reaches 60, e.g. 75 s shows 75″ in a
            // 206 dp bubble.
            int duration = (int) Math.ceil(audioAttachment.getDuration() / 1000d);
            helper.setText(R.id.im_voice_send_middle_text, duration + "″");
            if (duration == 1) {
                layoutParams.width = ScreenUtil.dip2px(context, 68);
            } else if (duration >= 60) {
                layoutParams.width = ScreenUtil.dip2px(context, 206);
            } else {
                float minDp = 68;
                layoutParams.width = ScreenUtil.dip2px(context, (minDp + 2.3f * duration));
            }
            im_voice_short_layout.setLayoutParams(layoutParams);
            helper.setBackgroundRes(R.id.im_voice_short_layout, R.drawable.bg_im_text_send);
            // Taps on the middle layout reload the send icon and its animation before playing, the
            // same way the incoming handler does.
            im_voice_short_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    mAudioSendImage = mHelper.getView(R.id.audio_send);
                    mAudioSendImage.setImageResource(R.drawable.online_chat_right_audio_frame);
                    mAudioSendImageDrawable = (AnimationDrawable) mAudioSendImage.getDrawable();
                    audioControl.setEarPhoneModeEnable(false);
                    audioControl.startPlayAudioDelay(100L, item.getImMessageInfo(), onPlayListener);
                }
            });
            // This second handler, on the bubble's outer layout, plays the same message but keeps
            // the send drawable already stored in the field.
            mImVoiceShortLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    audioControl.setEarPhoneModeEnable(false);
                    audioControl.startPlayAudioDelay(100L, item.getImMessageInfo(), onPlayListener);
                }
            });
        }
    }

    /**
     * Shared by every tap in this holder; it switches on the message direction to decide which
     * icon to animate.
     */
    private final BaseAudioControl.AudioControlListener onPlayListener = new BaseAudioControl.AudioControlListener() {
        @Override
        public void onAudioControllerReady(Playable playable) {
            switch (item.imMessageInfo.getMessage().getDirect()) {
                case Out:
                    mAudioSendImageDrawable.start();
                    break;
                case In:
                    mAudioAcceptImageDrawable.start();
                    break;

            }
            // Value 1 is posted when playback is ready and value 2 when it ends, on the same
            // channel.
            LiveDataBus.get().with("nim_start_or_stop_video_play").setValue(1);
        }

        @Override
        public void updatePlayingProgress(Playable playable, long curPosition) {

        }

        @Override
        public void onEndPlay(Playable playable) {
            LiveDataBus.get().with("nim_start_or_stop_video_play").setValue(2);
            switch (item.imMessageInfo.getMessage().getDirect()) {
                case Out:
                    mAudioSendImageDrawable.stop();
                    // After stopping, the icon is replaced with a static frame so the bubble no
                    // longer animates; the next tap restores the animated frames.
                    mAudioSendImage.setImageResource(R.drawable.online_icon_chat_right_audio_frame3);
                    break;
                case In:
                    mAudioAcceptImageDrawable.stop();
                    mAudioAcceptImage.setImageResource(R.drawable.online_icon_chat_left_audio_frame3);
                    break;
            }
        }
    };

    /**
     * True only when the remote extension has a "messageTag" entry equal to "pat"; a null map or a
     * missing key gives false.
     */
    private boolean isPatMessage(Map<String, Object> remoteExtension) {
        if (remoteExtension != null && remoteExtension.containsKey("messageTag")) {
            String tag = (String) remoteExtension.get("messageTag");
            return TextUtils.equals(tag, "pat");
        }
        return false;
    }
}
