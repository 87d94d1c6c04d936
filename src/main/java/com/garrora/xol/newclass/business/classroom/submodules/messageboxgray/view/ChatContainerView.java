/*
 * Implements the message box, text input and keyboard-manager contracts as one ConstraintLayout
 * for the classroom chat area. The message-list calls (adding, prepending history, refreshing one
 * item, clearing, and the pull-to-refresh listener) are handed unchanged to the held
 * ChatMessageBoxGrayView. The one exception is addMessage, which first works out whether to
 * animate. All three constructors end in init, which calls initView.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatMessageBoxGrayView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.IInputView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.IMessageBox;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.IMessageBoxKeyboardManager;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;

import java.util.List;

public class ChatContainerView extends ConstraintLayout implements IMessageBox, IInputView, IMessageBoxKeyboardManager {
    private View rootView;
    private ConstraintLayout clChatInputArea;
    /**
     * Receives every message-list call made on this class, and none of the delegating methods
     * checks it for null, so it must be set before any of them runs.
     */
    private ChatMessageBoxGrayView mMessageBox;
    private ImageView ivCloseChat;
    private TextView tvChatCloseTip;

    public ChatContainerView(Context context) {
        super(context);
        init();
    }

    public ChatContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        initView();
    }

    private void initView() {
    }


    @Override
    public void addMessage(IMessage message, boolean withAnim) {
        // Animation is requested when the caller asks for it or when the list already sits at the
        // bottom. For example, withAnim=false with isBottom=true still passes true, and only false
        // with false passes false.
        boolean isBottom = mMessageBox.isBottom();
        mMessageBox.addMessage(message, withAnim || isBottom ? true : false);
    }

    @Override
    public void addMessagesInHead(List<IMessage> messages, boolean hasMore) {
        // The hasMore flag goes through untouched for the message box to act on.
        mMessageBox.addMessagesInHead(messages, hasMore);
    }

    @Override
    public void refreshMessage(IMessage message) {
        mMessageBox.refreshMessage(message);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mMessageBox.setOnRefreshListener(listener);
    }

    @Override
    public void clearList() {
        mMessageBox.clearList();
    }

    @Override
    public void setInputEnable(boolean enable, String hint, String toast) {
    }

    @Override
    public void requestHideKeyboard(View view) {

    }

}
