package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

/**
 * The time line shown between the private chat's messages.
 */
public interface ITimeMessageBundle extends IMessageBundle {
    String getTime();
}
