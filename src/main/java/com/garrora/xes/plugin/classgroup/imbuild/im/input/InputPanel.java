/*
 * Drives a chat input bar: it binds the bottom-bar views found under the root view and switches
 * between keyboard, voice, emoji and more-actions modes by handing one shared InputContainWidgts
 * holder to InputStateController states. It turns typed text or recorded audio into IMMessage
 * objects sent through container.proxy. When container.account is empty, the text and audio
 * builders fill teamIMMessages with one message per container.accounts entry and return null, and
 * callers then send that list instead. Recording follows the touch cycle: press creates and starts
 * the AudioRecorder, move updates the cancel tip, release completes or cancels, and the
 * IAudioRecordCallback methods update the UI and send the result.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.business.groupchat.bean.GroupInfo;
import com.garrora.xes.plugin.classgroup.imbuild.bean.ContainerBean;
import com.garrora.xes.plugin.classgroup.imbuild.bean.MixSendBean;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.actions.BaseAction;
import com.garrora.xes.app.message.session.emoji.EmoticonPickerView;
import com.garrora.xes.app.message.session.emoji.IEmoticonSelectedListener;
import com.garrora.xes.app.message.session.emoji.MoonUtil;
import com.garrora.xes.app.message.session.helper.MaskView;
import com.garrora.xes.plugin.classgroup.utils.AitHelper;
import com.garrora.xes.plugin.classgroup.utils.NimDraftUtil;
import com.garrora.xes.plugin.classgroup.utils.StringUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the emoji picker's listener through inputContainWidgts and passed to the
 * AudioRecorder as its callback, so picker selections and recording events both come back to this
 * object.
 */
public class InputPanel implements IEmoticonSelectedListener, IAudioRecordCallback {

    private static final String TAG = "MsgSendLayout";
    private static final int MAX_LENGTH = 50;


    /**
     * Delay in milliseconds used for every deferred keyboard show and every deferred
     * onInputPanelExpand call.
     */
    private static final int SHOW_LAYOUT_DELAY_LONG = 200;
    /**
     * One holder shared by every InputShow*State created here; setInputContainWights fills it once
     * during initViews, so states see these view references and not later lookups.
     */
    private InputContainWidgts inputContainWidgts = new InputContainWidgts();
    // container
    protected ContainerBean container;
    protected View mRootView; // 各组件依附的根View
    private List<BaseAction> actions;

    // 语音
    protected AudioRecorder audioMessageHelper;

    /**
     * Set only when the recorder reports onRecordStart and cleared on end; cancelAudioRecord and
     * onRecordFail ignore events until it is true.
     */
    private boolean started = false;
    private boolean cancelled = false;
    /**
     * Tracks whether the finger is still down, so a late onRecordStart after release skips the
     * recording animation.
     */
    private boolean touched = false; // 是否按住

    // state
    public boolean isHeadAit;     // 打开表情或其他时，输入框是否含有head ait
    /**
     * Starts true; hideInputMethod sets it false, and showInputMethod moves the cursor to the end
     * only when it goes from false to true.
     */
    private boolean isKeyboardShowed = true; // 软键盘是否显示
    private boolean isTextAudioSwitchShow = true;

    protected Handler uiHandler;
    private MessageEditWatcher watcher;
    /**
     * Time of the last typing notification, used to send at most one every 5000 ms.
     */
    private long typingTime = 0;

    // 群发消息
    private List<IMMessage> teamIMMessages = new ArrayList<>();

    // 底部区域控件
    protected LinearLayout messageActivityBottomLayout;
    protected View messageInputBar; // 完整的输入栏
    protected View leftInputButton; // 底部左边切换文字输入按钮
    protected View leftRecodAudioButton; // 底部左边录音按钮
    protected View rightPlusButton; // “+”加号按钮，展开更多功能
    protected View rightEmotionsButton; // 表情按钮，展开表情布局
    protected View rightSendButton; // 底部右边发送按钮
    protected EditText midEdittext; // 底部中间编辑按钮
    private LinearLayout timerTipContainer;
    private TextView timerTip;
    private Chronometer mTimer;
    protected Button midRecodAudioButton; // 底部中间按住说话
    protected View audioAnimLayout; // 语音动画条
    protected View wholeMoresView; // 更多功能视图;
    protected View moreActionsPanel; // 动作面板
    protected FrameLayout textAudioSwitchLayout; // 文字语音切换布局
    private MaskView mMaskView; // 输入栏遮罩

    // 表情
    protected EmoticonPickerView moreEmotionsPanel;
    /**
     * Preference key made from the account plus the stored student_id; setGapStatus stashes and
     * restores unsent text under it.
     */
    private String key; // sp缓存的key

    /**
     * Calls init() at once, so rootView must already contain all the ids looked up in initViews
     * and actions must be non-null.
     */
    public InputPanel(ContainerBean container, View rootView, List<BaseAction> actions, boolean isTextAudioSwitchShow) {
        this.container = container;
        this.mRootView = rootView;
        this.actions = actions;
        uiHandler = new Handler();
        this.isTextAudioSwitchShow = isTextAudioSwitchShow;
        // Built from the account given here; reload() swaps container but this key keeps the first
        // account.
        key = container.account + PreferenceUtil.getStr("student_id");
        // to restore text content
        init();
    }

    public InputPanel(ContainerBean container, View rootView, List<BaseAction> actions) {
        this(container, rootView, actions, true);
    }

    /**
     * True when the raw touch point lies left or right of the view's on-screen bounds, or more
     * than 40 px above its top edge; there is no bottom limit. For a view at (100, 500) with width
     * 200, x = 350 or y = 450 counts as cancelled, while y = 900 does not.
     */
    private static boolean isCancelled(View view, MotionEvent event){
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return event.getRawX() < location[0]
                || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40;
    }

    /**
     * Ends any recording as cancelled when the screen pauses; the null check matters because the
     * recorder is only created on the first press of the record button.
     */
    public void onPause() {
        if (audioMessageHelper != null) {
            onEndAudioRecord(true);
        }
    }

    /**
     * 消息收发控件组件的root view是否消费了back键
     */
    public boolean collapse(boolean immediately) {
        // Panel visibility is read before hideMoreAndEmoji runs, because after that call both
        // panels are gone and the result would always be false.
        boolean respond = ((moreEmotionsPanel != null && moreEmotionsPanel.getVisibility() == View.VISIBLE)
                || (moreActionsPanel != null && moreActionsPanel.getVisibility() == View.VISIBLE));
        hideMoreAndEmoji();
        hideInputMethod();
        // Resets both toggle buttons to their default drawables, since the clicks that open the
        // panels may have left them in another state.
        rightEmotionsButton.setBackgroundResource(R.drawable.classgroup_im_msgbottom_emoji_selector);
        rightPlusButton.setBackgroundResource(R.drawable.classgroup_im_msgbottom_add_selector);
        return respond;
    }



    private void hideInputMethod() {
        isKeyboardShowed = false;
        // Drops a pending delayed keyboard show so it cannot reopen the keyboard just after it was
        // hidden.
        uiHandler.removeCallbacks(showTextRunnable);
        InputMethodManager imm = (InputMethodManager) container.activity.getSystemService(Activity
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(midEdittext.getWindowToken(), 0);
        midEdittext.clearFocus();
    }

    public void setWatcher(MessageEditWatcher watcher) {
        this.watcher = watcher;
    }

    /**
     * Order matters: views must be found before listeners are set, initTextEdit may load a draft
     * into the field, and restoreText(false) then sets the send or plus button from that draft
     * without clearing it.
     */
    private void init() {
        initViews();
        initInputBarListener();
        initTextEdit();
        initAudioRecordButton();
        restoreText(false);

        // 初始化各个action,加入监听类
        for (int i = 0; i < actions.size(); i++) {
            // Each action's index is its list position; onActivityResult picks an action back by
            // actionType - 1, so the list order must not change after init.
            actions.get(i).setIndex(i);
            actions.get(i).setContainer(container);
        }
    }

    public void reload(ContainerBean container) {
        this.container = container;
    }

    private void initViews() {
        messageActivityBottomLayout = (LinearLayout) mRootView.findViewById(R.id.messageActivityBottomLayout);
        messageInputBar = mRootView.findViewById(R.id.rlWholeMsgInputLayout);
        leftInputButton = mRootView.findViewById(R.id.buttonTextMessage);
        leftRecodAudioButton = mRootView.findViewById(R.id.buttonAudioMessage);
        rightPlusButton = mRootView.findViewById(R.id.buttonMoreFuntionInText);
        rightEmotionsButton = mRootView.findViewById(R.id.emoji_button);
        rightSendButton = mRootView.findViewById(R.id.buttonSendMessage);
        midEdittext = (EditText) mRootView.findViewById(R.id.editTextMessage);
        mMaskView = (MaskView) mRootView.findViewById(R.id.input_bottom_shade);

        // 长按说话按钮初始化
        midRecodAudioButton = (Button) mRootView.findViewById(R.id.audioRecord);
        mTimer = (Chronometer) mRootView.findViewById(R.id.timer);
        timerTip = (TextView) mRootView.findViewById(R.id.tvHint);
        timerTipContainer = (LinearLayout) mRootView.findViewById(R.id.timer_tip_container);

        // 更多面板布局
        moreActionsPanel = mRootView.findViewById(R.id.actionsLayout);
        wholeMoresView = mRootView.findViewById(R.id.fm_input_actions);
        moreEmotionsPanel = (EmoticonPickerView) mRootView.findViewById(R.id.emoticon_picker_view);
        // Action buttons are attached here, before setInputContainWights copies the panel
        // references.
        ActionsPanel.init(moreActionsPanel, actions); // 加事件

        audioAnimLayout = mRootView.findViewById(R.id.layoutPlayAudio);

        // Must come after every findViewById above, because it copies these references into the
        // shared holder.
        setInputContainWights();

        // 文字语音切换按钮
        leftInputButton.setVisibility(View.GONE);
        leftRecodAudioButton.setVisibility(View.VISIBLE);
        textAudioSwitchLayout = (FrameLayout) mRootView.findViewById(R.id.switchLayout);
        if (isTextAudioSwitchShow) {
            textAudioSwitchLayout.setVisibility(View.VISIBLE);
        } else {
            textAudioSwitchLayout.setVisibility(View.GONE);
        }
    }

    private void setInputContainWights() {
        inputContainWidgts.mActivity = container.activity;
        inputContainWidgts.leftInputButton = leftInputButton;
        inputContainWidgts.leftRecodAudioButton = leftRecodAudioButton;
        inputContainWidgts.rightPlusButton = rightPlusButton;
        inputContainWidgts.rightSendButton = rightSendButton;
        inputContainWidgts.rightEmotionsButton = rightEmotionsButton;
        inputContainWidgts.wholeMoresView = wholeMoresView;
        inputContainWidgts.moreActionsPanel = moreActionsPanel;
        inputContainWidgts.moreEmotionsPanel = moreEmotionsPanel;
        inputContainWidgts.midRecodAudioButton = midRecodAudioButton;
        inputContainWidgts.midEdittext = midEdittext;
        inputContainWidgts.iEmoticonSelectedListener = this;
    }

    // 设置底部输入布局的点击监听(点击语音输入 展开表情 显示动作面板 底部切换)
    private void initInputBarListener() {
        leftInputButton.setOnClickListener(clickListener);
        leftRecodAudioButton.setOnClickListener(clickListener);
        rightEmotionsButton.setOnClickListener(clickListener); // 表情
        rightSendButton.setOnClickListener(clickListener);
        rightPlusButton.setOnClickListener(clickListener);
    }

    private void scrollToBottom() {
        if (uiHandler != null) {
            // Fires onInputPanelExpand 200 ms later instead of at once, after the click handler
            // has switched panel visibility.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    container.proxy.onInputPanelExpand();
                }
            }, SHOW_LAYOUT_DELAY_LONG);
        }
    }

    /**
     * With a gap, the bar is masked, panels and keyboard are closed, and any non-empty text is
     * saved under key and cleared. Without one, the mask is removed and saved text is put back,
     * then the stored value is emptied so it is restored only once.
     */
    public void setGapStatus(boolean hasGap){
        if (hasGap) {
            hideMoreAndEmoji();
            midRecodAudioButton.setText("");
            hideInputMethod();
            mMaskView.setVisibility(View.VISIBLE);
            String text = midEdittext.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                PreferenceUtil.put(key, text);
                midEdittext.setText("");
            }
        }else {
            mMaskView.setVisibility(View.GONE);
            messageInputBar.setVisibility(View.VISIBLE);
            midRecodAudioButton.setText(R.string.classgroup_record_audio);
            String savedText = PreferenceUtil.getStr(key);
            if (!TextUtils.isEmpty(savedText)) {
                midEdittext.setText(savedText);
                PreferenceUtil.put(key, "");
            }
        }
    }

    /**
     * Posted with a delay from several places; hideInputMethod removes it, so a later hide wins
     * over an earlier scheduled show.
     */
    private Runnable showTextRunnable = new Runnable() {
        @Override
        public void run() {
            showInputMethod(midEdittext);
        }
    };

    private void initTextEdit() {
        String draft = NimDraftUtil.getCurrentChatDraft(container.activity, container.account);
        //判断是否为消息@状态
        String atDraft = NimDraftUtil.getCurrentChatDraft(container.activity, container.account + "@");
        System.out.println("TeamMessageActivity container.account " + container.account);
        if (!StringUtil.isNullOrEmpty(draft) && StringUtil.isNullOrEmpty(atDraft)) {
            // Draft text is turned into a spannable with emoticon tags rendered at scale 0.45
            // before being set.
            SpannableString span = MoonUtil.makeSpannableStringTags(container.activity, draft, 0.45f, 0);
            midEdittext.setText(span);
            midEdittext.setSelection(draft.length());
            uiHandler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY_LONG);
        }
        midEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Returns false so the EditText still handles the touch itself; the listener only forces
        // focus, schedules the keyboard and switches to keyboard state.
        midEdittext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    midEdittext.requestFocus();
                    uiHandler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY_LONG);
                    InputStateController.setInputState(new InputShowKeybordState(inputContainWidgts));
                }
                return false;
            }

        });

        midEdittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                midEdittext.setHint("");
                checkSendButtonEnable(midEdittext);
                container.proxy.onInputPanelExpand();
            }
        });

        midEdittext.addTextChangedListener(new TextWatcher() {

            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Start and count of the last change are kept for afterTextChanged, which runs
                // emoticon replacement on just that range.
                this.start = start;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSendButtonEnable(midEdittext);
                checkInputContent(editable.toString());
                MoonUtil.replaceEmoticons(container.activity, editable, start, count);
                if (watcher != null) {
                    watcher.afterTextChanged(editable, start, count);
                }
                int curPos = midEdittext.getSelectionEnd();
                // The listener is removed while trimming, because each delete would otherwise call
                // afterTextChanged again recursively.
                midEdittext.removeTextChangedListener(this);
                // Deletes one character before the cursor per pass until StringUtil.counterChars
                // reports 5000 or less, or the cursor reaches 0. For example, pasting that pushes
                // the count to 5003 with the cursor at 120 deletes at 119, 118 and 117 and leaves
                // the cursor at 117.
                while (StringUtil.counterChars(editable.toString()) > 5000 && curPos > 0) {
                    editable.delete(curPos - 1, curPos);
                    curPos--;
                }
                midEdittext.setSelection(curPos);
                midEdittext.addTextChangedListener(this);

                sendTypingCommand();

            }
        });

    }

    // /////////////////////// 各类点击监听 /////////////////////////

    /**
     * 底部切换语音和文字输入
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            // While MethodAgent.trackSwitch is true, clicks are only reported to MethodAgent and
            // no input-bar action runs.
            if (MethodAgent.trackSwitch) {
                return;
            }
            if (v == leftInputButton) {
                InputStateController.setInputState(new InputShowKeybordState(inputContainWidgts));
            } else if (v == rightSendButton) {
                // 底部“发送”点击
                onTextMessageSendButtonPressed();
            } else if (v == leftRecodAudioButton) {
                checkPermission();
            } else if (v == rightPlusButton) {
                // The plus button toggles: an open actions panel is closed and the keyboard comes
                // back, otherwise the more-actions state takes over.
                if (moreActionsPanel.getVisibility() == View.VISIBLE) {
                    hideMoreAndEmoji();
                    rightPlusButton.setBackgroundResource(R.drawable.classgroup_im_msgbottom_add_selector);
                    InputStateController.setInputState(new InputShowKeybordState(inputContainWidgts));
                } else {
                    InputStateController.setInputState(new InputShowMoreActionsState(inputContainWidgts));
                }
                scrollToBottom();
            } else if (v == rightEmotionsButton) {
                // Same toggle as the plus button, for the emoji panel.
                if (moreEmotionsPanel.getVisibility() == View.VISIBLE) {
                    hideMoreAndEmoji();
                    rightEmotionsButton.setBackgroundResource(R.drawable.classgroup_im_msgbottom_emoji_selector);
                    InputStateController.setInputState(new InputShowKeybordState(inputContainWidgts));
                } else {
                    InputStateController.setInputState(new InputShowEmotionsState(inputContainWidgts));
                }
                scrollToBottom();
            }
        }
    };

    /**
     * Switches to voice input only in the callback run once RECORD_AUDIO is granted; without the
     * permission the bar stays in its current mode.
     */
    private void checkPermission(){
        String permissionDes = container.activity.getString(R.string.nim_permission_record_audio);
        XesPermission.requestPermission(((Activity) mRootView.getContext()), new PermissionBean(
                        Manifest.permission.RECORD_AUDIO,
                        permissionDes,
                        String.format(container.activity.getString(R.string.nim_permission_to_apply_for),permissionDes),
                        container.activity.getString(R.string.nim_permission_record_audio_intro)),
                () -> InputStateController.setInputState(new InputShowRecodAudioState(inputContainWidgts)),
                false);
    }

    // 发送“正在输入”通知
    private void sendTypingCommand() {
        // No typing notice is sent to one's own account or to team or chat-room sessions, so only
        // other one-to-one sessions get one.
        if (container.account.equals(NimUIKit.getAccount())) {
            return;
        }
        if (container.sessionType == SessionTypeEnum.Team) {
            return;
        }
        if (container.sessionType == SessionTypeEnum.ChatRoom) {
            return;
        }
        // Throttles to one notice per 5000 ms: keys at t = 0 and t = 5001 send, one at t = 3000
        // does not.
        if (System.currentTimeMillis() - typingTime > 5000L) {
            typingTime = System.currentTimeMillis();
            CustomNotification command = new CustomNotification();
            command.setSessionId(container.account);
            command.setSessionType(container.sessionType);
            CustomNotificationConfig config = new CustomNotificationConfig();
            // The notice neither pushes nor raises the unread count; its JSON content carries only
            // the id field.
            config.enablePush = false;
            config.enableUnreadCount = false;
            command.setConfig(config);
            JSONObject json = new JSONObject();
            try {
                json.put("id", "1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            command.setContent(json.toString());
            NIMClient.getService(MsgService.class).sendCustomNotification(command);
        }
    }


    /**
     * ********************** 录音处理 ************************
     */

    /**
     * 录音时：移动取消录音
     */
    private void initAudioRecordButton() {
        midRecodAudioButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the is_ad_calling preference is true, recording is refused with a toast
                // and the touch is not handled.
                boolean active = PreferenceUtil.getBoolFalse("is_ad_calling");
                if (active) {
                    ToastUtil.show(mRootView.getContext(), mRootView.getContext().getResources().getString(R.string.classgroup_av_calling_retry_then_please));
                    return false;
                }
                // Down creates the recorder if needed and starts it; up or cancel completes it,
                // cancelled when the finger is outside per isCancelled; move only updates the
                // cancel tip.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touched = true;
                    initAudioRecord();
                    onStartAudioRecord();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_UP) {
                    touched = false;
                    onEndAudioRecord(isCancelled(v, event));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touched = true;
                    cancelAudioRecord(isCancelled(v, event));
                }
                return false;
            }
        });
    }

    private void initAudioRecord() {
        firstLoadView = false;

        // The recorder is created once, in AAC with a max duration argument of 60, and then reused
        // for every later press.
        if (audioMessageHelper == null) {
            audioMessageHelper = new AudioRecorder(container.activity, RecordType.AAC,
                    60, this);
        }
    }


    private void onStartAudioRecord() {
        // Keeps the screen on while recording; onEndAudioRecord clears the same flag.
        container.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioMessageHelper.startRecord();
        cancelled = false;
    }

    // 停止录音
    private void onEndAudioRecord(boolean cancel) {
        started = false;
        // setFlags with value 0 and the keep-screen-on mask clears only that flag.
        container.activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // With cancel true the recording is dropped; otherwise the recorder finishes it and
        // reports through onRecordSuccess.
        audioMessageHelper.completeRecord(cancel);
        midRecodAudioButton.setText(NimHelper.getmContext().getString(R.string.classgroup_im_input_panel_hold_down_the_talk));
        midRecodAudioButton.setBackgroundResource(R.drawable.classgroup_im_msg_ed_bg);
        stopAudioRecordAnim();
    }

    private void cancelAudioRecord(boolean cancel) {
        // Ignores moves before the recorder has reported a start, and moves that do not change the
        // cancel state, so the tip is not redrawn on every move event.
        if (!started) {
            return;
        }
        if (this.cancelled == cancel) {
            return;
        }

        this.cancelled = cancel;
        updateTimerTip(cancel);
    }

    private void updateTimerTip(boolean cancel) {
        if (cancel) {
            timerTip.setText(NimHelper.getmContext().getString(R.string.classgroup_im_input_panel_loosen_fingers));
            timerTipContainer.setBackgroundResource(R.drawable.classgroup_nim_cancel_record_red_bg);
        } else {
            timerTip.setText(NimHelper.getmContext().getString(R.string.classgroup_im_input_panel_fingers_slide));
            timerTipContainer.setBackgroundResource(0);
        }
    }

    // 语音录制动画
    private void playAudioRecordAnim() {
        audioAnimLayout.setVisibility(View.VISIBLE);
        // Resets the chronometer base to now so each recording's timer starts from zero.
        mTimer.setBase(SystemClock.elapsedRealtime());
        mTimer.start();
    }

    private void stopAudioRecordAnim() {
        audioAnimLayout.setVisibility(View.GONE);
        mTimer.stop();
        mTimer.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * 回调
     */
    @Override
    public void onRecordReady() {
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        started = true;
        // The recorder start can arrive after the finger is lifted; started is still set so later
        // events behave, but the recording UI is not shown.
        if (!touched) {
            // 如果手抬起时，start还没回调，不播放动画
            return;
        }
        // 开始录音
        midRecodAudioButton.setText(NimHelper.getmContext().getString(R.string.classgroup_im_input_panel_fingers_end));
        midRecodAudioButton.setBackgroundResource(R.drawable.classgroup_im_down_bg);
        updateTimerTip(false);
        playAudioRecordAnim();
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        // A null message means a multi-target send, and the list filled by createAudioMessage is
        // sent instead.
        IMMessage audioMessage = createAudioMessage(audioFile, audioLength, recordType);
        if (null != audioMessage) {
            container.proxy.sendMessage(audioMessage);
        } else {
            if (teamIMMessages.size() > 0) {
                container.proxy.sendMessages(teamIMMessages);
            }
        }
    }

    protected IMMessage createAudioMessage(File file, long length, RecordType recordType) {
        // An empty account means send to every entry in container.accounts by its sendId; the list
        // is cleared first so an earlier batch is not sent again.
        if (TextUtils.isEmpty(container.account)) {
            teamIMMessages.clear();
            for (MixSendBean mix : container.accounts) {
                IMMessage audioMessage = MessageBuilder.createAudioMessage(mix.sendId,
                        container.sessionType, file, length);
                teamIMMessages.add(audioMessage);
            }
            return null;
        } else {
            return MessageBuilder
                    .createAudioMessage(container.account, container.sessionType, file,
                            length);
        }
    }

    @Override
    public void onRecordFail() {
        // The failure toast is shown only if the recorder had reported a start; failures before
        // that pass silently.
        if(started){
            Toast.makeText(container.activity,
                    NimHelper.getmContext().getString(R.string.classgroup_im_input_panel_record_fail),
                    Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        // At the duration limit the animation stops and the recorder ends the recording as
        // finished, passing maxTime through.
        stopAudioRecordAnim();
        audioMessageHelper.handleEndRecord(true, maxTime);
    }

    public boolean isRecording() {
        return audioMessageHelper != null && audioMessageHelper.isRecording();
    }

    /**
     * Touch Event Handler
     */
    private void onTextMessageSendButtonPressed() {
        // The send button shows only when the text has non-blank content (see
        // checkSendButtonEnable), so this normally builds a message from non-empty text.
        IMMessage textMessage = createTextMessage(midEdittext.getText().toString());
        if (null != textMessage) {
            // For a single target the field is cleared only if the proxy accepts the message, so
            // rejected text stays for another try.
            if (container.proxy.sendMessage(textMessage)) {
                restoreText(true);
            }
        } else {
            // For a multi-target send the field is cleared whether or not the batch was non-empty.
            if (teamIMMessages.size() > 0) {
                container.proxy.sendMessages(teamIMMessages);
            }
            restoreText(true);
        }
    }

    /**
     * *********************************Sticker Process*****************************************
     */

    public static String readFromStream(InputStream stream) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n = -1;
        // Copies the stream in 1024-byte chunks until read returns -1, then closes the input; the
        // bytes become a String using the platform default charset.
        while ((n = stream.read(buffer)) != -1) {
            os.write(buffer, 0, n);
        }
        stream.close();
        String res = os.toString();
        os.close();
        return res;
    }

    /**
     * ********************************发送文本消息类**********************************
     */
    protected IMMessage createTextMessage(String text) {
        // Same single versus multi-target split as createAudioMessage: null return with
        // teamIMMessages filled, or one message for container.account.
        if (TextUtils.isEmpty(container.account)) {
            teamIMMessages.clear();
            for (MixSendBean mix : container.accounts) {
                teamIMMessages.add(MessageBuilder.createTextMessage(mix.sendId, container.sessionType, text));
            }
            return null;
        } else {
            return MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        }
    }

    /**
     * *********************** implements ***********************
     */

    private void hideMoreAndEmoji() {
        if (moreEmotionsPanel != null) {
            moreEmotionsPanel.setVisibility(View.GONE);
        }
        if (moreActionsPanel != null) {
            moreActionsPanel.setVisibility(View.GONE);
        }
        if (wholeMoresView != null) {
            wholeMoresView.setVisibility(View.GONE);
        }
    }

    /**
     * 展开键盘
     *
     * @param editText
     */
    private void showInputMethod(EditText editText) {
        // The more-actions area is hidden first so the keyboard does not open alongside it.
        if (wholeMoresView != null) {
            wholeMoresView.setVisibility(View.GONE);
        }
        editText.requestFocus();
        // Moves the cursor to the end only when the keyboard goes from hidden to shown, so a tap
        // inside the text while it is open keeps its position.
        if (!isKeyboardShowed) {
            editText.setSelection(editText.getText().length());
            isKeyboardShowed = true;
        }
        InputMethodManager imm = (InputMethodManager) container.activity.getSystemService(Activity
                .INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
        container.proxy.onInputPanelExpand();

    }

    // 发送文本消息后重置编辑框
    private void restoreText(boolean clearText) {
        if (clearText) {
            midEdittext.setText("");
        }
        checkSendButtonEnable(midEdittext);
    }

    private void checkSendButtonEnable(EditText editTextMessage) {
        String textMessage = editTextMessage.getText().toString();
        // Blanks are removed before the check, so text of only spaces still shows the plus button,
        // and any other character shows the send button.
        if (!TextUtils.isEmpty(StringUtil.removeBlanks(textMessage))) {
            rightPlusButton.setVisibility(View.GONE);
            rightSendButton.setVisibility(View.VISIBLE);
        } else {
            rightSendButton.setVisibility(View.GONE);
            rightPlusButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * **************************** IEmoticonSelectedListener ***********************************
     */

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = midEdittext.getText();
        // The delete key from the picker is turned into a down event of the delete key, letting
        // the EditText remove the character or emoticon before the cursor.
        if (key.equals("/DEL")) {
            midEdittext.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = midEdittext.getSelectionStart();
            int end = midEdittext.getSelectionEnd();
            // A negative selection (no cursor) is clamped to 0, so the emoji key is then inserted
            // at the start of the text.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
        checkSendButtonEnable(midEdittext);
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {

    }

    private boolean firstLoadView = true;
    private WeChatPanel mWeChatPanel;
    private ArrayList<String> wxImgList;
    public static final String IS_WE_CHAT_HOST = "http://mp.weixin.qq.com";
    public static final String IS_WE_CHAT_HOST_S = "https://mp.weixin.qq.com";
    public static final String IS_WE_CHAT_IMG = "http://mmbiz.qpic.cn";



    private void checkInputContent(String inputText) {

    }

    public EditText getEditText() {
        // Falls back to a fresh lookup when the field is not yet bound.
        return midEdittext == null ? (EditText) mRootView.findViewById(R.id.editTextMessage) : midEdittext;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, including for @-member picking.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // 选择@成员返回
        if (requestCode == 16) {
            insertAitMember(data);
            return;
        }

        // Takes bits 8 to 15 of the request code as the action number, sign-extended from bit 15.
        // For 0x0203, shifting left by 16 gives 0x02030000 and right by 24 gives 2, so
        // actions.get(1) receives request code 0x0203 & 0xff = 3.
        int actionType = requestCode << 16 >> 24;
        if (actionType == 0) {
            return;
        }
        int index = actionType - 1;
        // A code with bit 15 set gives a negative index, and a number past the list size gives one
        // too large; both are dropped.
        if (index < 0 | index >= actions.size()) {
            return;
        }
        BaseAction action = actions.get(index);
        if (action != null) {
            action.onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    private void insertAitMember(Intent data) {
        GroupInfo mORGInfo = (GroupInfo) data.getParcelableExtra("RESULET_EXTRA_DATA");
        String headAit = data.getStringExtra("RESULT_EXTRA_HEAD_AIT");
        if (mORGInfo == null) {
            return;
        }
        String text;
        // With a head-ait extra the inserted text carries its own @; otherwise only the member id
        // and a space are inserted.
        if (!TextUtils.isEmpty(headAit)) {
            text = "@" + mORGInfo.id + " ";
            isHeadAit = true;

        } else {
            text = mORGInfo.id + " ";
            isHeadAit = false;
        }
        int index = midEdittext.getSelectionStart();
        // Inserts at the cursor when it lies inside the text, and appends when the cursor is at
        // the end, past it or missing.
        if (index < 0 || index >= midEdittext.length()) {
            midEdittext.append(text);
        } else {
            midEdittext.getEditableText().insert(index, text);
        }

        isHeadAit = false;
        String aitName = AitHelper.getAitName(mORGInfo.nickName, mORGInfo.id) + " ";
        Editable editable = midEdittext.getText();
        String aitText = '@' + aitName;
        // Without a head ait the span start moves back one character; negative values are clamped
        // to 0. For example, with "@" typed at 4 and the cursor at 5, "42 " is inserted at 5 and
        // the span runs from 4 to 7, covering "@42".
        index = TextUtils.isEmpty(headAit) ? index - 1 : index;
        index = index < 0 ? 0 : index;
        // The span is built from "@" plus the name from AitHelper.getAitName and the field's text
        // size, and covers text.length() characters from the computed start.
        editable.setSpan(AitHelper.getInputAitSpan(aitText, midEdittext.getTextSize()), index, index + text.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // Brings the keyboard back after the picker returns, with the same 200 ms delay used
        // elsewhere.
        uiHandler.postDelayed(showTextRunnable, SHOW_LAYOUT_DELAY_LONG);
    }
}
