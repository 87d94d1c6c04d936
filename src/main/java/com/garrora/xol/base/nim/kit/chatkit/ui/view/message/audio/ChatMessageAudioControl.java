package com.garrora.xol.base.nim.kit.chatkit.ui.view.message.audio;

import android.media.MediaPlayer;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.garrora.xol.base.nim.kit.chatkit.model.IMMessageInfo;
import com.garrora.xol.base.nim.kit.chatkit.repo.ChatMessageRepo;
import com.garrora.xol.base.nim.kit.chatkit.ui.common.ChatCallback;
import com.garrora.xol.base.nim.kit.chatkit.ui.model.ChatMessageBean;
import com.garrora.xol.base.nim.kit.chatkit.ui.view.message.adapter.IChatMessageAdapter;
import com.garrora.xol.base.nim.kit.corekit.im.audioplayer.BaseAudioControl;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.Playable;

import java.io.File;
import java.util.List;

/**
 * 消息语音播放 控制
 */
public class ChatMessageAudioControl extends BaseAudioControl<IMMessageInfo> {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static ChatMessageAudioControl mChatMessageAudioControl;
    private boolean mIsNeedPlayNext = false;
    private IChatMessageAdapter mAdapter;
    private IMMessageInfo mItem = null;

    private ChatMessageAudioControl() {
        super(true);
    }

    public static ChatMessageAudioControl getInstance() {
        if (null == mChatMessageAudioControl) {
            synchronized (ChatMessageAudioControl.class) {
                if (null == mChatMessageAudioControl) {
                    mChatMessageAudioControl = new ChatMessageAudioControl();
                }
            }
        }
        return mChatMessageAudioControl;
    }

    @Override
    protected MediaPlayer getSuffixPlayer() {
        return null;
    }

    /**
     * Each callback returns early when checkAudioPlayerValid fails. Interrupt and error also clear
     * the auto-play chain.
     */
    @Override
    protected void setOnPlayListener(Playable playable, AudioControlListener audioControlListener) {
        this.audioControlListener = audioControlListener;
        BasePlayerListener basePlayerListener = new BasePlayerListener(
                currentAudioPlayer, playable) {

            @Override
            public void onInterrupt() {
                if (!checkAudioPlayerValid()) {
                    return;
                }

                super.onInterrupt();
                cancelPlayNext();
            }

            @Override
            public void onError(String error) {
                if (!checkAudioPlayerValid()) {
                    return;
                }

                super.onError(error);
                cancelPlayNext();
            }

            @Override
            public void onCompletion() {
                if (!checkAudioPlayerValid()) {
                    return;
                }

                // After a clip ends, the next unread clip is tried first. Only when none starts
                // are onEndPlay and the suffix fired, so a chain of clips reports a single end.
                resetAudioController(listenerPlayingPlayable);

                boolean playNext = false;
                //判断是否播放下一条
                if (mIsNeedPlayNext && null != mAdapter && null != mItem) {
                    playNext = ChatMessageAudioControl.this.playNextAudio(mAdapter, mItem);
                }
                if (!playNext) {
                    if (audioControlListener != null) {
                        audioControlListener.onEndPlay(currentPlayable);
                    }
                    //播放尾音
                    playSuffix();
                }
            }
        };
        basePlayerListener.setAudioControlListener(audioControlListener);
        currentAudioPlayer.setOnPlayListener(basePlayerListener);
    }

    @Override
    public IMMessageInfo getPlayingAudio() {
        if (isPlayingAudio()) {
            if (currentPlayable instanceof ChatMessageAudioPlayable) {
                return ((ChatMessageAudioPlayable) currentPlayable).getMessage();
            }
        }
        return null;
    }

    // 是否是未读消息
    public boolean isUnreadAudioMessage(IMMessageInfo messageBean) {
        // True only for incoming audio that is fully downloaded and not yet read. The bean and its
        // message must be non-null.
        return messageBean.getMessage().getMsgType() == MsgTypeEnum.audio
                && messageBean.getMessage().getDirect() == MsgDirectionEnum.In
                && messageBean.getMessage().getAttachStatus() == AttachStatusEnum.transferred
                && messageBean.getMessage().getStatus() != MsgStatusEnum.read;
    }


    /**
     * When the file is not on disk, it is downloaded first and playback with the delay starts only
     * on success; a failed download never plays.
     */
    @Override
    public void startPlayAudioDelay(long delay, final IMMessageInfo audio, AudioControlListener audioControlListener, int audioStreamType) {

        AudioAttachment attachment = (AudioAttachment) audio.getMessage().getAttachment();
        String path = attachment.getPathForSave();
        File file = new File(path);
        if (!file.exists()) {
            ChatMessageRepo.downloadAttachment(audio.getMessage(), false, new ChatCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                    super.onSuccess(data);
                    startPlayAudio(audio, audioControlListener, audioStreamType, true, delay);
                }
            });
        } else {
            startPlayAudio(audio, audioControlListener, audioStreamType, true, delay);
        }
    }

    /**
     * The read status is written only when startAudio accepted this clip.
     */
    private void startPlayAudio(final IMMessageInfo audio, AudioControlListener audioControlListener, int audioStreamType, boolean isUserEvent, long delayTime) {
        boolean playAudioThis = startAudio(new ChatMessageAudioPlayable(audio),
                audioControlListener, audioStreamType, isUserEvent, delayTime);
        //将语音改成已读
        // 是否是未读消息 ->修改成已读 状态
        if (playAudioThis && isUnreadAudioMessage(audio)) {
            audio.getMessage().setStatus(MsgStatusEnum.read);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(audio.getMessage());
        }
    }

    /*播放下一条  true：有下一条 false：执行播放尾音 */
    private boolean playNextAudio(IChatMessageAdapter adapter, IMMessageInfo endItem) {
        // The finished item was marked read when it started, so the scan from its position finds
        // the next unread clip at or after it. If the item is not in the list, the scan starts at
        // 0.
        List<ChatMessageBean> data = adapter.getMessageList();
        //播放语音结束的position
        int endPosition = 0, nextPosition = -1;
        //找出position
        for (int i = 0; i < data.size(); i++) {
            IMMessageInfo item = data.get(i).getMessageData();
            if (item.equals(endItem)) {
                endPosition = i;
                break;
            }
        }
        for (int i = endPosition; i < data.size(); i++) {
            IMMessageInfo item = data.get(i).getMessageData();
            if (isUnreadAudioMessage(item)) {
                nextPosition = i;
                break;
            }
        }
        // No unread audio is left, so auto-play is cleared and the caller ends playback normally.
        if (nextPosition == -1) {
            this.cancelPlayNext();
            return false;
        }
        IMMessageInfo audio = data.get(nextPosition).getMessageData();
        AudioAttachment attachment = (AudioAttachment) audio.getMessage().getAttachment();
        // With no attachment, this returns false and the caller ends playback normally.
        if (null != mChatMessageAudioControl && null != attachment) {
            //播放下一个 消息语音
            if (audio.getMessage().getAttachStatus() == AttachStatusEnum.transferred) {
                //将播放的 语音消息设为 已读
                if (audio.getMessage().getStatus() != MsgStatusEnum.read) {
                    // The clip is marked read before it starts, so the next scan skips it and
                    // startPlayAudio does not write the status again.
                    audio.getMessage().setStatus(MsgStatusEnum.read);
                    //更新到数据库里
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(audio.getMessage());
                }

                // Auto-played clips run without a listener, without delay, not as a user event,
                // and keep the current stream type.
                mChatMessageAudioControl.startPlayAudio(audio, null, this.getCurrentAudioStreamType(),
                        false, 0);
                // The chain now continues from the new clip on its next completion.
                mItem = data.get(nextPosition).getMessageData();
                // Refreshes the row of the clip that just finished, not the new one.
                adapter.notifyMessageItemChanged(endPosition);
                return true;
            } else {
                // The next unread clip is not downloaded yet, so the chain stops instead of
                // waiting.
                cancelPlayNext();
            }
        }
        return false;
    }

    /*取消自动播放*/
    private void cancelPlayNext() {
        this.setPlayNext(false, null, null);
    }

    /**
     * onCompletion continues only when isNeed is true and both adapter and item are non-null;
     * cancelPlayNext clears all three.
     */
    public void setPlayNext(boolean isNeed, IChatMessageAdapter adapter, IMMessageInfo currentItem) {
        this.mIsNeedPlayNext = isNeed;
        this.mAdapter = adapter;
        this.mItem = currentItem;
    }

    @Override
    public void stopAudio() {
        super.stopAudio();
    }
}
