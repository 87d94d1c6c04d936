package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray;

/**
 * A chat input that the message box opens or closes for sending.
 */
public interface IInputView {

    /**
     * @param canSend whether the learner may send now
     * @param hint    the input's hint while sending is open
     * @param offHint what to tell the learner while it is closed
     */
    void setInputEnable(boolean canSend, String hint, String offHint);
}
