package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model;

/**
 * A time line in the message box (TimeMessageHolder shows its text).
 */
public interface IMessageTime extends IMessage {

    /**
     * @return the time text shown on the line
     */
    String getTimeContent();
}
