/*
 * Playback starts in startPlayAudioDelay, which goes through startPlayAudio: a storage check, then
 * the base control's startAudio with the message wrapped as a Playable, then marking the message
 * read. setOnPlayListener wraps each clip's listener, and its onCompletion decides whether to
 * chain. The chain uses three fields that setPlayNext writes: needPlayNext, adapter and item. Call
 * setPlayNext before a clip ends for chaining to happen. An error or interrupt clears all three
 * through cancelPlayNext.
 */
package com.garrora.xes.app.message.session.audio;

import android.content.Context;
import android.widget.Toast;

import com.garrora.xes.app.message.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.garrora.xes.app.message.common.util.sys.StorageUtil;
import com.garrora.xol.base.nim.kit.corekit.im.audioplayer.BaseAudioControl;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.Playable;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.plugin.classgroup.R;

import java.util.List;

/**
 * Plays the voice messages of a chat, one at a time (one control for the app). A received voice message played is
 * marked read. With "play next" set, a clip that plays to its end is followed by the next unread received voice
 * message below it in the list.
 */
public class MessageAudioControl extends BaseAudioControl<IMMessage> {

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile MessageAudioControl instance;

    private final Context context;
    /**
     * The chain's state is written by setPlayNext and cancelPlayNext and read in onCompletion;
     * playNextAudio moves item forward to each clip it starts.
     */
    private boolean needPlayNext = false;
    private BaseMultiItemFetchLoadAdapter adapter;
    private IMMessage item;

    private MessageAudioControl(Context context) {
        super(true);
        this.context = context;
    }

    public static MessageAudioControl getInstance(Context context) {
        if (instance == null) {
            synchronized (MessageAudioControl.class) {
                if (instance == null) {
                    // The application context is kept, so the singleton holds no Activity.
                    instance = new MessageAudioControl(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** A voice message as a clip: its attachment's file and length. */
    private static class AudioMessagePlayable implements Playable {
        private final IMMessage message;

        AudioMessagePlayable(IMMessage message) {
            this.message = message;
        }

        IMMessage getMessage() {
            return message;
        }

        @Override
        public boolean isAudioEqual(Playable playable) {
            // Two wrappers are equal when their messages are the same message by isTheSame, not
            // when they are the same wrapper object.
            return playable instanceof AudioMessagePlayable && message.isTheSame(((AudioMessagePlayable) playable).message);
        }

        @Override
        public String getPath() {
            // Precondition: only voice messages are wrapped; any other attachment type throws
            // ClassCastException here and in getDuration.
            return ((AudioAttachment) message.getAttachment()).getPath();
        }

        @Override
        public long getDuration() {
            return ((AudioAttachment) message.getAttachment()).getDuration();
        }
    }

    @Override
    protected android.media.MediaPlayer getSuffixPlayer() {
        return null;
    }

    @Override
    protected void setOnPlayListener(Playable playable, AudioControlListener listener) {
        // Stored before the player listener is built, because onCompletion reads this field and
        // not the listener argument; changeAudioControlListener may replace it later.
        audioControlListener = listener;
        BasePlayerListener playerListener = new BasePlayerListener(currentAudioPlayer, playable) {
            @Override
            public void onError(String error) {
                // When the base control's check fails, nothing below runs, not even cancelling the
                // chain.
                if (!checkAudioPlayerValid()) {
                    return;
                }
                super.onError(error);
                // An error ends the chain, so no later unread clip starts on its own.
                cancelPlayNext();
            }

            @Override
            public void onInterrupt() {
                if (!checkAudioPlayerValid()) {
                    return;
                }
                super.onInterrupt();
                cancelPlayNext();
            }

            @Override
            public void onCompletion() {
                if (!checkAudioPlayerValid()) {
                    return;
                }
                resetAudioController(listenerPlayingPlayable);
                // Short-circuit: playNextAudio runs only with chaining on and both adapter and
                // item set; when it starts a clip, onEndPlay and playSuffix are skipped for this
                // one.
                boolean next = needPlayNext && adapter != null && item != null && playNextAudio(adapter, item);
                if (!next) {
                    if (audioControlListener != null) {
                        audioControlListener.onEndPlay(listenerPlayingPlayable);
                    }
                    playSuffix();
                }
            }
        };
        playerListener.setAudioControlListener(listener);
        currentAudioPlayer.setOnPlayListener(playerListener);
    }

    @Override
    public IMMessage getPlayingAudio() {
        // Null when nothing plays or the current playable is not a voice message wrapper.
        if (isPlayingAudio() && currentPlayable instanceof AudioMessagePlayable) {
            return ((AudioMessagePlayable) currentPlayable).getMessage();
        }
        return null;
    }

    @Override
    public void startPlayAudioDelay(long delay, IMMessage message, AudioControlListener listener, int audioStreamType) {
        // A delayed start still counts as the user's own event.
        startPlayAudio(message, listener, audioStreamType, true, delay);
    }

    private void startPlayAudio(IMMessage message, AudioControlListener listener, int streamType, boolean isUserEvent, long delay) {
        // Without mounted shared storage, a toast shows, nothing plays and the message stays
        // unread.
        if (!StorageUtil.isExternalStorageExist()) {
            Toast.makeText(context, context.getString(R.string.classgroup_im_message_audio_control_please_sd_card), Toast.LENGTH_SHORT).show();
            return;
        }
        // The message is marked read only when startAudio reports a start and the message was
        // unread; the new status is set locally and saved through the SDK.
        if (startAudio(new AudioMessagePlayable(message), listener, streamType, isUserEvent, delay)
                && isUnreadAudioMessage(message)) {
            message.setStatus(MsgStatusEnum.read);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
        }
    }

    /** Plays the first unread received voice message from message on down; false when there is none to play. */
    private boolean playNextAudio(BaseMultiItemFetchLoadAdapter adapter, IMMessage message) {
        List<?> data = adapter.getData();
        // from starts at the list size, so if message is no longer listed, the second loop does
        // not run and next stays null.
        int from = data.size();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof IMMessage && ((IMMessage) data.get(i)).isTheSame(message)) {
                from = i;
                break;
            }
        }
        IMMessage next = null;
        // The search starts at message itself, which is skipped only because it was marked read
        // when it began. Example: [text, B played, C unread voice] with message B searches from
        // index 1, skips B and picks C.
        for (int i = from; i < data.size(); i++) {
            if (data.get(i) instanceof IMMessage && isUnreadAudioMessage((IMMessage) data.get(i))) {
                next = (IMMessage) data.get(i);
                break;
            }
        }
        // With nothing to play, or no storage, the chain is cleared and false makes onCompletion
        // send onEndPlay.
        if (next == null || !StorageUtil.isExternalStorageExist()) {
            cancelPlayNext();
            return false;
        }
        // Chained clips have no listener and are not user events, and they keep the current stream
        // type.
        startPlayAudio(next, null, getCurrentAudioStreamType(), false, 0);
        // item advances, so the next completion searches from this clip.
        item = next;
        // Redraws every row, so the list shows the read status just changed.
        adapter.notifyDataSetChanged();
        return true;
    }

    private void cancelPlayNext() {
        setPlayNext(false, null, null);
    }

    /** Whether a clip played to its end is followed by the next unread voice message after message in adapter. */
    public void setPlayNext(boolean isNeedPlayNext, BaseMultiItemFetchLoadAdapter adapter, IMMessage message) {
        this.needPlayNext = isNeedPlayNext;
        this.adapter = adapter;
        this.item = message;
    }

    public AudioControlListener getAudioControlListener() {
        return audioControlListener;
    }

    /** Hands the events of the clip playing now to another listener (a list row now showing it), or to none. */
    public void changeAudioControlListener(AudioControlListener listener) {
        audioControlListener = listener;
        // The player's listener is rebuilt only while a clip plays; otherwise only the field
        // changes.
        if (isPlayingAudio() && currentAudioPlayer != null) {
            setOnPlayListener(currentPlayable, listener);
        }
    }

    /** A received voice message, downloaded and not played yet. */
    public boolean isUnreadAudioMessage(IMMessage message) {
        // All four must hold: for example, a received clip whose attachment is still downloading
        // is not counted, even if unplayed.
        return message.getMsgType() == MsgTypeEnum.audio
                && message.getDirect() == MsgDirectionEnum.In
                && message.getAttachStatus() == AttachStatusEnum.transferred
                && message.getStatus() != MsgStatusEnum.read;
    }
}
