package com.garrora.xes.plugin.classgroup.imbuild.im.audio;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A voice message as the voice player plays it: its file and length; two are the same clip when they are the same
 * message.
 */
public class AudioMessagePlayable implements Playable {

    private final IMMessage message;

    public AudioMessagePlayable(IMMessage message) {
        this.message = message;
    }

    public IMMessage getMessage() {
        return message;
    }

    @Override
    public boolean isAudioEqual(Playable playable) {
        return playable instanceof AudioMessagePlayable
                && message.isTheSame(((AudioMessagePlayable) playable).getMessage());
    }

    @Override
    public String getPath() {
        return message.getAttachment() instanceof AudioAttachment
                ? ((AudioAttachment) message.getAttachment()).getPath() : null;
    }

    @Override
    public long getDuration() {
        return message.getAttachment() instanceof AudioAttachment
                ? ((AudioAttachment) message.getAttachment()).getDuration() : 0;
    }
}
