/*
 * Input bundle for a custom emoji that carries its id and name; the instance initializer tags
 * every instance with the emoji message type.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle;

import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

/**
 * Describe: 自定义表情
 */
public class CustomEmojiMessageBundle extends InputMessageBundle{

    /** 表情id*/
    public String emojiId;
    /** 表情名称*/
    public String emojiName;

    {
        messageType  = MESSAGEBOXTYP.MESSAGEBOXTYPE_EMOJI;
    }
}
