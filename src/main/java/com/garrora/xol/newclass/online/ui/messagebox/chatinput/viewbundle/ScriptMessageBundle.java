package com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle;

import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

/**
 * One preset line of the script mode: the student picks it instead of typing.
 */
public class ScriptMessageBundle extends InputMessageBundle {

    public String text;

    {
        messageType = MESSAGEBOXTYP.MESSAGEBOXTYPE_NORMAL;
    }
}
