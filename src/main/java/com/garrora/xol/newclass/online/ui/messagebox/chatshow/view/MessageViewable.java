package com.garrora.xol.newclass.online.ui.messagebox.chatshow.view;

import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.MessageAdapter;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.itemconfig.AbstractMessageHolderConfig;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ChatMessageShowView;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;

/**
 * The message list of a message box (ChatMessageShowView) as the box drives it: its rows' holders,
 * adding, updating and removing messages, the history's loading and the connection's state.
 */
public interface MessageViewable {
    void initRefresh();

    void setHolderConfig(AbstractMessageHolderConfig abstractMessageHolderConfig);

    void addMessage(int position, IMessageBundle iMessageBundle);

    int removeMessage(IMessageBundle iMessageBundle);

    void scrollBottom();

    void addEndMessage(IMessageBundle iMessageBundle);

    void addStartMessage(IMessageBundle iMessageBundle);

    void loadMessageError(String s);

    void loadMessageSuccess(boolean nextPage);

    void updateSendMessage(IMessageBundle iMessageBundle);

    void setMessageRefreshListener(ChatMessageShowView.MessageRefreshListener messageRefreshListener);

    void setMessageListener(MessageAdapter.MessageListener messageListener);

    void onConnectionFail();

    void onConnectionSucc();

    void removeAllMessage();
}
