package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model;

/**
 * An excitation (incentive) notice in the message box (ExcitationMessageHolder shows it).
 */
public interface IMessageExcitation extends IMessage {

    /**
     * @return the notice's text; a "point" notice may carry a "[coin]" mark
     */
    String getMessage();

    /**
     * @return the excitation type, such as "point" or "totalWin"
     */
    String getmExcitationType();
}
