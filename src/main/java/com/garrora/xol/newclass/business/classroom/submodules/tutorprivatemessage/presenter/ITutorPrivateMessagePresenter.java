/*
 * Contract for the presenter behind the tutor private chat: sending text, voice and emoji, playing
 * voice, loading history, and handling send results.
 */
package com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.presenter;

import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.ChatVoiceMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.EmojiMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;

public interface ITutorPrivateMessagePresenter extends IBasePresenter {

    void playVoice(ChatVoiceMessageBundle messageBundle);

    void sendTextMessage(IMessageBundle mMessageBundle);

    void sendVoiceMessage(ChatVoiceMessageBundle mMessageBundle);

    void sendEmojiMessage(EmojiMessageBundle emojiMessageBundle);

    void getHistoryMessage(IMessageBundle messageBundle);

    /**
     * Receives the outcome of a send, with the boolean giving the result for that bundle.
     */
    void dealSendMessageResult(IMessageBundle messageBundle, boolean data);

    /**
     * Lifecycle pair alongside start, which precedes use.
     */
    void destroy();

    void start();

}
