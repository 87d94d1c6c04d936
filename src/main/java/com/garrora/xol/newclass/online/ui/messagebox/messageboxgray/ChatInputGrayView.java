/*
 * A chat input bar that switches between the system keyboard, an emotion panel and a quick-emotion
 * panel, and gates text sending by length and send rate. The click handler, the soft-keyboard
 * callbacks and the window/outside-click hooks all read and write the shared mInputState, and
 * report each transition through OnInputStateChangedListener. Text goes from the EditText through
 * checkSend's blank and rate checks to OnSendClickListener, and the field is cleared only if the
 * listener accepts it. The keyboard listener is registered when the view is attached, and its
 * context must be an AppCompatActivity.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.EmojiUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.softkeyboardlistener.SoftKeyBoardListener;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;

/**
 * Description: 自定义输入框View
 */

public class ChatInputGrayView extends FrameLayout implements EmotionView.OnEmotionClickListener, IInputView {

    //消息最大可输入字数
    private static final int MAX_INPUT_LENGTH = 100;

    /**
     * Current input mode, kept in mInputState; EMOTION and QUICKEMOTION are the two panel modes,
     * SYSTEM means the soft keyboard is up.
     */
    public enum InputState {
        EMOTION, //表情按钮被点击
        SYSTEM, //系统键盘上拉
        NONE,  //无输入
        QUICKEMOTION  //快捷表情展示
    }

    /**
     * Implemented by the host to resize its layout as the keyboard or panels appear and disappear.
     */
    public interface OnInputStateChangedListener {
        /**
         * 输入状态变化
         *
         * @param newState  改变之后的状态
         * @param lastState 改变之前的状态
         */
        void onInputStateChanged(InputState newState, InputState lastState);

        /**
         * 键盘高度变化
         *
         * @param height 键盘高度
         */
        void onKeyboardHeightChanged(int height);

        /**
         * 表情面板高度变化
         */
        void onEmotionHeightChanged();

    }

    /**
     * onSendRequest decides whether a message is accepted; onInputStart fires when input begins
     * from the NONE state.
     */
    public interface OnSendClickListener {
        /**
         * 触发了发送消息请求
         *
         * @param msg 发送的字符串
         * @return true表示符合条件，可以发送。false则不发送
         */
        boolean onSendRequest(String msg);

        void onSendRejected(String reason);

        void onInputStart();
    }

    public interface OnInputTextListener {
        void onChange(CharSequence text);
    }

    /**
     * Shows and hides the quick-emotion panel, which is used outside group-class lives.
     */
    public interface QuickEmotionListener {
        void onQuickEmotionClick();

        void showQuickEmotion();

        void hideQuickEmotion();
    }


    /**
     * Replaced by the ll_container child right after inflation, so setInputEnable enables and
     * disables that container, not the inflated root.
     */
    private View rootView;

    /**
     * 输入view（EditText）
     */
    private EditText inputView;
    /**
     * 输入法（软键盘）切换Icon
     */
    private ImageView ivKeyboardSwitch;

    /**
     * Plain text shown in place of the EditText while input is disabled.
     */
    private TextView tvFakeHint;

    /**
     * Remaining-character counter, visible only near the length limit.
     */
    private TextView mTextNum;

    private InputMethodManager inputMethodManager;

    private OnInputStateChangedListener mInputListener;

    private OnSendClickListener mOnSendListener;

    private OnInputTextListener onInputTextListener;

    private QuickEmotionListener quickEmotionListener;

    /**
     * Shared by the click handler, the keyboard callbacks and the focus hooks; most changes go
     * through setInputState so the switch icon stays in step.
     */
    private InputState mInputState = InputState.NONE;

    /**
     * Hint stashed while the field has focus, restored when it loses focus.
     */
    private String saveHint;

    /**
     * Last measured keyboard height; stays 0 until the keyboard has been shown with focus.
     */
    private int keyboardHeight = 0;

    /**
     * Set on a window focus change once a height is known, so the next keyboard-show event reuses
     * keyboardHeight instead of the reported height.
     */
    private boolean useRecordHeight = false;

    /**
     * Window in milliseconds for the rate limit: at most three accepted sends within 5000 ms.
     */
    private long mMessageTimeInterval = 5000;

    /**
     * Times of recent accepted sends, oldest first; checkSend trims it to three entries.
     */
    private ArrayList<Long> sendTimeRecord = new ArrayList<>();


    public ChatInputGrayView(Context context) {
        super(context);
        init();
    }

    public ChatInputGrayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatInputGrayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Phone and pad use different layouts, but both must contain the ids looked up below.
        if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PHONE) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_chat_input_gray_phone, this, true);
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_view_chat_input_gray_pad, this, true);
        }
        rootView = rootView.findViewById(R.id.ll_container);
        mTextNum = rootView.findViewById(R.id.tv_message_box_input_num);
        // 切换键盘与表情UI的图标View
        ivKeyboardSwitch = rootView.findViewById(R.id.iv_keyboard_switch);
        ivKeyboardSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When trackSwitch is set, the click is only reported to MethodAgent and the input
                // state is left unchanged.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Group-class lives toggle only between keyboard and emotion panel; other lives
                // also cycle NONE and QUICKEMOTION.
                if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.GROUP_CLASS) {
                    changeInputStateOnClick(v);
                } else {
                    if (mInputState == InputState.NONE) {
                        // Without a quick-emotion listener the NONE state is kept, so the click
                        // does nothing.
                        if (quickEmotionListener != null) {
                            quickEmotionListener.showQuickEmotion();
                            mInputState = InputState.QUICKEMOTION;
                        }
                    } else if (mInputState == InputState.QUICKEMOTION) {
                        if (quickEmotionListener != null) {
                            quickEmotionListener.hideQuickEmotion();
                            mInputState = InputState.NONE;
                        }
                    } else {
                        // From SYSTEM or EMOTION, fall back to the keyboard/emotion toggle and
                        // make sure the quick panel is closed.
                        changeInputStateOnClick(v);
                        if (quickEmotionListener != null) {
                            quickEmotionListener.hideQuickEmotion();
                        }
                    }
                }
            }
        });
        initInputView();
        // 模拟假输入框
        tvFakeHint = rootView.findViewById(R.id.tv_fake_hint);
        tvFakeHint.setOnClickListener(view -> MethodAgent.onViewClicked(view));
    }

    private void initInputView() {
        //输入框
        inputView = rootView.findViewById(R.id.et_message_box_input);
        // The length filter caps input at 100 chars. The second filter acts only when exactly a
        // two-char range equal to the marker pair is replaced: it returns the pair doubled, which
        // afterTextChanged then detects and strips.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_LENGTH), (source, start, end, dest, dstart, dend) -> {
            if ((dend - dstart == 2) && TextUtils.equals(dest.subSequence(dstart, dend).toString(), "\u20e3\ufe0f")) {
                return "\u20e3\ufe0f\u20e3\ufe0f";
            }
            return null;
        }});

        inputView.setOnFocusChangeListener((v, hasFocus) -> {
            // The hint is cleared while editing and restored from saveHint when focus leaves.
            if (hasFocus) {
                saveHint = inputView.getHint().toString();
                inputView.setHint("");
            } else {
                inputView.setHint(saveHint);
            }
        });
        // TextChanger
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter appears from 90 chars; e.g. 93 chars shows "7", and the value is clamped
                // so it never goes below "0".
                if (s.length() >= 90) {
                    mTextNum.setVisibility(View.VISIBLE);
                } else {
                    mTextNum.setVisibility(View.INVISIBLE);
                }
                mTextNum.setText(100 - s.length() > 0 ? (100 - s.length()) + "" : "0");
                if (onInputTextListener != null) {
                    onInputTextListener.onChange(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int selectIndex = inputView.getSelectionStart();
                String tempString = s.toString();
                // Looks for the doubled marker that the input filter inserts.
                int index = tempString.indexOf("\u20e3\ufe0f\u20e3\ufe0f");

                // index > 0 requires a char before the marker. The cut spans that char plus the
                // four marker chars; e.g. with index 3 it removes indices 2 to 6. replace() drops
                // every copy of that five-char substring.
                if (index > 0) {
                    String reallyChange = tempString.substring(index - 1, index + 4);
                    tempString = tempString.replace(reallyChange, "");
                    inputView.setText(tempString);
                    try {
                        // The cursor is moved back by the five removed chars; a position outside
                        // the new text throws, which is caught and logged.
                        inputView.setSelection(selectIndex - 5);
                    } catch (Exception e) {
                        OnlineLog.logI("ChatInputGrayView", "afterTextChanged", "exception:" + Log.getStackTraceString(e));
                        e.printStackTrace();
                    }
                }
            }
        });
        // 发送按键事件
        inputView.setOnEditorActionListener((v, actionId, event) -> {
            // Both the IME send action and a hardware Enter key send the message; returning true
            // consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                inputView.requestFocus();
                processSend();
                return true;
            }
            return false;
        });
        // 禁用浮现菜单
        inputView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        inputView.setLongClickable(false);
    }

    /**
     * 处理发送
     */
    private void processSend() {
        if (checkSend()) {
            // Text is passed through EmojiUtil before it is handed to the listener.
            String inputString = EmojiUtil.resolveToEmojiFromByte(inputView.getText().toString());
            // The field is cleared only when the listener accepts; on rejection the text stays for
            // editing.
            if (mOnSendListener != null && mOnSendListener.onSendRequest(inputString)) {
                inputView.setText("");
            }
        }
    }

    private boolean checkSend() {
        String input = inputView.getText().toString();
        // Whitespace-only text gets a rejection reason; fully empty text is refused silently.
        if (TextUtils.isEmpty(input.trim())) {
            if (mOnSendListener != null && !TextUtils.isEmpty(input)) {
                mOnSendListener.onSendRejected("不能发送空白消息");
            }
            return false;
        }
        // Keeps at most three timestamps, so index 0 is the oldest of the last three sends.
        while (sendTimeRecord.size() > 3) {
            sendTimeRecord.remove(0);
        }
        long currentTime = System.currentTimeMillis();
        // With fewer than three sends, 0 is used and the check always passes. Example: sends at 0,
        // 1000, 2000; at 4000 ms 4000-0 is not > 5000, so it is rejected; at 5001 ms it is
        // accepted and 5001 is appended.
        long lastPeriodMessageTime = sendTimeRecord.size() == 3 ? sendTimeRecord.get(0) : 0;
        if (currentTime - lastPeriodMessageTime > mMessageTimeInterval) {
            // The time is recorded before the listener is asked, so a send the listener refuses
            // still counts toward the limit; rejected attempts here are not recorded.
            sendTimeRecord.add(currentTime);
            return true;
        } else {
            if (mOnSendListener != null) {
                mOnSendListener.onSendRejected("发送太过频繁");
            }
            return false;
        }
    }

    public void setInputListener(OnInputStateChangedListener listener) {
        mInputListener = listener;
    }

    @Override
    public void setInputEnable(boolean canSend, String hint, String offHint) {
        rootView.setEnabled(canSend);
        ivKeyboardSwitch.setEnabled(canSend);
        // Disabling closes the quick panel, drops any active mode, hides the keyboard and swaps
        // the EditText for the fake hint.
        if(!canSend){
            if(null!= quickEmotionListener){
                quickEmotionListener.hideQuickEmotion();
            }
        }
        // An empty hint leaves the current hint in place.
        if (!TextUtils.isEmpty(hint)) {
            inputView.setHint(hint);
            tvFakeHint.setText(hint);
            saveHint = hint;
        }
        if (!canSend) {
            if (mInputState != InputState.NONE) {
                if (mInputListener != null) {
                    mInputListener.onInputStateChanged(InputState.NONE, mInputState);
                }
                processKeyBoard(false);
                setInputState(InputState.NONE);
            }
            inputView.setVisibility(INVISIBLE);
            inputView.setText("");
            tvFakeHint.setVisibility(VISIBLE);
            if(inputView.hasFocus()){
                // Posted so focus is cleared after the current visibility change has been applied.
                post(() -> inputView.clearFocus());
            }
        } else {
            inputView.setVisibility(VISIBLE);
            tvFakeHint.setVisibility(GONE);
        }
    }

    /**
     * Sends the emoji bean as a JSON string without checkSend's blank or rate checks, and ignores
     * the listener's answer. The state field is set directly, so the switch icon is not updated
     * and no state change is reported.
     */
    public void onQuickEmotionClick(CustomEmojiBean customEmojiBean) {
        if (mOnSendListener != null) {
            String customEmoji = GsonUtils.toJsonWithSerializeNulls(customEmojiBean);
            LogUtil.e("BSLog", () -> "emoji json value = " + customEmoji);
            mOnSendListener.onSendRequest(customEmoji);
        }
        if (null != quickEmotionListener) {
            quickEmotionListener.hideQuickEmotion();
        }
        mInputState = InputState.NONE;
    }

    private void changeInputStateOnClick(View v) {
        // From EMOTION or QUICKEMOTION this only opens the keyboard; the switch to SYSTEM happens
        // in keyBoardShow once the keyboard appears.
        if (mInputState != InputState.SYSTEM && mInputState != InputState.NONE) {
            processKeyBoard(true);
        } else {
            final InputState lastState = mInputState;
            setInputState(InputState.EMOTION);

            if (mInputListener != null) {
                mInputListener.onInputStateChanged(InputState.EMOTION, lastState);
            }
            // onInputStart fires only when leaving NONE, not when coming from the keyboard.
            if (mOnSendListener != null && lastState == InputState.NONE) {
                mOnSendListener.onInputStart();
            }
            // Focus is kept on the field while the panel shows, then the keyboard is hidden so the
            // panel takes its place.
            if (!inputView.hasFocus()) {
                inputView.requestFocus();
            }
            processKeyBoard(false);
        }
    }


    public void setInputState(InputState state) {
        mInputState = state;
        // In EMOTION the icon offers a switch back to the keyboard; in every other state it offers
        // the emotion panel.
        if (state == InputState.EMOTION) {
            ivKeyboardSwitch.setImageResource(R.drawable.online_selector_message_box_gray_keyboard);
        } else {
            ivKeyboardSwitch.setImageResource(R.drawable.online_selector_message_box_gray_emotion);
        }
    }


    @Override
    public void clearFocus() {
        if (inputView.hasFocus()) {
            inputView.clearFocus();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        // Once a height is known, the next keyboard-show reuses it instead of the reported value.
        if (keyboardHeight != 0) {
            useRecordHeight = true;
        }

        if (!hasWindowFocus && inputView.hasFocus()) {
            inputView.clearFocus();
            processKeyBoard(false);
            // The reset to NONE is applied only when an input listener is set.
            if (mInputListener != null) {
                mInputListener.onInputStateChanged(InputState.NONE, mInputState);
                setInputState(InputState.NONE);
            }
        }
    }

    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered once per attach; onDetachedFromWindow clears the field so the next attach
        // registers a fresh listener. The cast needs the context to be an AppCompatActivity.
        if (onSoftKeyBoardChangeListener == null) {
            onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    // Keyboard events are ignored unless this field has focus, so keyboards opened
                    // for other views do not change the state.
                    if (inputView != null&&inputView.hasFocus()) {
                        if (mInputListener != null) {
                            if (useRecordHeight) {
                                useRecordHeight = false;
                            } else {
                                keyboardHeight = height;
                            }
                            mInputListener.onKeyboardHeightChanged(keyboardHeight);
                            mInputListener.onInputStateChanged(InputState.SYSTEM, mInputState);
                        }
                        // Checked before setInputState, so onInputStart fires only on the NONE to
                        // SYSTEM step.
                        if (mOnSendListener != null && mInputState == InputState.NONE) {
                            mOnSendListener.onInputStart();
                        }
                        setInputState(InputState.SYSTEM);
                        if (quickEmotionListener != null) {
                            quickEmotionListener.hideQuickEmotion();
                        }
                    }
                }

                @Override
                public void keyBoardHide(int height) {
                    // Only a hide while in SYSTEM resets to NONE; a hide caused by opening the
                    // emotion panel leaves EMOTION in place.
                    if (mInputState == InputState.SYSTEM) {
                        if (mInputListener != null) {
                            mInputListener.onKeyboardHeightChanged(height);
                            mInputListener.onInputStateChanged(InputState.NONE, mInputState);
                        }
                        setInputState(InputState.NONE);
                    }
                }
            };
            SoftKeyBoardListener.setListener((AppCompatActivity) getContext(), onSoftKeyBoardChangeListener);
        }
    }

    public void processKeyBoard(boolean isOpen) {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (isOpen) {
            // The keyboard is toggled only while the input method reports itself active.
            if (inputMethodManager.isActive()) inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    public void onOutSideClickRequest() {
        // An open emotion panel is closed by state change; otherwise the keyboard is hidden and
        // keyBoardHide resets the state.
        if (mInputState == InputState.EMOTION) {
            if (mInputListener != null) {
                mInputListener.onInputStateChanged(InputState.NONE, mInputState);
            }
            setInputState(InputState.NONE);
        } else {
            processKeyBoard(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onSoftKeyBoardChangeListener = null;
    }

    @Override
    public void onEmotionClick(String emotion) {
        // Inserted at the cursor, so the input filters, including the 100-char limit, apply.
        inputView.getText().insert(inputView.getSelectionStart(), emotion);
    }

    @Override
    public void onSendClick() {
        processSend();
    }

    @Override
    public void onDeleteClick() {
        if (TextUtils.isEmpty(inputView.getText())) return;
        // Sends a synthetic DEL key-down so the field deletes as the soft keyboard would; it is
        // skipped when the field is empty.
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        inputView.dispatchKeyEvent(event);
    }

    @Override
    public void onDownClick() {
        if (mInputListener != null) mInputListener.onEmotionHeightChanged();
    }

    public void setOnSendClickListener(OnSendClickListener onSendListener) {
        mOnSendListener = onSendListener;
    }

    public void setOnInputTextListener(OnInputTextListener onInputTextListener) {
        this.onInputTextListener = onInputTextListener;
    }

    public void setQuickEmotionListener(QuickEmotionListener quickEmotionListener) {
        this.quickEmotionListener = quickEmotionListener;
    }

    public QuickEmotionListener getQuickEmotionListener() {
        return quickEmotionListener;
    }

}
