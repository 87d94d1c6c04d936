package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox;

/**
 * The private chat's voice input as its input bar drives it: shown and reset, hidden (a running
 * recording stops), told whom to report a recording to, and released.
 */
public interface IChatMessageVoiceInputView {
    void showVoiceInputView();

    void hideVoiceInputView();

    void setVoiceListener(ChatMessageVoiceInputView.ChatVoiceListener listener);

    void destroy();
}
