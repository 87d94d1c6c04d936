package com.garrora.xes.plugin.classgroup.imbuild.im.audio;

import android.content.Context;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.im.support.storeage.StorageUtil;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.List;

/**
 * 音频消息控制
 */
public class MessageAudioControl extends BaseAudioControl<IMMessage> {

    private static volatile MessageAudioControl mMessageAudioControl;

    private boolean mIsNeedPlayNext = false;
    private BaseMultiItemFetchLoadAdapter mAdapter;
    private IMMessage mItem = null;

    private MessageAudioControl(Context context) {
        super(context, true);
    }


    public static MessageAudioControl getInstance(Context context) {
        if (mMessageAudioControl == null) {
            synchronized (MessageAudioControl.class) {
                if (mMessageAudioControl == null) {
                    mMessageAudioControl = new MessageAudioControl(NimHelper.getmContext());
                }
            }
        }

        return mMessageAudioControl;
    }

    @Override
    protected void setOnPlayListener(Playable playable, AudioControlListener listener) {
        audioControlListener = listener;
        BaseAudioControl.BasePlayerListener periodListener = new BaseAudioControl<IMMessage>.BasePlayerListener(currentAudioPlayer, playable) {

            @Override
            public void onError(String errorInfo) {
                if (!checkAudioPlayerValid()) {
                    return;
                }
                super.onError(errorInfo);
                MessageAudioControl.this.cancelPlayNext();
            }

            @Override
            public void onInterrupt() {
                if (!checkAudioPlayerValid()) {
                    return;
                }
                super.onInterrupt();
                MessageAudioControl.this.cancelPlayNext();
            }

            @Override
            public void onCompletion() {
                if (!checkAudioPlayerValid()) {
                    return;
                }
                MessageAudioControl.this.resetAudioController(listenerPlayingPlayable);
                boolean result = false;
                if (mIsNeedPlayNext && mAdapter != null && mItem != null) {
                    result = playNextAudio(mAdapter, mItem);
                }
                if (!result) {
                    if (audioControlListener != null) {
                        audioControlListener.onEndPlay(MessageAudioControl.this.currentPlayable);
                    }
                    MessageAudioControl.this.playSuffix();
                }
            }
        };
        periodListener.setAudioControlListener(listener);
        currentAudioPlayer.setOnPlayListener(periodListener);
    }

    @Override
    public IMMessage getPlayingAudio() {
        if (isPlayingAudio()) {
            if (currentPlayable instanceof AudioMessagePlayable) {
                return ((AudioMessagePlayable) currentPlayable).getMessage();
            }
        }
        return null;
    }

    @Override
    public void startPlayAudioDelay(long delayMillis, IMMessage message, AudioControlListener listener, int streamType) {
        this.startPlayAudio(message, listener, streamType, true, delayMillis);
    }

    private void startPlayAudio(IMMessage message, AudioControlListener listener, int streamType, boolean isPlayNext, long delayMillis) {

        if (StorageUtil.isExternalStorageExist()) {
            if (startAudio(new AudioMessagePlayable(message), listener, streamType, isPlayNext, delayMillis)) {
                if (isUnreadAudioMessage(message)) {
                    message.setStatus(MsgStatusEnum.read);
                    NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
                }
            }
        } else {
            Toast.makeText(mContext,
                    NimHelper.getmContext().getString(R.string.classgroup_im_message_audio_control_please_sd_card),
                    Toast.LENGTH_SHORT).show();
        }
    }


    private boolean playNextAudio(BaseMultiItemFetchLoadAdapter adapter, IMMessage message) {
        List<IMMessage> array = adapter.getData();
        int found = array.size();
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).equals(message)) {
                found = i;
                break;
            }
        }

        int next = -1;
        for (int i = found; i < array.size(); i++) {
            if (isUnreadAudioMessage(array.get(i))) {
                next = i;
                break;
            }
        }

        if (next == -1 || !StorageUtil.isExternalStorageExist()) {
            cancelPlayNext();
            return false;
        }

        IMMessage nextMessage = array.get(next);
        AudioAttachment attachment = (AudioAttachment) nextMessage.getAttachment();
        if (mMessageAudioControl != null && attachment != null) {
            if (nextMessage.getAttachStatus() != AttachStatusEnum.transferred) {
                cancelPlayNext();
                return false;
            }
            if (nextMessage.getStatus() != MsgStatusEnum.read) {
                nextMessage.setStatus(MsgStatusEnum.read);
                NIMClient.getService(MsgService.class).updateIMMessageStatus(nextMessage);
            }
            mMessageAudioControl.startPlayAudio(nextMessage, null, getCurrentAudioStreamType(), false, 0);
            mItem = array.get(next);
            adapter.notifyDataSetChanged();
            return true;
        }

        return false;
    }

    private void cancelPlayNext() {
        setPlayNext(false, null, null);
    }

    public void setPlayNext(boolean isNeedPlayNext, BaseMultiItemFetchLoadAdapter adapter, IMMessage message) {
        mIsNeedPlayNext = isNeedPlayNext;
        mAdapter = adapter;
        mItem = message;
    }

    @Override
    public void stopAudio() {
        super.stopAudio();
    }

    public boolean isUnreadAudioMessage(IMMessage message) {
        return message.getMsgType() == MsgTypeEnum.audio
                && message.getDirect() == MsgDirectionEnum.In
                && message.getAttachStatus() == AttachStatusEnum.transferred
                && message.getStatus() != MsgStatusEnum.read;
    }
}
