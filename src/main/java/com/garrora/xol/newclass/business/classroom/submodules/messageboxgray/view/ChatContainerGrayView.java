package com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.model.bundle.ExcitationMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.adapter.CustomEmojiAdapter;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatInputGrayView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.ChatMessageBoxGrayView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.EmotionView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.IInputView;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.IMessageBox;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.IMessageBoxKeyboardManager;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.IMessage;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.List;

/**
 * Chat panel that slides between EXPAND (box shown) and HIDDEN (box moved right and gone). It
 * hosts the message list, the input, the emoji panel, the quick emoji list and two toast lines. It
 * starts HIDDEN, because initToggleIn runs during construction.
 */
public class ChatContainerGrayView extends ConstraintLayout implements IMessageBox, IInputView, IMessageBoxKeyboardManager {
    /**
     * Duration in ms used by showToast(String).
     */
    public static long DEFAULT_TIME = 5000;
    /**
     * A negative timeout passed to showToast makes the toast sticky.
     */
    public static long TIME_FORVER = -1;
    /**
     * Must start as EXPAND. initToggleIn returns early when the state is already HIDDEN, so
     * starting HIDDEN would skip the initial offset and icon setup.
     */
    private ToggleState mToggleState = ToggleState.EXPAND;
    /**
     * Written by toggleIn only while isAnswer is set. processToggle(false) reopens the box only
     * when this differs from the current state. For example, if the box is EXPAND when the
     * question starts, this holds EXPAND and the state becomes HIDDEN, so the box reopens
     * afterwards. If the box was already HIDDEN, both are HIDDEN and it stays closed.
     */
    private ToggleState mPreToggleState = ToggleState.EXPAND;
    private View rootView;
    private ChatMessageBoxGrayView mMessageBox;
    private View clBoxArea;
    private EmotionView emotionView;
    private ChatInputGrayView chatInput;
    private ToastManager mToastManager;
    private ToastManager mHiddenToastManager;
    private View mToggle;
    private TextView mToggleTv;
    private View mToggleBag;
    private View mMsgIndicator;
    /**
     * Counts messages that arrive while HIDDEN, excluding ExcitationMessageBundle. Any message
     * while EXPAND, or a toggleOut, resets it to 0. The indicator shows at 5 or more.
     */
    private int mUnreadMsgCount = 0;
    /**
     * Keyboard height in px; 0 means unknown.
     */
    private int mKeyBoardHeight;
    private RecyclerView mRvQuickEmotion;
    private CustomEmojiAdapter mAdapter;
    private OnMessageSendListener messageSendListener;

    private void initQuickEmotion() {
        mAdapter = new CustomEmojiAdapter(EmotionView.QUICK_EMOTION_CUSTOM_EMOJI_LIST, getContext());
        mAdapter.setmListener(new CustomEmojiAdapter.OnItemClickListener() {
            @Override
            public void onClick(CustomEmojiBean customEmojiBean) {
                if (chatInput != null) {
                    chatInput.onQuickEmotionClick(customEmojiBean);
                    HashMap<String, String> map = new HashMap<>();
                    // 1-based position in the quick emoji list; a bean not in the list yields 0.
                    map.put("quickSendMemeType", String.valueOf(EmotionView.QUICK_EMOTION_CUSTOM_EMOJI_LIST.indexOf(customEmojiBean) + 1));
                    TrackManager.clickTrackNew("click_quickSendmmNew", map, null, false);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvQuickEmotion.setLayoutManager(manager);
        mRvQuickEmotion.setAdapter(mAdapter);
        // The quick emoji list is driven by the input only outside GROUP_CLASS. Without this
        // listener, toggleIn skips its quick emoji reset.
        if (chatInput != null && AppGlobal.getInstance().getmLiveInfo().getLiveType() != LiveInfo.LiveType.GROUP_CLASS) {
            chatInput.setQuickEmotionListener(new ChatInputGrayView.QuickEmotionListener() {
                @Override
                public void showQuickEmotion() {
                    mRvQuickEmotion.setVisibility(VISIBLE);
                }

                @Override
                public void hideQuickEmotion() {
                    mRvQuickEmotion.setVisibility(GONE);
                }

                @Override
                public void onQuickEmotionClick() {
                }
            });
        }
    }

    /**
     * 出题模式下不允许手动展开/收起
     */
    private boolean isAnswer;

    public void setAnswer(boolean answer) {
        isAnswer = answer;
    }

    public ChatContainerGrayView(Context context) {
        super(context);
        init();
    }

    public ChatContainerGrayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatContainerGrayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_chat_container_gray_phone, this, true);
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_chat_container_gray_pad, this, true);
        }
        // A value of 0 means no height has been saved. In that case resizeHeight is skipped and
        // showKeyboard falls back to the emotion view's measured height.
        mKeyBoardHeight = SpUtil.getInstance(getContext()).getIntValue("mKeyBoardHeight", 0);
        mMessageBox = rootView.findViewById(R.id.chat_message_box_view);
        clBoxArea = rootView.findViewById(R.id.cl_box_area);
        emotionView = rootView.findViewById(R.id.keyboard_area);
        if (mKeyBoardHeight != 0) {
            emotionView.resizeHeight(mKeyBoardHeight);
        }
        TextView tvToast = rootView.findViewById(R.id.tv_toast);
        mToastManager = new ToastManager(tvToast);
        TextView tv_hide_toast = rootView.findViewById(R.id.tv_hide_toast);
        mHiddenToastManager = new ToastManager(tv_hide_toast);
        mToggle = rootView.findViewById(R.id.iv_toggle);
        mToggleTv = rootView.findViewById(R.id.tv_toggle);
        mToggleBag = rootView.findViewById(R.id.v_toggle_bg);
        mMsgIndicator = rootView.findViewById(R.id.iv_msg_indicator);
        mToggleBag.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Drops clicks within 500 ms of the last accepted one, so the 250 ms toggle animation
            // is not restarted mid-way. mClickToggleTime starts at 0, so the first click always
            // passes.
            if (System.currentTimeMillis() - mClickToggleTime > 500) {
                mClickToggleTime = System.currentTimeMillis();
                toggle();
            }
        });
        mRvQuickEmotion = rootView.findViewById(R.id.rv_quick_emotion);
        // Order matters. initQuickEmotion reads chatInput, which initInputView sets. initToggleIn
        // needs mToggle, mToggleTv and mHiddenToastManager, which are assigned above.
        initChatView();
        initInputView();
        initQuickEmotion();
        initToggleIn();
        AppGlobal.getInstance().getmLiveInfo();
    }

    private long mClickToggleTime;

    /**
     * 修改消息盒子的高度
     */
    public void setMessageBoxHeight(int height) {
        if (mMessageBox != null) {
            mMessageBox.getLayoutParams().height = height;
        }
    }

    /**
     * true closes the box. false restores it only if toggleIn recorded a different earlier state
     * while isAnswer was set.
     */
    public void processToggle(boolean isQuestionState) {
        if (isQuestionState) {
            toggleIn();
        } else {
            if (mPreToggleState != mToggleState) {
                toggleOut();
            }
        }
    }

    private boolean isInteracting;

    /**
     * true means an interaction is in progress: the toggle controls, the indicator and the box
     * area are hidden. On false, the box returns only when the state is EXPAND.
     */
    public void setToggleVisibility(boolean show) {
        isInteracting = show;
        mToggle.setVisibility(show ? INVISIBLE : VISIBLE);
        mToggleBag.setVisibility(show ? INVISIBLE : VISIBLE);
        mToggleTv.setVisibility(show ? INVISIBLE : VISIBLE);
        if (show) {
            mMsgIndicator.setVisibility(INVISIBLE);
        } else {
            if (mUnreadMsgCount >= 5 && mToggleState == ToggleState.HIDDEN && mToggleBag.getVisibility() == VISIBLE) {
                mMsgIndicator.setVisibility(VISIBLE);
            }
        }
        if (show) {
            clBoxArea.setVisibility(GONE);

        } else {
            if (mToggleState == ToggleState.EXPAND) {
                clBoxArea.setVisibility(VISIBLE);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initInputView() {
        chatInput = findViewById(R.id.input_view);
        emotionView.setmListener(chatInput);
        // Outside taps on the root close the input. The root stays non-clickable until
        // showKeyboard(true), so it does not swallow touches when no input is open.
        rootView.setOnClickListener(this::requestHideKeyboard);
        rootView.setClickable(false);
        chatInput.setOnInputTextListener(new ChatInputGrayView.OnInputTextListener() {
            @Override
            public void onChange(CharSequence text) {
                if (text != null && text.length() > 0) {
                    emotionView.setHighBackTextSend(true);
                } else {
                    emotionView.setHighBackTextSend(false);
                }
            }
        });
        chatInput.setOnSendClickListener(new ChatInputGrayView.OnSendClickListener() {
            @Override
            public void onSendRejected(String reason) {
                mToastManager.showToast(reason);
            }

            @Override
            public boolean onSendRequest(String word) {
                // Returns false when no listener is set; the listener decides whether the word is
                // accepted.
                return messageSendListener != null && messageSendListener.onMessageSend(word);
            }

            @Override
            public void onInputStart() {
                mMessageBox.scrollToBottom();
            }
        });
        chatInput.setInputListener(new ChatInputGrayView.OnInputStateChangedListener() {
            @Override
            public void onInputStateChanged(ChatInputGrayView.InputState pending, ChatInputGrayView.InputState preState) {
                emotionView.setVisibility(pending == ChatInputGrayView.InputState.EMOTION ? VISIBLE : INVISIBLE);
                if (pending != ChatInputGrayView.InputState.NONE) {
                    showKeyboard(true);
                } else {
                    showKeyboard(false);
                    chatInput.clearFocus();
                }
            }

            @Override
            public void onKeyboardHeightChanged(int height) {
                emotionView.resizeHeight(height);
                mKeyBoardHeight = height;
            }

            @Override
            public void onEmotionHeightChanged() {
                hideKeyboard();
            }
        });
    }

    @Override
    public void requestHideKeyboard(View view) {
        chatInput.onOutSideClickRequest();
    }

    private void initChatView() {
        mMessageBox.setResendListener(message -> {
            if (messageSendListener != null)
                messageSendListener.onMessageResend(message);
        });
    }

    private void showKeyboard(boolean show) {
        // Example: keyboard 800 px, and 5 dp at density 3 is 15 px. The box moves up 785 px and
        // the emotion panel moves up 800 px, so the box sits 5 dp lower than the panel top.
        int keyboardHeight = mKeyBoardHeight != 0 ? mKeyBoardHeight : emotionView.getHeight();
        int translate = show ? -keyboardHeight + DensityUtil.dip2px(getContext(), 5) : 0;
        clBoxArea.setTranslationY(translate);
        emotionView.setTranslationY(show ? -keyboardHeight : 0);
        rootView.setClickable(show);
        // While an interaction runs, setToggleVisibility owns the toggle controls' visibility;
        // only the enabled state changes here.
        if (!isInteracting) {
            mToggle.setVisibility(show ? INVISIBLE : VISIBLE);
            mToggleBag.setVisibility(show ? INVISIBLE : VISIBLE);
            mToggleTv.setVisibility(show ? INVISIBLE : VISIBLE);
        }
        mToggle.setEnabled(!show);
    }

    private void hideKeyboard() {
        emotionView.setTranslationY(0);
        clBoxArea.setTranslationY(0);
        mToggle.setVisibility(VISIBLE);
        mToggleBag.setVisibility(VISIBLE);
        mToggleTv.setVisibility(VISIBLE);
        mToggle.setEnabled(true);
    }

    /**
     * Manual toggling is ignored in answer mode.
     */
    private void toggle() {
        if (isAnswer) {
            return;
        }
        switch (mToggleState) {
            case HIDDEN:
                toggleOut();
                break;
            case EXPAND:
                toggleIn();
                break;
        }

    }

   /**
    * No-op when already EXPAND. The box is made visible before animating, because toggleIn leaves
    * it GONE. Opening also clears the unread count and the hidden-state toast.
    */
   public void toggleOut() {
        if (mToggleState == ToggleState.EXPAND) {
            return;
        }
        mToggleState = ToggleState.EXPAND;
        clBoxArea.setVisibility(VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator chatboxOut = ObjectAnimator.ofFloat(clBoxArea, "alpha", 0, 1);
        // Slides in from the toggle button's width, not from the 288 dp offset set by
        // initToggleIn, so the first open jumps to that start position.
        ObjectAnimator boxTranslation = ObjectAnimator.ofFloat(clBoxArea, "translationX", mToggle.getWidth(), 0);
        animatorSet.setDuration(250);
        animatorSet.playTogether(chatboxOut, boxTranslation);
        animatorSet.start();
        ((ImageView) mToggle).setImageResource(R.drawable.online_message_toggle_expand);
        if (mToggleTv != null) {
            mToggleTv.setText(R.string.online_xolsc_retract);
        }
        mMsgIndicator.setVisibility(GONE);
        mUnreadMsgCount = 0;
        mHiddenToastManager.hide();
    }

    /**
     * Sets the initial HIDDEN state without animation by pushing the box 288 dp to the right; its
     * visibility is left as the layout sets it.
     */
    private void initToggleIn() {
        if (mToggleState == ToggleState.HIDDEN) {
            return;
        }
        mToggleState = ToggleState.HIDDEN;
        clBoxArea.setTranslationX(DensityUtil.dip2px(getContext(), 288.0F));
        ((ImageView) mToggle).setImageResource(R.drawable.online_message_toggle_hide);
        if (mToggleTv != null) {
            mToggleTv.setText(R.string.online_xolsc_discuss);
        }
        mHiddenToastManager.hide();
    }

    public void toggleIn() {
        if (isAnswer) {
            // Recorded before the HIDDEN early return, so an already hidden box records HIDDEN and
            // is not reopened later.
            mPreToggleState = mToggleState;
        }
        if (mToggleState == ToggleState.HIDDEN) {
            return;
        }
        mToggleState = ToggleState.HIDDEN;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator chatboxIn = ObjectAnimator.ofFloat(clBoxArea, "alpha", 1, 0);
        ObjectAnimator boxTranslation = ObjectAnimator.ofFloat(clBoxArea, "translationX", 0, mToggle.getWidth());
        animatorSet.setDuration(250);
        animatorSet.playTogether(chatboxIn, boxTranslation);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE is applied only after the fade ends, so the animation stays visible.
                clBoxArea.setVisibility(GONE);
            }
        });
        animatorSet.start();
        ((ImageView) mToggle).setImageResource(R.drawable.online_message_toggle_hide);
        if (mToggleTv != null) {
            mToggleTv.setText(R.string.online_xolsc_discuss);
        }
        mHiddenToastManager.hide();
        //隐藏快速交流
        if (chatInput != null && chatInput.getQuickEmotionListener() != null) {
            chatInput.getQuickEmotionListener().hideQuickEmotion();
            chatInput.setInputState(ChatInputGrayView.InputState.NONE);
        }
    }

    @Override
    public void addMessage(IMessage message, boolean withAnim) {
        if (mToggleState == ToggleState.HIDDEN) {
            if (!(message instanceof ExcitationMessageBundle)) {
                mUnreadMsgCount++;
            }
        } else {
            mUnreadMsgCount = 0;
        }
        // The indicator needs 5 or more unread messages, a hidden box and a visible toggle
        // background; setToggleVisibility applies the same rule.
        if (mUnreadMsgCount >= 5 && mToggleState == ToggleState.HIDDEN && mToggleBag.getVisibility() == VISIBLE) {
            mMsgIndicator.setVisibility(VISIBLE);
        }
        boolean isBottom = mMessageBox.isBottom();
        // Animates when the caller asks, or when the list is already at the bottom.
        mMessageBox.addMessage(message, withAnim || isBottom ? true : false);
    }

    @Override
    public void addMessagesInHead(List<IMessage> message, boolean hasMore) {
        mMessageBox.addMessagesInHead(message, hasMore);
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

    public OnMessageSendListener getMessageSendLisener() {
        return messageSendListener;
    }

    public void setOnMessageSendListener(OnMessageSendListener messageSendListener) {
        this.messageSendListener = messageSendListener;
    }

    @Override
    public void setInputEnable(boolean enable, String hint, String toast) {
        chatInput.setInputEnable(enable, hint, toast);
        // While the box is hidden, the toast is mirrored on the hidden toast line; toggleOut and
        // toggleIn clear it.
        if (!TextUtils.isEmpty(toast) && mToggleState == ToggleState.HIDDEN) {
            mHiddenToastManager.showToast(toast);
        }
    }

    public void showToast(String word, long timeout) {
        mToastManager.showToast(word, timeout);
    }

    public boolean getToggleBagIsVisible() {
        return mToggleBag != null && (mToggleBag.getVisibility() == VISIBLE);
    }

    public enum ToggleState {
        EXPAND, HIDDEN
    }

    public interface OnMessageSendListener {
        boolean onMessageSend(String word);

        void onMessageResend(IMessage message);
    }

    /**
     * Drives one TextView. Timed toasts hide through a Handler bound to the looper of the thread
     * that builds the view. A sticky toast stays until hide() is called or an empty word is shown.
     */
    public class ToastManager {
        TextView tv;
        private boolean sticky;
        private Runnable task;
        private Handler mHandler;

        public ToastManager(TextView tv) {
            this.tv = tv;
            mHandler = new Handler();
        }

        /**
         * An empty word hides. A positive time shows the word and hides it after time ms, unless a
         * sticky toast is up, in which case it is ignored. A negative time shows a sticky toast. A
         * time of 0 does nothing.
         */
        void showToast(String word, long time) {
            if (TextUtils.isEmpty(word)) {
                hide();
                return;
            }
            if (time > 0 && !sticky) {
                tv.setVisibility(VISIBLE);
                sticky = false;
                // Cancels the previous pending hide, so an older timer cannot cut the new toast
                // short.
                if (task != null) {
                    mHandler.removeCallbacks(task);
                }
                task = () -> {
                    hide();
                };
                mHandler.postDelayed(task, time);
                tv.setText(word);
            } else if (time < 0) {
                sticky = true;
                tv.setText(word);
                tv.setVisibility(VISIBLE);
            }
        }

        void showToast(String word) {
            showToast(word, DEFAULT_TIME);
        }


        /**
         * Also clears sticky, so the next timed toast can show.
         */
        void hide() {
            sticky = false;
            tv.setVisibility(GONE);
            if (task != null) {
                mHandler.removeCallbacks(task);
            }
            task = null;
        }
    }
}
