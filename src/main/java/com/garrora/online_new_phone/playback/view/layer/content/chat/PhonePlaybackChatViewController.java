/*
 * Drives the chat panel of a phone playback screen. It wires the inflated binding's views into
 * inherited fields, reads server and global flags to decide whether chat is shown, and reacts to
 * clicks and LiveDataBus events. What the message box, input area and status tip show comes from
 * flags that work together: chatAreaDisabled, chatClosed and isStopSendMsg, plus the tip text in
 * hintStopSendMsg. Toggling the filter and the interaction events go through the activity-scoped
 * view model, which is told the closed state and the answer mode. onCreatedView must bind the
 * views before any helper runs, since every helper reads those fields.
 */
package com.garrora.online_new_phone.playback.view.layer.content.chat;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassPlaybackChatBinding;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.GridSpaceItemDecoration;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.adapter.QuickCustomEmojiAdapter;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatMessageBoxGrayView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.CustomEmojiData;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.garrora.xol.newclass.online.utility.ScreenUtils;
import com.garrora.xol.online.playback.common.BasePlayBackVm;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackChatViewController;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.Objects;

public class PhonePlaybackChatViewController extends BasePlaybackChatViewController<PhonePlaybackChatViewModel, OnlineXolscPhoneSmallClassPlaybackChatBinding> {

    public static final String TAG = "PhonePlaybackChatViewController";
    /**
     * Created in onCreatedView with the no-argument constructor, so it posts to the looper of the
     * thread that ran onCreatedView; it only drives the three-second cooldown of the filter
     * toggle.
     */
    private Handler mHandler;
    /**
     * True while the filter toggle is cooling down; set by the close-chat click and cleared by
     * sendRunnable.
     */
    protected boolean isSending = false;
    /**
     * Stays null until the delayed setup in initCustomEmoji has run, about one second after the
     * view is created.
     */
    private QuickCustomEmojiAdapter customEmojiAdapter;

    public PhonePlaybackChatViewController(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected PhonePlaybackChatViewModel getViewModel() {
        // Scoped to the activity, so every controller that asks for this class under the same
        // activity gets the same view model instance.
        return ViewModelProviders.of(this.activity).get(PhonePlaybackChatViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassPlaybackChatBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        // Passing true attaches the inflated layout to parent at once.
        return OnlineXolscPhoneSmallClassPlaybackChatBinding.inflate(inflater, parent, true);
    }

    @Override
    protected void onCreatedView(View view) {
        super.onCreatedView(view);
        mMessageBox = binding.chatMessageContentView;
        tvChatAreaStatus = binding.tvChatAreaStatus;
        ivCloseChat = binding.ivCloseChat;
        tvChatCloseTip = binding.tvChatCloseTip;
        clInputStatusTip = binding.clInputStatusTip;
        tvChatTooQuickTip = binding.tvChatTooQuickTip;
        clChatInputArea = binding.clChatInputArea;
        chatInputBtnSendMessage = binding.btnSendMessage;
        btnSendImg = binding.btnSendImg;
        // Must exist before the close-chat click listener can post sendRunnable.
        mHandler = new Handler();
        // Starts in the not-clicked state: image button shown, text send button hidden. This holds
        // only for the class types that changeChatInputBtn accepts.
        changeChatInputBtn(false);
        rlChatNotSupportOrChatEmpty = binding.rlChatNotSupportOrChatEmpty;
        ivDivider = binding.viewChatInputDivider;
        clToCustomEmojis = binding.clToCustomEmoji;
        ivToCustomEmojis = binding.ivToCustomEmoji;
        clEmojiContainer = binding.clEmojiContainer;
        rvCustomEmojis = binding.rvEmojiList;
        ivCustomEmojiPanelArrow = binding.ivEmojiPanelArrow;
        // Must run before the msgAllowChange check below, because that check reads
        // chatAreaDisabled.
        setChatAreaStatus();
        initCustomEmoji();
        initListeners();
        registerLiveData();
        registerLiveDataBus();
        // When changes are not allowed, the panel starts filtered and the toggle is hidden.
        // firstCloseChatArea runs before chatClosed becomes true, so the view model receives the
        // value chatClosed held before this point.
        if (AppGlobal.getInstance().msgAllowChange) {
            if (!chatAreaDisabled) {
                ivCloseChat.setVisibility(View.VISIBLE);
            }
        } else {
            ivCloseChat.setVisibility(View.GONE);
            firstCloseChatArea();
            chatClosed = true;
        }
    }

    /**
     * Only acts for classes that are not super classes and whose course grade is 1 or 2; for any
     * other class, neither button is touched. True shows the text send button; false shows the
     * image button and also hides the input view.
     */
    private void changeChatInputBtn(boolean isClick) {
        if (AppGlobal.getInstance().isSuperClass()) {
            return;
        }
        if (AppGlobal.getInstance().getCourseInfoStdGrade() != 1 && AppGlobal.getInstance().getCourseInfoStdGrade() != 2) {
            return;
        }
        if (isClick) {
            btnSendImg.setVisibility(View.GONE);
            chatInputBtnSendMessage.setVisibility(View.VISIBLE);
        } else {
            btnSendImg.setVisibility(View.VISIBLE);
            chatInputBtnSendMessage.setVisibility(View.GONE);
            hideInputView();
        }
    }

    private void setChatAreaStatus() {
        // chatAreaDisabled is only overwritten when the whole config chain is non-null; otherwise
        // it keeps the value it already had.
        if (AppGlobal.getInstance().getServerConfig() != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig.recordChatEnable != null) {
            chatAreaDisabled = !AppGlobal.getInstance().getServerConfig().mClassConfig.recordChatEnable.enableRecordChatArea;
        }
        if (chatAreaDisabled) {
            showChatNotSupportView();
        }
    }

    private void initCustomEmoji() {
        // Runs after a one-second delay, so the container's width and height are read after layout
        // rather than as zero.
        clEmojiContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clEmojiContainer.getLayoutParams();
                int originWidth = clEmojiContainer.getWidth();
                int originHeight = clEmojiContainer.getHeight();
                // Keeps a 212:227 width-to-height ratio. For example, a width of 212 gives 227 and
                // a width of 424 gives 454. The size is applied only when it fits in the current
                // height.
                int computedHeight = originWidth * 227 / 212;
                LogUtil.e(TAG, () -> "originHeight = " + originHeight + ", computedHeight = " + computedHeight);
                if (computedHeight <= originHeight) {
                    layoutParams.height = computedHeight;
                    // -1 is the ConstraintLayout UNSET value. It removes the top constraint so the
                    // shorter container is not stretched back to the top.
                    layoutParams.topToTop = -1;
                    clEmojiContainer.setLayoutParams(layoutParams);
                }
                customEmojiAdapter = new QuickCustomEmojiAdapter(CustomEmojiData.CHAT_EMOJI_PANEL_EMOJI_LIST, getContext(), clEmojiContainer);
                customEmojiAdapter.setmListener(new QuickCustomEmojiAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(CustomEmojiBean customEmojiModel) {
                        // The emoji bean is sent as JSON, with null fields kept. It is only sent
                        // when checkCustomEmojiSend passes, but the panel is closed either way.
                        String msg = GsonUtils.toJsonWithSerializeNulls(customEmojiModel);
                        if (checkCustomEmojiSend()) {
                            mViewModel.sendMessage(msg);
                        }
                        hideCustomEmojiPanel();
                    }
                });

                // Four columns with 12dp of vertical spacing, matching the span count given to
                // GridSpaceItemDecoration.
                GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 4);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rvCustomEmojis.setLayoutManager(linearLayoutManager);
                rvCustomEmojis.addItemDecoration(new GridSpaceItemDecoration(4, 0, ScreenUtils.INSTANCE.dp2px(12f)));
                rvCustomEmojis.setAdapter(customEmojiAdapter);
                rvCustomEmojis.setPadding(ScreenUtils.INSTANCE.dp2px(6), ScreenUtils.INSTANCE.dp2px(12f), ScreenUtils.INSTANCE.dp2px(8f), ScreenUtils.INSTANCE.dp2px(6));
            }
        }, 1000L);
    }


    private void initListeners() {
        LiveDataBus.get().with("parent_msg_change", String.class).observe(mLifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String status) {
                // Only the exact value "authorized" opens chat. Any other value, including null
                // (Objects.equals handles null), filters chat and hides the toggle.
                if (Objects.equals(status, "authorized")) {
                    AppGlobal.getInstance().msgAllowChange = true;
                    ivCloseChat.setVisibility(View.VISIBLE);
                    openChatArea();
                    chatClosed = false;
                } else {
                    AppGlobal.getInstance().msgAllowChange = false;
                    ivCloseChat.setVisibility(View.GONE);
                    closeChatArea();
                    chatClosed = true;
                }
            }
        });
        LiveDataBus.get().with("is_stop_msg_toast", String.class).observe(mLifecycleOwner, this::showSendTooQuickTip);
        LiveDataBus.get().with("comment_breakbetweenclasses_isclick", Boolean.class).observe(mLifecycleOwner, this::changeChatInputBtn);
        ivCloseChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When trackSwitch is set, the click is only reported to MethodAgent and the
                // handler returns without acting; the other click listeners below follow the same
                // pattern.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Clicks during the three-second cooldown are ignored. Each accepted click flips
                // chatClosed after calling openChatArea or closeChatArea, so those methods pass
                // the old value to setChatStatus: opening passes true, closing passes false.
                if (!isSending) {
                    if (mMessageBox != null) {
                        mMessageBox.hideChatReportView();
                    }
                    if (chatClosed) {
                        openChatArea();
                    } else {
                        closeChatArea();
                    }
                    chatClosed = !chatClosed;
                    ivCloseChat.setAlpha(0.3F);
                    isSending = true;
                    mHandler.postDelayed(sendRunnable, 3000);
                }
            }
        });
        // pull-to-refresh does nothing in playback
        mMessageBox.setOnRefreshListener(refreshLayout -> {
        });
        // A failed message is resent through the view model as the same IMessage object, not
        // rebuilt.
        mMessageBox.setResendListener(new ChatMessageBoxGrayView.OnResendListener() {
            @Override
            public void onResend(IMessage message) {
                mViewModel.sendMessage(message);
            }
        });

        // The text send button opens the keyboard and closes the emoji panel, so only one input
        // surface is visible at a time.
        binding.clChatInputArea.getViewById(R.id.btn_send_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (mMessageBox != null) {
                    mMessageBox.hideChatReportView();
                }
                showKeyBoard();
                hideCustomEmojiPanel();
            }
        });

        clToCustomEmojis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (mMessageBox != null) {
                    mMessageBox.hideChatReportView();
                }
                // The container's current visibility is the only state that decides whether this
                // click opens or closes the panel.
                if (clEmojiContainer.getVisibility() == View.VISIBLE) {
                    hideCustomEmojiPanel();
                } else {
                    showCustomEmojiPanel();
                }
            }
        });
    }


    /**
     * Shows the message box and, depending on the view model's chat-enabled flag, either the input
     * area or the status tip. The view model is then told the closed state and asked to update its
     * messages. Finally showMsgShow(true, "") re-applies the stored stop-send state.
     */
    private void openChatArea() {
        mMessageBox.setVisibility(View.VISIBLE);
        ivCloseChat.setImageResource(R.drawable.online_xolsc_chat_area_open);
        if (mViewModel.getChatEnabled()) {
            clChatInputArea.setVisibility(View.VISIBLE);
            clInputStatusTip.setVisibility(View.GONE);
        } else {
            clChatInputArea.setVisibility(View.INVISIBLE);
            clInputStatusTip.setVisibility(View.VISIBLE);
        }
        mViewModel.setChatStatus(chatClosed);
        mViewModel.controlSetChatMessages();
        showMsgShow(true, "");
    }

    /**
     * Hides input and passes the filter state to the view model. It then shows two tips: one in
     * the status area saying only teacher messages are shown, and one in the too-quick tip saying
     * classmate and own messages are filtered.
     */
    private void closeChatArea() {
        clChatInputArea.setVisibility(View.INVISIBLE);
        ivCloseChat.setImageResource(R.drawable.online_xolsc_chat_area_closed);
        clInputStatusTip.setVisibility(View.GONE);
        mViewModel.setChatStatus(chatClosed);
        mViewModel.controlSetChatMessages();
        showMsgShow(false, "已设置为仅看老师消息");
        showSendTooQuickTip("已过滤同学和自己的消息");
    }

    /**
     * Same view changes as closeChatArea, but used at creation. It does not ask the view model to
     * update messages and does not show the filtered-messages tip.
     */
    private void firstCloseChatArea() {
        clChatInputArea.setVisibility(View.INVISIBLE);
        ivCloseChat.setImageResource(R.drawable.online_xolsc_chat_area_closed);
        clInputStatusTip.setVisibility(View.GONE);
        mViewModel.setChatStatus(chatClosed);
        showMsgShow(false, "已设置为仅看老师消息");
    }

    @Override
    protected void showEmptyChatView() {
        // While chat is filtered, the message box and empty view keep their current visibility,
        // but the empty-tip text is set in either case.
        if (!chatClosed) {
            rlChatNotSupportOrChatEmpty.setVisibility(View.VISIBLE);
            mMessageBox.setVisibility(View.GONE);
        }
        ((TextView) rlChatNotSupportOrChatEmpty.findViewById(R.id.tv_not_support_or_empty_tip)).setText("这里还没有内容哦");
    }

    /**
     * Hides the input area, the filter toggle and the message box, leaving only the not-supported
     * tip.
     */
    private void showChatNotSupportView() {
        rlChatNotSupportOrChatEmpty.setVisibility(View.VISIBLE);
        clChatInputArea.setVisibility(View.GONE);
        ivCloseChat.setVisibility(View.GONE);
        mMessageBox.setVisibility(View.GONE);
        ((TextView) rlChatNotSupportOrChatEmpty.findViewById(R.id.tv_not_support_or_empty_tip)).setText("本节课暂不支持评论功能");
    }

    @Override
    protected void showCannotChatView(boolean isStopSendMsg, String hintStopSendMsg) {
        // Does nothing at all when the chat area is disabled by server config, not even storing
        // the flags.
        if (chatAreaDisabled) {
            return;
        }
        // The views only change while chat is not filtered, but the flag and hint below are stored
        // in both cases, so showMsgShow can apply them later.
        if (!chatClosed) {
            if (isStopSendMsg) {
                clInputStatusTip.setVisibility(View.GONE);
                clChatInputArea.setVisibility(View.VISIBLE);
            } else {
                clChatInputArea.setVisibility(View.INVISIBLE);
                clInputStatusTip.setVisibility(View.VISIBLE);
                ((TextView) clInputStatusTip.findViewById(R.id.tv_input_status_tip)).setText(hintStopSendMsg);
                hideCustomEmojiPanel();
                hideInputView();
            }
        }
        this.isStopSendMsg = isStopSendMsg;
        this.hintStopSendMsg = hintStopSendMsg;
    }

    /**
     * The parameter shadows the chatClosed field and is used as passed: openChatArea passes true,
     * the close paths pass false. With true, input is shown unless isStopSendMsg is false, in
     * which case the stored hintStopSendMsg replaces it. With false, the given text is shown
     * instead.
     */
    private void showMsgShow(boolean chatClosed, String hintStopSendMsg) {
        if (chatClosed) {
            clInputStatusTip.setVisibility(View.GONE);
            clChatInputArea.setVisibility(View.VISIBLE);
            if (!isStopSendMsg) {
                clChatInputArea.setVisibility(View.INVISIBLE);
                clInputStatusTip.setVisibility(View.VISIBLE);
                ((TextView) clInputStatusTip.findViewById(R.id.tv_input_status_tip)).setText(this.hintStopSendMsg);
                hideCustomEmojiPanel();
                hideInputView();
            }
        } else {
            clInputStatusTip.setVisibility(View.VISIBLE);
            ((TextView) clInputStatusTip.findViewById(R.id.tv_input_status_tip)).setText(hintStopSendMsg);
            hideCustomEmojiPanel();
            hideInputView();
        }
    }

    /**
     * Ends the filter-toggle cooldown three seconds after a click by clearing isSending and
     * restoring full opacity.
     */
    private Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            isSending = false;
            ivCloseChat.setAlpha(1F);
        }
    };

    private void registerLiveDataBus() {
        // Submitting answers ends answer mode, as the stop event does.
        LiveDataBus.get().with("playback_answer_commit_msg", String.class).observe(mLifecycleOwner, data -> {
            LogUtil.e(TAG, () -> "选择题或者多题闯关交卷....");
            mViewModel.setAnswerMode(false);
        });
    }

    @Override
    public void handleInteractionStartEvent(PlayBackInteractionTimesModel model) {
        // Answer mode is set for every interaction type except the three excluded in
        // isFilterInteract. The input view and emoji panel are hidden for all types.
        if (isFilterInteract(model.getActInfo().getActType())) {
            //答题模式
            mViewModel.setAnswerMode(true);
        }
        hideInputView();
        hideCustomEmojiPanel();
    }

    @Override
    public void handleInteractionStopEvent(BasePlayBackVm.InteractionTimesWrapper model) {
        // Clears answer mode whatever interaction is ending.
        mViewModel.setAnswerMode(false);
    }

    /**
     * Returns true for any type other than red bag, rest class or course game, including a null
     * actType, since the known types are compared with equals.
     */
    private boolean isFilterInteract(String actType) {
        return !InteractEventType.RED_BAG.getType().equals(actType) &&
                !InteractEventType.RESTCLASS.getType().equals(actType) &&
                !InteractEventType.COURSE_GAME.getType().equals(actType);
    }
}
