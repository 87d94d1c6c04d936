package com.garrora.xes.chatroom.nim.session.input;

import java.io.Serializable;

/**
 * What the chat room's input screen offers besides the text field: voice recording, the emoji panel and the
 * more-function panel (when it shows, the send button hides while nothing is typed).
 */
public class InputConfig implements Serializable {
    public boolean isAudioRecord;
    public boolean isEmojiButtonShow;
    public boolean isMoreFunctionShow;

    public InputConfig(boolean isAudioRecord, boolean isEmojiButtonShow, boolean isMoreFunctionShow) {
        this.isAudioRecord = isAudioRecord;
        this.isEmojiButtonShow = isEmojiButtonShow;
        this.isMoreFunctionShow = isMoreFunctionShow;
    }
}
