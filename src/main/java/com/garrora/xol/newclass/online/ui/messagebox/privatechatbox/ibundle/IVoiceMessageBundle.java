package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

import com.tormetra.lele.seats.messagebox.model.IUser;

/**
 * A voice message of the private chat: its text (the recognised words), sender, length, where it
 * is (remote and local) and whether it is playing.
 */
public interface IVoiceMessageBundle extends IMessageBundle {
    enum PlayStatus {
        IDLE,
        PLAY
    }

    String getContent();

    IUser getUser();

    int getVoiceLength();

    PlayStatus getPlayStatus();

    String getUrl();

    String getLocalUrl();
}
