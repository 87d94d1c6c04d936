package com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle;

import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

/**
 * Free text typed into the chat input.
 */
public class TextMessageBundle extends InputMessageBundle {

    public String text;

    {
        messageType = MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL;
    }
}
