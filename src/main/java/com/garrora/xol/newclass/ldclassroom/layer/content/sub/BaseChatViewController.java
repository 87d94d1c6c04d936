/*
 * Base controller for a classroom chat area: it shows the chat list, the text and emoji input, the
 * pat and focus bubbles and the enter-class bubble. Subclasses supply the pat view and the empty
 * and no-chat states, then call registerLiveData and registerLiveDataBus once the view model and
 * message box exist. View-model events fill, extend, refresh or disable the message box. Event-bus
 * messages switch answer mode, hide input during interactions and show bubbles. Outgoing text and
 * emoji go through the view model's sendMessage, with a send-rate check on the quick and panel
 * emoji paths.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.ExcitationMessageBundle;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.TutorMsgModel;
import com.garrora.xol.newclass.business.smallclassroom.submodules.enterclassbubble.EnterClassBubbleBaseView;
import com.garrora.xol.newclass.business.smallclassroom.submodules.enterclassbubble.EnterClassBubbleInfoBean;
import com.garrora.xol.newclass.business.smallclassroom.submodules.pat.PatChatAreaBaseView;
import com.garrora.xol.newclass.business.smallclassroom.submodules.pat.PatChatAreaViewHolder;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatMessageBoxGrayView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.CustomChatInputView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessageChat;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseChatViewController<O extends BaseChatViewModel,V extends ViewBinding> extends ViewController<O,V> implements CustomChatInputView.CustomChatInputViewListener {

    protected EnterClassBubbleBaseView enterClassBubbleView;
    /**
     * Hides the enter-class bubble when it runs. showEnterClassBubble schedules it 3000 ms after
     * each show, and onDestroyView cancels it so it never runs after the views are gone.
     */
    private final Runnable hideEnterClassBubbleRunnable = new Runnable() {
        @Override
        public void run() {
            if(enterClassBubbleView != null) enterClassBubbleView.hide();
        }
    };

    public static final String TAG = "BaseChatViewController";
    protected ChatMessageBoxGrayView mMessageBox;
    protected PatChatAreaViewHolder patChatAreaViewHolder;

    /**
     * When true, the super-experience history handler keeps the message box hidden even if
     * messages arrive.
     */
    protected boolean chatClosed = false;
    protected boolean isStopSendMsg = true;
    //发送禁言提示
    protected String hintStopSendMsg = "";
    /**
     * Set false when a history load comes back empty, and true once any history or single message
     * is shown.
     */
    protected boolean hasMessage;
    protected Handler mainThreadHandler;

    protected Button chatInputBtnSendMessage;
    protected ConstraintLayout btnSendImg;
    protected TextView tvChatAreaStatus;
    protected TextView tvChatCloseTip;
    protected TextView tvChatTooQuickTip;
    protected ImageView ivCloseChat;
    protected CustomChatInputView customChatInputView;

    // 表情面板
    protected ConstraintLayout clEmojiContainer;
    protected ImageView ivCustomEmojiPanelArrow;
    protected RecyclerView rvCustomEmojis;

    // 不支持/无聊天
    protected RelativeLayout rlChatNotSupportOrChatEmpty;

    // 输入区
    protected ConstraintLayout clChatInputArea;
    protected ImageView ivToCustomEmojis;
    protected ConstraintLayout ivQuickEmoji2;
    protected ConstraintLayout ivQuickEmoji3;
    protected ConstraintLayout ivQuickEmoji4;
    protected ConstraintLayout ivQuickEmoji5;
    protected View ivDivider;
    protected ConstraintLayout clInputStatusTip;
    protected ConstraintLayout clToCustomEmojis;

    /**
     * Send times in milliseconds used by checkCustomEmojiSend; trimmed to the last three before
     * each check.
     */
    private ArrayList<Long> sendTimeRecord = new ArrayList<>();
    /**
     * Window for the rate limit: a fourth send is allowed only if the oldest of the last three
     * sends is more than this many milliseconds old.
     */
    private long mMessageTimeInterval = 5000;

    public BaseChatViewController(Context context, ViewGroup viewGroupParent) {
        super(context, viewGroupParent);
    }

    /**
     * Creates the main-looper handler on first use, so posted work always runs on the UI thread
     * whichever thread asked for it.
     */
    public Handler getMainThreadHandler() {
        if (mainThreadHandler == null) {
            mainThreadHandler = new Handler(Looper.getMainLooper());
        }
        return mainThreadHandler;
    }

    /**
     * 返回用于展示拍一拍的视图
     */
    protected abstract PatChatAreaBaseView getPatBaseView(View view);

    /**
     * Called with the flag and hint carried by each chat-disable event from the view model.
     */
    protected abstract void showCannotChatView(boolean canChat, String hintMsg);

    /**
     * Called when a history load returns no messages; the subclass shows its own empty state.
     */
    protected abstract void showEmptyChatView();

    @Override
    protected void onCreatedView(View rootView) {
    }

    /**
     * Builds the pat holder from the subclass view, then listens for pat and focus messages on the
     * bus. Both are ignored in attend mode.
     */
    protected void addPatView(View rootView) {
        patChatAreaViewHolder = new PatChatAreaViewHolder(getContext(), getPatBaseView(rootView));
        LiveDataBus.get().with("pomelo_message_pat", Map.class).observe(mLifecycleOwner, map -> {
            if (!AppGlobal.getInstance().isAttendMode()) {
                // The reply listener is set again on every pat event, so only the most recent
                // listener handles a click.
                patChatAreaViewHolder.showPat(map, rootView);
                patChatAreaViewHolder.setReportPatReplyListener(new PatChatAreaViewHolder.ReportPatReplyListener() {
                    @Override
                    public void onReportClick(Map map, int quickMsgType) {
                        // The map's "title" entry becomes the private message text, and the whole
                        // map is then posted to the server as the reply.
                        String pickMsg = (String) map.get("title");
                        LiveDataBus.get().with("send_tutor_private_message", TutorMsgModel.class).setValue(new TutorMsgModel(MESSAGEBOXTYP.MESSAGEBOXTYPE_PAT_REPLY, pickMsg));
                        reportPatReply(map);
                    }
                });
            }
        });
        LiveDataBus.get().with("pomelo_message_focus", Map.class).observe(mLifecycleOwner, map -> {
            if (!AppGlobal.getInstance().isAttendMode()) {
                String focusContent = (String) map.get("bubbleContent");
                patChatAreaViewHolder.showFocus(focusContent);
            }
        });
    }

    /**
     * Fire-and-forget POST of the pat map; success and failure are only logged and nothing in the
     * UI changes.
     */
    private void reportPatReply(Map map) {
        AnyNetWorkManager.getInstance().getApi().postPatResp(
                map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        LogUtil.e("PatResponse", () -> "Success, response = " + response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtil.e("PatResponse", () -> "fail");
                    }
                });
    }

    @Override
    protected void onDestroyView(View rootView) {
        super.onDestroyView(rootView);
        // The handler exists only if getMainThreadHandler was called, so a null check is enough to
        // skip cancelling.
        if (mainThreadHandler != null) {
            mainThreadHandler.removeCallbacks(hideEnterClassBubbleRunnable);
        }
        if (mViewModel!=null){
            mViewModel.onRelease();
        }
    }

    /**
     * Needs mViewModel and mMessageBox set beforehand; every observer uses mMessageBox without a
     * null check.
     */
    protected void registerLiveData() {
        mViewModel.historyMessageEvent.observe(mLifecycleOwner, new Observer<BaseChatViewModel.HistoryMessageData>() {
            @Override
            public void onChanged(BaseChatViewModel.HistoryMessageData historyMessageData) {
                List<IMessage> messageBundles = historyMessageData.messageBundles;
                // An empty last-send-time marks a full reload: the box is cleared and rebuilt.
                // Otherwise the batch is only prepended to what is already shown.
                if (TextUtils.isEmpty(historyMessageData.finalLastMsgSendTime)) {
                    //  获取到当前chat box中的messages，可能包含用户发出的消息/超管消息/激励消息
                    List<IMessage> curMessages = mMessageBox.getCurMessages();
                    mMessageBox.clearList();
                    boolean containsExcitation = false;
                    if (curMessages != null && curMessages.size() > 0) {
                        for (IMessage message : curMessages) {
                            if (message instanceof ExcitationMessageBundle) {
                                containsExcitation = true;
                                break;
                            }
                        }
                    }
                    // 将历史消息和当前的激励消息、用户消息进行合并处理
                    if (containsExcitation)
                        messageBundles = handleExcitationMessagesAndHistoryMessages(historyMessageData.messageBundles != null ? historyMessageData.messageBundles : new ArrayList<>(), curMessages);

                    // Emptiness is judged on the history list from the event, not on the merged
                    // list, so excitation messages alone still lead to showEmptyChatView.
                    if (historyMessageData.messageBundles == null || historyMessageData.messageBundles.size() == 0) {
                        //聊天记录为空时，显示 "暂无聊天"
                        hasMessage = false;
                        showEmptyChatView();
                    } else {
                        //聊天记录不为空，隐藏空状态
                        hasMessage = true;
                        rlChatNotSupportOrChatEmpty.setVisibility(View.GONE);
                        mMessageBox.setVisibility(View.VISIBLE);
                    }
                }
                LogUtil.e(TAG, () -> "onHistoryMessages... chatBox add Messages");
                // Runs on both paths; hasMore is passed through to the box.
                mMessageBox.addMessagesInHead(messageBundles, historyMessageData.hasMore);
            }
        });

        mViewModel.superExpClassHistoryMessageEvent.observe(mLifecycleOwner, new Observer<List<IMessage>>() {
            @Override
            public void onChanged(List<IMessage> messageBundleList) {
                // Each event replaces the whole list rather than adding to it, and the report view
                // is hidden first.
                mMessageBox.clearList();
                mMessageBox.hideChatReportView();
                if (messageBundleList == null || messageBundleList.size() == 0) {
                    //聊天记录为空时，显示 "暂无聊天"
                    hasMessage = false;
                    showEmptyChatView();
                } else {
                    //聊天记录不为空，隐藏空状态
                    hasMessage = true;
                    rlChatNotSupportOrChatEmpty.setVisibility(View.GONE);
                    if (!chatClosed) {
                        mMessageBox.setVisibility(View.VISIBLE);
                    }
                    LogUtil.e(TAG, () -> "onHistoryMessages... chatBox add Messages");
                    mMessageBox.addMessagesInHead(messageBundleList, false);
                }
            }
        });

        mViewModel.addNewMessagesEvent.observe(mLifecycleOwner, new Observer<List<IMessage>>() {
            @Override
            public void onChanged(List<IMessage> messageBundleList) {
                // Appends the batch at the end without touching the empty state or scroll
                // handling.
                mMessageBox.addMessagesInTail(messageBundleList);
            }
        });

        mViewModel.insertMessageEvent.observe(mLifecycleOwner, new Observer<IMessage>() {
            @Override
            public void onChanged(IMessage messageBundle) {
                // Remote logging is wrapped so a logging failure cannot stop the message being
                // shown.
                try {
                    AliyunLogManager.logger().addMainModule(TAG).addSubModule("insertNewMessage").addObjContent("msg", messageBundle).log();
                } catch (Exception e) {}
                // 自己发的消息以及当前chatBox滑到底部时，自动滚动到最下面
                boolean isMyself = messageBundle instanceof IMessageChat ? ((IMessageChat) messageBundle).isMyself() : false;
                // Read before adding, because after the add the box would no longer be at the
                // bottom. The list scrolls down for the user's own message or when the user was
                // already at the end.
                boolean isBottom = mMessageBox.isBottom();
                mMessageBox.addMessage(messageBundle, isMyself || isBottom);

                hasMessage = true;
                rlChatNotSupportOrChatEmpty.setVisibility(View.GONE);
                mMessageBox.setVisibility(View.VISIBLE);
            }
        });

        mViewModel.refreshMessageEvent.observe(mLifecycleOwner, new Observer<IMessage>() {
            @Override
            public void onChanged(IMessage o) {
                // Posted to the main handler, so the refresh happens after the current UI work
                // instead of inside the observer call.
                getMainThreadHandler().post(() -> mMessageBox.refreshMessage(o));
            }
        });

        //订阅加载数据出错（网络不佳）
        mViewModel.loadErrEvent.observe(mLifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String err) {
                try {
                    AliyunLogManager.logger().addMainModule(TAG).addSubModule("onLoadErr").addObjContent("error", err).log();
                } catch (Exception e) {}
                // No messages are added; hasMore true is passed so the box can still offer loading
                // further history.
                mMessageBox.addMessagesInHead(null, true);
            }
        });
        mViewModel.chatDisableEvent.observe(mLifecycleOwner, new Observer<BaseChatViewModel.ChatDisabledBean>() {
            @Override
            public void onChanged(BaseChatViewModel.ChatDisabledBean chatDisabledBean) {
                LogUtil.e(TAG, () -> "onChatDisable... canChat: " + chatDisabledBean.canChat + ", hintMsg: " + chatDisabledBean.hintMsg);
                showCannotChatView(chatDisabledBean.canChat, chatDisabledBean.hintMsg);
            }
        });
    }

    /**
     * 将涌入的激励消息和当前chatBox中的激励消息进行合并处理
     */
    protected List<IMessage> handleExcitationMessagesAndHistoryMessages(List<IMessage> historyMessages, List<IMessage> curMessages) {
        // 保存当前chatBox中的激励消息
        List<IMessage> excitationMessages = new ArrayList<>();
        for (IMessage message : curMessages) {
            if (message instanceof ExcitationMessageBundle) {
                excitationMessages.add(message);
            }
        }

        //从历史消息中移除已在当前chatBox中的激励消息
        for (IMessage excitaMsg : excitationMessages) {
            // Removal goes through the iterator because the history list is changed while being
            // walked. The caller's history list is therefore shortened in place.
            Iterator<IMessage> iterator = historyMessages.iterator();
            while (iterator.hasNext()) {
                IMessage historyMsg = iterator.next();
                if (historyMsg instanceof ExcitationMessageBundle) {
                    if (TextUtils.equals(((ExcitationMessageBundle) excitaMsg).getmOnlineTraceId(), ((ExcitationMessageBundle) historyMsg).getmOnlineTraceId())) {
                        iterator.remove();
                    }
                }
            }
        }
        // Non-excitation history items keep their original order after the excitation items.
        excitationMessages.addAll(historyMessages);
        LogUtil.e(TAG, () -> "messages == " + excitationMessages);
        return excitationMessages;
    }

    /**
     * Subscribes to classroom events on the bus for the controller's lifecycle owner; call once
     * after the view model exists.
     */
    protected void registerLiveDataBus() {
        // 互动课中或者special互动课中禁止弹起键盘；
        LiveDataBus.get().with("interact_state_boolean", InteractStatus.class).observe(mLifecycleOwner, interactStatus -> {
            if (interactStatus == null) return;
            // Answer mode follows an interaction's start and stop only for types outside the
            // filter list. Any interaction start still hides the keyboard input and emoji panel,
            // whatever its type.
            if (isFilterInteract(interactStatus.actType)) {
                mViewModel.setAnswerMode(interactStatus.isStart);
            }
            if (interactStatus.isStart) {
                hideInputView();
                hideCustomEmojiPanel();
            }
        });
        // 回答提交的回调
        LiveDataBus.get().with("live_answer_commit_msg", String.class).observe(mLifecycleOwner, msg -> {
            // Any committed answer ends answer mode, whatever interaction is running.
            mViewModel.setAnswerMode(false);
        });
        // 新增入场气泡消息
        LiveDataBus.get().with("class_enter_bubble_msg", Map.class).observe(mLifecycleOwner, bubbleMsg -> {
            if (bubbleMsg != null) {
                try {
                    EnterClassBubbleInfoBean enterClassBubbleInfoBean = new EnterClassBubbleInfoBean();
                    // Each entry is read as a map. stuId is read as a Double, as Gson gives
                    // numbers in untyped maps; for example 1024.0 becomes 1024. A missing or
                    // differently typed field throws, and the catch below logs it and shows no
                    // bubble.
                    List<Map> stuList = (List<Map>) bubbleMsg.get("stuList");
                    if (stuList != null && stuList.size() > 0) {
                        List<EnterClassBubbleInfoBean.StuBean> stuBeanList = new ArrayList<>();
                        for (Map stuBeanMap : stuList) {
                            EnterClassBubbleInfoBean.StuBean stuBean = new EnterClassBubbleInfoBean.StuBean();
                            stuBean.setStuId(((Double) stuBeanMap.get("stuId")).intValue());
                            stuBean.setStuName((String) stuBeanMap.get("stuName"));
                            stuBean.setTotalWinTitle((String) stuBeanMap.get("totalWinTitle"));
                            stuBean.setTotalWinPinYin((String) stuBeanMap.get("totalWinPinYin"));

                            stuBeanList.add(stuBean);
                        }
                        enterClassBubbleInfoBean.setStuList(stuBeanList);
                    }
                    // Shown even when stuList is missing or empty; the bean then carries no
                    // student list.
                    showEnterClassBubble(enterClassBubbleInfoBean);
                } catch (Exception e) {
                    LogUtil.e(TAG, () -> "入场气泡数据解析出错 " + e.getMessage());
                    AliyunLogManager.logger().addMainModule(TAG).addSubModule("EnterClassBubble").addObjContent("msg", "入场气泡数据解析出错 " + e.getMessage()).log();
                }
            }
        });

        // A true class-start flag hides the enter-class bubble at once; false or null is ignored.
        LiveDataBus.get().with("live_class_start_bubble", Boolean.class).observe(mLifecycleOwner, show -> {
            if (show != null && show) {
                if (enterClassBubbleView != null) {
                    enterClassBubbleView.hide();
                }
            }
        });
    }

    /**
     * Draft text kept while the input view is closed: saved on cancel, restored on showKeyBoard
     * and cleared after a send.
     */
    protected String unSendText = "";

    public void setUnSendText(String unSendText) {
        this.unSendText = unSendText;
    }

    /**
     * Rate check for quick and panel emoji. Sends are always allowed while the live status is
     * "start" and the class is not resting, and those sends are not recorded. When the status is
     * unknown, or in any other state, at most three sends fit in 5000 ms. Example: sends at 0,
     * 1000 and 2000 ms; a fourth at 3000 ms gives 3000 - 0, not over 5000, so it is rejected with
     * a tip. At 6000 ms it passes.
     */
    public boolean checkCustomEmojiSend() {
        ClassStatusAndConf classStatus = AppGlobal.getInstance().getClassStatus();
        if (classStatus == null || AppGlobal.getInstance().getClassStatus().classStatus == null || AppGlobal.getInstance().getClassStatus().classStatus.liveStatus == null) {
            while (sendTimeRecord.size() > 3) {
                sendTimeRecord.remove(0);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // With fewer than three records minTime is 0, so the difference always exceeds the
            // interval and the send passes.
            long minTime = sendTimeRecord.size() == 3 ? sendTimeRecord.get(0) : 0;
            if ((currentTimeMillis - minTime) > mMessageTimeInterval) {
                // Recording pushes the list to four entries; the next call's trim drops the
                // oldest, keeping the last three.
                sendTimeRecord.add(currentTimeMillis);
                return true;
            }
            showSendTooQuickTip("发送过于频繁");
            return false;
        }
        if (Objects.equals(AppGlobal.getInstance().getClassStatus().classStatus.liveStatus, "start") && !AppGlobal.getInstance().isRestStatus) {
            return true;
        }

        while (sendTimeRecord.size() > 3) {
            sendTimeRecord.remove(0);
        }
        long currentTimeMillis = System.currentTimeMillis();
        long minTime = sendTimeRecord.size() == 3 ? sendTimeRecord.get(0) : 0;
        if ((currentTimeMillis - minTime) > mMessageTimeInterval) {
            sendTimeRecord.add(currentTimeMillis);
            return true;
        }
        showSendTooQuickTip("发送过于频繁");
        return false;
    }

    public void sendQuickCustomEmoji(CustomEmojiBean customEmojiBean) {
        // The report view is hidden even when the rate check then rejects the send.
        if (mMessageBox != null) {
            mMessageBox.hideChatReportView();
        }
        if (checkCustomEmojiSend()) {
            // The emoji bean is sent as its JSON text through the same sendMessage path as typed
            // text, with null fields kept.
            String emojiContent = GsonUtils.toJsonWithSerializeNulls(customEmojiBean);
            mViewModel.sendMessage(emojiContent);
        }
    }

    protected void showKeyBoard() {
        // The decor view is cast to FrameLayout below to host the input overlay.
        View decorView = activity.getWindow().getDecorView();

        if (customChatInputView == null) {
            // A new input view is created after every hideInputView, because that method drops the
            // reference.
            customChatInputView = new CustomChatInputView(getContext());
        }

        customChatInputView.restoreUnSendText(unSendText);
        customChatInputView.setCustomChatInputViewListener(this);
        try {
            // The view is detached from any earlier parent first, since a view cannot be added
            // while it has a parent. Any failure in the casts or add is ignored, so the input may
            // simply not appear.
            ViewParent parentView = customChatInputView.getParent();
            if (parentView != null)
                ((ViewGroup) parentView).removeView(customChatInputView);
            ((FrameLayout) decorView).addView(customChatInputView);
        } catch (Exception e) {

        }
    }

    @Override
    public void onCustomEmojiClick(CustomEmojiBean customEmojiBean) {
        // Unlike sendQuickCustomEmoji, this path makes no rate check before sending.
        String emojiContent = GsonUtils.toJsonWithSerializeNulls(customEmojiBean);
        mViewModel.sendMessage(emojiContent);
        hideInputView();
    }

    @Override
    public void onSendButtonClick(String content, boolean shouldHideKeyboard) {
        mViewModel.sendMessage(content);
        // The draft is cleared so the next input view opens empty.
        setUnSendText("");
        if (shouldHideKeyboard)
            hideInputView();
    }

    @Override
    public void onSendRejected(String msg) {
        showSendTooQuickTip(msg);
    }

    protected void showSendTooQuickTip(String msg) {
        // Closes the input first so the tip is visible. The tip hides itself 2000 ms after this
        // call.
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

    @Override
    public void onInputCancel(String unSendText) {
        setUnSendText(unSendText);
        hideInputView();
    }

    protected void hideInputView() {
        View decorView = activity.getWindow().getDecorView();
        if (customChatInputView != null) {
            // The keyboard is closed before the view is removed. The reference is then nulled, so
            // later calls do nothing until showKeyBoard runs again.
            customChatInputView.processKeyBoard(false);
            ((FrameLayout) decorView).removeView(customChatInputView);
            customChatInputView = null;
        }
    }

    // 展示自定义Emojis面板
    protected void showCustomEmojiPanel() {
        // Each view is checked for null, since a subclass layout may not contain the emoji panel.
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

    // 隐藏自定义Emojis面板
    protected void hideCustomEmojiPanel() {
        if (clEmojiContainer != null) {
            clEmojiContainer.setVisibility(View.GONE);
        }
        if (ivCustomEmojiPanelArrow != null) {
            ivCustomEmojiPanelArrow.setVisibility(View.GONE);
        }
        if (ivToCustomEmojis != null) {
            // Resource 0 clears the background set in showCustomEmojiPanel.
            ivToCustomEmojis.setBackgroundResource(0);
        }
    }

    // 展示入场气泡
    protected void showEnterClassBubble(EnterClassBubbleInfoBean enterClassBubbleInfoBean) {
        if (enterClassBubbleView != null) {
            enterClassBubbleView.setEnterClassBubbleData(enterClassBubbleInfoBean);
            enterClassBubbleView.show();
            // The pending hide is cancelled and posted again, so the bubble stays 3000 ms after
            // the latest show, not the first.
            getMainThreadHandler().removeCallbacks(hideEnterClassBubbleRunnable);
            getMainThreadHandler().postDelayed(hideEnterClassBubbleRunnable, 3000);
        }
    }

    // 不在以下互动类型中的互动才切换答题模式
    protected boolean isFilterInteract(String actType) {
        // True when actType is none of the twelve listed types, including when actType is null,
        // since every equals call then returns false.
        return !(InteractEventType.RED_BAG.getType().equals(actType)
                || InteractEventType.ONLINE_PHONE.getType().equals(actType)
                || InteractEventType.RESTCLASS.getType().equals(actType)
                || InteractEventType.ATTENDANCEPRAISE.getType().equals(actType)
                || InteractEventType.CLASS_PHOTO.getType().equals(actType)
                || InteractEventType.SUBJECTIVE.getType().equals(actType)
                || InteractEventType.COMPETITIVEANSWER.getType().equals(actType)
                || InteractEventType.TITLE_PRAISE.getType().equals(actType)
                || InteractEventType.NOTE_SEAL.getType().equals(actType)
                || InteractEventType.COURSE_GAME.getType().equals(actType)
                || InteractEventType.HOMEWORKPRAISE.getType().equals(actType)
                || InteractEventType.COMPLETEPRAISE.getType().equals(actType)
        );
    }
}
