/*
 * Chat input overlay that lifts its content panel above the soft keyboard, limits and counts typed
 * characters, and hands text to a CustomChatInputViewListener. Text reaches processSend from the
 * send button or the IME send/Enter action. checkSend then rejects blank text and allows at most
 * three sends in any five-second span, using sendTimeRecord, before the listener gets the
 * EmojiUtil-converted text. Attaching focuses the field, opens the keyboard and sets the window to
 * SOFT_INPUT_ADJUST_NOTHING; detaching dismisses HeightProvider and restores ADJUST_RESIZE.
 * getContext() is cast to Activity in several places, so the view needs an Activity context.
 */
package com.garrora.xol.newclass.online.ui.messagebox.messageboxgray;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.utility.EmojiUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.ui.messagebox.KeyBoardUtil;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.HeightProvider;
import com.garrora.xol.newclass.online.ui.messagebox.messageboxgray.model.CustomEmojiBean;
import com.garrora.xol.newclass.online.ui.widget.MouseSafeEditText;
import com.garrora.xol.newclass.online.ui.widget.SafeArrowKeyMovementMethod;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;

public class CustomChatInputView extends ConstraintLayout {
    public final static String TAG = "CustomChatInputView";

    private View rootView;
    private MouseSafeEditText inputView;
    private View clContent;
    private TextView tvTextCountTip;
    private TextView tvCustomSend;
    private View viewOutSideArea;

    /**
     * Created lazily in initSoftKeyboardHide and nulled on detach, so a later init builds a fresh
     * one.
     */
    private HeightProvider heightProvider;

    /**
     * Shown as the hint only while the field is unfocused; focusing clears the hint.
     */
    private String saveHint;

    private CustomChatInputViewListener customChatInputViewListener;

    /**
     * 发送时间间隔
     */
    private long mMessageTimeInterval = 5 * 1000;
    /**
     * Timestamps of accepted sends, oldest first, shared by checkSend and checkCustomEmojiSend. It
     * is trimmed to three entries before each check, so both kinds of send count against one
     * limit.
     */
    private ArrayList<Long> sendTimeRecord = new ArrayList<>();

    /**
     * Static, so a value read from server config by any instance applies to all; 25 is used when
     * no config is present. Both the LengthFilter and the "n/max" counter read it.
     */
    private static int MAX_INPUT_LENGTH = 25;

    public CustomChatInputView(Context context) {
        super(context);
        init();
    }

    public CustomChatInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The views must be looked up before initListener and initInputView use them. MAX_INPUT_LENGTH
     * must be set before initInputView, because the LengthFilter captures its value once.
     */
    private void init() {
        LogUtil.e(TAG, () -> "init....");

        rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_business_custom_chat_input_view, this, true);
        // Setting a click listener makes the root clickable, so taps on empty areas are consumed
        // here and do not reach views behind the overlay.
        rootView.setOnClickListener(v -> MethodAgent.onViewClicked(v));

        clContent = (View) rootView.findViewById(R.id.cl_content);
        tvTextCountTip = (TextView) rootView.findViewById(R.id.tv_text_count_tip);
        tvCustomSend = (TextView) rootView.findViewById(R.id.tv_custom_send);
        inputView = (MouseSafeEditText) rootView.findViewById(R.id.et_custom_input);
        inputView.setMovementMethod(SafeArrowKeyMovementMethod.getInstance());

        viewOutSideArea = rootView.findViewById(R.id.view_outside_area);

        // 初始化输入框字数
        if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig != null) {
            MAX_INPUT_LENGTH = AppGlobal.getInstance().getServerConfig().mClassConfig.recordChatEnable.chatLimit;
        }

        initSoftKeyboardHide();

        initListener();

        initInputView();
    }

    private void initSoftKeyboardHide() {
        if (heightProvider == null) {
            // The cast throws ClassCastException unless the context is an Activity.
            heightProvider = new HeightProvider((Activity) getContext());
        }

        heightProvider.init().setHeightListener(new HeightProvider.HeightListener() {
            @Override
            public void onHeightChanged(int height) {
                LogUtil.e(TAG, () -> "height == " + height);

                // 减去底部导航栏的高度
                int bottomStatusHeight = KeyBoardUtil.getBottomStatusHeight(getContext());

                LogUtil.e(TAG, () -> "bottomNavHeight == " + bottomStatusHeight);

                // Raises the panel by the keyboard height plus the bottom bar. For example, height
                // 600 and bar 120 give translationY -720, and height 0 moves it back to just above
                // the bar.
                clContent.setTranslationY(-height - bottomStatusHeight);
            }
        });
    }

    private void initListener() {
        viewOutSideArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // While trackSwitch is on, taps are only reported to MethodAgent and the
                // outside-tap action is skipped; the send button below follows the same rule.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                onOutSideClick();

            }
        });

        tvCustomSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                processSend(true);

            }
        });
    }

    private void initInputView() {
        LogUtil.e(TAG, () -> "init Input view");
        inputView.setEnabled(true);

        // Matches the send button state to any text already present, because onTextChanged only
        // fires on later edits.
        if (inputView.getText().length() > 0) {
            setSendButtonEnable();
        } else {
            setSendButtonDisable();
        }

        // Filters run in order, length first. The second filter fires when an edit replaces
        // exactly the two-char sourceStr already in the field, such as deleting it. It then writes
        // the four-char inputStr instead, and afterTextChanged removes that along with the char
        // before it.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_LENGTH), new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //重复发送的连续emoji表情
                String sourceStr = "\u20e3\ufe0f";
                String inputStr = "\u20e3\ufe0f\u20e3\ufe0f";
                if ((dend - dstart == 2) && TextUtils.equals(dest.subSequence(dstart, dend).toString(), sourceStr)) {
                    return inputStr;
                }
                return null;
            }
        }});

        inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // An empty hint while focused; the saved hint comes back on blur.
                    inputView.setHint("");
                } else {
                    inputView.setHint(saveHint);
                }
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter text such as "12/25", updated on every edit.
                tvTextCountTip.setText(s.length() + "/" + MAX_INPUT_LENGTH);

                // The red threshold is a fixed 50 characters, independent of MAX_INPUT_LENGTH.
                if (s.length() >= 50) {
                    tvTextCountTip.setTextColor(Color.parseColor("#F2555F"));
                } else {
                    tvTextCountTip.setTextColor(Color.parseColor("#59FFFFFF"));
                }

                if (s.length() > 0) {
                    setSendButtonEnable();
                } else {
                    setSendButtonDisable();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //删除重复的表情字串及其前一个字符
                String chatText = s.toString();
                // The cursor is read before setText, which moves it, so the old position can be
                // restored minus the removed length.
                int cursorPosition = inputView.getSelectionStart();
                String sourceStr = "\u20e3\ufe0f\u20e3\ufe0f";
                int sourceStrIdx = chatText.indexOf(sourceStr);
                // Only matches at index 1 or later are handled, because the cut starts one char
                // earlier. The cut is five chars: that char plus the four-char sequence. replace
                // drops every copy of that five-char string, and setText re-enters this watcher
                // until no match remains.
                if (sourceStrIdx > 0) {
                    String emojiStr = chatText.substring(sourceStrIdx - 1, sourceStrIdx + 4);
                    chatText = chatText.replace(emojiStr, "");
                    inputView.setText(chatText);
                    try {
                        // Moves the cursor back by the five removed chars. An out-of-range result
                        // throws, which is logged and leaves the cursor wherever setText put it.
                        inputView.setSelection(cursorPosition - 5);
                    } catch (Exception e) {
                        OnlineLog.logI(TAG, "afterTextChanged", "exception:" + Log.getStackTraceString(e));
                        e.printStackTrace();
                    }
                }
            }
        });

        //设置软弹出输入框按键启动消息发送
        inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME's send action or a hardware Enter key sends; returning true
                // consumes the event so no newline or default action follows.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    inputView.requestFocus();
                    processSend(true);
                    return true;
                }
                return false;
            }
        });

        inputView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                //禁用复制粘贴所有菜单项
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
     * Fills the field with earlier text and puts the cursor at its end. Any exception from
     * setSelection, including one from a null argument, is swallowed.
     */
    public void restoreUnSendText(String unSendText) {
        inputView.setText(unSendText);
        try {
            //如果没文字返回，光标定位失败会报错
            inputView.setSelection(unSendText.length());
        } catch (Exception e) {
        }
    }

    /**
     * Hands the current unsent text to the listener so the caller can decide what to do with it.
     */
    public void onOutSideClick() {
        if (customChatInputViewListener != null) {
            customChatInputViewListener.onInputCancel(inputView.getText().toString());
        }
    }

    private InputMethodManager inputMethodManager;

    /**
     * The InputMethodManager is fetched once and cached. Opening uses toggleSoftInput with
     * SHOW_IMPLICIT; closing hides it by the input field's window token.
     */
    public void processKeyBoard(boolean isOpen) {
        LogUtil.e(TAG, () -> "processKeyBoard: isOpen === " + isOpen);
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (isOpen) {
            LogUtil.e(TAG, () -> "processKeyBoard: isOpen true");
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            LogUtil.e(TAG, () -> "processKeyBoard: isOpen false");
            inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }

    /**
     * The 50 ms delay gives the field time to be laid out before it takes focus and the keyboard
     * is requested. ADJUST_NOTHING stops the window from resizing, so only the translation in
     * initSoftKeyboardHide moves the panel.
     */
    @Override
    protected void onAttachedToWindow() {
        LogUtil.e(TAG, () -> "onAttachToWindow...");
        super.onAttachedToWindow();

        postDelayed(new Runnable() {
            @Override
            public void run() {
                changeInputStateOnClick(inputView);
            }
        }, 50);

        ((Activity)getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * The resize mode is restored 100 ms later rather than at once. HeightProvider is dismissed
     * and released here.
     */
    @Override
    protected void onDetachedFromWindow() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Activity)getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }, 100);

        if (heightProvider != null) {
            heightProvider.dismiss();
        }
        heightProvider = null;
        super.onDetachedFromWindow();
    }

    /**
     * Focuses the input field, unless it already has focus, and asks for the keyboard. The passed
     * view is not read.
     */
    private void changeInputStateOnClick(View view) {
        if (!inputView.hasFocus()) {
            inputView.requestFocus();
        }
        processKeyBoard(true);
    }

    /**
     * Both callers pass true; the flag is forwarded unchanged to onSendButtonClick.
     */
    private void processSend(boolean hideKeyboard) {
        if (checkSend()) {
            String text = EmojiUtil.resolveToEmojiFromByte(inputView.getText().toString());

            if (customChatInputViewListener != null) {
                customChatInputViewListener.onSendButtonClick(text, hideKeyboard);
            }
        }
    }

    /**
     * Text that is empty is rejected silently. Text that is only whitespace is rejected with a
     * message through onSendRejected.
     */
    private boolean checkSend() {
        String chatText = inputView.getText().toString();
        if (TextUtils.isEmpty(chatText.trim())) {
            if (customChatInputViewListener != null) {
                if (!TextUtils.isEmpty(chatText)) {
                    customChatInputViewListener.onSendRejected("不能发送空白消息");
                }
            }
            return false;
        }

        // Rate limit example: sends at 0, 1000 and 2000 ms are accepted. A send at 3000 compares
        // with the oldest, 0; the gap of 3000 is not above 5000, so it is rejected. At 5001 it
        // passes. With fewer than three records, oldSendTime stays 0, so the check always passes,
        // and rejected attempts are not recorded.
        while (sendTimeRecord.size() > 3) {
            sendTimeRecord.remove(0);
        }
        long currentTime = System.currentTimeMillis();
        long oldSendTime = 0;

        if (sendTimeRecord.size() == 3) {
            oldSendTime = sendTimeRecord.get(0);
        }
        if ((currentTime - oldSendTime) > mMessageTimeInterval) {
            sendTimeRecord.add(currentTime);
            return true;
        } else {
            if (customChatInputViewListener != null) {
                customChatInputViewListener.onSendRejected("发送太过频繁");
            }
            return false;
        }
    }

    /**
     * Applies the same three-in-five-seconds limit over the shared record, without the blank-text
     * check.
     */
    private boolean checkCustomEmojiSend() {
        while (sendTimeRecord.size() > 3) {
            sendTimeRecord.remove(0);
        }
        long currentTime = System.currentTimeMillis();
        long oldSendTime = 0;

        if (sendTimeRecord.size() == 3) {
            oldSendTime = sendTimeRecord.get(0);
        }
        if ((currentTime - oldSendTime) > mMessageTimeInterval) {
            sendTimeRecord.add(currentTime);
            return true;
        } else {
            if (customChatInputViewListener != null) {
                customChatInputViewListener.onSendRejected("发送太过频繁");
            }
            return false;
        }
    }


    public void setCustomChatInputViewListener(CustomChatInputViewListener listener) {
        customChatInputViewListener = listener;
    }

    /**
     * Callbacks for the embedding screen; all are invoked on the UI thread from listeners in this
     * view.
     */
    public interface CustomChatInputViewListener {
        /**
         * Receives the converted text after checkSend has passed.
         */
        void onSendButtonClick(String content, boolean hideKeyboard);

        /**
         * Receives a ready-to-show reason text.
         */
        void onSendRejected(String reasonMsg);

        void onInputCancel(String unSendChatText);

        void onCustomEmojiClick(CustomEmojiBean customEmojiBean);
    }

    /**
     * Enabled state, text colour and background change together so the button's look always
     * follows whether it can be pressed.
     */
    private void setSendButtonEnable() {
        tvCustomSend.setEnabled(true);
        tvCustomSend.setTextColor(Color.parseColor("#FFFFFF"));
        tvCustomSend.setBackground(getResources().getDrawable(R.drawable.online_business_chat_area_send_bg));
    }

    private void setSendButtonDisable() {
        tvCustomSend.setEnabled(false);
        tvCustomSend.setTextColor(Color.parseColor("#8DFFFFFF"));
        tvCustomSend.setBackground(getResources().getDrawable(R.drawable.online_business_chat_area_send_disable_bg));
    }
}
