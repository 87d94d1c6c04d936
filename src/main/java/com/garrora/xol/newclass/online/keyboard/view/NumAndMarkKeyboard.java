/*
 * Implements an in-app keypad view for typing a math answer into a main text field plus an
 * optional fraction made of a numerator field and a denominator field. Key taps from the grid
 * adapter go through one click callback; depending on the key, the callback inserts text, deletes,
 * clears, or opens the fraction. The target field is chosen by focusFlag, which touch listeners,
 * focus listeners and the key actions all keep updated. Text watchers keep the submit button and
 * the main field's width in step with the contents. getAllEditTextContent turns the fields into
 * one string that uses a \frac{numerator}{denominator} form.
 */
package com.garrora.xol.newclass.online.keyboard.view;

import android.annotation.SuppressLint;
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
import android.view.Gravity;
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

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.keyboard.adapter.NumAndMarkKeyBoardAdapter;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.ChatInputView.GridItemDecoration;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.lang.reflect.Method;

/**
 * The three constructors all end in initView, so every field below is set once construction
 * returns. The listener is optional, but key-grid taps do nothing until one is set.
 */
public class NumAndMarkKeyboard extends FrameLayout {

    private static final String TAG = "NumAndMarkKeyboard";
    private RecyclerView rvKeyboard;
    private TextView tvDelete;
    private TextView tvSubmit;
    private NumAndMarkKeyBoardAdapter adapter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds twenty keys that fill a ten-column grid, so they form two rows: "1" to "×" on top and
     * "6" to "÷" below. "/" opens the fraction; every other entry here is inserted as typed.
     */
    private static String[] keys = new String[]{
            "1", "2", "3", "4", "5", "/", ".", "%", "+", "×",
            "6", "7", "8", "9", "0", "<", ">", "=", "-", "÷"};

    private ConstraintLayout cl_parent;
    private FillInEditText mFillInEditText;

    private FillInEditText mFillInEditNumerator;
    private FillInEditText mFillInEditDenominator;
    private ImageView im_score_line;
    private TextView tvClear;
    private LinearLayout ll_input_fraction;
    private LinearLayout ll_input_key;

    private ConstraintLayout cl_input_text;
    private LinearLayout ll_no_input;
    /**
     * 1:输入框，2:分子输入框，3:分母输入框
     */
    private int focusFlag = -1;
    private ConstraintLayout cl_back;
    /**
     * Set when a delete finds the numerator empty; while it is true, the next delete in the
     * numerator collapses the fraction back into the main field.
     */
    private boolean isNumeratorClearAll = false;
    /**
     * Works like isNumeratorClearAll, but for deletes in the denominator field.
     */
    private boolean isDenominatorClearAll = false;
    /**
     * Set to true by setEditViewClickAndFocus after submit; processInputEditClick then refuses to
     * reopen the key panel, and nothing in this class sets it back.
     */
    private boolean isSumbit = false;
    /**
     * Main-looper handler that setEditViewFocus uses to give focus back after a delay.
     */
    private Handler handler;
    /**
     * Caps the combined length checked by isMaxCharacterumber; only the longer of numerator and
     * denominator counts toward it.
     */
    private static final int MAX_NUMBER = 20;

    public NumAndMarkKeyboard(Context context) {
        this(context, null);
    }

    public NumAndMarkKeyboard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumAndMarkKeyboard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Every measure pass rebinds all grid items through notifyDataSetChanged, so adapter has to
     * exist before the first measure; initView assigns it in the constructor.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtil.d(TAG, () -> "onMeasure");
        adapter.notifyDataSetChanged();
    }

    /**
     * Inflates the layout and wires every listener, then sets the main field's initial focus,
     * limits the fraction fields to digits, and turns off the system keyboard. Only after that
     * does it build the grid, attach the inflated view and create the focus handler.
     */
    private void initView() {
        LogUtil.d(TAG, () -> "initView");
        View view = View.inflate(getContext(), R.layout.online_xolsc_view_keyboard_num_mark, null);
        rvKeyboard = view.findViewById(R.id.rv_keyboard_num_mark);
        tvSubmit = view.findViewById(R.id.tv_keyboard_num_submit_mark);
        // Submit first tells the listener, then locks all three fields, and last hides the key
        // panel and clears focus. Because the fields are locked first, later taps cannot reopen
        // input.
        tvSubmit.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onSubmit();
            }
            setEditViewClickAndFocus();
            peocessViewClick();
        });
        cl_parent = view.findViewById(R.id.number_parent);
        tvDelete = view.findViewById(R.id.tv_item_keyboard_mark_del);
        ll_input_key = view.findViewById(R.id.ll_input_key_board);
        cl_input_text = view.findViewById(R.id.cl_input_text);
        ll_no_input = view.findViewById(R.id.ll_no_input);
        cl_back = view.findViewById(R.id.cl_back);
        // Tapping the input area focuses the main field unless focusFlag already says it is
        // active, then shows the key panel again if it is hidden. When MethodAgent.trackSwitch is
        // set, the handler returns at once and none of this runs.
        cl_input_text.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            if(focusFlag != 1){
                mFillInEditText.requestFocus();
            }

            processInputEditClick();
        });

        // Tapping the area outside the input hides the key panel and drops focus through
        // peocessViewClick.
        ll_no_input.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            peocessViewClick();
        });
        // The delete button notifies the listener before editing, so the listener sees the press
        // while the text is still unchanged.
        tvDelete.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onDel();
            }
            processDelEditText();
        });
        tvClear = view.findViewById(R.id.tv_item_keyboard_mark_clear);
        tvClear.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClear();
            }
            processCleEditText();
        });
        mFillInEditText = view.findViewById(R.id.et_input_text);

        // Edits to the main field update both the submit button state and the main field's own
        // width and gravity.
        mFillInEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                processEditTextChange();
                processEditTextContentChange();
            }
        });
        // Records the main field as the target on finger-up and reopens the key panel. It returns
        // false so the EditText still handles the touch itself, for example to place the caret.
        mFillInEditText.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    focusFlag = 1;
                    processInputEditClick();
                }
                return false;
            }
        });
        // Starts with the main field focused and focusFlag at 1, so the first key taps go to the
        // main field.
        mFillInEditText.requestFocus();
        focusFlag = 1;
        mFillInEditNumerator = view.findViewById(R.id.et_input_numerator);
        // The numerator watcher updates only the submit state; the main field's width depends on
        // the main text alone.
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
            }
        });
        mFillInEditDenominator = view.findViewById(R.id.et_input_denominator);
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
            }
        });

        im_score_line = view.findViewById(R.id.im_score_line);
        im_score_line.setBackgroundColor(Color.parseColor("#2C2B31"));
        // Called once now, while all three fields are empty, so the submit button starts in its
        // disabled state.
        processEditTextChange();
        ll_input_fraction = view.findViewById(R.id.ll_input_fraction);
        // The fraction row starts hidden; the "/" key shows it, and collapse or clear hide it
        // again.
        ll_input_fraction.setVisibility(GONE);
        mFillInEditText.setGravity(Gravity.CENTER);

        // The focus listeners here and below set focusFlag only when a field gains focus, so
        // losing focus leaves the flag as it was until peocessViewClick sets it to -1.
        mFillInEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "mFillInEditText onFocusChange" + hasFocus);
                if (hasFocus) {
                    focusFlag = 1;
                }
            }
        });
        mFillInEditNumerator.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "mFillInEditNumerator onFocusChange" + hasFocus);
                if (hasFocus) {
                    focusFlag = 2;
                }
            }
        });
        mFillInEditDenominator.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "mFillInEditDenominator onFocusChange" + hasFocus);
                if (hasFocus) {
                    focusFlag = 3;
                }
            }
        });
        mFillInEditNumerator.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    focusFlag = 2;
                    processInputEditClick();
                }
                return false;
            }
        });
        mFillInEditDenominator.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    focusFlag = 3;
                    processInputEditClick();
                }
                return false;
            }
        });

        // Digit-only key listeners go on the numerator and denominator; the main field keeps its
        // default listener.
        processLimitEditText(mFillInEditNumerator);
        processLimitEditText(mFillInEditDenominator);

        // Runs after all three fields exist, because disableShowInput acts on each of them.
        disableShowInput();
        adapter = new NumAndMarkKeyBoardAdapter(getContext(), keys);
        // All key handling is inside the listener null check, so without a listener a key tap
        // changes no text.
        adapter.setOnItemClickListener(s -> {
            if (mOnItemClickListener != null) {
                switch (s) {
                    // "/" shows the fraction row and resizes the main field to sit beside it, then
                    // moves focus to the denominator. For example, after typing "3+", pressing "/"
                    // leaves "3+" in place and puts the caret in the empty denominator.
                    case "/":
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
                    case "del":
                        mOnItemClickListener.onDel();
                        processDelEditText();
                        break;
                    case "clear":
                        mOnItemClickListener.onClear();
                        processCleEditText();
                        break;
                    // Any other key, including the operators in keys, is passed to the listener
                    // and then inserted at the caret of the field that focusFlag names.
                    default:
                        mOnItemClickListener.onNumber(s);
                        processEditText(s);
                        break;
                }
            }
        });
        mFillInEditText.setTextColor(Color.parseColor("#000000"));
        mFillInEditDenominator.setTextColor(Color.parseColor("#000000"));
        mFillInEditNumerator.setTextColor(Color.parseColor("#000000"));
        mFillInEditNumerator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
        mFillInEditDenominator.setBackgroundColor(Color.parseColor("#1A2C2B31"));

        // Ten columns with a matching ten-column item decoration; the keys array fills exactly two
        // rows.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 10);
        rvKeyboard.setLayoutManager(manager);
        rvKeyboard.addItemDecoration(new GridItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.online_view_keyboard_num_item_margin), 10));
        rvKeyboard.setAdapter(adapter);
        addView(view);
        // Any message gives focus back to the field that focusFlag names; msg.what is not checked,
        // and when focusFlag is -1 nothing is focused.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (focusFlag) {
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
     * Replaces any earlier listener; passing null turns off all key-grid input.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    public void setSubmitVisibility(int visibility) {
        tvSubmit.setVisibility(visibility);
    }

    /**
     * Inserts s at the selection start of the field chosen by focusFlag. When focusFlag is -1, for
     * example after peocessViewClick, the key is ignored.
     */
    private void processEditText(String s) {
        LogUtil.d(TAG, () -> "processEditText focusFlag " + focusFlag);
        // Checked before inserting, so a key that would push past MAX_NUMBER is dropped entirely
        // and never cut short.
        if (isMaxCharacterumber()) {
            return;
        }
        switch (focusFlag) {
            case 1:
                int index = mFillInEditText.getSelectionStart();
                mFillInEditText.getText().insert(index, s);


                break;
            case 2:
                index = mFillInEditNumerator.getSelectionStart();
                mFillInEditNumerator.getText().insert(index, s);
                break;
            case 3:
                index = mFillInEditDenominator.getSelectionStart();
                mFillInEditDenominator.getText().insert(index, s);
                break;
            default:
                break;
        }
    }

    /**
     * Removes the character just before the caret in the field named by focusFlag. In the
     * numerator or denominator, a delete on an empty field collapses the fraction instead.
     */
    private void processDelEditText() {
        LogUtil.d(TAG, () -> "processDelEditText focusFlag " + focusFlag);
        Editable editable;
        switch (focusFlag) {

            case 1:
                editable = mFillInEditText.getText();
                int index = mFillInEditText.getSelectionStart();
                if (TextUtils.isEmpty(editable)) {
                    LogUtil.d(TAG, () -> "processDelEditText editable is null return ");
                    return;
                }
                // With the caret at the start there is nothing before it to delete, so the press
                // is ignored even if text follows the caret.
                if (index == 0) {
                    LogUtil.d(TAG, () -> "processDelEditText index is 0 return ");
                    return;
                }
                editable.delete(index - 1, index);
                break;
            case 2:
                editable = mFillInEditNumerator.getText();
                index = mFillInEditNumerator.getSelectionStart();
                // An empty numerator with selection start 0 sets the flag, so the collapse below
                // runs on this same press. If it is empty but reports another selection start,
                // such as -1 with no selection, the flag is set further down and the collapse
                // waits for the next delete.
                if (TextUtils.isEmpty(editable) && index == 0) {
                    isNumeratorClearAll = true;
                }
                // Collapsing clears the denominator and moves the caret to the end of the main
                // field, then hides the fraction row and restores the main field's width. For
                // example, an empty numerator over "4" loses the "4" and leaves only the main
                // text. The flag is reset so the next collapse needs a fresh empty delete.
                if (isNumeratorClearAll) {
                    if (!TextUtils.isEmpty(mFillInEditDenominator.getText().toString())) {
                        mFillInEditNumerator.clearFocus();
                        mFillInEditDenominator.setText("");
                        int length = mFillInEditText.getText().length();
                        mFillInEditText.requestFocus();
                        mFillInEditText.setSelection(length);
                    } else {
                        mFillInEditText.setSelection(mFillInEditText.getText().length());
                        mFillInEditText.requestFocus();
                    }
                    ll_input_fraction.setVisibility(GONE);
                    processEditTextContentChange();
                    isNumeratorClearAll = false;
                    LogUtil.d(TAG, () -> "processDelEditText isNumeratorClearAll is true ");
                    return;
                }
                if (TextUtils.isEmpty(editable)) {
                    LogUtil.d(TAG, () -> "processDelEditText editable is null return ");
                    isNumeratorClearAll = true;
                    return;
                }
                if (index == 0) {
                    LogUtil.d(TAG, () -> "processDelEditText index is 0 return ");
                    return;
                }

                editable.delete(index - 1, index);
                break;
            case 3:
                editable = mFillInEditDenominator.getText();
                index = mFillInEditDenominator.getSelectionStart();
                // Mirrors the numerator case: an empty denominator collapses the fraction, clears
                // the numerator, and sends the caret to the end of the main field.
                if (TextUtils.isEmpty(editable) && index == 0) {
                    isDenominatorClearAll = true;
                }
                if (isDenominatorClearAll) {
                    if (!TextUtils.isEmpty(mFillInEditNumerator.getText().toString())) {
                        mFillInEditDenominator.clearFocus();
                        mFillInEditNumerator.setText("");
                        mFillInEditText.setSelection(mFillInEditText.getText().length());
                        mFillInEditText.requestFocus();
                    } else {
                        mFillInEditText.setSelection(mFillInEditText.getText().length());
                        mFillInEditText.requestFocus();
                    }
                    ll_input_fraction.setVisibility(GONE);
                    processEditTextContentChange();
                    isDenominatorClearAll = false;
                    LogUtil.d(TAG, () -> "processDelEditText isDenominatorClearAll is true ");
                    return;
                }
                if (TextUtils.isEmpty(editable)) {
                    LogUtil.d(TAG, () -> "processDelEditText editable is null return ");
                    isDenominatorClearAll = true;
                    return;
                }
                if (index == 0) {
                    LogUtil.d(TAG, () -> "processDelEditText index is 0 return ");
                    return;
                }
                editable.delete(index - 1, index);
                break;
            default:
                break;
        }
    }

    /**
     * Clears all three fields. If the fraction row was showing, it also hides the row, resizes the
     * main field and drops focus from both fraction fields. Focus always ends on the main field
     * with focusFlag 1.
     */
    private void processCleEditText() {
        LogUtil.d(TAG, () -> "processCleEditText focusFlag " + focusFlag);
        mFillInEditText.setText("");
        mFillInEditNumerator.setText("");
        mFillInEditDenominator.setText("");
        if (ll_input_fraction.getVisibility() == VISIBLE) {
            ll_input_fraction.setVisibility(GONE);
            processEditTextContentChange();
            mFillInEditNumerator.clearFocus();
            mFillInEditDenominator.clearFocus();
        }
        mFillInEditText.requestFocus();
        focusFlag = 1;
    }

    /**
     * Stops the system soft keyboard from showing when these fields take focus. At API level 10
     * and below it sets TYPE_NULL. Above that it looks up each of two EditText method names by
     * reflection in its own try block, so a lookup that fails is skipped and the other can still
     * apply.
     */
    public void disableShowInput() {

        if (Build.VERSION.SDK_INT <= 10) {
            mFillInEditText.setInputType(InputType.TYPE_NULL);
            mFillInEditNumerator.setInputType(InputType.TYPE_NULL);
            mFillInEditDenominator.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mFillInEditText, false);
                setShowSoftInputOnFocus.invoke(mFillInEditNumerator, false);
                setShowSoftInputOnFocus.invoke(mFillInEditDenominator, false);
            } catch (Exception e) {
                // ignore
            }

            try {
                Method setSoftInputShownOnFocus = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(mFillInEditText, false);
                setSoftInputShownOnFocus.invoke(mFillInEditNumerator, false);
                setSoftInputShownOnFocus.invoke(mFillInEditDenominator, false);
            } catch (Exception e) {
                // ignore
            }
        }

    }

    private void processLimitEditText(EditText editText) {
        editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    public interface OnItemClickListener {
        void onNumber(String text);

        void onDel();

        void onClear();

        void onSubmit();
    }

    /**
     * Builds the answer string in two parts. Each "%" in the main text gets a backslash before it.
     * A fraction is then appended if either part has text, with an empty part written as {}. For
     * example, main "1+%", numerator "3" and an empty denominator give 1+\%\frac{3}{}. An empty
     * numerator over "4" gives \frac{}{4}, and three empty fields give "".
     */
    public String getAllEditTextContent() {
        StringBuilder buffer = new StringBuilder();
        if (!TextUtils.isEmpty(mFillInEditText.getText())) {
            if (mFillInEditText.getText().toString().contains("%")) {
                char[] charts = mFillInEditText.getText().toString().toCharArray();
                for (char ch : charts) {
                    if (ch == '%') {
                        buffer.append('\\');
                        buffer.append(ch);
                    } else {
                        buffer.append(ch);
                    }
                }
            } else
                buffer.append(mFillInEditText.getText());

        }


        if (mFillInEditNumerator != null && !TextUtils.isEmpty(mFillInEditNumerator.getText())) {
            buffer.append("\\frac{").append(mFillInEditNumerator.getText()).append("}");
            if (mFillInEditDenominator != null && !TextUtils.isEmpty(mFillInEditDenominator.getText())) {
                buffer.append("{").append(mFillInEditDenominator.getText()).append("}");
            } else {
                buffer.append("{").append("}");
            }
        } else {

            if (mFillInEditDenominator != null && !TextUtils.isEmpty(mFillInEditDenominator.getText())) {
                buffer.append("\\frac{").append("}");
                buffer.append("{").append(mFillInEditDenominator.getText()).append("}");
            }
        }
        return buffer.toString();
    }

    /**
     * Hides the key panel and switches the fraction fields to their hidden-state background. It
     * then clears focus from the active field and sets focusFlag to -1, so key input is ignored
     * until a field is chosen again.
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
     * Shows the key panel only if it is hidden, and never after submit. Setting the adapter again
     * rebuilds the grid's items each time the panel reappears.
     */
    private void processInputEditClick() {
        if (isSumbit) {
            return;
        }
        if (ll_input_key != null) {
            if (ll_input_key.getVisibility() == GONE) {
                ll_input_key.setVisibility(VISIBLE);
                rvKeyboard.setAdapter(adapter);
                processEditTextBackGroupToHide(false);
            }
        }

    }

    /**
     * Submit can be clicked and focused when at least one of the three fields has text, and is
     * turned off when all are empty.
     */
    private void processEditTextChange() {
        if (TextUtils.isEmpty(mFillInEditText.getText()) && TextUtils.isEmpty(mFillInEditNumerator.getText()) && TextUtils.isEmpty(mFillInEditDenominator.getText())) {
            tvSubmit.setClickable(false);
            tvSubmit.setFocusable(false);
            tvSubmit.setBackgroundResource(R.drawable.online_icon_key_board_commit_tick_disable);
        } else {
            tvSubmit.setClickable(true);
            tvSubmit.setFocusable(true);
            tvSubmit.setBackgroundResource(R.drawable.online_selector_key_board_commit_tick);
        }
    }

    /**
     * Sizes the main field at a height of 56dp. Empty with the fraction showing gives a narrow
     * 10dp field aligned to the end, next to the fraction. Empty without a fraction gives 50dp and
     * centered text. Non-empty text wraps its content, end-aligned beside a fraction and centered
     * otherwise.
     */
    private void processEditTextContentChange() {


        if (TextUtils.isEmpty(mFillInEditText.getText())) {
            int textLenght = mFillInEditText.getText().length();
            if (ll_input_fraction.getVisibility() == VISIBLE) {
                LogUtil.d(TAG, () -> "processEditTextContentChange len " + textLenght);
                if (textLenght > 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), textLenght * 11), DensityUtil.dip2px(getContext(), 56));
                    mFillInEditText.setLayoutParams(params);
                    mFillInEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 56));
                    mFillInEditText.setLayoutParams(params);
                    mFillInEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                }
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(getContext(), 50), DensityUtil.dip2px(getContext(), 56));
                mFillInEditText.setLayoutParams(params);
                mFillInEditText.setGravity(Gravity.CENTER);
            }
        } else {
            if (ll_input_fraction.getVisibility() == VISIBLE) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getContext(), 56));
                mFillInEditText.setLayoutParams(params);
                mFillInEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getContext(), 56));
                mFillInEditText.setLayoutParams(params);
                mFillInEditText.setGravity(Gravity.CENTER);
            }
        }
    }

    /**
     * Sets both fraction fields to the first background when both are empty, and to the second
     * when either has text.
     */
    public void processEditTextBackGroup() {
        if (TextUtils.isEmpty(mFillInEditNumerator.getText()) &&
                TextUtils.isEmpty(mFillInEditDenominator.getText())) {
            mFillInEditNumerator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
            mFillInEditDenominator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
        } else {
            mFillInEditNumerator.setBackgroundColor(Color.parseColor("#FBFDFF"));
            mFillInEditDenominator.setBackgroundColor(Color.parseColor("#FBFDFF"));
        }
    }

    /**
     * Changes nothing while the fraction row is hidden. When it shows, hiding the panel gives the
     * fraction fields the second background and showing it gives them the first.
     */
    public void processEditTextBackGroupToHide(boolean isHide) {
        if (ll_input_fraction.getVisibility() == VISIBLE) {
            if (!isHide) {
                mFillInEditNumerator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
                mFillInEditDenominator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
            } else {
                mFillInEditNumerator.setBackgroundColor(Color.parseColor("#FBFDFF"));
                mFillInEditDenominator.setBackgroundColor(Color.parseColor("#FBFDFF"));
            }
        }
    }

    /**
     * Makes the three fields neither clickable nor focusable and sets isSumbit, which blocks
     * processInputEditClick from here on.
     */
    public void setEditViewClickAndFocus() {
        mFillInEditText.setClickable(false);
        mFillInEditNumerator.setClickable(false);
        mFillInEditDenominator.setClickable(false);

        mFillInEditText.setFocusable(false);
        mFillInEditNumerator.setFocusable(false);
        mFillInEditDenominator.setFocusable(false);
        isSumbit = true;
    }

    /**
     * Counts the main text plus the longer of the two fraction parts. For example, main 15,
     * numerator 3 and denominator 5 give 15 + 5 = 20, which reaches MAX_NUMBER, so the next key is
     * dropped. It returns false if any field is null.
     */
    private boolean isMaxCharacterumber() {
        if (mFillInEditText != null && mFillInEditNumerator != null && mFillInEditDenominator != null) {
            int countNuber = 0;
            int inputNumber = mFillInEditText.getText().length();
            int DenominatorNumber = mFillInEditDenominator.getText().length();
            int NumeratorNumber = mFillInEditNumerator.getText().length();
            countNuber = inputNumber + (DenominatorNumber > NumeratorNumber ? DenominatorNumber : NumeratorNumber);
            if (countNuber >= MAX_NUMBER) {
                return true;
            }
        }

        return false;
    }

    /**
     * Showing waits 300 ms before the handler focuses the field in focusFlag; hiding clears focus
     * from all three fields right away and leaves focusFlag unchanged.
     */
    public void setEditViewFocus(boolean isVisible) {
        if (isVisible) {
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessageDelayed(msg, 300);

        } else {
            mFillInEditText.clearFocus();
            mFillInEditNumerator.clearFocus();
            mFillInEditDenominator.clearFocus();
        }
    }

    /**
     * Hides only cl_back; the key panel and input fields keep their current visibility.
     */
    public void hide() {
        cl_back.setVisibility(GONE);
    }
}
