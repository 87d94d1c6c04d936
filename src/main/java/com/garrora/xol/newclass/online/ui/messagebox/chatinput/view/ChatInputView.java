/*
 * Builds a chat input bar with three modes: a free-text field with a character counter and an
 * emotion panel, a two-column grid of preset script messages, and a forbidden mode that ignores
 * touches on the field. setMode picks the layout. Typed text flows through onTextChanged into
 * mStr, and processSend or the grid's callback hands a bundle to OnSendClickListener. A host group
 * passed to setViewGroup is the animation target: it slides up by the keyboard height when input
 * opens and back down when the keyboard hides. Click, touch and keyboard callbacks share isUp and
 * isEmotionShow. The measured keyboard height is persisted through SpUtil, and release stops the
 * send countdown.
 */
package com.garrora.xol.newclass.online.ui.messagebox.chatinput.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.EmojiUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.softkeyboardlistener.SoftKeyBoardListener;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.adapter.ChatInputScriptAdapter;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.InputMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.ScriptMessageBundle;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.viewbundle.TextMessageBundle;
import com.garrora.xol.newclass.online.ui.progressbar.view.CircleProgressBarView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class ChatInputView extends FrameLayout implements TextWatcher, View.OnClickListener, IChatInputView {

    /**
     * Total length of the forbidden-send countdown in milliseconds. The timer ticks every 500 ms,
     * and its label starts at "5" to match.
     */
    private static final int COUNT_DOWN_DURATION = 5 * 1000;

    /**
     * Maximum characters the field accepts through a length filter. The counter turns red once the
     * text reaches this length.
     */
    private final int charMaxNum = 100;

    private ImageView mImgExpression;
    private ImageView mImgSend;
    private TextView mTextNum;
    private EditText mEditText;

    private LinearLayout mLlFreedom;
    private FrameLayout mLlScript;

    /**
     * Gap in pixels, converted from 2 dp, subtracted from the keyboard height so the raised group
     * sits slightly lower than the full keyboard height.
     */
    private int downHeight;

    private EmotionView mEmotionView;
    private TextView mEmotionSend;

    /**
     * True while the emotion panel is shown in place of the soft keyboard. The touch listener and
     * the keyboard-hide callback both check it.
     */
    private boolean isEmotionShow;

    private AppCompatActivity mActivity;

    private RecyclerView mRecyclerView;

    private ChatInputScriptAdapter mAdapter;

    private OnSendClickListener mOnSendClickListener;

    private OnUpDownListener mOnUpDownListener;

    /**
     * True while the host group is translated upward. processUp returns early when it is set, so
     * repeated taps don't restart the animation.
     */
    private boolean isUp;

    private ViewGroup mViewGroup;

    private TextMessageBundle mTextMessageBundle;

    private FrameLayout mFmForbiddenCountdown;
    private CircleProgressBarView mCircleProgressBar;
    private TextView mTvCountDown;

    private CountDownTimer mCountDownTimer;

    private InputMethodManager inputMethodManager;

    /**
     * Visibility of the free-text row, saved on entering script mode and restored by
     * resetInputState.
     */
    private int mTextInputVisiableState;

    /**
     * Copy of the field's current text, updated in onTextChanged. processSend and processDelete
     * read it instead of the field.
     */
    private String mStr = "";
    private ChatInputMode mMode = null;

    /**
     * Last known soft-keyboard height in pixels, persisted under the "mKeyBoardHeight" key. It
     * sizes the emotion panel and the upward offset.
     */
    private int mKeyBoardHeight = 0;


    public ChatInputView(Context context) {
        this(context, null);
    }

    @Override
    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        this.mOnSendClickListener = onSendClickListener;
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Every constructor ends here. The view starts hidden until setVisible is called.
     */
    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        setVisibility(View.GONE);
    }


    /**
     * The mode must not be null, because switching on a null enum throws NullPointerException. The
     * last mode applied stays in mMode for the touch and click guards.
     */
    @Override
    public void setMode(ChatInputMode chatInputMode, List<ScriptMessageBundle> scriptMessageBundles) {
        mMode = chatInputMode;
        switch (mMode) {
            case FORBID_MODE:
                initForbidMode();
                break;
            case SCRIPT_MODE:
                initScriptMode(scriptMessageBundles);
                break;
            case FREEDOM_MODE:
                initFreedomMode();
                break;
        }
    }

    /**
     * An empty or null list only shows a toast and leaves the layout as it was, although setMode
     * has already stored the new mode.
     */
    private void initScriptMode(List<ScriptMessageBundle> scriptMessageBundles) {
        if (scriptMessageBundles == null || scriptMessageBundles.size() == 0) {
            Toasty.showToast(mActivity, "脚本内容为空");
            return;
        }
        processKeyBoard(false);
        // Saved before the row is hidden, so resetInputState can bring the free-text row back to
        // its prior visibility.
        mTextInputVisiableState = mLlFreedom.getVisibility();
        mLlScript.setVisibility(VISIBLE);
        mLlFreedom.setVisibility(GONE);
        // The grid, its decoration and its adapter are created once. Later calls only refresh the
        // data, which keeps the decoration from being added twice.
        if (mAdapter == null) {
            int rowNum = 2;
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, rowNum);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            GridItemDecoration gridItemDecoration = new GridItemDecoration(DensityUtil.dip2px(getContext(), 10), rowNum);
            mRecyclerView.addItemDecoration(gridItemDecoration);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mAdapter = new ChatInputScriptAdapter(mActivity, scriptMessageBundles);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setmListener(bundle -> processScriptSend(bundle));
        } else {
            mAdapter.refresh(scriptMessageBundles);
        }
    }

    private void initFreedomMode() {
        mLlFreedom.setVisibility(VISIBLE);
        mLlScript.setVisibility(GONE);
        mTextNum.setText(TextUtils.isEmpty(mStr) ? "0" : mStr.length() + "");
        mEditText.setHint("点击输入内容");
        mImgExpression.setImageResource(R.drawable.online_icon_message_box_input_face);
        // Opening the keyboard is posted to run 10 ms later, while processUp focuses the field and
        // raises the group.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                processKeyBoard(true);
            }
        }, 10);
        processUp();
    }

    /**
     * Forbid mode still shows the free-text row, but with a warning hint. The touch listener, the
     * expression click and the send click all return early in this mode.
     */
    private void initForbidMode() {
        closeKeyBoard();
        mLlFreedom.setVisibility(VISIBLE);
        mLlScript.setVisibility(GONE);
        mTextNum.setText("0");
        mEditText.setHint("你被辅导老师禁言了！");
    }

    private void initView(Context context) {
        // The context must be an AppCompatActivity, or this cast throws ClassCastException. The
        // activity is also used for toasts, system services and the content root.
        mActivity = (AppCompatActivity) context;
        mKeyBoardHeight = SpUtil.getInstance(mActivity).getIntValue("mKeyBoardHeight", 0);
        downHeight = DensityUtil.dip2px(mActivity, 2);
        // With no saved height, a fixed default is used and written back. Later reads return it
        // until a measured keyboard height replaces it.
        if (mKeyBoardHeight == 0) {
            mKeyBoardHeight = 642;
            SpUtil.getInstance(mActivity).putIntValue("mKeyBoardHeight", mKeyBoardHeight);
        }

        inflate(context, R.layout.online_xolsc_view_chat_input, this);
        mImgExpression = findViewById(R.id.iv_message_box_expression);
        mImgSend = findViewById(R.id.iv_message_box_send);
        mTextNum = findViewById(R.id.tv_message_box_input_num);
        mEditText = findViewById(R.id.et_message_box_input);
        mLlFreedom = findViewById(R.id.ll_message_box_infput);
        mLlScript = findViewById(R.id.ll_message_box_input_script);
        mRecyclerView = findViewById(R.id.rv_message_box_input_script);
        mFmForbiddenCountdown = findViewById(R.id.fm_forbidden);
        mCircleProgressBar = findViewById(R.id.circle_progress);
        mCircleProgressBar.setProgressPaintStrokeCap(Paint.Cap.SQUARE);

        mTvCountDown = findViewById(R.id.tv_count_down);


        // All three sections start hidden. setMode and startForbiddenCountDown decide which of
        // them appears.
        mFmForbiddenCountdown.setVisibility(GONE);
        mLlFreedom.setVisibility(GONE);
        mLlScript.setVisibility(GONE);

        initListener();
    }

    private void initListener() {
        mEditText.addTextChangedListener(this);
        // Text longer than charMaxNum is cut by the filter, so the counter tops out at 100.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(charMaxNum)});
        mImgExpression.setOnClickListener(this);
        mImgSend.setOnClickListener(this);
        // Send stays disabled until onTextChanged sees the first character typed into an empty
        // field.
        mImgSend.setClickable(false);
        mFmForbiddenCountdown.setOnClickListener(this);

        mEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Both the IME send action and an Enter key send. The event is consumed either way,
            // but nothing is sent while the countdown overlay is visible.
            if ((actionId == EditorInfo.IME_ACTION_SEND) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                mEditText.requestFocus();
                if (mFmForbiddenCountdown.getVisibility() != View.VISIBLE) {
                    processSend();
                }
                return true;
            }
            return false;
        });

        mEditText.setOnTouchListener(new OnTouchListener() {

            // Counts DOWN and UP events across touches; MOVE and other actions are not counted.
            // For example, a tap gives DOWN (1) then UP (2), which raises the group and resets the
            // count to 0.
            int count = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch. In forbid or script mode, or while the
                // emotion panel is open, the field gets no taps.
                if (mMode == ChatInputMode.FORBID_MODE || mMode == ChatInputMode.SCRIPT_MODE) {
                    return true;
                }
                if (isEmotionShow) {
                    return true;
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                    count++;
                }

                if (count == 2) {
                    processUp();
                    count = 0;
                }
                return false;

            }
        });

        // Returning false from onCreateActionMode cancels the selection action mode, so no copy or
        // paste menu appears. Together with disabling long click, this blocks pasting through the
        // menu.
        mEditText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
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

        mEditText.setLongClickable(false);
    }

    /**
     * Built lazily on the first expression click. The panel is added to the activity's content
     * root, not to this view. It is sized to screen width by stored keyboard height and pinned to
     * the bottom, so it takes the keyboard's place.
     */
    private void initEmotionView() {
        mEmotionView = new EmotionView(mActivity);
        FrameLayout.LayoutParams params = new FrameLayout
                .LayoutParams(DensityUtil.getScreenWidth(mActivity), mKeyBoardHeight);
        params.gravity = Gravity.BOTTOM;
        mEmotionView.setLayoutParams(params);
        mEmotionView.setmListener(new EmotionView.OnEmotionClickListener() {
            @Override
            public void onEmotionClick(String str) {
                // Inserts at the cursor start, and the change reaches onTextChanged like typed
                // text.
                mEditText.getText().insert(mEditText.getSelectionStart(), str);
            }

            @Override
            public void onSendClick() {
                processSend();
            }

            @Override
            public void onDeleteClick() {
                processDelete();
            }

            @Override
            public void onDownInput() {
            }
        });

        ViewGroup contentView = (ViewGroup) mActivity.findViewById(android.R.id.content);
        contentView.addView(mEmotionView);
        mEmotionView.setVisibility(GONE);


        mEmotionSend = mEmotionView.getmTxtSend();
        // The panel's send button is styled to match the current text here, because onTextChanged
        // only restyles it on later changes.
        if (mStr == null || mStr.length() == 0) {
            mEmotionSend.setTextColor(Color.parseColor("#cfcfcf"));
            mEmotionSend.setBackgroundResource(R.drawable.online_shape_emotion_delete_bg);
            mEmotionSend.setClickable(false);
        } else {
            mEmotionSend.setTextColor(Color.parseColor("#ffffff"));
            mEmotionSend.setBackgroundResource(R.drawable.online_shape_emotion_send_bg);
            mEmotionSend.setClickable(true);
        }

    }

    /**
     * Called from the keyboard listener when a new height is measured. Before the panel exists
     * this does nothing, and initEmotionView later picks up the stored height.
     */
    public void resizeEmotionView(int keyboardHeight) {
        int screenWidth = DensityUtil.getScreenWidth(mActivity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, keyboardHeight);
        params.gravity = Gravity.BOTTOM;
        if (mEmotionView != null) {
            mEmotionView.setLayoutParams(params);
        }
    }

    private void processDelete() {
        if (mStr == null) {
            return;
        }
        // Simulates a soft-keyboard delete key press on the input field
        KeyEvent keyEventDown = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        // Only a DOWN event is dispatched, which the field handles as one delete before the
        // cursor.
        mEditText.dispatchKeyEvent(keyEventDown);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public RectF getChangeEmojiRect() {
        if (mEmotionView != null && mEmotionView.getVisibility() == VISIBLE) {
            int[] location = new int[2];
            mEmotionView.getLocationInWindow(location);
            RectF rectF = new RectF();
            rectF.left = location[0];
            rectF.right = rectF.left + mEmotionView.getMeasuredWidth();
            rectF.top = location[1];
            rectF.bottom = rectF.top + mEmotionView.getMeasuredHeight();
            return rectF;
        }
        return null;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mStr = s.toString();
        // Enables both send buttons when text appears at position 0 with nothing replaced. For
        // example, typing "a" into an empty field gives start 0, before 0 and length 1. Disables
        // them when a removal leaves the field empty; other edits leave the buttons unchanged.
        if (s.length() >= 1 && start == 0 && before == 0) {
            if (mImgSend != null) {
                mImgSend.setImageResource(R.drawable.online_image_message_box_input_send);
                mImgSend.setClickable(true);
            }
            if (mEmotionSend != null) {
                mEmotionSend.setTextColor(Color.parseColor("#ffffff"));
                mEmotionSend.setBackgroundResource(R.drawable.online_shape_emotion_send_bg);
                mEmotionSend.setClickable(true);
            }
        } else if (s.length() == 0 && before >= 1) {
            if (mImgSend != null) {
                mImgSend.setImageResource(R.drawable.online_image_message_box_input_send_gray);
                mImgSend.setClickable(false);
            }
            if (mEmotionSend != null) {
                mEmotionSend.setTextColor(Color.parseColor("#cfcfcf"));
                mEmotionSend.setBackgroundResource(R.drawable.online_shape_emotion_delete_bg);
                mEmotionSend.setClickable(false);
            }
        }

        // The counter turns red at charMaxNum. For example, 100 characters shows "100" in red,
        // while 99 uses the normal color.
        if (mStr.length() >= charMaxNum) {
            mTextNum.setTextColor(Color.RED);
        } else {
            mTextNum.setTextColor(Color.parseColor("#4DFFFFFF"));
        }
        mTextNum.setText(mStr.length() + "");
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void hideEmotionView() {

    }

    @Override
    public void onClick(View v) {
        // Tracking calls run first. When MethodAgent.trackSwitch is set, the click does nothing
        // else.
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.iv_message_box_expression) {
            if (mMode == ChatInputMode.FORBID_MODE || mMode == ChatInputMode.SCRIPT_MODE) {
                return;
            }
            if (mEmotionView == null) {
                initEmotionView();
            }
            // Order matters here. When showing the panel, isEmotionShow is set before the keyboard
            // is hidden, so the keyboard-hide callback sees it and keeps the group raised. When
            // hiding the panel, the keyboard is requested in its place.
            if (isEmotionShow) {
                isEmotionShow = false;
                mEmotionView.setVisibility(GONE);
                processKeyBoard(true);
                mImgExpression.setImageResource(R.drawable.online_icon_message_box_input_face);
            } else {
                isEmotionShow = true;
                mEmotionView.setVisibility(View.VISIBLE);
                mImgExpression.setImageResource(R.drawable.online_image_keyboard_yellow);
                processKeyBoard(false);

            }
            // Raises the group if it is not already up. Either the panel or the keyboard now fills
            // the same height below it.
            processUp();
        } else if (v.getId() == R.id.iv_message_box_send) {
            if (mMode == ChatInputMode.FORBID_MODE) {
                return;
            }
            processSend();
        }
    }

    /**
     * Focuses the field, then in a posted runnable sets isUp and animates from 0 to
     * -(mKeyBoardHeight - downHeight). For example, a height of 642 px with downHeight 6 px (2 dp
     * at density 3) moves the group to -636.
     */
    private void processUp() {
        if (isUp) {
            return;
        }
        setChatInputFocusable(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isUp = true;
                processAnimator(0, -(mKeyBoardHeight - downHeight));
            }
        }, 0);
    }

    /**
     * Notifies the listener with the current isUp, then starts a 200 ms translationY animation.
     * Callers set isUp first, so the listener sees the target state.
     */
    private void processAnimator(float... values) {
        if (mOnUpDownListener != null) {
            mOnUpDownListener.onUpDown(isUp);
        }
        ObjectAnimator first = ObjectAnimator.ofFloat(mViewGroup, "translationY", values);
        first.setDuration(200);
        first.start();
    }


    /**
     * Empty text only shows a toast. Otherwise the text is converted with EmojiUtil and handed to
     * the listener in one reused bundle, then cleared. Without a listener the text stays in the
     * field.
     */
    private void processSend() {
        if (mStr == null || mStr.length() == 0) {
            Toasty.showToast(mActivity, "内容为空不能发送");
            return;
        }
        if (mOnSendClickListener != null) {
            if (mTextMessageBundle == null) {
                mTextMessageBundle = new TextMessageBundle();
            }
            String content = EmojiUtil.resolveToEmojiFromByte(mStr);
            mTextMessageBundle.text = content;
            mOnSendClickListener.onSendClick(mTextMessageBundle);
            mStr = "";
            mEditText.setText("");
        }
    }

    /**
     * Script items go straight to the listener, without touching the text field or its counter.
     */
    private void processScriptSend(InputMessageBundle bundle) {
        if (mOnSendClickListener != null) {
            mOnSendClickListener.onSendClick(bundle);
        }
    }


    /**
     * Reverses initScriptMode: restores the free-text row to the visibility saved on entry and
     * hides the grid.
     */
    public void resetInputState() {
        mLlFreedom.setVisibility(mTextInputVisiableState);
        mLlScript.setVisibility(GONE);
    }

    @Override
    public void startForbiddenCountDown() {
        if (mFmForbiddenCountdown == null) {
            return;
        }
        mFmForbiddenCountdown.setVisibility(VISIBLE);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mTvCountDown.setText("5");
        mCircleProgressBar.setCurrentAngle(0);
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_DURATION, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label shows whole seconds left by integer division, so 4500 ms gives "4".
                // Each tick also advances the ring by 10 from its current progress.
                mTvCountDown.setText(millisUntilFinished / 1000 + "");
                mCircleProgressBar.setCurrentAngle(mCircleProgressBar.getmProgress() + 10);
            }

            @Override
            public void onFinish() {
                // Hiding the overlay lets the editor action send again.
                mFmForbiddenCountdown.setVisibility(GONE);
            }
        }.start();

    }


    @Override
    public void setViewGroup(ViewGroup viewGroup, OnUpDownListener onUpDownListener) {
        mViewGroup = viewGroup;
        mOnUpDownListener = onUpDownListener;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        // Re-animates only when the height changes while the group is raised. The
                        // group slides from the old offset to the new one; for example, going from
                        // 642 to 700 with downHeight 6 moves it from -636 to -694. The new height
                        // is then stored and applied to the panel.
                        if (mKeyBoardHeight != height && isUp) {
                            ObjectAnimator first = ObjectAnimator.ofFloat(mViewGroup, "translationY", new float[]{-(mKeyBoardHeight - downHeight), -(height - downHeight)});
                            first.setDuration(200);
                            first.start();
                            mKeyBoardHeight = height;
                            SpUtil.getInstance(mActivity).putIntValue("mKeyBoardHeight", mKeyBoardHeight);
                            resizeEmotionView(mKeyBoardHeight);
                        }
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        // While the emotion panel replaces the keyboard, the keyboard's hide must
                        // not lower the group.
                        if (!isEmotionShow) {
                            isUp = false;
                            processAnimator(-(mKeyBoardHeight - downHeight), 0);
                        }
                    }
                });
            }
        }, 2000);
    }

    @Override
    public void setVisible(int visibility) {
        setVisibility(visibility);
        // Hiding the bar while it is raised also closes the keyboard or panel, so the group comes
        // back down.
        if (visibility == View.GONE) {
            if (isUp) {
                closeKeyBoard();
            }
        }
    }


    @Override
    public void setChatInputFocusable(boolean focusable) {
        if (focusable) {
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            mEditText.findFocus();
        } else {
            mEditText.setFocusable(false);
            mEditText.setFocusableInTouchMode(false);
        }
    }


    @Override
    public void closeKeyBoard() {
        // With the panel open, no keyboard-hide callback will lower the group, so the panel is
        // hidden and the group lowered here directly. Otherwise, hiding the keyboard triggers
        // keyBoardHide, which lowers it.
        if (isEmotionShow) {
            isUp = false;
            isEmotionShow = false;
            mEmotionView.setVisibility(View.GONE);
            mImgExpression.setImageResource(R.drawable.online_icon_message_box_input_face);
            processAnimator(-(mKeyBoardHeight - downHeight), 0);
        } else {
            processKeyBoard(false);
        }
    }

    @Override
    public void processKeyBoard(boolean shouldOpen) {
        if (inputMethodManager == null) {
            this.inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (shouldOpen) {
            if (inputMethodManager.isActive()) {
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } else {
            inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }


    @Override
    public void release() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * The three states setMode accepts. mMode stays null until the first setMode call, and the
     * mode guards then let touches and clicks through.
     */
    public enum ChatInputMode {
        FORBID_MODE, SCRIPT_MODE, FREEDOM_MODE
    }


    /**
     * Adds spacing between grid cells. Every item gets top and right spacing, except cells in the
     * first line, which get no top, and cells in the last column, which get no right.
     */
    public static class GridItemDecoration extends RecyclerView.ItemDecoration {

        public int space;
        private int row;
        private int endColum;

        public GridItemDecoration(int space, int rowNum) {
            this.space = space;
            this.row = rowNum;
            // Index of the last column within a line, equal to row - 1.
            endColum = rowNum - 1;
        }

        public void setRow(int row) {
            this.row = row;
            endColum = this.row - 1;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = space;
            outRect.right = space;
            int itemPosition = parent.getChildAdapterPosition(view);

            // For example, with row 2 and space 30: position 0 gets top 0 and right 30, position 1
            // gets top 0 and right 0, and position 3 gets top 30 and right 0.
            if (itemPosition < row) {
                outRect.top = 0;
            }

            if (itemPosition % row == endColum) {
                outRect.right = 0;
            }
        }
    }

    /**
     * Receives text bundles from processSend and script bundles from the grid.
     */
    public interface OnSendClickListener {

        void onSendClick(InputMessageBundle bundle);

    }


    /**
     * Receives the raised state each time processAnimator runs, but not during the resize
     * animation in keyBoardShow.
     */
    public interface OnUpDownListener {

        void onUpDown(boolean isUp);

    }

}
