/*
 * Emoji chat message contract on top of IMessageBundle: the emoji id, its name and the sending
 * user.
 */
package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

import com.tormetra.lele.seats.messagebox.model.IUser;

public interface IEmojiChatMessage extends IMessageBundle {

    public String getEmojiId();

    public String getEmojiName();

    public IUser getUser();


}
