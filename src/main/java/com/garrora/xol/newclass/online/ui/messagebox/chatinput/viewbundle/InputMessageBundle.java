package com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle;

import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

/**
 * What the chat input hands to its send listener: one bundle per kind of input (text, preset
 * script line, custom emoji), each setting the message-box type its message is shown as.
 */
public abstract class InputMessageBundle {

    public MESSAGEBOXTYP messageType;
}
