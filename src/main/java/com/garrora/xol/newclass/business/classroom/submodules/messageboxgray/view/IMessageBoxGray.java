/*
 * Declares the callbacks a message-box fragment view receives, extending the base fragment
 * contract. They cover data setup, connection status, load errors, input mode, history pages, new
 * or updated messages, clearing input, keyboard hiding, answer mode and toasts.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.view;

import com.tormetra.lele.lib_base.business.mvp.View.IBaseFragment;
import com.garrora.xol.newclass.online.ui.messagebox.MessageBoxView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;

import java.util.List;

public interface IMessageBoxGray extends IBaseFragment {

    void initMessageBoxData();

    void onConnectionFail();

    void onConnectionSucc();

    void onLoadErr(String errorMessage);

    /**
     * Takes the same enable, hint and toast triple as IInputView.setInputEnable.
     */
    void onChangeInputMode(boolean enable, String hint, String toast);

    void onHistoryMessages(String lastMsgSendTime, List<IMessage> messages, boolean hasMore);

    void insertNewMessage(IMessage message);

    void refreshMessage(IMessage message);

    void clearInputMessage(MessageBoxView.ICheckMessage iCheckMessage);

    void hideKeyboard();

    void enterAnswerMode(boolean isAnswer);

    void showToast(String toast);
}
