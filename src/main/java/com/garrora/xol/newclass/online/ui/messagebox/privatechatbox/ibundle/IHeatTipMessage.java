package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

/**
 * The tip at the head of the private chat's history ("已经是第一条消息了", a load error).
 */
public interface IHeatTipMessage extends IMessageBundle {
    String getTipMessage();
}
