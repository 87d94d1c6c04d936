package com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle;

import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

/**
 * A recorded voice message from the chat input: where the recording is and how long it lasts.
 */
public class VoiceMessageBundle extends InputMessageBundle {

    public String mUrl;
    public int mVoiceLength;

    {
        messageType = MESSAGEBOXTYP.MESSAGEBOXTYP_PRIVATE_CHAT_VOICE;
    }
}
