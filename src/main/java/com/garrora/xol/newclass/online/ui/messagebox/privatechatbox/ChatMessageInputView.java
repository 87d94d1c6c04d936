/*
 * Builds the input bar of a private chat box by inflating a layout and letting the user switch
 * between a voice recorder and a text field with an emoji button. Voice recordings and typed text
 * both leave through the send listener as message bundles. The text path tracks the current string
 * in onTextChanged, which drives the send icon and a countdown against a 100-character cap. Two
 * input filters enforce the cap, the first one only warning through the toaster. The chosen mode
 * is stored per live session in preferences and restored while the view is built. The custom emoji
 * panel is hidden or opened only through EmotionViewListener, which is shared with the voice view.
 */
package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.EmojiUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.ChatInputView;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.IChatInputView;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.InputMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.ScriptMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.TextMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.VoiceMessageBundle;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

/**
 * Desc: 辅导私聊输入框
 */

public class ChatMessageInputView extends FrameLayout implements IChatInputView, TextWatcher {

    /**
     * Per-live preference key, built when the class loads and rebuilt from the current live info
     * each time a view reads its input mode.
     */
    public static final String TAG = "ChatMessageInputView";
    private ImageView ivSwitch;
    private ImageView ivSend;
    private EditText etText;
    private ImageView ivFace;
    private ChatMessageVoiceInputView voiceInputView;

    private View layoutText;
    /**
     * Starts as TEXT without the text-mode visuals being applied. initInputMode depends on this
     * starting value to decide whether a toggle is needed.
     */
    private InputMode mInputMode = InputMode.INPUT_MODE_TEXT;
    private View contentView;
    private InputMethodManager inputMethodManager;
    private AppCompatActivity mActivity;

    private ChatInputView.OnSendClickListener mOnSendClickListener;
    private TextView tvNum;


    private RecordStateListener mRecordStateListener;
    private ChatMessageBoxView.ChatMessageBoxToaster mChatMessageBoxToaster;
    /**
     * Keeps its initial value; nothing in this class reads or reassigns it.
     */
    private int emotionViewHeight = 642;
    private boolean isEmotionShow;

    /**
     * Static, so every instance shares one key, and each new view overwrites it. For a liveId of
     * "123" the key is "123input_mode".
     */
    private static String sLIVE_ID_SP_KEY;
    private EmotionViewListener mEmotionViewListener;

    static {
        // Initial key only; initInputMode rebuilds it for the live current when a view is built.
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            sLIVE_ID_SP_KEY = AppGlobal.getInstance().getmLiveInfo().liveId + "input_mode";
        }
    }


    /**
     * Also hands the listener to the voice view, so both parts of the bar report to the same
     * emoji-panel owner. Setting it after construction still reaches the voice view, because the
     * view is inflated in initView.
     */
    public void setmEmotionViewListener(EmotionViewListener mEmotionViewListener) {
        this.mEmotionViewListener = mEmotionViewListener;
        if (voiceInputView != null) {
            voiceInputView.setmEmotionViewListener(mEmotionViewListener);
        }
    }

    public boolean isEmotionShow() {
        return isEmotionShow;
    }

    /**
     * The initial value is replaced in initView by the stored "mKeyBoardHeight" preference, which
     * falls back to 0 when nothing has been saved.
     */
    private int mKeyBoardHeight = 545;

    /**
     * 最新的输入的文本框里面的String
     */
    private String mStr;

    public ChatMessageInputView(Context context) {
        this(context, null);
    }

    public ChatMessageInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatMessageInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        // Casts the constructor's context, so the view must be created with an AppCompatActivity
        // context or construction throws ClassCastException.
        mActivity = (AppCompatActivity) context;
        mKeyBoardHeight = SpUtil.getInstance(mActivity).getIntValue("mKeyBoardHeight", 0);
        contentView = View.inflate(getContext(), R.layout.online_xolsc_view_message_box_chat_input, null);
        ivSwitch = (ImageView) contentView.findViewById(R.id.iv_message_box_input_switch);
        ivSend = (ImageView) contentView.findViewById(R.id.iv_message_box_input_send);
        ivFace = (ImageView) contentView.findViewById(R.id.iv_message_box_input_face);
        etText = (EditText) contentView.findViewById(R.id.et_message_box_input);
        tvNum = (TextView) contentView.findViewById(R.id.tv_message_box_input_num);
        voiceInputView = (ChatMessageVoiceInputView) contentView.findViewById(R.id.iv_message_box_input_voice);
        layoutText = contentView.findViewById(R.id.layout_message_box_text_input);

        addView(contentView);
        ivSwitch.setOnClickListener(this::switchInputMode);
        voiceInputView.setVoiceListener(new ChatMessageVoiceInputView.ChatVoiceListener() {
            @Override
            public void recordListener(String url, int voiceLength) {
                LogUtil.d(() -> "recordListener:" + url + "duration:" + voiceLength);
                VoiceMessageBundle messageBundle = new VoiceMessageBundle();
                messageBundle.mUrl = url;
                messageBundle.mVoiceLength = voiceLength;
                if (mOnSendClickListener != null) {
                    mOnSendClickListener.onSendClick(messageBundle);
                }
            }

            @Override
            public void recordPermissionDeny() {
                LogUtil.d(() -> "recordPermissionDeny");
            }

            @Override
            public void onRecordStart() {
                TrackManager.track("146-16", null);
                if (mRecordStateListener != null) {
                    mRecordStateListener.onRecordStart();
                }
                // Disables the face and switch buttons while recording, so the mode cannot change
                // or the emoji panel open mid-recording. onRecordStop enables them again.
                ivFace.setEnabled(false);
                ivSwitch.setEnabled(false);
            }

            @Override
            public void onRecordStop() {
                if (mRecordStateListener != null) {
                    mRecordStateListener.onRecordStop();
                }
                ivFace.setEnabled(true);
                ivSwitch.setEnabled(true);
            }


        });
        // Hides the soft keyboard first and then asks the listener to show the emoji panel. With
        // no listener, the failure is only logged.
        ivFace.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            processKeyBoard(false);
            if (mEmotionViewListener != null) {
                mEmotionViewListener.onClick();
            } else {
                AliyunLogManager.logger().addMainModule("辅导私聊")
                        .addSubModule("自定义表情键盘")
                        .addObjContent("弹出表情键盘失败")
                        .log();
            }
        });
        etText.addTextChangedListener(this);
        // Moves the hint into the view's tag while the field has focus and restores it from the
        // tag on blur. The placeholder therefore disappears during editing without being lost.
        etText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                if (etText.getTag() != null) {
                    etText.setHint(etText.getTag().toString());
                }
            } else {
                if (etText.getHint() != null) {
                    String s = etText.getHint().toString();
                    etText.setTag(s);
                }
                etText.setHint(null);
                if (mEmotionViewListener != null) {
                    mEmotionViewListener.hideCustomEmojiPanel();
                }
            }
        });
        // This field is filled by the instance initializer, which Java runs right after super()
        // and before initView. The array is therefore ready here.
        etText.setFilters(mInputFilters);

        etText.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            ivFace.setImageResource(R.drawable.online_selector_message_box_chat_input_face);
            LogUtil.e(TAG, () -> "onClick: etText");
            if (mEmotionViewListener != null) {
                mEmotionViewListener.hideCustomEmojiPanel();
            }
        });

        ivSend.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            processSend();
        });
        // Runs after every view is found and every listener is attached, because a mode switch
        // touches ivSwitch, ivSend, layoutText and voiceInputView.
        initInputMode();
        if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.SMALL_CLASS) {
            etText.setHint("请输入遇到的故障");
        }

    }

    /**
     * Restores the stored mode, defaulting to the VOICE ordinal. Trace with nothing stored: mode
     * becomes 1, which is not TEXT's 0, so switchToVoiceMode runs. mInputMode is TEXT, so one
     * toggle flips the view to voice and writes 1 back. Ordinals are what gets stored, so
     * reordering InputMode changes what saved values mean.
     */
    private void initInputMode() {
        if (AppGlobal.getInstance().getmLiveInfo() != null) {
            sLIVE_ID_SP_KEY = AppGlobal.getInstance().getmLiveInfo().liveId + "input_mode";
        }
        int mode = SpUtil.getInstance(getContext())
                .getIntValue(sLIVE_ID_SP_KEY, InputMode.INPUT_MODE_VOICE.ordinal());
        if (mode == InputMode.INPUT_MODE_TEXT.ordinal()) {
            switchToTextMode();
        } else {
            switchToVoiceMode();
        }
    }

    /**
     * Toggles only when the current mode differs. This keeps a repeated call from flipping the
     * view back.
     */
    private void switchToTextMode() {
        if (mInputMode == InputMode.INPUT_MODE_VOICE) {
            switchInputMode(null);
        }
    }

    private void switchToVoiceMode() {
        if (mInputMode == InputMode.INPUT_MODE_TEXT) {
            switchInputMode(null);
        }
    }


    /**
     * Each call flips between the two modes, hides the emoji panel and logs a track event,
     * including the toggle made during initialization. The View argument is ignored, which lets
     * this method serve as the click handler and also be called with null. Every flip saves the
     * new mode under the shared per-live key.
     */
    public void switchInputMode(View view) {
        if (mEmotionViewListener != null) {
            mEmotionViewListener.hideCustomEmojiPanel();
        }
        TrackManager.track("146-17", null);
        switch (mInputMode) {
            case INPUT_MODE_TEXT:
                mInputMode = InputMode.INPUT_MODE_VOICE;
                voiceInputView.showVoiceInputView();
                layoutText.setVisibility(GONE);
                ivSend.setVisibility(GONE);

                ivSwitch.setImageResource(R.drawable.online_selector_keyboard_private_box);
                SpUtil.getInstance(getContext()).put(sLIVE_ID_SP_KEY, InputMode.INPUT_MODE_VOICE.ordinal());
                break;

            case INPUT_MODE_VOICE:
                mInputMode = InputMode.INPUT_MODE_TEXT;
                voiceInputView.hideVoiceInputView();
                layoutText.setVisibility(VISIBLE);
                ivSend.setVisibility(VISIBLE);

                ivSwitch.setImageResource(R.drawable.online_selector_message_box_chat_input_voice);
                SpUtil.getInstance(getContext()).put(sLIVE_ID_SP_KEY, InputMode.INPUT_MODE_TEXT.ordinal());
                break;

            default:
                break;
        }
    }

    /**
     * Sends nothing while the text is null or empty, showing a toast if a toaster is set.
     * Otherwise it converts the text through EmojiUtil and sends it. The field is cleared only
     * when a send listener exists.
     */
    private void processSend() {
        if (mEmotionViewListener != null) {
            mEmotionViewListener.hideCustomEmojiPanel();
        }
        if (mStr == null || mStr.length() == 0) {
            if (mChatMessageBoxToaster != null) {
                mChatMessageBoxToaster.showToast("内容为空不能发送");
            }
            return;
        }

        if (mOnSendClickListener != null) {
            // One TextMessageBundle is created lazily and reused, so the listener receives the
            // same object on every send, and the next send overwrites its text.
            if (mTextMessageBundle == null) {
                mTextMessageBundle = new TextMessageBundle();
            }
            String temp = EmojiUtil.resolveToEmojiFromByte(mStr);
            mTextMessageBundle.text = temp;
            mOnSendClickListener.onSendClick(mTextMessageBundle);
            mStr = "";
            // Clearing the field triggers onTextChanged. That sets mStr to "" again, resets the
            // counter to 100 and switches the send icon.
            etText.setText("");
        }
    }

    /**
     * Deletes like a soft-keyboard backspace by sending a synthetic DEL key-down to the EditText.
     * It returns early while no text change has happened yet.
     */
    private void processDelete() {
        if (mStr == null) {
            return;
        }
        KeyEvent kevent = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        etText.dispatchKeyEvent(kevent);
    }

    @Override
    public void setChatInputFocusable(boolean focusable) {

    }

    @Override
    public void setVisible(int visible) {

    }

    @Override
    public void release() {

    }

    @Override
    public void setViewGroup(final ViewGroup viewGroup, final ChatInputView.OnUpDownListener onUpDownListener) {

    }

    @Override
    public void setMode(ChatInputView.ChatInputMode mode, List<ScriptMessageBundle> scriptMessageBundleList) {

    }

    @Override
    public void setOnSendClickListener(ChatInputView.OnSendClickListener onSendClickListener) {
        mOnSendClickListener = onSendClickListener;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * The icon switches in two cases: when the first character goes into an empty field (start 0,
     * before 0), and when the field becomes empty after removing text. The counter shows 100 minus
     * the length. For example, 37 characters show "63" in white, and 100 characters show "0" in
     * red.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //切换发送按钮图标，并更新剩余字数
        mStr = s.toString();
        if (s.length() >= 1 && start == 0 && before == 0) {
            if (ivSend != null) {
                ivSend.setImageResource(R.drawable.online_message_private_tutor_send_gray);
            }
        } else if (s.length() == 0 && before >= 1) {
            if (ivSend != null) {
                ivSend.setImageResource(R.drawable.online_message_private_tutor_send_gray_press);
            }
        }
        if (mStr.length() >= 100) {
            tvNum.setTextColor(Color.RED);
        } else {
            tvNum.setTextColor(Color.parseColor("#ffffff"));
        }
        tvNum.setText(String.valueOf(100 - mStr.length()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void hideEmotionView() {

    }


    /**
     * Gets the input method service lazily on first use. With true, it hides the emoji panel and
     * toggles the soft input, which shows it when hidden and hides it when shown, but only while
     * the service reports active. With false, it hides the keyboard for etText's window.
     */
    @Override
    public void processKeyBoard(boolean showEmotion) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (showEmotion) {

            if (mEmotionViewListener != null) {
                mEmotionViewListener.hideCustomEmojiPanel();
            }
            if (inputMethodManager.isActive()) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            inputMethodManager.hideSoftInputFromWindow(etText.getWindowToken(), 0);
        }
    }


    public void resizeEmojiView() {
    }

    /**
     * Asks for focus only when the field lacks it. Gaining focus fires the focus listener, which
     * clears the hint and hides the emoji panel.
     */
    private void setEditTextFocus() {
        if (!etText.hasFocus()) {
            etText.setFocusable(true);
            etText.requestFocus();
        }
    }

    @Override
    public void closeKeyBoard() {
    }


    public void setmRecordStateListener(RecordStateListener mRecordStateListener) {
        this.mRecordStateListener = mRecordStateListener;
    }

    public interface RecordStateListener {
        void onRecordStart();

        void onRecordStop();
    }

    public interface OnSendClickListener {
        void onSendClick(InputMessageBundle bundle);
    }

    public void setmChatMessageBoxToaster(ChatMessageBoxView.ChatMessageBoxToaster mChatMessageBoxToaster) {
        this.mChatMessageBoxToaster = mChatMessageBoxToaster;
    }

    @Override
    public void startForbiddenCountDown() {

    }

    /**
     * Created on the first successful send and kept for later sends; see processSend.
     */
    private TextMessageBundle mTextMessageBundle;

    private InputFilter[] mInputFilters;

    {
        // Filters run in array order, so the warning filter sees the full untruncated insertion
        // before LengthFilter(100) cuts it down. The first filter returns the source unchanged and
        // never blocks input itself.
        mInputFilters = new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Counts the text after the replacement. With 98 characters present,
                        // inserting a 3-character source gives 101 and shows the toast.
                        if (dest.length() - (dend - dstart) + (end - start) > 100 && mChatMessageBoxToaster != null) {
                            mChatMessageBoxToaster.showToast("超出字数上限");
                        }
                        return source;
                    }
                },
                new InputFilter.LengthFilter(100)};
    }

    /**
     * Only the ordinals of these constants are persisted; see initInputMode.
     */
    public enum InputMode {
        INPUT_MODE_TEXT,
        INPUT_MODE_VOICE
    }

    public interface EmotionViewListener {
        void hideCustomEmojiPanel();

        void onClick();
    }

    /**
     * Returns null, so callers of this interface method get no rectangle from this view.
     */
    @Override
    public RectF getChangeEmojiRect() {
        return null;
    }
}
