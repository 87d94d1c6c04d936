/*
 * Provides an on-screen keyboard for a fill-in answer. It has a main input field, an optional
 * fraction made of numerator and denominator fields, a 10-column grid of number and operator keys,
 * and delete, clear and submit buttons. Key presses from the grid adapter and the buttons go first
 * to an OnItemClickListener and are then applied to the field named by focusFlag, inserting at its
 * cursor or deleting before it. Text watchers keep the submit button state, the 20-character limit
 * and the main field's size in step with the content. The system soft keyboard is suppressed on
 * all three fields, and getAllEditTextContent joins them into one answer string with a
 * \frac{..}{..} part.
 */
package com.garrora.online_new_phone.newclassroom.interact.questionfillin.subview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.EditUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.ScreenPropertyBean;
import com.garrora.xol.newclass.online.keyboard.view.FillInEditText;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.ChatInputView.GridItemDecoration;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.lang.reflect.Method;

/**
 * 数字+符号键盘
 */

public class NumAndMarkKeyboard extends FrameLayout {

    private static final String TAG = "NumAndMarkKeyboard";
    /**
     * Twenty key labels shown in a 10-column grid, so they fill two rows of ten. The adapter
     * reports a label back on click; "/" opens the fraction fields instead of being inserted as
     * text.
     */
    private static String[] keys = {"1", "2", "3", "4", "5", "/", ".", "%", "+", "×", "6", "7", "8", "9", "0", "<", ">", "=", "-", "÷"};
    /**
     * Screen width threshold for adaptationSpace: a reported width of 0 or a width at or above
     * this value keeps the margin from the dimension resource.
     */
    private final static int ALLCOMPONENTWIDTH = 640;
    /**
     * Upper bound for the computed key margin, given in dp before the dip2px conversion in
     * adaptationSpace.
     */
    private final static int MAXMARGIN = 8;
    /**
     * Limit on the length of the main field plus the longer of the two fraction fields, enforced
     * by isMaxCharacterumber.
     */
    private final static int MAX_NUMBER = 20;
    private RecyclerView rvKeyboard;

    private TextView tvSubmit, tvDelete, tvClear;
    private NumAndMarkKeyBoardAdapter adapter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The main answer field and the numerator and denominator fields; the soft keyboard is
     * suppressed on all three, and the key grid edits them through their Editable text.
     */
    private FillInEditText mFillInEditText, mFillInEditNumerator, mFillInEditDenominator;
    private View viewMargin;
    private View view_margin_del_clear;

    //键盘view父布局
    private ConstraintLayout cl_parent, cl_input_text, cl_back;
    private LinearLayout ll_input_fraction, ll_no_input, ll_input_key;

    /**
     * Target field for key input: 1 main, 2 numerator, 3 denominator, -1 none after
     * peocessViewClick hides the key area. It is set by touches, focus listeners, the "/" key and
     * clear, and is read by insert, delete, peocessViewClick and the delayed refocus handler.
     */
    private int focusFlag = -1;

    /**
     * Main-thread handler that setEditViewFocus uses to restore focus 300 ms later.
     */
    private Handler handler;

    /**
     * Rebinds every key cell on each measure pass. The adapter is created in initView, which runs
     * from the constructor, so it is never null here.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtil.d(TAG, () -> "onMeasure");
        adapter.notifyDataSetChanged();
    }

    /**
     * The one- and two-argument constructors chain to this one, which builds the whole view tree
     * through initView.
     */
    public NumAndMarkKeyboard(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public NumAndMarkKeyboard(@NonNull Context context) {
        this(context, null);
    }

    public NumAndMarkKeyboard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 输入分子时 分子为空点击del键的标识，如果为true 表示再次点击时 隐藏分数输入框
     */
    private boolean isNumeratorClearAll = false;
    /**
     * 输入分数的时候
     * 分母为空时 点击del键的标识，如果为true 表示再次点击时 隐藏分数输入框
     */
    private boolean isDenominatorClearAll = false;

    /**
     * 是否点击了提交按钮
     */
    private boolean isSumbit = false;

    /**
     * 初始化View并监听数据变化
     */
    private void initView() {

        LogUtil.d(TAG, () -> "initView");

        // Inflated without a parent and attached with addView only at the end of initView, after
        // listeners, fields and the grid are set up.
        View view = inflate(getContext(), R.layout.online_xolsc_phone_view_small_class_keyboard_num_mark, null);
        rvKeyboard = view.findViewById(R.id.rv_keyboard_num_mark);
        tvSubmit = view.findViewById(R.id.tv_keyboard_num_submit_mark);
        viewMargin = view.findViewById(R.id.view_margin);
        // Submit goes straight to the listener; whether it can be pressed is controlled by
        // processEditTextChange.
        tvSubmit.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onSubmit();
            }
        });
        // Computed once and used both for the spacer height below the delete key and for the grid
        // item decoration.
        float marginHeight = adaptationSpace();

        view_margin_del_clear = view.findViewById(R.id.view_margin_del_clear);
        // The layout params object is edited in place, so the new constraints and height take
        // effect at the next layout pass.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view_margin_del_clear.getLayoutParams();
        lp.topToBottom = R.id.tv_item_keyboard_mark_del;
        lp.startToStart = R.id.cl_parent;
        lp.endToEnd = R.id.cl_parent;
        lp.height = (int) marginHeight;


        cl_parent = view.findViewById(R.id.number_parent);

        tvDelete = view.findViewById(R.id.tv_item_keyboard_mark_del);
        ll_input_key = view.findViewById(R.id.ll_input_key_board);
        cl_input_text = view.findViewById(R.id.cl_input_text);
        ll_no_input = view.findViewById(R.id.ll_no_input);
        cl_back = view.findViewById(R.id.cl_back);

        cl_input_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // When MethodAgent.trackSwitch is true the click is consumed with no keyboard
                // action; the same guard is repeated on the other buttons below.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // 获取焦点
                if (focusFlag != 1) {
                    // Moves focus to the main field only if another field, or none, is current;
                    // its focus listener then sets focusFlag to 1.
                    mFillInEditText.requestFocus();
                }
                processInputEditClick();
            }
        });

        /**
         * 点击非输入区域时 隐藏键盘
         */
        ll_no_input.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Hides the key area and clears focus; it reopens on the next field tap or
                // input-area click through processInputEditClick.
                peocessViewClick();

            }
        });
        /**
         * 点击删除键
         */
        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }

                // The listener is told about the press before the field is edited, so its callback
                // runs before the text watchers fire.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onDel();
                }
                processDelEditText();
            }
        });

        /**
         * 点击清除键
         */
        tvClear = view.findViewById(R.id.tv_item_keyboard_mark_clear);
        tvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClear();
                }
                processCleEditText();
            }
        });

        //如果是分数状态 则向右对齐 否则还是居左对齐

        mFillInEditText = (FillInEditText) view.findViewById(R.id.et_input_text);
        EditUtils.disableCopyAndPaste(mFillInEditText);
        mFillInEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Order matters here. The length check first updates focusability, then the submit
            // button state is set, then the main field's width and gravity are recalculated for
            // the new length.
            @Override
            public void afterTextChanged(Editable text) {
                // 判断是否达到最大个数
                isMaxCharacterumber();
                //更新提交按钮状态
                processEditTextChange();

                processEditTextContentChange();

            }
        });
        // On finger-up, marks the main field as the target and reopens the key area if it is
        // hidden. Returning false lets the EditText still handle the touch and place its cursor.
        mFillInEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        focusFlag = 1;
                        processInputEditClick();
                        break;
                }
                return false;
            }
        });
        // The main field starts focused with focusFlag 1, so the first key press goes there.
        mFillInEditText.requestFocus();
        focusFlag = 1;

        mFillInEditNumerator = (FillInEditText) view.findViewById(R.id.et_input_numerator);
        EditUtils.disableCopyAndPaste(mFillInEditNumerator);
        // The fraction watchers update the submit state and the length limit but, unlike the main
        // field watcher, do not resize the main field.
        mFillInEditNumerator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                processEditTextChange();
                isMaxCharacterumber();
            }
        });

        mFillInEditDenominator = (FillInEditText) view.findViewById(R.id.et_input_denominator);
        EditUtils.disableCopyAndPaste(mFillInEditDenominator);
        mFillInEditDenominator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                processEditTextChange();
                isMaxCharacterumber();
            }
        });
        im_score_line = view.findViewById(R.id.im_score_line);
        im_score_line.setBackgroundColor(Color.parseColor("#2C2B31"));
        // Run once at start, so submit begins disabled if all three fields are empty.
        processEditTextChange();
        ll_input_fraction = (LinearLayout) view.findViewById(R.id.ll_input_fraction);
        // The fraction starts hidden; the "/" key is the only place that shows it.
        ll_input_fraction.setVisibility(GONE);

        // Gaining focus on each field updates focusFlag. This is how the requestFocus calls in
        // delete and clear move key input back to the main field; losing focus leaves the flag
        // unchanged.
        mFillInEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d(TAG, "mFillInEditText onFocusChange" + hasFocus);
                if (hasFocus) {
                    focusFlag = 1;
                }

            }
        });

        mFillInEditNumerator.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d(TAG, "mFillInEditNumerator onFocusChange" + hasFocus);
                if (hasFocus) {
                    focusFlag = 2;
                }

            }
        });

        mFillInEditDenominator.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d(TAG, "mFillInEditDenominator onFocusChange" + hasFocus);
                if (hasFocus) {
                    focusFlag = 3;
                }
            }
        });

        mFillInEditNumerator.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        focusFlag = 2;
                        processInputEditClick();
                        break;
                }
                return false;
            }
        });

        mFillInEditDenominator.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_UP:
                        focusFlag = 3;
                        processInputEditClick();
                        break;
                }
                return false;
            }
        });

        //分子分母输入框只能输入数字
        processLimitEditText(mFillInEditNumerator);
        processLimitEditText(mFillInEditDenominator);

        // Must run after all three fields are found, since disableShowInput touches each of them.
        disableShowInput();

        adapter = new NumAndMarkKeyBoardAdapter(getContext(), keys);

        // Key handling does nothing, not even insertion into a field, unless an
        // OnItemClickListener has been set.
        adapter.setOnItemClickListener(key -> {

            if (mOnItemClickListener != null) {
                switch (key) {
                    // The keys array holds no "del" or "clear" labels, so these branches run only
                    // if the adapter reports such values.
                    case "del":

                        mOnItemClickListener.onDel();
                        processDelEditText();

                        break;
                    case "clear":

                        mOnItemClickListener.onClear();
                        processCleEditText();

                        break;
                    case "/"://如果点击了 分数符号，需要显示分子 分母

                        // The "/" is never inserted. It reveals the fraction fields, re-lays out
                        // the main field for fraction mode, and moves input to the denominator.
                        ll_input_fraction.setVisibility(VISIBLE);

                        processEditTextContentChange();

                        if (mFillInEditText != null && mFillInEditText.hasFocus()) {
                            mFillInEditText.clearFocus();
                        }
                        if (mFillInEditDenominator != null) {

                            mFillInEditDenominator.requestFocus();
                            focusFlag = 3;
                        }
                        LogUtil.d(TAG, () -> "分子符号被点击 focusFlag " + focusFlag);

                        break;
                    default:

                        // Any other label, digit or operator alike, goes to the listener and is
                        // then inserted at the cursor of the current field.
                        mOnItemClickListener.onNumber(key);

                        processEditText(key);

                        break;
                }
            }

        });

        mFillInEditText.setTextColor(Color.parseColor("#000000"));
        mFillInEditDenominator.setTextColor(Color.parseColor("#000000"));
        mFillInEditNumerator.setTextColor(Color.parseColor("#000000"));
        mFillInEditNumerator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
        mFillInEditDenominator.setBackgroundColor(Color.parseColor("#1A2C2B31"));

        // Ten columns, matching the ten labels in each row of keys.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 10);
        rvKeyboard.setLayoutManager(manager);
        GridItemDecoration decoration = new GridItemDecoration((int) marginHeight, 10);
        rvKeyboard.addItemDecoration(decoration);
        rvKeyboard.setAdapter(adapter);

        addView(view);

        // Handles messages posted by setEditViewFocus. It re-requests focus on the field named by
        // focusFlag when the message arrives, and does nothing when the flag is -1.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);

                switch (focusFlag){
                    case 1:
                        mFillInEditText.requestFocus();
                        break;
                    case 2:
                        mFillInEditNumerator.requestFocus();
                        break;
                    case 3:
                        mFillInEditDenominator.requestFocus();
                        break;
                }
            }
        };
    }

    /**
     * 根据屏幕宽度 动态设定item的margin的大小，来适配不同尺寸的屏幕宽度
     * return margin 值的大小（px）
     */
    private float adaptationSpace() {
        // Starts from the dimension resource and shrinks the margin on narrow screens. Example:
        // width 600 gives (640 - 600) / 10 = 4, which is below 8, so the margin becomes dip2px of
        // 8 - 4 = 4. Width 500 gives 140 / 10 = 14, which is not below 8, so the margin drops to 1
        // px.
        float margin = getResources().getDimension(R.dimen.online_xolsc_phone_view_keyboard_num_item_margin);
        ScreenPropertyBean screenPropertyBean = DensityUtil.getAndroidScreenProperty(getContext());
        int width = 0;
        // A null screen property leaves width at 0, which keeps the resource margin.
        if (screenPropertyBean != null) {
            width = screenPropertyBean.getWidth();
        }
        if (width != 0 && width < ALLCOMPONENTWIDTH) {
            int defualtMargin = (ALLCOMPONENTWIDTH - width) / 10;
            if (defualtMargin < MAXMARGIN) {
                int realmagin = MAXMARGIN - defualtMargin;
                margin = DensityUtil.dip2px(getContext(), realmagin);
            } else {
                margin = 1;
            }
        }
        return margin;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setSubmitVisibility(int visibility) {
        tvSubmit.setVisibility(visibility);
    }

    /**
     * Callbacks fired by the keyboard: onNumber with the pressed label, onDel and onClear before
     * the keyboard edits the fields itself, and onSubmit from the submit button.
     */
    public interface OnItemClickListener {
        void onNumber(String num);

        void onDel();

        void onClear();

        void onSubmit();
    }

    /**
     * 将按键内容插入到当前获取焦点的输入框的光标处
     *
     * @param text
     */
    private void processEditText(String text) {

        LogUtil.d(TAG, () -> "processEditText focusFlag " + focusFlag);

        // At the limit nothing is inserted. Example: main 15 characters and fraction fields of 3
        // and 4 give 4 + 15 = 19, so one more key is accepted; the watcher then sees 20, turns off
        // focusability, and later keys are rejected here.
        if (isMaxCharacterumber()) {
            return;
        }

        // When focusFlag is -1 (key area hidden) no case matches and nothing is inserted.
        switch (focusFlag) {
            case 1:
                // Inserts at the cursor rather than appending, so keys typed after moving the
                // cursor land in the middle of the text.
                int index = mFillInEditText.getSelectionStart();
                Editable editable = mFillInEditText.getText();
                editable.insert(index, text);
                break;

            case 2:
                int index2 = mFillInEditNumerator.getSelectionStart();
                Editable editable2 = mFillInEditNumerator.getText();
                editable2.insert(index2, text);
                break;
            case 3:
                int index3 = mFillInEditDenominator.getSelectionStart();
                Editable editable3 = mFillInEditDenominator.getText();
                editable3.insert(index3, text);
                break;
        }

    }

    /**
     * 点击del键时 删除fouce的编辑框的value
     * 分子或分母为空时再次点击 隐藏分数输入框 并让主输入框获取光标
     */
    private void processDelEditText() {

        LogUtil.d(TAG, () -> "processDelEditText focusFlag " + focusFlag);

        // Deletes one character before the cursor of the current field. In fraction mode, pressing
        // delete on an empty fraction field leaves fraction mode instead.
        switch (focusFlag) {
            case 1:
                Editable editable = mFillInEditText.getText();
                int index = mFillInEditText.getSelectionStart();
                // Stops when the field is empty or the cursor is at the start; otherwise the
                // single character before the cursor is removed.
                if (TextUtils.isEmpty(editable)) {
                    LogUtil.d(TAG, () -> "processDelEditText editable is null return ");
                    return;
                }
                if (index == 0) {
                    LogUtil.d(TAG, () -> "processDelEditText index is 0 return ");
                    return;
                }
                editable.delete(index - 1, index);
                break;
            case 2:
                // 分子的内容
                Editable editableNumerator = mFillInEditNumerator.getText();
                int indexNumerator = mFillInEditNumerator.getSelectionStart();

                // An empty numerator with its cursor at 0 sets the flag, so the block below runs
                // in this same press and leaves fraction mode.
                if (TextUtils.isEmpty(editableNumerator) && indexNumerator == 0) {
                    isNumeratorClearAll = true;
                }
                //再次点了del键 隐藏分数输入框
                if (isNumeratorClearAll) {
                    // If the denominator still has text it is cleared, so both fraction fields end
                    // empty before the fraction is hidden. Focus returns to the end of the main
                    // field, and that field's focus listener sets focusFlag back to 1.
                    String denominatorTxt = mFillInEditDenominator.getText().toString();
                    if (!TextUtils.isEmpty(denominatorTxt)) {
                        mFillInEditNumerator.clearFocus();
                        mFillInEditDenominator.setText("");
                        int index4 = mFillInEditText.getText().length();
                        mFillInEditText.requestFocus();
                        mFillInEditText.setSelection(index4);
                    } else {
                        int index3 = mFillInEditText.getText().length();
                        mFillInEditText.setSelection(index3);
                        mFillInEditText.requestFocus();
                    }
                    // Hides the fraction, restores the non-fraction size of the main field, and
                    // resets the flag so the next fraction starts fresh.
                    ll_input_fraction.setVisibility(GONE);
                    //分子为空时 恢复输入框的长度
                    processEditTextContentChange();
                    isNumeratorClearAll = false;
                    LogUtil.d(TAG, () -> "processDelEditText isNumeratorClearAll is true ");
                    return;
                }
                //editNumerator 为空
                if (TextUtils.isEmpty(editableNumerator)) {
                    // Reached only when the numerator is empty but its cursor is not at 0; the
                    // flag makes the next delete press leave fraction mode.
                    LogUtil.d(TAG, () -> "processDelEditText editable is null return ");
                    isNumeratorClearAll = true;
                    return;
                }
                //如果光标的index 为0 且当前edit不为空
                if (indexNumerator == 0) {
                    LogUtil.d(TAG, () -> "processDelEditText index is 0 return ");
                    return;
                }
                editableNumerator.delete(indexNumerator - 1, indexNumerator);
                break;
            case 3:
                Editable editableDenominator = mFillInEditDenominator.getText();
                int indexDenominator = mFillInEditDenominator.getSelectionStart();

                // Mirrors the numerator case with the roles swapped: an empty denominator leaves
                // fraction mode and clears any numerator text.
                if (TextUtils.isEmpty(editableDenominator) && indexDenominator == 0) {
                    isDenominatorClearAll = true;
                }
                if (isDenominatorClearAll) {
                    String numeratorTxt = mFillInEditNumerator.getText().toString();
                    if (!TextUtils.isEmpty(numeratorTxt)) {
                        mFillInEditDenominator.clearFocus();
                        mFillInEditNumerator.setText("");
                        int index4 = mFillInEditText.getText().length();
                        mFillInEditText.setSelection(index4);
                        mFillInEditText.requestFocus();
                    } else {
                        int index3 = mFillInEditText.getText().length();
                        mFillInEditText.setSelection(index3);
                        mFillInEditText.requestFocus();
                    }

                    ll_input_fraction.setVisibility(GONE);
                    processEditTextContentChange();
                    isDenominatorClearAll = false;
                    LogUtil.d(TAG, () -> "processDelEditText isDenominatorClearAll is true ");
                    return;
                }

                if (TextUtils.isEmpty(editableDenominator)) {

                    LogUtil.d(TAG, () -> "processDelEditText editable is null return ");
                    isDenominatorClearAll = true;
                    return;
                }
                //如果光标的index 为0 且当前edit不为空
                if (indexDenominator == 0) {
                    LogUtil.d(TAG, () -> "processDelEditText index is 0 return ");
                    return;
                }

                editableDenominator.delete(indexDenominator - 1, indexDenominator);
                break;
        }

    }

    /**
     * 点击清除键，删除输入框内的所有内容
     */
    private void processCleEditText() {
        // Leaves fraction mode first, clearing focus from the fraction fields, then empties all
        // three fields and puts input back on the main field.
        LogUtil.d(TAG, () -> "processCleEditText focusFlag " + focusFlag);
        if(ll_input_fraction.getVisibility() == VISIBLE){
            ll_input_fraction.setVisibility(GONE);
            mFillInEditNumerator.clearFocus();
            mFillInEditDenominator.clearFocus();
        }
        // Each setText fires the watchers, so submit becomes disabled and, with the fraction
        // already hidden, the main field shrinks to its empty non-fraction size.
        mFillInEditText.setText("");
        mFillInEditNumerator.setText("");
        mFillInEditDenominator.setText("");

        mFillInEditText.requestFocus();
        focusFlag = 1;

    }


    /**
     * 禁用软键盘弹起
     */
    public void disableShowInput() {
        // On API level 10 and below, input type TYPE_NULL keeps the soft keyboard from opening. On
        // later levels setShowSoftInputOnFocus(false) is called by reflection on each field.
        if (Build.VERSION.SDK_INT <= 10) {
            mFillInEditText.setInputType(InputType.TYPE_NULL);
            mFillInEditNumerator.setInputType(InputType.TYPE_NULL);
            mFillInEditDenominator.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method method;
            try {
                method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(mFillInEditText, false);
                method.invoke(mFillInEditNumerator, false);
                method.invoke(mFillInEditDenominator, false);
            } catch (Exception e) {
            }
            // The alternative method name is also tried. A missing method raises an exception that
            // is caught and ignored, so one lookup failing does not stop the other.
            try {
                method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(mFillInEditText, false);
                method.invoke(mFillInEditNumerator, false);
                method.invoke(mFillInEditDenominator, false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 限制编辑框只能输入数字
     */
    private void processLimitEditText(EditText editText) {
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    /**
     * 用于提交
     */
    public String getAllEditTextContent() {
        // Builds the answer: the main text with each % escaped as \%, then a
        // \frac{numerator}{denominator} group when either fraction field has text, with an empty
        // side written as {}. Example: main "50%", numerator "3" and an empty denominator give
        // 50\%\frac{3}{}; a denominator of "7" alone gives \frac{}{7}; all fields empty give an
        // empty string.
        StringBuilder builder = new StringBuilder();
        //遍历所有的编辑框 拼接返回结果

        if (!TextUtils.isEmpty(mFillInEditText.getText())) {
            //如果输入内容包含% 将%转义为\%

            char[] charArray = mFillInEditText.getText().toString().toCharArray();
            if (mFillInEditText.getText().toString().contains("%")) {
                for (char cha : charArray) {
                    if (cha == '%') {
                        builder.append('\\').append(cha);
                    } else {
                        builder.append(cha);
                    }
                }
            } else {
                builder.append(mFillInEditText.getText());
            }
        }

        //先确认分子是否有内容
        if (mFillInEditNumerator != null && !TextUtils.isEmpty(mFillInEditNumerator.getText())) {

            builder.append("\\frac").append("{").append(mFillInEditNumerator.getText()).append("}");
            //再确认分母是否为空
            if (mFillInEditDenominator != null && !TextUtils.isEmpty(mFillInEditDenominator.getText())) {
                builder.append("{").append(mFillInEditDenominator.getText()).append("}");
            } else {
                builder.append("{").append("}");
            }

        } else if (mFillInEditDenominator != null && !TextUtils.isEmpty(mFillInEditDenominator.getText())) {
            //分子为空 分母不为空
            builder.append("\\frac").append("{");
            // With only a denominator, the numerator group is written empty so the \frac still has
            // two groups.
            builder.append("}");
            builder.append("{").append(mFillInEditDenominator.getText()).append("}");
        }
        return builder.toString();
    }

    /**
     * Hides the key area and gives the fraction fields their hidden-state background, then clears
     * focus from the current field and sets focusFlag to -1. Key input goes nowhere until a field
     * is tapped again.
     */
    public void peocessViewClick() {
        LogUtil.d(TAG, () -> "peocessViewClick");
        if (ll_input_key != null) {
            ll_input_key.setVisibility(GONE);
            processEditTextBackGroupToHide(true);
        }
        switch (focusFlag) {
            case 1:
                mFillInEditText.clearFocus();
                break;
            case 2:
                mFillInEditNumerator.clearFocus();
                break;
            case 3:
                mFillInEditDenominator.clearFocus();
                break;
        }
        focusFlag = -1;
    }

    /**
     * Does nothing once setEditViewClickAndFocus has set isSumbit.
     */
    private void processInputEditClick() {
        if(isSumbit){
            return;
        }
        // If the key area is hidden, shows it, reattaches the adapter so the grid is rebound, and
        // restores the fraction backgrounds used while keys are shown.
        if (ll_input_key != null && ll_input_key.getVisibility() == GONE) {
            ll_input_key.setVisibility(VISIBLE);
            rvKeyboard.setAdapter(adapter);
            processEditTextBackGroupToHide(false);

        }
    }

    /**
     * 任一输入框有内容 提交按钮就为可点击状态
     * 反之 提交按钮为不可点击状态
     */
    private void processEditTextChange() {
        // Submit is disabled only when all three fields are empty; one character in any field
        // enables it.
        if (TextUtils.isEmpty(mFillInEditText.getText())
                && TextUtils.isEmpty(mFillInEditNumerator.getText())
                && TextUtils.isEmpty(mFillInEditDenominator.getText())) {
            tvSubmit.setClickable(false);
            tvSubmit.setFocusable(false);
            tvSubmit.setBackgroundResource(R.drawable.online_icon_key_board_commit_tick_disable);
        } else {
            tvSubmit.setClickable(true);
            tvSubmit.setFocusable(true);
            tvSubmit.setBackgroundResource(R.drawable.online_selector_key_board_commit_tick);
        }
    }

    private ImageView im_score_line;

    /**
     * 根据是否分数状态 调整主输入框的对齐方式和宽度高度
     */
    private void processEditTextContentChange() {

        // Sizes the main field for the current mode. In fraction mode it is 11 dp per character
        // and 46 dp tall (3 characters give 33 dp) and uses one gravity value; outside fraction
        // mode it wraps its content at 30 dp tall with the other gravity value.
        if (!TextUtils.isEmpty(mFillInEditText.getText())) {
            int len = mFillInEditText.getText().length();
            if (ll_input_fraction.getVisibility() == VISIBLE) {

                LogUtil.d(TAG, () -> "processEditTextContentChange len " + len);
                if (len > 0) {
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 11 * len), DensityUtil.dip2px(getContext(), 46));
                    mFillInEditText.setLayoutParams(layoutParams);
                    mFillInEditText.setGravity(8388629);

                } else {
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 30));
                    mFillInEditText.setLayoutParams(layoutParams);
                    mFillInEditText.setGravity(8388629);

                }

            } else {
                LogUtil.d(TAG, () -> "processEditTextContentChange ll_input_fraction Gone len " + len);

                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getContext(), 30));
                mFillInEditText.setLayoutParams(layoutParams);
                mFillInEditText.setGravity(8388627);

            }
        } else {
            // An empty main field is kept 2 dp wide: 46 dp tall in fraction mode and 30 dp tall
            // otherwise.
            LogUtil.d(TAG, () -> "processEditTextContentChange " + (ll_input_fraction.getVisibility() == VISIBLE));
            if (ll_input_fraction.getVisibility() == VISIBLE) {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 2), DensityUtil.dip2px(getContext(), 46));
                mFillInEditText.setLayoutParams(layoutParams);
                mFillInEditText.setGravity(8388627);

            } else {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 2), DensityUtil.dip2px(getContext(), 30));
                mFillInEditText.setLayoutParams(layoutParams);
                mFillInEditText.setGravity(8388627);

            }
        }

    }

    /**
     * Chooses the fraction field background from their content: the background set in initView
     * while both are empty, and the other colour once either field has text.
     */
    public void processEditTextBackGroup() {
        if (TextUtils.isEmpty(mFillInEditNumerator.getText()) && TextUtils.isEmpty(mFillInEditDenominator.getText())) {
            mFillInEditNumerator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
            mFillInEditDenominator.setBackgroundColor(Color.parseColor("#1A2C2B31"));

        } else {
            mFillInEditNumerator.setBackgroundColor(Color.parseColor("#FBFDFF"));
            mFillInEditDenominator.setBackgroundColor(Color.parseColor("#FBFDFF"));

        }
    }

    /**
     * Applies only while the fraction is visible. true (key area hidden) gives both fraction
     * fields the colour processEditTextBackGroup uses for filled fields; false restores the
     * background set in initView.
     */
    public void processEditTextBackGroupToHide(boolean isHoide) {

        if (ll_input_fraction.getVisibility() == VISIBLE) {

            if (!isHoide) {
                mFillInEditNumerator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
                mFillInEditDenominator.setBackgroundColor(Color.parseColor("#1A2C2B31"));

            } else {
                mFillInEditNumerator.setBackgroundColor(Color.parseColor("#FBFDFF"));
                mFillInEditDenominator.setBackgroundColor(Color.parseColor("#FBFDFF"));

            }
        }
    }

    /**
     * Makes all three fields neither clickable nor focusable after submission, and sets isSumbit
     * so processInputEditClick no longer reopens the key area.
     */
    public void setEditViewClickAndFocus() {
        mFillInEditText.setClickable(false);
        mFillInEditNumerator.setClickable(false);
        mFillInEditDenominator.setClickable(false);

        mFillInEditText.setFocusable(false);
        mFillInEditNumerator.setFocusable(false);
        mFillInEditDenominator.setFocusable(false);
        // A later text change still runs isMaxCharacterumber through the watchers, which sets
        // focusability again from the length check.
        isSumbit = true;
    }

    /**
     * 用于判断输入的总数值是否已经达到20个
     */
    private boolean isMaxCharacterumber() {
        // Returns false without changing focusability while any field is null. Otherwise it counts
        // the main field plus only the longer fraction field. Example: main 12, fraction fields 5
        // and 8 give 12 + 8 = 20, which reaches MAX_NUMBER, so this returns true.
        if (mFillInEditText != null && mFillInEditNumerator != null && mFillInEditDenominator != null) {
            int totalLenth = 0;
            int lenth = mFillInEditText.getText().length();
            int numeratorLength = mFillInEditDenominator.getText().length();
            int denominatorLength = mFillInEditNumerator.getText().length();
            int fractionL = numeratorLength > denominatorLength ? numeratorLength : denominatorLength;
            totalLenth = fractionL + lenth;
            // Below the limit every field is made focusable again, so deleting a character after
            // reaching the limit restores input.
            if (totalLenth < MAX_NUMBER) {
                processEditStatus(true);
                return false;
            } else {
                processEditStatus(false);
                return true;
            }
        }
        return false;
    }

    /**
     * The flag sets both normal and touch-mode focusability of all three fields together.
     */
    private void processEditStatus(boolean visible) {
        mFillInEditText.setFocusable(visible);
        mFillInEditText.setFocusableInTouchMode(visible);

        mFillInEditDenominator.setFocusable(visible);
        mFillInEditDenominator.setFocusableInTouchMode(visible);

        mFillInEditNumerator.setFocusable(visible);
        mFillInEditNumerator.setFocusableInTouchMode(visible);
    }

    /**
     * With true, posts a message that the handler acts on after 300 ms, refocusing whatever field
     * focusFlag names at that time. With false, clears focus from all three fields at once and
     * leaves focusFlag unchanged.
     */
    public void setEditViewFocus(boolean isVisible) {
        if(isVisible){
            Message message = new Message();
            message.what = 1;
            handler.sendMessageDelayed(message, 300);
        }else {
            mFillInEditText.clearFocus();
            mFillInEditNumerator.clearFocus();
            mFillInEditDenominator.clearFocus();
        }

    }
}
