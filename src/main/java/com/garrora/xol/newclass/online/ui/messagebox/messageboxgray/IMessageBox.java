package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray;

import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The message list of the chat box: new messages at the tail, history pages at the head.
 */
public interface IMessageBox {

    void addMessage(IMessage message, boolean withAnim);

    /**
     * @param hasNext whether an older page is left to pull
     */
    void addMessagesInHead(List<IMessage> messages, boolean hasNext);

    void refreshMessage(IMessage message);

    void clearList();

    void setOnRefreshListener(OnRefreshListener onRefreshListener);
}
