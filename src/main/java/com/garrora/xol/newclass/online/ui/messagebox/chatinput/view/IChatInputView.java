package com.garrora.xol.newclass.online.ui.messagebox.chatinput.view;

import android.graphics.RectF;
import android.view.ViewGroup;

import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.ScriptMessageBundle;

import java.util.List;

/**
 * The chat input bar as the message box drives it (ChatInputView, the private chat's
 * ChatMessageInputView).
 */
public interface IChatInputView {

    void setOnSendClickListener(ChatInputView.OnSendClickListener onSendClickListener);

    void setMode(ChatInputView.ChatInputMode chatInputMode, List<ScriptMessageBundle> scriptMessageBundles);

    /** The emoji panel's bounds in the window while it is shown, else null. */
    RectF getChangeEmojiRect();

    void hideEmotionView();

    void startForbiddenCountDown();

    /** The group raised by the keyboard's height while typing, and who hears it move. */
    void setViewGroup(ViewGroup viewGroup, ChatInputView.OnUpDownListener onUpDownListener);

    void setVisible(int visibility);

    void setChatInputFocusable(boolean focusable);

    void closeKeyBoard();

    void processKeyBoard(boolean shouldOpen);

    void release();
}
