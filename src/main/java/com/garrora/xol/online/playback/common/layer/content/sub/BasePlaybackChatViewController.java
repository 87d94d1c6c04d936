/*
 * Base class for the playback chat panel. It renders view-model message events into
 * ChatMessageBoxGrayView and hosts a floating CustomChatInputView on the activity's decor view for
 * typing and picking emojis. registerLiveData wires history, appended, inserted, refreshed,
 * load-error and chat-disable events to the message box. Those handlers keep hasMessage in step
 * and respect chatAreaDisabled and chatClosed when choosing visibility. Quick emojis pass a rate
 * check before they are serialized to JSON and sent through the view model. Subclasses supply the
 * empty and cannot-chat views and the interaction start and stop handling, and onDestroyView
 * releases the view model.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatMessageBoxGrayView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.CustomChatInputView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageChat;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.BasePlayBackVm;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class BasePlaybackChatViewController<O extends BasePlaybackChatViewModel, V extends ViewBinding> extends ViewController<O, V> implements CustomChatInputView.CustomChatInputViewListener {
    public static final String TAG = "BasePlaybackChatViewController";

    protected ChatMessageBoxGrayView mMessageBox;
    protected boolean hasMessage;
    protected View ivDivider;

    /**
     * Created lazily by getMainThreadHandler; read it through that method rather than directly.
     */
    protected Handler mainThreadHandler;
    protected boolean chatClosed;
    protected ImageView ivCloseChat;
    protected Button chatInputBtnSendMessage;
    protected boolean isStopSendMsg = true;
    protected String hintStopSendMsg = "";
    protected TextView tvChatCloseTip;
    protected TextView tvChatTooQuickTip;
    protected TextView tvChatAreaStatus;

    protected ImageView ivToCustomEmojis;

    protected RelativeLayout rlChatNotSupportOrChatEmpty;
    protected ConstraintLayout clChatInputArea;
    protected ConstraintLayout clInputStatusTip;
    protected ImageView ivCustomEmojiPanelArrow;
    protected ConstraintLayout clEmojiContainer;
    protected RecyclerView rvCustomEmojis;
    protected ConstraintLayout ivQuickEmoji2;
    protected ConstraintLayout ivQuickEmoji3;
    protected ConstraintLayout ivQuickEmoji4;
    protected ConstraintLayout ivQuickEmoji5;
    protected ConstraintLayout btnSendImg;
    /**
     * While true, the message observers leave the empty view and the message box visibility
     * untouched.
     */
    protected boolean chatAreaDisabled;
    protected ConstraintLayout clToCustomEmojis;

    /**
     * Created on demand by showKeyBoard and set back to null by hideInputView, so each show after
     * a hide builds a fresh input view.
     */
    private CustomChatInputView customChatInputView;
    // 之前输入的未发送成功的文字
    protected String unSendText = "";

    /**
     * Timestamps of accepted quick-emoji sends outside a started class; rejected attempts are not
     * recorded.
     */
    private ArrayList<Long> sendTimeRecord = new ArrayList<>();

    /**
     * Rate-limit window in milliseconds.
     */
    private long mMessageTimeInterval = 5000;

    public BasePlaybackChatViewController(Context mContext, ViewGroup parentView) {
        super(mContext, parentView);
    }

    public Handler getMainThreadHandler() {
        if (mainThreadHandler == null) {
            mainThreadHandler = new Handler(Looper.getMainLooper());
        }
        return mainThreadHandler;
    }

    public void setUnSendText(String text) {
        this.unSendText = text;
    }


    /**
     * Allows a send when the send three entries back is more than mMessageTimeInterval old. With
     * fewer than three entries the oldest time is taken as 0, so the send passes. Trimming happens
     * before each check, so the list never has more than four entries. Example: sends at 0, 1000
     * and 2000 pass; at 3000 the oldest is 0 and 3000 is not above 5000, so the send is rejected
     * with a tip; at 5001 it passes.
     */
    public boolean checkCustomEmojiSend() {
        ClassStatusAndConf mClassStatus = AppGlobal.getInstance().getClassStatus();
        if (mClassStatus != null && mClassStatus.classStatus != null && mClassStatus.classStatus.liveStatus != null) {
            String classStatus = mClassStatus.classStatus.liveStatus;
            // When the live status is "start", every send is allowed and nothing is recorded.
            if (Objects.equals(classStatus, "start")) {
                return true;
            }
            while (sendTimeRecord.size() > 3) {
                sendTimeRecord.remove(0);
            }
            long current = System.currentTimeMillis();

            long sendTimeRecordMin = sendTimeRecord.size() == 3 ? sendTimeRecord.get(0) : 0;
            if (current - sendTimeRecordMin > mMessageTimeInterval) {
                sendTimeRecord.add(current);
                return true;
            } else {
                showSendTooQuickTip("发送过于频繁");
                return false;
            }

        } else {

            while (sendTimeRecord.size() > 3) {
                sendTimeRecord.remove(0);
            }
            long current = System.currentTimeMillis();

            long sendTimeRecordMin = sendTimeRecord.size() == 3 ? sendTimeRecord.get(0) : 0;
            if (current - sendTimeRecordMin > mMessageTimeInterval) {
                sendTimeRecord.add(current);
                return true;
            } else {
                showSendTooQuickTip("发送过于频繁");
                return false;
            }
        }

    }

    public void sendQuickCustomEmoji(CustomEmojiBean customEmojiBean) {
        if (mMessageBox != null) {
            mMessageBox.hideChatReportView();
        }
        // A rejected check has already shown the too-quick tip, so this just returns.
        Boolean allowSend = checkCustomEmojiSend();
        if (!allowSend) {
            return;
        }
        // Null fields are kept in the JSON that the view model sends.
        String jsonStr = GsonUtils.toJsonWithSerializeNulls(customEmojiBean);
        mViewModel.sendMessage(jsonStr);
    }


    /**
     * 注册VM里数据变更的观察者
     */
    protected void registerLiveData() {
        mViewModel.historyMessageEvent.observe(mLifecycleOwner, new Observer<List<IMessage>>() {
            public void onChanged(List<IMessage> list) {

                // History replaces the whole list, so the box is cleared before the new messages
                // are put at its head.
                mMessageBox.clearList();
                mMessageBox.hideChatReportView();

                // A null list is treated the same as an empty one.
                if (list == null || list.isEmpty()) {
                    hasMessage = false;
                    if (!chatAreaDisabled) {
                        showEmptyChatView();
                    }
                } else {
                    hasMessage = true;
                    if (!chatAreaDisabled) {
                        rlChatNotSupportOrChatEmpty.setVisibility(View.GONE);
                        // Even with messages, the box stays hidden while the chat is closed.
                        if (!chatClosed)
                            mMessageBox.setVisibility(View.VISIBLE);
                    }
                    LogUtil.e(TAG, () -> "onHistoryMessages... chatBox add Messages");
                    mMessageBox.addMessagesInHead(list, false);
                }
            }
        });

        mViewModel.addNewMessagesEvent.observe(mLifecycleOwner, list -> {
            // Appended messages go to the tail without changing hasMessage or any visibility.
            mMessageBox.addMessagesInTail(list);
        });

        mViewModel.insertMessageEvent.observe(mLifecycleOwner, new Observer<IMessage>() {
            @Override
            public void onChanged(IMessage msg) {
                // Logging failures are swallowed so they never stop the message from being
                // inserted.
                try {
                    AliyunLogManager.logger()
                            .addMainModule(TAG)
                            .addSubModule("insertNewMessage")
                            .addObjContent("msg", msg)
                            .log();
                } catch (Exception e) {
                }
                // 收到自己发送的消息，一定滚动到最底部显示；
                // 收到他人发送的消息，当前是否在最底部：如果在最底部，则收到新消息之后也滚动到最底部显示。如果不在最底部，则不滚动去最底部。
                boolean myself = false;
                if (msg instanceof IMessageChat) {
                    myself = ((IMessageChat) msg).isMyself();
                }
                // For example, another user's message arriving while the list is scrolled up gives
                // false, so the view stays where the user left it.
                boolean scrollToBottom = myself || mMessageBox.isBottom();
                mMessageBox.addMessage(msg, scrollToBottom);

                hasMessage = true;
                if (!chatAreaDisabled) {
                    rlChatNotSupportOrChatEmpty.setVisibility(View.GONE);
                    if (!chatClosed)
                        mMessageBox.setVisibility(View.VISIBLE);
                }

            }
        });

        // The posted refresh runs later on the main looper, after the current observer call
        // returns.
        mViewModel.refreshMessageEvent.observe(mLifecycleOwner, new Observer<IMessage>() {
            @Override
            public void onChanged(IMessage msg) {
                // 抛到主线程刷新消息
                getMainThreadHandler().post(() -> mMessageBox.refreshMessage(msg));
            }
        });

        mViewModel.loadErrEvent.observe(mLifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                try {
                    AliyunLogManager.logger()
                            .addMainModule(TAG)
                            .addSubModule("onLoadErr")
                            .addObjContent("error")
                            .log();
                } catch (Exception e) {
                }
                // The error is passed on as a head insert with no messages and the second flag set
                // to true.
                mMessageBox.addMessagesInHead(null, true);
            }
        });

        mViewModel.chatDisableEvent.observe(mLifecycleOwner, new Observer<BasePlaybackChatViewModel.ChatDisabledBean>() {
            @Override
            public void onChanged(BasePlaybackChatViewModel.ChatDisabledBean bean) {
                LogUtil.e(TAG, () -> "onChatDisable... canChat: " + bean.canChat + ", hintMsg: " + bean.hintMsg);
                // How the cannot-chat state looks is left to the subclass.
                showCannotChatView(bean.canChat, bean.hintMsg);
            }
        });
    }

    protected void showKeyBoard() {
        // The decor view is cast to FrameLayout when the input view is attached below; a failure
        // there is caught and ignored.
        View parentView = activity.getWindow().getDecorView();
        if (customChatInputView == null) {
            customChatInputView = new CustomChatInputView(getContext());
        }
        // Any draft kept from a cancelled input is put back before the view is shown.
        customChatInputView.restoreUnSendText(unSendText);
        customChatInputView.setCustomChatInputViewListener(this);
        try {
            // A view can have only one parent, so it is detached from any earlier parent before
            // being added again.
            if (customChatInputView.getParent() != null) {
                ((ViewGroup) customChatInputView.getParent()).removeView(customChatInputView);
            }

            ((FrameLayout) parentView).addView(customChatInputView);
        } catch (Exception ignore) {

        }
    }


    protected abstract void showEmptyChatView();

    protected abstract void showCannotChatView(boolean canChat, String hintMsg);

    @Override
    public void onCustomEmojiClick(CustomEmojiBean customEmojiBean) {
        // Emojis picked inside the input view are sent without checkCustomEmojiSend, and the input
        // then closes.
        String jsonStr = GsonUtils.toJsonWithSerializeNulls(customEmojiBean);
        mViewModel.sendMessage(jsonStr);
        hideInputView();
    }

    @Override
    public void onSendButtonClick(String text, boolean isClose) {
        mViewModel.sendMessage(text);
        // The draft is cleared only here, after a send; the input stays open unless isClose is
        // true.
        setUnSendText("");
        if (isClose) {
            hideInputView();
        }
    }


    @Override
    public void onSendRejected(String string) {
        showSendTooQuickTip(string);
    }

    @Override
    public void onInputCancel(String text) {
        // The cancelled text is kept so the next showKeyBoard can restore it.
        setUnSendText(text);
        hideInputView();
    }

    protected void hideInputView() {

        View parentView = activity.getWindow().getDecorView();
        if (customChatInputView != null) {
            // The keyboard is dismissed before the view is removed, and the field is then nulled
            // so a later hide does nothing.
            customChatInputView.processKeyBoard(false);
            ((FrameLayout) parentView).removeView(customChatInputView);
            customChatInputView = null;
        }
    }

    protected void showSendTooQuickTip(String msg) {

        // The input view is closed first so the tip is not covered, and the tip hides itself after
        // 2000 ms.
        hideInputView();
        tvChatTooQuickTip.setVisibility(View.VISIBLE);
        tvChatTooQuickTip.setText(msg);
        tvChatTooQuickTip.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvChatTooQuickTip.setVisibility(View.GONE);
            }
        }, 2000);
    }

    public abstract void handleInteractionStartEvent(PlayBackInteractionTimesModel interactionTimesModel);

    public abstract void handleInteractionStopEvent(BasePlayBackVm.InteractionTimesWrapper interactionTimesWrapper);

    protected void showCustomEmojiPanel() {
        if (clEmojiContainer != null) {
            clEmojiContainer.setVisibility(View.VISIBLE);
        }
        if (ivCustomEmojiPanelArrow != null) {
            ivCustomEmojiPanelArrow.setVisibility(View.VISIBLE);
        }
        if (ivToCustomEmojis != null) {
            ivToCustomEmojis.setBackgroundResource(R.drawable.online_business_chat_emoji_entry_bg);
        }
    }

    protected void hideCustomEmojiPanel() {
        if (clEmojiContainer != null) {
            clEmojiContainer.setVisibility(View.GONE);
        }
        if (ivCustomEmojiPanelArrow != null) {
            ivCustomEmojiPanelArrow.setVisibility(View.GONE);
        }
        if (ivToCustomEmojis != null) {
            // A resource id of 0 clears the entry's background.
            ivToCustomEmojis.setBackgroundResource(0);
        }
    }

    @Override
    protected void onCreatedView(View parentView) {

    }


    @Override
    protected void onDestroyView(View parentView) {
        super.onDestroyView(parentView);
        // The view model is released only after the base class has torn down the view.
        if (mViewModel != null) {
            mViewModel.onRelease();
        }
    }
}
