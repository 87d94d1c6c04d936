/*
 * Adapts an IM audio message to Playable, reading the file path and length from the wrapped
 * message's attachment on each call and matching clips by their wrapped message.
 */
package com.garrora.xol.base.nim.kit.chatkit.ui.view.message.audio;

import com.garrora.xol.base.nim.kit.chatkit.model.IMMessageInfo;
import com.garrora.xes.plugin.classgroup.imbuild.im.audio.Playable;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;

/** An audio message as a clip for {@link ChatMessageAudioControl}: its attachment's file and length. */
public class ChatMessageAudioPlayable implements Playable {
    private final IMMessageInfo message;

    public ChatMessageAudioPlayable(IMMessageInfo message) {
        this.message = message;
    }

    public IMMessageInfo getMessage() {
        return message;
    }

    private AudioAttachment attachment() {
        // Precondition: the message holds an audio attachment; any other type fails this cast with
        // a ClassCastException.
        return (AudioAttachment) message.getMessage().getAttachment();
    }

    @Override
    public boolean isAudioEqual(Playable playable) {
        // Matches by IMMessageInfo.equals, that is by message uuid, so two wrappers of one message
        // count as the same clip.
        return playable instanceof ChatMessageAudioPlayable
                && message.equals(((ChatMessageAudioPlayable) playable).getMessage());
    }

    @Override
    public String getPath() {
        return attachment().getPath();
    }

    @Override
    public long getDuration() {
        return attachment().getDuration();
    }
}
