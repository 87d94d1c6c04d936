/*
 * Runs a chat's input bar: typed text, emoji, paged "more" actions and hold-to-talk voice
 * messages, all sent through the container's proxy. The constructor finds the views, numbers and
 * pages the actions, watches the text box, wires the talk button, then puts back the session's
 * saved draft. Each bar tap goes through onBarClick, and opening the keyboard, the emoji picker or
 * the actions panel hides the other two. The talk button's touches drive an AudioRecorder whose
 * callbacks come back here, so the touch flags are shared by both sides. The container and gapKey
 * change on reload; drafts are saved through NimDraftUtil, and text set aside while the bar is
 * masked goes to PreferenceUtil.
 */
package com.garrora.xes.app.message.session.module.input;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.message.ait.AitTextChangeListener;
import com.garrora.xes.app.message.session.SessionCustomization;
import com.garrora.xes.app.message.session.actions.BaseAction;
import com.garrora.xes.app.message.session.emoji.EmoticonPickerView;
import com.garrora.xes.app.message.session.emoji.IEmoticonSelectedListener;
import com.garrora.xes.app.message.session.emoji.MoonUtil;
import com.garrora.xes.app.message.session.module.Container;
import com.garrora.xes.app.message.utils.NimDraftUtil;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.plugin.classgroup.R;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat's input bar and the panels under it: text box with send, emoji panel, "more" actions
 * panel, and hold-to-talk voice input. Its views are found in the message fragment's root view.
 * The draft of the session (what is left unsent in the box) is kept when the panel goes and shown
 * again when the session is opened.
 */
public class InputPanel implements IEmoticonSelectedListener, IAudioRecordCallback, AitTextChangeListener {

    /** A tap on the reconnect bar under the input bar. */
    public interface ReConnnectCallBack {
        void reConnect();
    }

    /** Longest voice message, in seconds. */
    private static final int MAX_RECORD_SECONDS = 60;
    /** Actions per page of the "more" panel. */
    private static final int ACTIONS_PER_PAGE = 8;
    /** Delay before the keyboard opens after the box is pressed, in ms. */
    private static final int SHOW_KEYBOARD_DELAY = 200;
    /** A finger moved more than this above the talk button cancels the recording, in px. */
    private static final int CANCEL_DISTANCE = 40;

    /**
     * Replaced by reload, and every handler reads it when it runs, so after a reload sends, drafts
     * and recordings go to the new session.
     */
    protected Container container;
    protected final View mRootView;
    /**
     * One list for every session of the screen; initActions renumbers it and gives it the current
     * container.
     */
    private final List<BaseAction> actions;
    private SessionCustomization customization;
    /**
     * Bound to the looper of the thread that builds the panel; it only carries the delayed
     * keyboard show, and onDestroy clears it.
     */
    protected final Handler uiHandler = new Handler();

    private EditText messageEditText;
    private View sendMessageButton;
    private View moreFunctionButton;
    private View emojiButton;
    private View audioMessageButton;
    private View textMessageButton;
    private Button audioRecordButton;
    private View actionsLayout;
    private EmoticonPickerView emoticonPickerView;
    private View gapMask;
    private TextView gapText;
    private View reConnectLayout;
    private View recordLayout;
    private TextView recordTip;

    /**
     * Made on the first press of the talk button, reused afterwards, and freed in onDestroy.
     */
    private AudioRecorder audioRecorder;
    /**
     * Set by onRecordStart and cleared by onRecordReady and onEndAudioRecord; until it is set,
     * finger moves leave the tip alone.
     */
    private boolean recordStarted;
    /**
     * The cancel state the tip shows now, so the tip text changes only when the finger crosses the
     * cancel line.
     */
    private boolean recordCancelled;
    /**
     * Whether a finger is on the talk button; onRecordStart checks it because the start can arrive
     * after the finger has lifted.
     */
    private boolean touched;
    private ReConnnectCallBack reConnnectCallBack;
    /** Key the text set aside while the bar is masked is kept under. */
    private String gapKey;

    public InputPanel(Container container, View rootView, List<BaseAction> actions) {
        this.container = container;
        this.mRootView = rootView;
        this.actions = actions;
        // The account followed by the stored student id, so account "a1" with id "s9" gives "a1s9"
        // and each session and student keeps separate set-aside text.
        this.gapKey = container.account + PreferenceUtil.getStr("student_id");
        // initViews must come first, since every later step uses the views it finds.
        initViews();
        initActions();
        initTextEdit();
        initAudioRecordButton();
        // Last, so the draft's setText runs through the text watcher and its emoji tags get their
        // pictures.
        restoreDraft();
    }

    /** The session's customization (its extra actions already stand in the action list). */
    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
    }

    /** The same views for another session (the container) of the same screen. */
    public void reload(Container container, SessionCustomization customization) {
        // Runs while this.container is still the old session, so its draft is saved under the old
        // account; blank text deletes the draft instead.
        String text = messageEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            NimDraftUtil.deleteChatDraft(this.container.activity, this.container.account);
        } else {
            NimDraftUtil.setCurrentChatDraft(this.container.activity, this.container.account, text);
        }
        // Emptying the box before the switch means only the new session's own draft can show in
        // it.
        messageEditText.setText("");
        this.container = container;
        this.gapKey = container.account + PreferenceUtil.getStr("student_id");
        this.customization = customization;
        // Hands every action the new container and builds a fresh pager.
        initActions();
        restoreDraft();
    }

    private void initViews() {
        messageEditText = mRootView.findViewById(R.id.editTextMessage);
        sendMessageButton = mRootView.findViewById(R.id.buttonSendMessage);
        moreFunctionButton = mRootView.findViewById(R.id.buttonMoreFuntionInText);
        emojiButton = mRootView.findViewById(R.id.emoji_button);
        audioMessageButton = mRootView.findViewById(R.id.buttonAudioMessage);
        textMessageButton = mRootView.findViewById(R.id.buttonTextMessage);
        audioRecordButton = mRootView.findViewById(R.id.audioRecord);
        actionsLayout = mRootView.findViewById(R.id.actionsLayout);
        emoticonPickerView = mRootView.findViewById(R.id.emoticon_picker_view);
        gapMask = mRootView.findViewById(R.id.input_bottom_shade);
        gapText = mRootView.findViewById(R.id.nim_input_bottom_txt);
        reConnectLayout = mRootView.findViewById(R.id.classgroup_message_activity_bottom_rell);
        recordLayout = mRootView.findViewById(R.id.layoutPlayAudio);
        recordTip = mRootView.findViewById(R.id.timer_tip);

        // One listener for the five bar buttons; onBarClick tells them apart by identity.
        View.OnClickListener clickListener = this::onBarClick;
        sendMessageButton.setOnClickListener(clickListener);
        moreFunctionButton.setOnClickListener(clickListener);
        emojiButton.setOnClickListener(clickListener);
        audioMessageButton.setOnClickListener(clickListener);
        textMessageButton.setOnClickListener(clickListener);
        mRootView.findViewById(R.id.classgroup_message_activity_bottom_reTv).setOnClickListener(v -> {
            if (reConnnectCallBack != null) {
                reConnnectCallBack.reConnect();
            }
        });

        // Starts in text mode with both panels and the mask closed; the empty box makes
        // checkSendButtonEnable show "+".
        textMessageButton.setVisibility(View.GONE);
        audioRecordButton.setVisibility(View.GONE);
        actionsLayout.setVisibility(View.GONE);
        emoticonPickerView.setVisibility(View.GONE);
        gapMask.setVisibility(View.GONE);
        checkSendButtonEnable();
    }

    /** Each action learns the session and its place (its results' request codes carry it). */
    private void initActions() {
        for (int i = 0; i < actions.size(); i++) {
            // The index is the action's place in the list, the same order the pages use.
            actions.get(i).setIndex(i);
            actions.get(i).setContainer(container);
        }
        ViewPager viewPager = actionsLayout.findViewById(R.id.viewPager);
        viewPager.setAdapter(new ActionsPagerAdapter());
    }

    private void initTextEdit() {
        // A press schedules the keyboard and closes the panels; returning false lets the box still
        // take the touch for focus and cursor.
        messageEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showKeyboard();
            }
            return false;
        });
        messageEditText.addTextChangedListener(new TextWatcher() {
            // Carries the changed range from onTextChanged to afterTextChanged, which gets only
            // the Editable. Replacing the caret at 3 with "[加油]" gives start 3 and count 4, so
            // tags overlapping [3, 7) are spanned.
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Toggles send and "+" on every change, typed, pasted or set.
                checkSendButtonEnable();
                MoonUtil.replaceEmoticons(container.activity, editable, start, count);
            }
        });
    }

    /** The session's draft, if one was left. */
    private void restoreDraft() {
        String draft = NimDraftUtil.getCurrentChatDraft(container.activity, container.account);
        // An empty or absent draft leaves the box as it is.
        if (!TextUtils.isEmpty(draft)) {
            messageEditText.setText(draft);
            // The cursor goes to the end of the restored text.
            messageEditText.setSelection(draft.length());
        }
    }

    /** Mentions write into the box through this watcher. */
    public void addAitTextWatcher(TextWatcher watcher) {
        messageEditText.addTextChangedListener(watcher);
    }

    public void setReConnnectCallBack(ReConnnectCallBack callBack) {
        this.reConnnectCallBack = callBack;
    }

    /** Shows (View.VISIBLE) or hides the reconnect bar under the input bar. */
    public void setBottomReConnectStatus(int visibility) {
        reConnectLayout.setVisibility(visibility);
    }

    // ---------------------------------------------------------------- taps on the bar

    private void onBarClick(View v) {
        if (v == sendMessageButton) {
            onTextMessageSendButtonPressed();
        } else if (v == moreFunctionButton) {
            // The proxy hears of the tap before the panel is toggled.
            container.proxy.onClickMoreActions();
            // A second tap on "more" closes the panel and brings the keyboard back; the emoji
            // button works the same way.
            if (actionsLayout.getVisibility() == View.VISIBLE) {
                hideActionPanelLayout();
                showKeyboard();
            } else {
                showActionPanelLayout();
            }
        } else if (v == emojiButton) {
            if (emoticonPickerView.getVisibility() == View.VISIBLE) {
                emoticonPickerView.setVisibility(View.GONE);
                showKeyboard();
            } else {
                showEmojiLayout();
            }
        } else if (v == audioMessageButton) {
            // Voice mode needs the record-audio permission; the switch to it is handed to the
            // permission request instead of being run here.
            String record = container.activity.getString(R.string.nim_permission_record_audio);
            XesPermission.requestPermission(container.activity, new PermissionBean(Manifest.permission.RECORD_AUDIO, record,
                    String.format(container.activity.getString(R.string.nim_permission_to_apply_for), record),
                    container.activity.getString(R.string.nim_permission_record_audio_intro)),
                    this::switchToAudioLayout, false);
        } else if (v == textMessageButton) {
            switchToTextLayout();
            showKeyboard();
        }
    }

    private void onTextMessageSendButtonPressed() {
        // Sent as typed, spaces included; the box is cleared only when the proxy accepts the
        // message, so a refused text stays for another try.
        String text = messageEditText.getText().toString();
        IMMessage textMessage = MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        if (container.proxy.sendMessage(textMessage)) {
            messageEditText.setText("");
        }
    }

    /** Send shows when the box holds text, "+" when it is empty or blank. */
    private void checkSendButtonEnable() {
        // Trimmed, so a box of "   " counts as empty and shows "+".
        boolean hasText = !TextUtils.isEmpty(messageEditText.getText().toString().trim());
        sendMessageButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        moreFunctionButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    private void showActionPanelLayout() {
        // Hiding the keyboard also drops a pending delayed show, which could otherwise pop up over
        // the panel.
        hideKeyboard();
        emoticonPickerView.setVisibility(View.GONE);
        // Puts the text box back, so the panel also opens correctly from voice mode.
        switchToTextLayout();
        actionsLayout.setVisibility(View.VISIBLE);
        container.proxy.onInputPanelExpand();
    }

    /** Closes the "more" actions panel. */
    public void hideActionPanelLayout() {
        actionsLayout.setVisibility(View.GONE);
    }

    private void showEmojiLayout() {
        hideKeyboard();
        actionsLayout.setVisibility(View.GONE);
        switchToTextLayout();
        // Makes this panel the picker's listener before the picker is shown.
        emoticonPickerView.show(this);
        emoticonPickerView.setVisibility(View.VISIBLE);
        container.proxy.onInputPanelExpand();
    }

    /**
     * Voice mode: the text box and both panels go, and the talk button and the button back to text
     * appear.
     */
    private void switchToAudioLayout() {
        hideKeyboard();
        actionsLayout.setVisibility(View.GONE);
        emoticonPickerView.setVisibility(View.GONE);
        messageEditText.setVisibility(View.GONE);
        audioRecordButton.setVisibility(View.VISIBLE);
        audioMessageButton.setVisibility(View.GONE);
        textMessageButton.setVisibility(View.VISIBLE);
    }

    private void switchToTextLayout() {
        audioRecordButton.setVisibility(View.GONE);
        messageEditText.setVisibility(View.VISIBLE);
        textMessageButton.setVisibility(View.GONE);
        audioMessageButton.setVisibility(View.VISIBLE);
    }

    /**
     * A field, so hideKeyboard can remove exactly this pending instance.
     */
    private final Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            messageEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) container.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(messageEditText, 0);
        }
    };

    private void showKeyboard() {
        actionsLayout.setVisibility(View.GONE);
        emoticonPickerView.setVisibility(View.GONE);
        // The keyboard opens SHOW_KEYBOARD_DELAY ms later, not at once; the panels close right
        // away.
        uiHandler.postDelayed(showKeyboardRunnable, SHOW_KEYBOARD_DELAY);
        container.proxy.onInputPanelExpand();
    }

    private void hideKeyboard() {
        // The pending show is dropped first, or it could reopen the keyboard after it was hidden.
        uiHandler.removeCallbacks(showKeyboardRunnable);
        InputMethodManager imm = (InputMethodManager) container.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        messageEditText.clearFocus();
    }

    /**
     * Closes the emoji and actions panels and the keyboard; true when a panel was open (a back
     * press is then taken by the panel).
     */
    public boolean collapse(boolean immediately) {
        // Taken before anything closes; an open keyboard alone does not count.
        boolean respond = emoticonPickerView.getVisibility() == View.VISIBLE
                || actionsLayout.getVisibility() == View.VISIBLE;
        emoticonPickerView.setVisibility(View.GONE);
        actionsLayout.setVisibility(View.GONE);
        hideKeyboard();
        return respond;
    }

    /**
     * Masks the bar (hasGap) so nothing can be typed or sent, showing text on the mask (its own
     * text when null). Text left in the box is set aside and comes back when the mask goes.
     */
    public void setGapStatus(boolean hasGap, String text) {
        if (hasGap) {
            // Panels and keyboard close before the mask goes up.
            collapse(true);
            gapMask.setVisibility(View.VISIBLE);
            gapText.setVisibility(View.VISIBLE);
            // With null text the mask keeps the text it already shows.
            if (text != null) {
                gapText.setText(text);
            }
            // Text in the box moves to preferences under gapKey; an empty box stores nothing, so
            // earlier stored text stays.
            String typed = messageEditText.getText().toString();
            if (!TextUtils.isEmpty(typed)) {
                PreferenceUtil.put(gapKey, typed);
                messageEditText.setText("");
            }
        } else {
            gapMask.setVisibility(View.GONE);
            gapText.setVisibility(View.GONE);
            // On unmasking the stored text comes back and is blanked, so it is put back only once.
            String typed = PreferenceUtil.getStr(gapKey);
            if (!TextUtils.isEmpty(typed)) {
                messageEditText.setText(typed);
                PreferenceUtil.put(gapKey, "");
            }
        }
    }

    // ---------------------------------------------------------------- emoji and mentions

    @Override
    public void onEmojiSelected(String key) {
        Editable editable = messageEditText.getText();
        // Selection ends are -1 when the box has none, hence clamped to 0; min and max handle a
        // backward selection, so 5..2 replaces [2, 5).
        int start = Math.max(messageEditText.getSelectionStart(), 0);
        int end = Math.max(messageEditText.getSelectionEnd(), 0);
        // The text watcher then spans the inserted tag with its picture.
        editable.replace(Math.min(start, end), Math.max(start, end), key);
    }

    @Override
    public void onTextAdd(String content, int start, int length) {
        // A mention can arrive in voice mode; the text box is shown again so the text lands
        // visibly.
        if (messageEditText.getVisibility() != View.VISIBLE) {
            switchToTextLayout();
        }
        messageEditText.getEditableText().insert(start, content);
        // The cursor goes after the inserted text, at start plus the given length.
        messageEditText.setSelection(start + length);
    }

    @Override
    public void onTextDelete(int start, int length) {
        // Removes [start, start + length) of the box's text.
        messageEditText.getEditableText().delete(start, start + length);
    }

    // ---------------------------------------------------------------- voice

    private void initAudioRecordButton() {
        audioRecordButton.setOnTouchListener((v, event) -> {
            // While the flag is set, a press only shows a toast and starts no recording.
            if (PreferenceUtil.getBoolFalse("is_ad_calling")) {
                // No voice message while a call is on.
                Toast.makeText(container.activity, R.string.classgroup_av_calling_retry_then_please, Toast.LENGTH_SHORT).show();
                return false;
            }
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // Set before startRecord so onRecordStart sees the finger still down.
                touched = true;
                if (audioRecorder == null) {
                    // AAC, at most MAX_RECORD_SECONDS, with this panel as the callback.
                    audioRecorder = new AudioRecorder(container.activity, RecordType.AAC, MAX_RECORD_SECONDS, this);
                }
                // Keeps the screen on while the button is held; onEndAudioRecord clears it.
                container.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                recordCancelled = false;
                audioRecorder.startRecord();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touched = false;
                // Where the finger lifts decides whether the recording is kept or cancelled.
                onEndAudioRecord(isCancelled(v, event));
            } else if (action == MotionEvent.ACTION_MOVE) {
                // A move only updates the tip; the choice is made on release.
                cancelAudioRecord(isCancelled(v, event));
            }
            // False, so the button still gets the touch for its own pressed state.
            return false;
        });
    }

    /** Out of the button's sides, or more than CANCEL_DISTANCE px above it. */
    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        // Both the view's location and the raw coordinates are screen positions. With the button's
        // top at y 1500, a finger at 1450 is above 1460 and cancels, 1470 does not; sliding below
        // the button never cancels.
        view.getLocationOnScreen(location);
        return event.getRawX() < location[0]
                || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - CANCEL_DISTANCE;
    }

    private void onEndAudioRecord(boolean cancel) {
        // Undoes the keep-screen-on flag set on press.
        container.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (audioRecorder != null) {
            // Hands the cancel decision to the recorder, whose callbacks send or drop the file.
            audioRecorder.completeRecord(cancel);
        }
        // The button text and record view reset at once, whatever the recorder does next.
        recordStarted = false;
        audioRecordButton.setText(R.string.classgroup_im_input_panel_hold_down_the_talk);
        recordLayout.setVisibility(View.GONE);
    }

    private void cancelAudioRecord(boolean cancel) {
        // Ignores moves before the recording starts and moves that do not change the cancel state.
        if (!recordStarted || recordCancelled == cancel) {
            return;
        }
        recordCancelled = cancel;
        updateRecordTip(cancel);
    }

    private void updateRecordTip(boolean cancel) {
        recordTip.setText(cancel ? R.string.classgroup_im_input_panel_loosen_fingers
                : R.string.classgroup_im_input_panel_fingers_slide);
    }

    public boolean isRecording() {
        return audioRecorder != null && audioRecorder.isRecording();
    }

    @Override
    public void onRecordReady() {
        // A recorder getting ready has not started yet, so moves are still ignored.
        recordStarted = false;
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        recordStarted = true;
        // When the finger is already up, the recording view stays hidden.
        if (!touched) {
            // The finger was already up: no recording view.
            return;
        }
        audioRecordButton.setText(R.string.classgroup_im_input_panel_fingers_end);
        updateRecordTip(false);
        recordLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
        // The proxy's answer is not checked here.
        container.proxy.sendMessage(MessageBuilder.createAudioMessage(container.account, container.sessionType, audioFile, audioLength));
    }

    @Override
    public void onRecordFail() {
        recordLayout.setVisibility(View.GONE);
        Toast.makeText(container.activity, R.string.classgroup_im_input_panel_record_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRecordCancel() {
        recordLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        recordLayout.setVisibility(View.GONE);
        // Hides the view and passes the end back to the recorder with the limit it reported.
        audioRecorder.handleEndRecord(true, maxTime);
    }

    // ---------------------------------------------------------------- screen events

    /** A paused screen drops a recording in progress. */
    public void onPause() {
        // Only once a recorder exists; the recording is ended as cancelled.
        if (audioRecorder != null) {
            onEndAudioRecord(true);
        }
    }

    /** Keeps what is left in the box as the session's draft (none when empty) and frees the recorder. */
    public void onDestroy() {
        // Drops a pending keyboard show so it cannot run after the panel is gone.
        uiHandler.removeCallbacksAndMessages(null);
        String text = messageEditText.getText().toString();
        // Same draft rule as reload: blank text deletes the session's draft.
        if (TextUtils.isEmpty(text.trim())) {
            NimDraftUtil.deleteChatDraft(container.activity, container.account);
        } else {
            NimDraftUtil.setCurrentChatDraft(container.activity, container.account, text);
        }
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
        }
    }

    /** A result goes to the action whose request code it carries. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first action claiming the code gets the result, with only its low 8 bits, so 0x0105
        // arrives as 0x05; unclaimed codes go nowhere.
        for (BaseAction action : actions) {
            if (action.ownsRequestCode(requestCode)) {
                action.onActivityResult(requestCode & 0xff, resultCode, data);
                return;
            }
        }
    }

    // ---------------------------------------------------------------- actions panel

    /** The "more" actions, ACTIONS_PER_PAGE to a page, each an icon over its title. */
    private class ActionsPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Pages rounded up: 9 actions give (9 + 7) / 8 = 2 pages, none gives 0.
            return (actions.size() + ACTIONS_PER_PAGE - 1) / ACTIONS_PER_PAGE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int from = position * ACTIONS_PER_PAGE;
            // A copy of this page's slice; page 1 of 9 actions holds the single action at index 8.
            final List<BaseAction> page = new ArrayList<>(actions.subList(from, Math.min(actions.size(), from + ACTIONS_PER_PAGE)));
            GridView grid = new GridView(container.getContext());
            // Four columns, so a full page of 8 is two rows.
            grid.setNumColumns(ACTIONS_PER_PAGE / 2);
            grid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return page.size();
                }

                @Override
                public Object getItem(int i) {
                    return page.get(i);
                }

                @Override
                public long getItemId(int i) {
                    return i;
                }

                @Override
                public View getView(int i, View convertView, ViewGroup parent) {
                    // Reuses the recycled item view when the grid supplies one.
                    View item = convertView != null ? convertView
                            : LayoutInflater.from(parent.getContext()).inflate(R.layout.classgroup_actions_item_layout, parent, false);
                    ((ImageView) item.findViewById(R.id.imageView)).setImageResource(page.get(i).getIconResId());
                    ((TextView) item.findViewById(R.id.textView)).setText(page.get(i).getTitleId());
                    return item;
                }
            });
            // A tap runs the action at that place on the page.
            grid.setOnItemClickListener((parent, view, i, id) -> page.get(i).onClick());
            // Here container is the pager's parent view, not the session field it shadows.
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page's view is the object instantiateItem returned.
            container.removeView((View) object);
        }
    }
}
