/*
 * Builds the gray chat box UI and connects it to MessageBoxGrayPresenter and to app-wide events.
 * onCreateView inflates the layout, wires ChatContainerGrayView in initMessageBox and then starts
 * the presenter. Presenter results come back through the overridden callbacks, which update
 * chatBox either directly or through a main-looper Handler. LiveDataBus observers on stage game
 * type, interaction state and navigation refresh drive answer mode, the toggle and keyboard
 * hiding. Most methods use chatBox without a null check, so onCreateView must run before them, and
 * onDestroy must run to unregister chatBox from the shared keyboard manager.
 */
package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.MessageBoxKeyboardManager;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.presenter.MessageBoxGrayPresenter;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.ui.messagebox.MessageBoxView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageChat;

import java.util.List;

public class MessageBoxSmallClassImpl extends AbstractMessageBox {
    View mRootView;

    private ChatContainerGrayView chatBox; //底部聊天框
    private Handler mainThreadHandler; //主线程
    /**
     * Last known connection state. It is read and written only inside main-thread posts, so
     * repeated success or failure callbacks show one toast per change of state.
     */
    private boolean isNetWorkOk = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent. initMessageBox looks up chatBox in this root, so it must
        // come after this line.
        mRootView = inflater.inflate(R.layout.online_xolsc_business_fragment_message_box_gray, null);
        //聊天框
        initMessageBox();
        // Started only after the chat box is wired, so presenter callbacks have a chatBox to
        // update.
        getPresenter().start();
        return mRootView;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    /**
     * 是否为非过滤的互动类型
     */
    private boolean isFilterInteract(String actType) {
        // Returns true when actType matches none of the four listed types. For example, a RED_BAG
        // start returns false and does not put the box into answer mode, while an unlisted type
        // returns true and does.
        if (!InteractEventType.RED_BAG.getType().equals(actType) &&
                !InteractEventType.ONLINE_PHONE.getType().equals(actType) &&
                !InteractEventType.RESTCLASS.getType().equals(actType) &&
                !InteractEventType.ATTENDANCEPRAISE.getType().equals(actType)) {
            return true;
        }
        return false;
    }

    private void initMessageBox() {
        //底部聊天框
        chatBox = (ChatContainerGrayView) mRootView.findViewById(R.id.message_chat_gray_box);
        //键盘管理
        MessageBoxKeyboardManager.getInstance().registerView(chatBox);
        //监听舞台游戏类型
        LiveDataBus.get().with("stage_game_type", Boolean.class).observe(context, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                setToggleVisibility(aBoolean);
            }
        });
        //监听互动
        LiveDataBus.get().with("interact_state_boolean", InteractStatus.class).observe(context, status -> {
            // Null events are dropped before any field of status is read.
            if (status == null) {
                return;
            }
            //非过滤类型handle
            if (isFilterInteract(status.actType)) {
                enterAnswerMode(status.isStart);
            }
            // Any interaction start hides the keyboard, including the four listed types.
            if (status.isStart) {
                //收键盘
                MessageBoxKeyboardManager.getInstance().hideKeyBoard();
            }
            // ONLINE_PHONE drives the toggle through processToggle. Other types change toggle
            // visibility unless InteractUtility filters them out, in which case the toggle is left
            // as it is.
            if (InteractEventType.ONLINE_PHONE.getType().equals(status.actType)) {
                chatBox.processToggle(status.isStart);
            } else if (!InteractUtility.isFilterInteract(status)) {
                //非视频抽屉类型
                //抽屉展示逻辑
                setToggleVisibility(status.isStart);
            }
        });
        // A failure while registering this observer is swallowed, so the box still works, just
        // without hiding the keyboard on navigation refresh.
        try {
            //导航刷新时收起键盘
            LiveDataBus.get().with("navigation_refresh_void").observe(this.context, aVoid -> MessageBoxKeyboardManager.getInstance().hideKeyBoard());
        } catch (Exception e) {
        }
        //初始化聊天框
        chatBox.setOnRefreshListener(refreshLayout -> {
            MessageBoxGrayPresenter presenter = getPresenter();
            // Pull-to-refresh asks the presenter for more history. The results arrive in
            // onHistoryMessages.
            if (presenter != null) {
                LogUtil.e("HistoryMessage", () -> "getHistoryMessage - 2 - refresh");
                presenter.getHistoryMessage();
            }
        });
        chatBox.setOnMessageSendListener(new ChatContainerGrayView.OnMessageSendListener() {
            @Override
            public boolean onMessageSend(String msg) {
                return getPresenter().sendMessage(msg);
            }

            @Override
            public void onMessageResend(IMessage message) {
                getPresenter().sendMessage(message);
            }
        });
    }

    @Override
    public void initMessageBoxData() {
        LogUtil.e("MessageBoxSmallClassImpl", () -> "initMessageBoxData ----- chatBox clearList");
        // Resets the presenter, reloads the chat config and requests history, in that order. With
        // no presenter nothing happens, and chatBox itself is not touched here.
        MessageBoxGrayPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.reset();
            presenter.getChatConfig();
            LogUtil.e("HistoryMessage", () -> "getHistoryMessage - 1");
            presenter.getHistoryMessage();
        }
    }

    @Override
    public void enterAnswerMode(boolean mode) {
        MessageBoxGrayPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.setAnswerMode(mode);
        }
        // The presenter is null-checked but chatBox is not, so this method needs onCreateView to
        // have run first.
        chatBox.setAnswer(mode);
        chatBox.processToggle(mode);
    }

    private void setToggleVisibility(Boolean aBoolean) {
        chatBox.setToggleVisibility(aBoolean);
    }

    @Override
    public void refreshMessage(final IMessage msg) {
        // Posted to the main looper so that callers on any thread can refresh a message.
        getMainThreadHandler().post(
                () -> chatBox.refreshMessage(msg)
        );
    }

    @Override
    public void insertNewMessage(IMessage msg) {
        try {
            AliyunLogManager.logger()
                    .addMainModule("MessageBoxPadImpl")
                    .addSubModule("insertNewMessage")
                    .addObjContent("msg", msg)
                    .log();
        } catch (Exception e) {

        }
        // Only an IMessageChat can be marked as the user's own. Any other message type is added as
        // someone else's.
        boolean isMyself = msg instanceof IMessageChat ? ((IMessageChat) msg).isMyself() : false;
        chatBox.addMessage(msg, isMyself);
    }

    @Override
    public void onHistoryMessages(String lastMsgSendTime, List<IMessage> messageBundleList, boolean hasMore) {
        // A null or empty lastMsgSendTime clears the list first, so that batch replaces the shown
        // messages instead of being prepended to them.
        if (TextUtils.isEmpty(lastMsgSendTime)) {
            chatBox.clearList();
        }
        LogUtil.e("MessageBoxSmallClassImpl", () -> "onHistoryMessages... chatBox add Messages");
        chatBox.addMessagesInHead(messageBundleList, hasMore);
        try {
            AliyunLogManager.logger()
                    .addMainModule("MessageBoxPadImpl")
                    .addSubModule("onHistoryMessages")
                    .addObjContent("messageList", messageBundleList)
                    .log();
        } catch (Exception e) {
        }
    }

    @Override
    public void onLoadErr(String err) {
        try {
            AliyunLogManager.logger()
                    .addMainModule("MessageBoxPadImpl")
                    .addSubModule("onLoadErr")
                    .addObjContent("error")
                    .log();
        } catch (Exception e) {
        }
        // No messages are added and hasMore stays true. The err text is neither logged nor shown.
        chatBox.addMessagesInHead(null, true);
    }

    /**
     * 设置当前的输入状态
     */
    @Override
    public void onChangeInputMode(boolean classInputState, String hint, String toast) {
        // The chat box is updated before logging, so a logging failure cannot block the input
        // change.
        chatBox.setInputEnable(classInputState, hint, toast);
        try {
            AliyunLogManager.logger()
                    .addMainModule("MessageBoxPadImpl")
                    .addSubModule("onChangeInputMode")
                    .addObjContent("classInputState", classInputState)
                    .addObjContent("hint", hint)
                    .addObjContent("toast", toast)
                    .log();
        } catch (Exception e) {
        }
    }

    @Override
    public void clearInputMessage(MessageBoxView.ICheckMessage iCheckMessage) {

    }

    @Override
    public void hideKeyboard() {
        chatBox.requestHideKeyboard(null);
    }

    @Override
    public void showToast(String msg) {
        chatBox.showToast(msg, ChatContainerGrayView.DEFAULT_TIME);
    }

    @Override
    public void onConnectionSucc() {
        getMainThreadHandler().post(() -> {
            // Only a change from failed to connected logs and replaces the toast. Repeated
            // successes do nothing.
            if (!isNetWorkOk) {
                try {
                    AliyunLogManager.logger()
                            .addMainModule("MessageBoxPadImpl")
                            .addSubModule("onConnectionSucc")
                            .addObjContent("isNetWorkOk", true)
                            .log();
                } catch (Exception e) {
                }
                isNetWorkOk = true;
                chatBox.showToast("", 0L);
            }
        });
    }

    @Override
    public void onConnectionFail() {
        getMainThreadHandler().post(() -> {
            // Two failures in a row show the failure toast once, because the second finds
            // isNetWorkOk already false.
            if (isNetWorkOk) {
                try {
                    AliyunLogManager.logger()
                            .addMainModule("MessageBoxPadImpl")
                            .addSubModule("onConnectionFail")
                            .addObjContent("isNetWorkOk", false)
                            .log();
                } catch (Exception e) {
                }
                isNetWorkOk = false;
                chatBox.showToast("连接失败", -1L);
            }
        });
    }

    @Override
    public boolean getToggleBagIsVisible() {
        return chatBox.getToggleBagIsVisible();
    }

    @Override
    public MessageBoxGrayPresenter getPresenter() {
        return (MessageBoxGrayPresenter) super.getPresenter();
    }

    /**
     * Unregisters the same chatBox that initMessageBox registered, so the shared keyboard manager
     * drops this view.
     */
    @Override
    public void onDestroy() {
        //取消注册键盘
        MessageBoxKeyboardManager.getInstance().unRegisterView(chatBox);
    }

    public Handler getMainThreadHandler() {
        // Created lazily on first use and bound to the main looper, so posts from refreshMessage
        // and the connection callbacks run on the UI thread.
        if (mainThreadHandler == null) {
            mainThreadHandler = new Handler(Looper.getMainLooper());
        }
        return mainThreadHandler;
    }
}
