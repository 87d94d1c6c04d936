/*
 * An abstract chat message box that turns what the user sends from a chat input view into message
 * bundles and shows them in a message list view; subclasses supply both views, an optional image
 * button and the holder setup through abstract hooks that run during construction. A send goes
 * from the input view's send listener to sendMessage, which builds a display bundle, stamps it in
 * setMessageInfo, attaches the current user from getUserBundle and passes it to addMessage.
 * addMessage runs the optional check hook, reports the message through IMessageBoxCallback, adds
 * it to the top or bottom of the list and advances the shared messageID counter.
 */
package com.garrora.xol.newclass.online.ui.messagebox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.UserInfo;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.ChatInputView;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.IChatInputView;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.CustomEmojiMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.InputMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.TextMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.VoiceMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.MessageViewable;
import com.garrora.xol.newclass.online.ui.messagebox.chatshow.view.adapter.MessageAdapter;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ChatMessageShowView;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.ChatVoiceMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.EmojiMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.IMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.NormalMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle.UserBundle;
import com.tormetra.lele.seats.messagebox.model.MESSAGEBOXSTATUS;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.tormetra.lele.seats.messagebox.model.MESSAGEFROMTYPE;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * des: 消息箱显示界面
 **/
public abstract class MessageBoxView extends ConstraintLayout {

    /**
     * Public views set once in initView from the subclass hooks; the delegating methods below
     * assume mChatInputView and mMessageView are not null.
     */
    public IChatInputView mChatInputView;
    public MessageViewable mMessageView;

    public ImageView mImgView;

    private AppCompatActivity mActivity;
    /**
     * Local message counter, starting at 0 and raised by one for each message that addMessage
     * actually adds to the list; setMessageInfo writes its current value as the message id.
     */
    private int messageID;

    public MessageBoxView(Context context) {
        this(context, null);
    }

    public MessageBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        mActivity = (AppCompatActivity) context;
        // initView runs inside the superclass constructor chain, so subclass hooks it calls cannot
        // yet see the subclass's own field initializers or constructor assignments.
        initView();
    }

    /**
     * configView must run first because each getter below receives the view it returns;
     * setMessageHolderConfig runs after mMessageView is assigned, so it can use it.
     */
    private void initView() {
        View parentView = configView();
        mChatInputView = getChatInputView(parentView);
        mMessageView = getMessageView(parentView);
        mImgView = getImageView(parentView);
        setMessageHolderConfig();
        // Each send from the input view goes through sendMessage, which subclasses may override.
        mChatInputView.setOnSendClickListener(this::sendMessage);
        // The image button is optional; when present, clicking it hides it and brings the input
        // view back in free mode.
        if (mImgView != null) {
            mImgView.setOnClickListener(v -> {
                MethodAgent.onViewClicked(v);
                mImgView.setVisibility(GONE);
                mChatInputView.setVisible(VISIBLE);
                mChatInputView.setMode(ChatInputView.ChatInputMode.FREEDOM_MODE, null);
            });
        }
    }

    /**
     * Passes the container and up/down listener on to the chat input view.
     */
    public void setUpView(ViewGroup viewGroup, ChatInputView.OnUpDownListener upDownListener) {
        mChatInputView.setViewGroup(viewGroup, upDownListener);
    }

    public void setChatInputFocusable(boolean isFocusable) {
        mChatInputView.setChatInputFocusable(isFocusable);
    }

    public void closeKeyBoard() {
        mChatInputView.closeKeyBoard();
    }


    /**
     * @return 设置MessageBoxView的View
     **/
    public abstract View configView();

    /**
     * @return 返回chatInputView
     **/
    public abstract IChatInputView getChatInputView(View view);

    /**
     * @return 返回展示的列表
     **/
    public abstract MessageViewable getMessageView(View view);

    /**
     * 出现语音图片按钮的样式
     */
    public abstract ImageView getImageView(View view);

    /**
     * @des 设置消息 holder 的具体实现
     **/
    public abstract void setMessageHolderConfig();

    /**
     * 监听回调
     **/

    IMessageBoxCallback mIMessageBoxCallback;

    public void setMessageBoxCallback(IMessageBoxCallback response) {
        mIMessageBoxCallback = response;
    }

    /* 发送求助消息 */
    public void sendAskHelpMessage(String content) {
        // Help requests and pat replies go through the same stamping and checking as typed text,
        // differing only in the message type.
        sendMessageBySystem(content, MESSAGEBOXTYP.MESSAGEBOXTYPE_ASK_HELP);
    }

    /* 回复其他同学拍一拍 */
    public void sendPatReplyMessage(String content) {
        sendMessageBySystem(content, MESSAGEBOXTYP.MESSAGEBOXTYPE_PAT_REPLY);
    }

    /* 使用系统发送消息 */
    private void sendMessageBySystem(String content, MESSAGEBOXTYP messageType) {
        // setMessageInfo and setMessageType are both applied here, so the bundle carries the
        // system message type alongside the sender, id, time and start-send status.
        NormalMessageBundle normalMessageBundle = new NormalMessageBundle();
        setMessageInfo(normalMessageBundle);
        normalMessageBundle.setMessageType(messageType);
        normalMessageBundle.setmContent(content);
        normalMessageBundle.setmUser(getUserBundle());
        addMessage(true, true, normalMessageBundle);
    }

    /**
     * @des 发送消息上传
     **/
    protected void sendMessage(InputMessageBundle inputMessageBundle) {
        // Classes are compared exactly, so a subclass of one of these input bundles matches no
        // branch and nothing is sent.
        if (inputMessageBundle.getClass().equals(TextMessageBundle.class)) {
            TextMessageBundle text = (TextMessageBundle) inputMessageBundle;
            NormalMessageBundle normalMessageBundle = new NormalMessageBundle();
            setMessageInfo(normalMessageBundle);
            normalMessageBundle.setmContent(text.text);
            normalMessageBundle.setmUser(getUserBundle());
            addMessage(true, true, normalMessageBundle);
        } else if (inputMessageBundle.getClass().equals(VoiceMessageBundle.class)) {
            VoiceMessageBundle voice = (VoiceMessageBundle) inputMessageBundle;
            ChatVoiceMessageBundle chatVoiceMessageBundle = new ChatVoiceMessageBundle();
            setMessageInfo(chatVoiceMessageBundle);
            chatVoiceMessageBundle.setmUrl(voice.mUrl);
            // The recorded voice location is stored as both the remote URL and the local path.
            chatVoiceMessageBundle.setLocalPath(voice.mUrl);
            chatVoiceMessageBundle.setmVoiceLength(voice.mVoiceLength);
            chatVoiceMessageBundle.setUser(getUserBundle());
            addMessage(true, true, chatVoiceMessageBundle);
        } else if (inputMessageBundle.getClass().equals(CustomEmojiMessageBundle.class)) {
            CustomEmojiMessageBundle emojiMessageBundle = (CustomEmojiMessageBundle) inputMessageBundle;
            EmojiMessageBundle emoji = new EmojiMessageBundle();
            setMessageInfo(emoji);
            emoji.setEmojiId(emojiMessageBundle.emojiId);
            emoji.setEmojiName(emojiMessageBundle.emojiName);
            emoji.setmUser(getUserBundle());
            addMessage(true, true, emoji);
        }
    }

    /**
     * @des 设置消息的来源、编号、发送时间和状态
     **/
    protected void setMessageInfo(IMessageBundle message) {
        // Fills sender type STUDENT, id, send time in seconds and start-send status for the three
        // known bundle types; any other bundle type is returned unchanged.
        if (message instanceof NormalMessageBundle) {
            NormalMessageBundle messageBundle = (NormalMessageBundle) message;
            messageBundle.setMessageFromType(MESSAGEFROMTYPE.STUDENT);
            // With messageID at 0 the id is "0"; after two added messages the next one gets "2".
            messageBundle.setMessageId("" + messageID);
            messageBundle.setmSendTime(SyncTimerManager.getInstance().getCurrentSecondTimeStamp());
            messageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_STARTSEND);
        } else if (message instanceof ChatVoiceMessageBundle) {
            ChatVoiceMessageBundle chatVoiceMessageBundle = (ChatVoiceMessageBundle) message;
            chatVoiceMessageBundle.setMessageFromType(MESSAGEFROMTYPE.STUDENT);
            chatVoiceMessageBundle.setMessageId("" + messageID);
            chatVoiceMessageBundle.setSendTime(SyncTimerManager.getInstance().getCurrentSecondTimeStamp());
            chatVoiceMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_STARTSEND);
        } else if (message instanceof EmojiMessageBundle) {
            EmojiMessageBundle emojiMessageBundle = (EmojiMessageBundle) message;
            emojiMessageBundle.setMessageFromType(MESSAGEFROMTYPE.STUDENT);
            emojiMessageBundle.setMessageId("" + messageID);
            emojiMessageBundle.setmSendTime(SyncTimerManager.getInstance().getCurrentSecondTimeStamp());
            emojiMessageBundle.setMessageStatus(MESSAGEBOXSTATUS.MESSAGEBOXSTATUS_STARTSEND);
        }
    }

    /**
     * Builds a fresh bundle for the current user from AppGlobal each time it is called, with the
     * numeric id and win count turned into strings.
     */
    protected UserBundle getUserBundle() {
        UserBundle userBundle = new UserBundle();
        UserInfo userInfo = AppGlobal.getInstance().getUserInfo();

        userBundle.userId = userInfo.stuId + "";
        userBundle.nickName = userInfo.userName;
        userBundle.headIcon = userInfo.avatar;
        userBundle.serialWinNum = userInfo.winNum + "";
        // Group fields are filled only when group info exists and the live type is GROUP_CLASS;
        // otherwise they keep the UserBundle defaults.
        if (AppGlobal.getInstance().getmGroupInfo() != null) {
            switch (AppGlobal.getInstance().getmLiveInfo().getLiveType()) {
                case GROUP_CLASS:
                    userBundle.groupId = AppGlobal.getInstance().getmGroupInfo().mGroupId;
                    userBundle.groupName = AppGlobal.getInstance().getmGroupInfo().mGroupName;
                    // A missing team flag is sent as "0".
                    userBundle.teamFlag = AppGlobal.getInstance().getmGroupInfo().teamFlag != null ? AppGlobal.getInstance().getmGroupInfo().teamFlag : "0";
                    break;
            }
        }
        return userBundle;
    }

    /**
     * @des 更新已发送消息的状态
     **/
    public void updateMessageStatus(IMessageBundle inputMessageBundle) {
        // Passes the bundle on to the list view, which updates the matching message that was
        // already shown.
        mMessageView.updateSendMessage(inputMessageBundle);
    }

    /**
     * @des 历史列表错误提示
     **/
    public void loadMessageError(String error) {
        mMessageView.loadMessageError(error);
    }


    /**
     * @des 设置历史消息更新回调
     **/
    public void setMessageRefreshListener(ChatMessageShowView.MessageRefreshListener messageRefreshListener) {
        mMessageView.setMessageRefreshListener(messageRefreshListener);
    }


    public void setMessageListener(MessageAdapter.MessageListener listener) {
        mMessageView.setMessageListener(listener);
    }

    public void clearList() {
        mMessageView.removeAllMessage();
    }


    /**
     * Marks the history load as done; isHasMore tells the list whether more history can still be
     * loaded.
     */
    public void loadHistorySuccess(boolean isHasMore) {
        mMessageView.loadMessageSuccess(isHasMore);
    }


    /**
     * Optional hook that can replace a message before it is shown, or drop it by returning null;
     * without it messages pass unchanged.
     */
    private ICheckMessage mCheckMessage;

    public void setCheckMessage(ICheckMessage listener) {
        mCheckMessage = listener;
    }

    /**
     * @des 内部其他添加方法
     **/
    public void addMessage(boolean isEnd, boolean isCheck, IMessageBundle message) {
        // When isCheck is true and the hook returns null, the method returns early: no callback,
        // no list change and no messageID increment.
        if (isCheck) {
            IMessageBundle messageBundle = mCheckMessage != null ? mCheckMessage.checkMessage(message) : message;
            if (messageBundle == null) {
                return;
            }

            if (mIMessageBoxCallback != null && message != null) {
                // The callback gets the message as it was before checking, while the list shows
                // the bundle the checker returned.
                mIMessageBoxCallback.sendMessage(message);
            }
            message = messageBundle;
        }

        // isEnd chooses appending at the bottom (true) or inserting at the top (false).
        if (isEnd) {
            mMessageView.addEndMessage(message);
        } else {
            mMessageView.addStartMessage(message);
        }
        // Each message added here raises the id, whether it was typed, sent by the system or added
        // from outside.
        messageID++;
    }

    /**
     * Returns the bundle to show in place of msg, or null to drop msg.
     */
    public interface ICheckMessage {
        public IMessageBundle checkMessage(IMessageBundle msg);
    }

    /**
     * Skips the check hook, but still reports each non-null message to the callback and still
     * raises messageID.
     */
    protected void addMessage(boolean isEnd, IMessageBundle message) {
        if (mIMessageBoxCallback != null && message != null) {
            mIMessageBoxCallback.sendMessage(message);
        }

        if (isEnd) {
            mMessageView.addEndMessage(message);
        } else {
            mMessageView.addStartMessage(message);
        }
        messageID++;
    }

    /**
     * Told about each message that addMessage reports, so the caller can upload it and later
     * report the result through updateMessageStatus.
     */
    public interface IMessageBoxCallback {
        public void sendMessage(IMessageBundle message);

    }
}
