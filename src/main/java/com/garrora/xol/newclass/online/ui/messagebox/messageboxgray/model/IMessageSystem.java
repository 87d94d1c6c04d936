package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model;

/**
 * A system notice in the message box (SystemMessageHolder shows its text).
 */
public interface IMessageSystem extends IMessage {

    /**
     * @return the notice's text
     */
    String getMessage();
}
