/*
 * Runs the chat panel of a phone classroom screen. onCreatedView copies the inflated layout's
 * views into the base controller's fields, picks the send button or the image button from global
 * class state, and wires the click listeners and bus observers. The callers flip chatClosed around
 * openChatArea and closeChatArea. Those two methods either pass the status to the view model
 * (isSuperClassV2) or reload history and clear the list. showCannotChatView records input
 * availability in isStopSendMsg and hintStopSendMsg, and showMsgShow reads them back when the area
 * reopens. isSending throttles the close toggle, and sendRunnable unlocks it three seconds later
 * through mHandler.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content.chat;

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
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassChatLayerBinding;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.newclass.business.smallclassroom.submodules.pat.PatChatAreaBaseView;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseChatViewController;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.GridSpaceItemDecoration;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.adapter.QuickCustomEmojiAdapter;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatMessageBoxGrayView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.CustomChatInputView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.CustomEmojiData;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.garrora.xol.newclass.online.utility.ScreenUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.Objects;

public class PhoneChatViewController extends BaseChatViewController<PhoneChaViewModel, OnlineXolscPhoneSmallClassChatLayerBinding> implements CustomChatInputView.CustomChatInputViewListener {
    public static final String TAG = "PhoneChatViewController";

    /**
     * Created in onCreatedView with the no-argument constructor, so it posts to the looper of the
     * thread that built the view. Its only use here is to post sendRunnable.
     */
    private Handler mHandler;

    /**
     * True while the open/close toggle is locked. The toggle's click sets it, and sendRunnable
     * clears it 3000 ms later.
     */
    protected boolean isSending = false;
    /**
     * Assigned only inside the delayed runnable in initCustomEmoji, so it stays null for about the
     * first 200 ms after the view is created.
     */
    private QuickCustomEmojiAdapter customEmojiAdapter;

    public PhoneChatViewController(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    protected PhoneChaViewModel getViewModel() {
        // ViewModelProviders.of(activity) keeps one instance per activity and class, so any other
        // caller using the same activity gets this same view model.
        return ViewModelProviders.of(activity).get(PhoneChaViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassChatLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing true attaches the inflated layout straight to container.
        return OnlineXolscPhoneSmallClassChatLayerBinding.inflate(inflater, container, true);
    }

    @Override
    protected void onCreatedView(View rootView) {
        super.onCreatedView(rootView);
        // These assignments must run before changeChatInputBtn, initListeners and the rest, which
        // read btnSendImg, chatInputBtnSendMessage, mMessageBox and ivCloseChat.
        mMessageBox = binding.chatMessageContentView;
        tvChatAreaStatus = binding.tvChatAreaStatus;
        ivCloseChat = binding.ivCloseChat;
        tvChatCloseTip = binding.tvChatCloseTip;
        clInputStatusTip = binding.clInputStatusTip;
        tvChatTooQuickTip = binding.tvChatTooQuickTip;
        clChatInputArea = binding.clChatInputArea;
        chatInputBtnSendMessage = binding.btnSendMessage;
        btnSendImg = binding.btnSendImg;
        enterClassBubbleView = binding.enterClassBubble;
        mHandler = new Handler();
        // If the class status, its classStatus or its liveStatus is null, the image button is
        // shown. A liveStatus equal to "start" also shows the image button, and any other non-null
        // value shows the send button.
        if(AppGlobal.getInstance().getClassStatus()!=null&&AppGlobal.getInstance().getClassStatus().classStatus!=null&&AppGlobal.getInstance().getClassStatus().classStatus.liveStatus!=null) {
            if(Objects.equals(AppGlobal.getInstance().getClassStatus().classStatus.liveStatus, "start")) {
                changeChatInputBtn(false);
            }else{
                changeChatInputBtn(true);
            }
        }else{
            changeChatInputBtn(false);
        }
        rlChatNotSupportOrChatEmpty = binding.rlChatNotSupportOrChatEmpty;
        ivDivider = binding.viewChatInputDivider;
        clToCustomEmojis = binding.clToCustomEmoji;
        ivToCustomEmojis = binding.ivToCustomEmoji;
        clEmojiContainer = binding.clEmojiContainer;
        rvCustomEmojis = binding.rvEmojiList;
        ivCustomEmojiPanelArrow = binding.ivEmojiPanelArrow;
        // This only schedules the emoji setup, so the adapter and grid do not exist yet when the
        // listeners below are attached.
        initCustomEmoji();
        initListeners();
        addPatView(binding.getRoot());
        registerLiveData();
        registerLiveDataBus();
        // When message changes are not allowed, the toggle is hidden and FirstCloseChatArea
        // applies the closed look. chatClosed itself is not changed here.
        if(AppGlobal.getInstance().msgAllowChange){
            ivCloseChat.setVisibility(View.VISIBLE);
        }else{
            ivCloseChat.setVisibility(View.GONE);
            FirstCloseChatArea();
        }
    }
    /**
     * Acts only when the class is not a super class and the course grade is 1 or 2; in every other
     * case nothing changes. True shows the send button and hides the image button. False does the
     * reverse and also hides the input view. The "comment_breakbetweenclasses_isclick" bus value
     * feeds this method too.
     */
    private void changeChatInputBtn(boolean isClickSend) {
        if(!AppGlobal.getInstance().isSuperClass()&&(AppGlobal.getInstance().getCourseInfoStdGrade()==1||AppGlobal.getInstance().getCourseInfoStdGrade()==2)) {
            if(isClickSend) {
                btnSendImg.setVisibility(View.GONE);
                chatInputBtnSendMessage.setVisibility(View.VISIBLE);
            }else {
                btnSendImg.setVisibility(View.VISIBLE);
                chatInputBtnSendMessage.setVisibility(View.GONE);
                hideInputView();
            }
        }
    }

    private void initCustomEmoji() {
        // 设置自定义表情区域
        clEmojiContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clEmojiContainer.getLayoutParams();
                int width = clEmojiContainer.getWidth();
                int height = clEmojiContainer.getHeight();
                // Integer arithmetic: a width of 300 gives 68100 / 212 = 321. If 321 fits in the
                // current height, the height becomes 321 and the top constraint is dropped.
                // Otherwise the layout params are left as they are.
                int i = width * 227 / 212;
                if (i <= height) {
                    layoutParams.height = i;
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET;
                   clEmojiContainer.setLayoutParams(layoutParams);
                }

                customEmojiAdapter = new QuickCustomEmojiAdapter(
                        CustomEmojiData.CHAT_EMOJI_PANEL_EMOJI_LIST,
                        getContext(), clEmojiContainer);
                customEmojiAdapter.setmListener(new QuickCustomEmojiAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(CustomEmojiBean item) {
                        // The tapped item is serialized to JSON, keeping null fields, and is sent
                        // as message content only when checkCustomEmojiSend passes. The panel is
                        // hidden whether or not anything was sent.
                        String content = GsonUtils.toJsonWithSerializeNulls(item);
                        if (checkCustomEmojiSend()) {
                            mViewModel.sendMessage(content);
                        }

                        hideCustomEmojiPanel();
                    }
                });
                // Four columns in a vertical grid, matching the span count of 4 given to the item
                // decoration.
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                rvCustomEmojis.setLayoutManager(layoutManager);
                rvCustomEmojis.addItemDecoration(new GridSpaceItemDecoration(4,
                        0, ScreenUtils.INSTANCE.dp2px(12f)));
                rvCustomEmojis.setAdapter(customEmojiAdapter);
                rvCustomEmojis.setPadding(ScreenUtils.INSTANCE.dp2px(6f), ScreenUtils.INSTANCE.dp2px(12f),
                        ScreenUtils.INSTANCE.dp2px(8f), ScreenUtils.INSTANCE.dp2px(6f));
            }
        },200);

    }

    private void initListeners() {
        // chatClosed mirrors whatever value is posted on this bus key. It does not change any
        // views.
        LiveDataBus.get().with("change_chatClosed", Boolean.class).observe(mLifecycleOwner, aBoolean -> this.chatClosed = aBoolean);

        LiveDataBus.get().with("is_stop_msg_toast", String.class).observe(mLifecycleOwner, this::showSendTooQuickTip);
        LiveDataBus.get().with("comment_breakbetweenclasses_isclick", Boolean.class).observe(mLifecycleOwner, this::changeChatInputBtn);

        ivCloseChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both MethodAgent calls run before anything else. When trackSwitch is set, the
                // click stops there. The other click handlers below use the same guard.
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // While isSending is true, extra taps are ignored. chatClosed is flipped only
                // after the open or close call, so those methods still see the old value. For
                // example, with chatClosed true, openChatArea passes true to the view model, and
                // only then does chatClosed become false.
                if (!isSending) {
                        if (mMessageBox!=null){
                            mMessageBox.hideChatReportView();
                        }
                    if (chatClosed) openChatArea();
                    else closeChatArea();
                    chatClosed = !chatClosed;
                    ivCloseChat.setAlpha(0.3f);
                    isSending = true;
                    mHandler.postDelayed(sendRunnable, 3000);
                }
            }
        });

        LiveDataBus.get().with("parent_msg_change", String.class).observe(mLifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String isMessageAllowed) {
                // Only the exact value "authorized" enables the toggle and opens the chat. Any
                // other value, null included, hides the toggle and closes the chat. As in the
                // toggle handler, chatClosed is set after the open or close call.
                if (Objects.equals(isMessageAllowed, "authorized")) {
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
        // A pull-to-refresh loads history with the inverse of chatClosed. In super class V2 mode
        // the refresh triggers no load at all.
        mMessageBox.setOnRefreshListener(refreshLayout -> {
                if(!AppGlobal.getInstance().isSuperClassV2()) {
                    mViewModel.getHistoryMessages(!chatClosed, false);
                }
        });
        mMessageBox.setResendListener(new ChatMessageBoxGrayView.OnResendListener() {
            @Override
            public void onResend(IMessage iMessage) {
                mViewModel.sendMessage(iMessage);
            }
        });
        // Looks up the send button by id inside clChatInputArea. Its click opens the keyboard and
        // hides the emoji panel; it does not send a message.
        View sendButton = binding.clChatInputArea.getViewById(R.id.btn_send_message);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (mMessageBox!=null){
                    mMessageBox.hideChatReportView();
                }
                showKeyBoard();
                hideCustomEmojiPanel();
            }
        });
        clToCustomEmojis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (mMessageBox!=null){
                    mMessageBox.hideChatReportView();
                }
                // Flips the panel based on its current visibility.
                if (clEmojiContainer.getVisibility()==View.VISIBLE){
                    hideCustomEmojiPanel();
                }else{
                    showCustomEmojiPanel();
                }
            }
        });
    }

    /**
     * The input area shows only when the view model reports chat as enabled. The final
     * showMsgShow(true, "") can then hide it again when isStopSendMsg is false.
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
        if(AppGlobal.getInstance().isSuperClassV2()) {
            mViewModel.setChatStatus(chatClosed);
            mViewModel.controlSetChatMessages();
        }else{
            // Outside V2 mode, history is requested and then the list is cleared, in that order.
            mViewModel.getHistoryMessages(chatClosed, true);
            mMessageBox.clearList();
        }
        showMsgShow(true, "");
    }

    /**
     * The status tip is hidden first, but showMsgShow(false, ...) at the end makes it visible
     * again with the fixed hint. The showSendTooQuickTip call then shows a second fixed message.
     */
    private void closeChatArea() {
        clChatInputArea.setVisibility(View.INVISIBLE);
        ivCloseChat.setImageResource(R.drawable.online_xolsc_chat_area_closed);
        clInputStatusTip.setVisibility(View.GONE);
        if(AppGlobal.getInstance().isSuperClassV2()) {
            mViewModel.setChatStatus(chatClosed);
            mViewModel.controlSetChatMessages();
        }else{
            mViewModel.getHistoryMessages(chatClosed, true);
            mMessageBox.clearList();
        }
        showMsgShow(false,"已设置为仅看老师消息");
        showSendTooQuickTip("已过滤同学和自己的消息");
    }
    /**
     * Gives the same closed look as closeChatArea but leaves the view model and message list alone
     * and shows no second tip.
     */
    private void FirstCloseChatArea(){
        clChatInputArea.setVisibility(View.INVISIBLE);
        ivCloseChat.setImageResource(R.drawable.online_xolsc_chat_area_closed);
        clInputStatusTip.setVisibility(View.GONE);
        showMsgShow(false,"已设置为仅看老师消息");
    }



    @Override
    protected void showEmptyChatView() {
        // When chatClosed is true, only the tip text is set; the container and message box keep
        // their current visibility.
        if (!chatClosed) {
            rlChatNotSupportOrChatEmpty.setVisibility(View.VISIBLE);
            mMessageBox.setVisibility(View.GONE);
        }
        ((TextView) rlChatNotSupportOrChatEmpty.findViewById(R.id.tv_not_support_or_empty_tip)).setText("这里还没有内容哦");
    }

    /**
     * Hides the input area, the toggle and the message box, shows the shared tip container, and
     * sets its text.
     */
    private void showChatNotSupportView() {
        rlChatNotSupportOrChatEmpty.setVisibility(View.VISIBLE);
        clChatInputArea.setVisibility(View.GONE);
        ivCloseChat.setVisibility(View.GONE);
        mMessageBox.setVisibility(View.GONE);
        ((TextView) rlChatNotSupportOrChatEmpty.findViewById(R.id.tv_not_support_or_empty_tip)).setText("本节课暂不支持评论功能");
    }

    @Override
    protected void showCannotChatView(final boolean canChat, final String hint) {
        // Views change only when the chat is open and message changes are allowed. The flag and
        // hint are stored in every case, so showMsgShow can apply them later.
        if(!chatClosed&&AppGlobal.getInstance().msgAllowChange) {
            if (canChat) {
                clInputStatusTip.setVisibility(View.GONE);
                clChatInputArea.setVisibility(View.VISIBLE);
            } else {
                clChatInputArea.setVisibility(View.INVISIBLE);
                clInputStatusTip.setVisibility(View.VISIBLE);
                TextView tvStatusTip = (TextView) clInputStatusTip.findViewById(R.id.tv_input_status_tip);
                tvStatusTip.setText(hint);
                this.hideCustomEmojiPanel();
                this.hideInputView();
            }
        }
        // Stores canChat itself, so true means input is allowed and false means it is blocked.
        isStopSendMsg = canChat;
        hintStopSendMsg = hint;
    }

    /**
     * With canChat true, the input is shown unless the stored isStopSendMsg is false; then the
     * input is hidden and the stored hint is shown instead. With canChat false, the given hint is
     * shown and the emoji panel and input view are hidden, while clChatInputArea's visibility is
     * left untouched.
     */
    private void showMsgShow(final boolean canChat, final String hint) {
        if (canChat) {
            clInputStatusTip.setVisibility(View.GONE);
            clChatInputArea.setVisibility(View.VISIBLE);
            if (!isStopSendMsg) {
                clChatInputArea.setVisibility(View.INVISIBLE);
                clInputStatusTip.setVisibility(View.VISIBLE);
                TextView tvStatusTip = (TextView) clInputStatusTip.findViewById(R.id.tv_input_status_tip);
                tvStatusTip.setText(hintStopSendMsg);
                this.hideCustomEmojiPanel();
                this.hideInputView();
            }
        } else {
            clInputStatusTip.setVisibility(View.VISIBLE);
            TextView tvStatusTip = (TextView) clInputStatusTip.findViewById(R.id.tv_input_status_tip);
            tvStatusTip.setText(hint);
            this.hideCustomEmojiPanel();
            this.hideInputView();
        }
    }



    /**
     * Posted 3000 ms after each accepted toggle. It unlocks the toggle and restores full opacity.
     */
    private Runnable sendRunnable = new Runnable() {
        @Override
        public void run() {
            isSending = false;
            ivCloseChat.setAlpha(1f);
        }
    };

    @Override
    protected PatChatAreaBaseView getPatBaseView(View rootView) {
        // Returns the view with id pat_chat_view under the given root, or null if the layout has
        // none.
        return rootView.findViewById(R.id.pat_chat_view);
    }
}
