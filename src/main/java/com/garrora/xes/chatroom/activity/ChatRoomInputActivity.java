/*
 * Full-screen text entry for a chat room. A caller launches it through one of the
 * startActivityForResult overloads, which store an InputActivityProxy in a static manager and pass
 * the draft text, an InputConfig and, optionally, a message being replied to. On creation the
 * editor is prefilled (with an "@nick," mention when a message is given), filters and watchers are
 * installed, and the keyboard is shown. Sending hands the text and the still-valid reply target to
 * the proxy. Tapping outside, the keyboard closing, or a configuration change instead return the
 * draft and a mode code through setResult.
 */
package com.garrora.xes.chatroom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.garrora.xes.app.common.utils.KeyboardUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;
import com.garrora.xes.chatroom.Cache;
import com.garrora.xes.chatroom.R;
import com.garrora.xes.chatroom.helper.ChatRoomNotificationHelper;
import com.garrora.xes.chatroom.nim.session.input.InputConfig;
import com.garrora.xes.app.message.session.emoji.MoonUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 输入框activity
 */
public class ChatRoomInputActivity extends AppCompatActivity {

    /**
     * Request code used by all three launch overloads; callers match it in onActivityResult.
     */
    public static final int REQ_CODE = 20;
    public static final String EXTRA_TEXT = "EXTRA_TEXT";
    public static final String EXTRA_MODE = "EXTRA_MODE";
    public static final String EXTRA_CACHEMSG = "EXTRA_CACHEMSG";
    /**
     * Values returned under EXTRA_MODE (0, 1, 2) that tell the caller why the screen closed.
     */
    public static final int MODE_KEYBOARD_COLLAPSE = 0;
    public static final int MODE_SHOW_EMOJI = MODE_KEYBOARD_COLLAPSE + 1;
    public static final int MODE_SHOW_MORE_FUNC = MODE_KEYBOARD_COLLAPSE + 2;
    private static final String EXTRA_INPUT_CONFIG = "EXTRA_INPUT_CONFIG";
    private static final String EXTRA_CHATROOMMSG = "EXTRA_CHATROOMMSG";

    private View rootView;

    private EditText messageEditText;
    private View sendMessageButton;

    private InputConfig inputConfig;
    private String text;
    private int screenHeight = 0;
    /**
     * -1 means no layout pass has been measured yet; the first pass only records a height and
     * cannot trigger a finish.
     */
    private int keyboardOldHeight = -1;
    private int keyboardNowHeight = -1;
    private ChatRoomMessage chatRoomMessage;
    private String inputNickName;
    /**
     * Manager generation seen at creation; onDestroy compares against it so it never clears a
     * proxy installed by a later launch.
     */
    private int proxyGeneration;

    /**
     * The context must be an Activity, because it is cast to one to start the screen and receive
     * the result.
     */
    public static void startActivityForResult(Context context, String inputText, InputConfig inputConfig, InputActivityProxy proxy) {
        // The proxy is held in a process-wide singleton. A new launch replaces any proxy already
        // there, and onDestroy clears it unless a later launch has replaced it, so only one input
        // screen's proxy is live at a time.
        InputActivityProxyManager.getInstance().setProxy(proxy);

        Intent intent = new Intent();
        intent.putExtra(EXTRA_TEXT, inputText);
        intent.putExtra(EXTRA_INPUT_CONFIG, inputConfig);
        intent.setClass(context, ChatRoomInputActivity.class);
        ((Activity) context).startActivityForResult(intent, REQ_CODE);
    }

    public static void startActivityForResult(Fragment fragment, Context context, String inputText, InputConfig inputConfig, InputActivityProxy proxy) {
        InputActivityProxyManager.getInstance().setProxy(proxy);

        Intent intent = new Intent();
        intent.putExtra(EXTRA_TEXT, inputText);
        intent.putExtra(EXTRA_INPUT_CONFIG, inputConfig);
        intent.setClass(context, ChatRoomInputActivity.class);
        fragment.startActivityForResult(intent, REQ_CODE);
    }

    public static void startActivityForResult(Fragment fragment, Context context, String inputText, InputConfig inputConfig, InputActivityProxy proxy, ChatRoomMessage cacheMessage) {
        InputActivityProxyManager.getInstance().setProxy(proxy);

        Intent intent = new Intent();
        intent.putExtra(EXTRA_TEXT, inputText);
        intent.putExtra(EXTRA_INPUT_CONFIG, inputConfig);
        intent.putExtra(EXTRA_CHATROOMMSG, cacheMessage);
        intent.setClass(context, ChatRoomInputActivity.class);
        fragment.startActivityForResult(intent, REQ_CODE);
    }

    protected void handleIntent(Intent intent) {
        text = intent.getStringExtra(EXTRA_TEXT);
        inputConfig = (InputConfig) intent.getSerializableExtra(EXTRA_INPUT_CONFIG);
        // inputConfig must be supplied by the caller, since checkSendButtonEnable reads it without
        // a null check.
        chatRoomMessage = (ChatRoomMessage) intent.getSerializableExtra(EXTRA_CHATROOMMSG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.xes.chatroom.activity.ChatRoomInputActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        // Read after super.onCreate and before anything else, so it matches the setProxy call made
        // by the launch that created this instance.
        proxyGeneration = InputActivityProxyManager.getInstance().getGeneration();
        setContentView(R.layout.chatroom_layout_input_activity);
        StatusBarCompat.setStatusBarTranslucent(this);
        handleIntent(getIntent());
        findViews();
        setListeners();
        setInputListener();
        initTextEdit();
        // Paired with registerObservers(false) in onDestroy, which uses the same kickOutObserver
        // instance.
        registerObservers(true);
        ActivityAgent.onTrace("com.garrora.xes.chatroom.activity.ChatRoomInputActivity", "onCreate", false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change closes the screen and reports MODE_SHOW_EMOJI along with the
        // current draft.
        setActivityResult(MODE_SHOW_EMOJI);
        doFinish();
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.chatroom.activity.ChatRoomInputActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        messageEditText.setFocusableInTouchMode(true); //设置可触摸
        messageEditText.setFocusable(true); //设置可获取焦点
        // Runs on every resume, so the keyboard comes back after the screen returns from the
        // background.
        messageEditText.performClick();
        KeyboardUtil.showKeyboard(messageEditText);
        ActivityAgent.onTrace("com.garrora.xes.chatroom.activity.ChatRoomInputActivity", "onResume", false);
    }

    @Override
    protected void onDestroy() {
        // Example: launch A sets generation 1 and A records 1; launch B then sets 2 before A is
        // destroyed, so A sees 2 and leaves B's proxy in place.
        if (InputActivityProxyManager.getInstance().getGeneration() == proxyGeneration) {
            InputActivityProxyManager.getInstance().clearProxy();
        }
        registerObservers(false);
        super.onDestroy();
    }

    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent event) {
            // Being kicked out only hides the keyboard here; the screen itself stays open.
            hideInputMethod();
        }
    };

    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }

    // 初始化
    private void findViews() {
        rootView = findViewById(R.id.input_layout);
        messageEditText = (EditText) findViewById(R.id.editTextMessage);
        // Yields an empty string when there is no message, which is fine because the prefix is
        // only built inside the non-null branch.
        String nickName = getNickName(chatRoomMessage);
        if (chatRoomMessage != null) {
            inputNickName = "@" + nickName + ",";
            // Existing draft text wins over the mention; the prefix is only inserted into an empty
            // editor.
            if (TextUtils.isEmpty(text)) {
                text = inputNickName;
                messageEditText.setText(text);
            }
        }
        // Renders emoticon codes in the text as image spans, then the cursor is moved to the end
        // of the text.
        MoonUtil.identifyFaceExpression(Cache.getContext(), messageEditText, text,
                ImageSpan.ALIGN_BOTTOM);
        messageEditText.setSelection(text.length());
        sendMessageButton = findViewById(R.id.buttonSendMessage);
    }

    private void setListeners() {
        rootView.setOnClickListener(clickListener);
        sendMessageButton.setOnClickListener(clickListener);
    }


    /**
     * 监听键盘的显示
     */
    private void setInputListener() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                         ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // The first visible frame's bottom is taken as the full height; later passes
                // measure the keyboard against it.
                if (screenHeight == 0) {
                    screenHeight = r.bottom;
                }
                // Example: screenHeight 2000; keyboard open gives bottom 1200, so height 800;
                // keyboard closed gives bottom 2000, so 0.
                keyboardNowHeight = screenHeight - r.bottom;
                if (keyboardOldHeight != -1) {
                    if (keyboardNowHeight != keyboardOldHeight) {
                        // Only a change down to zero (the keyboard closing) finishes the screen
                        // with MODE_KEYBOARD_COLLAPSE; growing or resizing does not.
                        if (keyboardNowHeight <= 0) {
                            setActivityResult(MODE_KEYBOARD_COLLAPSE);
                            doFinish();
                        }
                    }
                }
                keyboardOldHeight = keyboardNowHeight;
            }
        });
    }

    private void initTextEdit() {
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                checkSendButtonEnable(messageEditText);
            }
        });
        // 限制输入
        messageEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                CharSequence sequence = super.filter(source, start, end, dest, dstart, dend);
                // Null from the base filter means the whole source fits unchanged, so it is
                // accepted as is.
                if (sequence == null) {
                    return null;
                }
                // A shorter result means truncation. Example: with 48 characters present, pasting
                // 5 keeps 2 and shows the toast.
                if (!TextUtils.equals(sequence, source)) {
                    ToastUtil.showCustomToastGravity(ChatRoomInputActivity.this,
                            getString(R.string.coment_length), 0, Gravity.CENTER, 0, 0);
                }
                return sequence;
            }
        }});

        messageEditText.addTextChangedListener(new TextWatcher() {
            // Range of the latest change, saved so afterTextChanged can replace emoticons only in
            // the inserted span.
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
                if (!TextUtils.isEmpty(s) && chatRoomMessage != null) {
                    // 改动发生在@内容范围内
                    if (start < inputNickName.length()) {
                        chatRoomMessage = null;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                // 刷新发送按钮状态
                checkSendButtonEnable(messageEditText);

                MoonUtil.replaceEmoticons(ChatRoomInputActivity.this, editable, this.start, this.count);
                int editEnd = messageEditText.getSelectionEnd();
                // The watcher is detached while trimming so the deletions below do not re-enter
                // afterTextChanged.
                messageEditText.removeTextChangedListener(this);
                // Removes characters before the cursor one at a time until StringUtil.counterChars
                // reports 5000 or less, or the cursor reaches 0.
                while (StringUtil.counterChars(editable.toString()) > 5000 && editEnd > 0) {
                    editable.delete(editEnd - 1, editEnd);
                    editEnd--;
                }
                messageEditText.setSelection(editEnd);
                messageEditText.addTextChangedListener(this);

                if (TextUtils.isEmpty(str)) {
                    chatRoomMessage = null;
                }
                if (!TextUtils.isEmpty(str) && chatRoomMessage != null) {
                    // The reply target survives only while the text still begins with the exact
                    // "@nick," prefix.
                    if (!str.contains(inputNickName) || !str.startsWith(inputNickName)) {
                        chatRoomMessage = null;
                    }
                }
            }
        });
        messageEditText.setFocusable(true);
        messageEditText.requestFocus();
        KeyboardUtil.showKeyboard(messageEditText);

        if (chatRoomMessage != null) {
            // Installed only when a reply target exists at start-up; it makes Delete remove the
            // whole mention at once.
            messageEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (chatRoomMessage != null) {
                        EditText edittext = (EditText) v;

                        Editable edit = edittext.getText();
                        int editStart = edittext.getSelectionStart();

                        String beforeCursor = edit.toString().substring(0, editStart);
                        // Pattern.quote makes characters in the nickname match literally rather
                        // than as regex syntax.
                        Pattern p = Pattern.compile(Pattern.quote(inputNickName));
                        Matcher m = p.matcher(beforeCursor);

                        if (m.find()) {

                            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                                String group = m.group();
                                // Acts only when the text before the cursor is exactly the prefix,
                                // so Delete placed right after the mention is intercepted.
                                if (TextUtils.equals(group, beforeCursor)) {
                                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                                        ArrayList<Integer> indices = new ArrayList<Integer>();
                                        m = Pattern.compile(Pattern.quote(inputNickName)).matcher(beforeCursor);
                                        while (m.find()) {
                                            indices.add(m.start());
                                        }
                                        if (indices.size() > 0) {
                                            // Example: text "@Amy,hi" with the cursor at 5 deletes
                                            // range 0–5, leaving "hi". Returning true consumes the
                                            // key, and afterTextChanged then clears the reply
                                            // target.
                                            edit.delete(indices.get(indices.size() - 1), beforeCursor.length());
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    return false;
                }
            });
        }
    }

    /**
     * Shows and enables the button only for non-blank text in a focused editor; otherwise it is
     * hidden when more-function mode is on, or disabled when it is off.
     */
    private void checkSendButtonEnable(EditText textView) {
        String textMessage = textView.getText().toString();
        String trimString = StringUtil.removeBlanks(textMessage);
        if (!TextUtils.isEmpty(trimString) && textView.hasFocus()) {
            sendMessageButton.setVisibility(View.VISIBLE);
            sendMessageButton.setEnabled(true);
        } else {
            if (inputConfig.isMoreFunctionShow) {
                sendMessageButton.setVisibility(View.GONE);
            } else {
                sendMessageButton.setEnabled(false);
            }
        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            // When MethodAgent.trackSwitch is set, the click goes no further than the two agent
            // calls above.
            if (MethodAgent.trackSwitch) {
                return;
            }
            int id = v.getId();
            if (id == R.id.buttonSendMessage) {
                InputActivityProxy proxy = InputActivityProxyManager.getInstance().getProxy();
                // With no proxy the text is still cleared but the screen stays open. The send path
                // sets no result.
                if (proxy != null) {
                    Log.d("chatroom", "发送消息");
                    // chatRoomMessage is null here if the mention was edited away, so the message
                    // goes out as plain text.
                    proxy.onSendMessage(messageEditText.getText().toString(), chatRoomMessage);
                    doFinish();
                }
                messageEditText.setText("");

            } else if (id == R.id.input_layout) {
                setActivityResult(MODE_KEYBOARD_COLLAPSE);
                doFinish();
            }
        }
    };

    private void setActivityResult(int mode) {
        hideInputMethod();
        Intent intent = new Intent();
        // Returning the reply target and the draft lets the caller restore both when the input bar
        // reopens.
        intent.putExtra(EXTRA_CACHEMSG, chatRoomMessage);
        intent.putExtra(EXTRA_TEXT, messageEditText.getText().toString());
        intent.putExtra(EXTRA_MODE, mode);
        setResult(Activity.RESULT_OK, intent);
    }

    private void doFinish() {
        finish();
        // Passing zero for both animations removes the exit transition, so the screen vanishes at
        // once.
        overridePendingTransition(0, 0);
    }

    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
    }

    // 获取@对象的昵称
    private String getNickName(ChatRoomMessage message) {
        String nickName = "";
        if (message == null) {
            return nickName;
        }
        // Notification messages take their nickname from ChatRoomNotificationHelper; text messages
        // use the sender nick, falling back to the stored "user_name" preference. Other types
        // yield "", giving the prefix "@,".
        if (message.getAttachment() instanceof ChatRoomNotificationAttachment) {

            nickName = ChatRoomNotificationHelper.getTatgetNickName();
        } else if (message.getMsgType().getValue() == MsgTypeEnum.text.getValue()) {
            if (message.getChatRoomMessageExtension() != null && message.getChatRoomMessageExtension().getSenderNick() != null) {
                // 获取角色名称
                nickName = message.getChatRoomMessageExtension().getSenderNick();
            } else {
                nickName = PreferenceUtil.getStr("user_name");
            }
        }
        return nickName;
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.chatroom.activity.ChatRoomInputActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.chatroom.activity.ChatRoomInputActivity", "onRestart", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.chatroom.activity.ChatRoomInputActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.chatroom.activity.ChatRoomInputActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.chatroom.activity.ChatRoomInputActivity", "onWindowFocusChanged", true);
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * 发送消息和Activity返回
     */
    public interface InputActivityProxy {
        /**
         * onSendMessage 发送消息接口定义
         */
        void onSendMessage(String text, ChatRoomMessage cacheMessage);
    }

    /**
     * InputActivityProxyManager 管理发送消息和Activity返回的对象,单例
     */
    private static class InputActivityProxyManager {

        static class InstanceHolder {
            /**
             * Holder class: the instance is created on first getInstance call, and class
             * initialization makes that creation thread-safe.
             */
            static final InputActivityProxyManager instance = new InputActivityProxyManager();
        }

        public static InputActivityProxyManager getInstance() {
            return InputActivityProxyManager.InstanceHolder.instance;
        }

        private InputActivityProxy proxy;
        private int generation;

        public void setProxy(InputActivityProxy proxy) {
            this.proxy = proxy;
            // Each launch bumps the counter, giving every input screen instance its own generation
            // to compare in onDestroy.
            generation++;
        }

        public int getGeneration() {
            return generation;
        }

        public InputActivityProxy getProxy() {
            return proxy;
        }

        public void clearProxy() {
            proxy = null;
        }
    }
}
