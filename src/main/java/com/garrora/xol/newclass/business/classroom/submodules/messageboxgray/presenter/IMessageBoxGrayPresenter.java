package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.presenter;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;

/**
 * The gray message box's presenter: the class's chat history, the chat switches (who may speak),
 * sending a typed line (or re-sending a failed one) and the answer mode that closes the input.
 */
public interface IMessageBoxGrayPresenter extends IBasePresenter {

    void getHistoryMessage();

    boolean sendMessage(String sendMessage);

    void sendMessage(IMessage bundle);

    void getChatConfig();

    void start();

    void reset();

    void setAnswerMode(boolean enable);
}
