package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

import com.tormetra.lele.seats.messagebox.model.IUser;

/**
 * A text message of the private chat and its sender.
 */
public interface INormalChatMessage extends IMessageBundle {
    String getContent();

    IUser getUser();
}
