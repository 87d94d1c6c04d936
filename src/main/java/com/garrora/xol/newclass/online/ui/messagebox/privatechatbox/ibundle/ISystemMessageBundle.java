package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

/**
 * A system notice in the private chat.
 */
public interface ISystemMessageBundle extends IMessageBundle {
    String getContent();
}
