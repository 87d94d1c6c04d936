package com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.view;

import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IVoiceMessageBundle;
import com.tormetra.lele.lib_base.business.mvp.View.IBaseView;

import java.util.List;

/**
 * The private chat with the tutor as its presenter drives it: messages received, the states of the
 * learner's own messages, a voice message's playing state and the history's pages.
 */
public interface ITutorPrivateMessageFragment extends IBaseView {
    void onMessageReceive(IMessageBundle messageBundle);

    void onMessageSending(IMessageBundle messageBundle);

    void onMessageSuccess(IMessageBundle messageBundle);

    void onMessageErr(IMessageBundle messageBundle);

    void onMessageTimeout(IMessageBundle messageBundle);

    void onPlayStateUpdate(IVoiceMessageBundle voiceMessageBundle);

    void onHistoryMessages(List<IMessageBundle> messageBundles);

    void onHistoryNoMore();

    void onLoadErr(String err);
}
