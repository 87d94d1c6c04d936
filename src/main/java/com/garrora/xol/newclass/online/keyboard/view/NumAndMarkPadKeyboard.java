/*
 * Provides an on-screen keypad view that edits one main text field and an optional fraction made
 * of a numerator field and a denominator field, then joins their content into a LaTeX-style
 * string. Key presses arrive in onClick, which first notifies the registered OnItemClickListener
 * and then edits whichever field focusFlag names: it inserts at the caret, deletes the character
 * before it, or clears everything. Focus listeners, touch listeners and the key handlers keep
 * focusFlag in step. After every change, text watchers on the fields re-run the length cap and the
 * submit button state, and the main field's watcher also resizes that field. Once
 * setEditViewClickAndFocus has locked the fields, taps no longer reopen the key row and the cap
 * check stops restoring focusability.
 */
package com.garrora.xol.newclass.online.keyboard.view;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.EditUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.lang.reflect.Method;

public class NumAndMarkPadKeyboard extends FrameLayout implements View.OnClickListener {


    private final static String TAG = "NumAndMarkPadKeyboard";

    /**
     * Key views whose labels are set in code from keys[5] and keys[6] rather than taken from the
     * layout.
     */
    private TextView txt_a, txt_s;

    /**
     * Symbol labels; initView reads entries 5 and 6 to label txt_a and txt_s.
     */
    private static String[] keys = {"/", ".", "%", "+", "×", "<", ">", "=", "-", "÷"};

    /**
     * Main-looper handler that setEditViewFocus uses to restore focus to the field named by
     * focusFlag after a delay.
     */
    private Handler handler;
    public interface OnItemClickListener {
        void onNumber(String number);

        void onSubmit();

        void onDel();

        void onClear();
    }

    /**
     * Cap on combined input length, counted as the main field's length plus the longer of
     * numerator and denominator; see isMaxCharacterumber.
     */
    private static final int MAX_NUMBER = 20;

    private OnItemClickListener mOnItemClickListener;
    private LinearLayout ll_input_key, ll_input_fraction, ll_no_input;
    private ConstraintLayout cl_input_text;
    private TextView tvSubmit, tvDelete, tvClear;
    //1 输入框，2分子，3 分母
    private int focusFlag = -1;
    private FillInEditText mFillInEditText;
    private FillInEditText mFillInEditNumerator;

    private FillInEditText mFillInEditDenominator;

    private ImageView im_score_line;

    /**
     * Set when delete is pressed on an empty numerator; while true, a delete in the numerator
     * collapses the fraction instead of removing a character, and the collapse resets it.
     */
    private boolean isNumeratorClearAll = false;
    private boolean isDenominatorClearAll = false;


    /**
     * Becomes true only in setEditViewClickAndFocus, and no method in this class sets it back to
     * false.
     */
    private boolean isSumbit = false;

    public NumAndMarkPadKeyboard(Context context) {
        this(context, null);
    }

    public NumAndMarkPadKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so every child view, listener and the handler exist once
     * construction returns.
     */
    public NumAndMarkPadKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        LogUtil.d(TAG, () -> "initView");
        // Attend mode chooses between two layouts, so both must contain every view id looked up
        // below or the later casts and calls fail.
        boolean isAttend = AppGlobal.getInstance().isAttendMode();
        View contentView = View.inflate(getContext(), isAttend ? R.layout.online_xolsc_pad_view_su_full_class_keyboard_num_mark : R.layout.online_xolsc_pad_view_su_class_keyboard_num_mark, null);
        tvSubmit = (TextView) contentView.findViewById(R.id.tv_keyboard_num_submit_mark);
        tvDelete = (TextView) contentView.findViewById(R.id.tv_item_keyboard_mark_del);
        tvClear = (TextView) contentView.findViewById(R.id.tv_item_keyboard_mark_clear);
        ll_input_key = contentView.findViewById(R.id.ll_key);
        ll_no_input = contentView.findViewById(R.id.ll_no_input);
        // This listener calls peocessViewClick directly instead of going through onClick, so
        // tapping the empty area hides the keys even when no OnItemClickListener is set.
        ll_no_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                peocessViewClick();
            }
        });
        cl_input_text = contentView.findViewById(R.id.cl_input_text);
        cl_input_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Tapping the input container moves focus to the main field unless it is already
                // the active one, then reopens the key row.
                if (focusFlag != 1) {
                    mFillInEditText.requestFocus();
                }
                processInputEditClick();
            }
        });
        mFillInEditText = contentView.findViewById(R.id.et_input_text);
        EditUtils.disableCopyAndPaste(mFillInEditText);
        mFillInEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // isMaxCharacterumber switches the fields' focusability at the cap as a side effect.
                isMaxCharacterumber();
                processEditTextChange();
                processEditTextContentChange();
            }
        });
        mFillInEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The flag is set on ACTION_UP, and returning false lets the EditText still handle
                // the touch itself, for example to place the caret.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    focusFlag = 1;
                    processInputEditClick();
                }
                return false;
            }
        });
        // The main field starts focused and active, so key presses before any tap go into it.
        mFillInEditText.requestFocus();
        focusFlag = 1;
        mFillInEditNumerator = contentView.findViewById(R.id.et_input_numerator);
        EditUtils.disableCopyAndPaste(mFillInEditNumerator);
        mFillInEditNumerator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Numerator and denominator changes refresh the submit state and the cap, but they do
            // not resize the main field.
            @Override
            public void afterTextChanged(Editable s) {
                processEditTextChange();
                isMaxCharacterumber();
            }
        });
        mFillInEditDenominator = contentView.findViewById(R.id.et_input_denominator);
        EditUtils.disableCopyAndPaste(mFillInEditDenominator);
        mFillInEditDenominator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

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
        im_score_line = contentView.findViewById(R.id.im_score_line);
        im_score_line.setBackgroundColor(Color.parseColor("#2C2B31"));
        // Run once here, after all three fields are found, so the submit button starts with a
        // state that matches the fields' current content; the watchers only run on later changes.
        processEditTextChange();
        ll_input_fraction = contentView.findViewById(R.id.ll_input_fraction);
        // The fraction row starts hidden and is shown only by the txt_q key.
        ll_input_fraction.setVisibility(View.GONE);
        // Focus listeners only set focusFlag when a field gains focus; losing focus leaves the
        // flag for other code to change.
        mFillInEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d(TAG,"mFillInEditText onFocusChange"+ hasFocus);
                if (hasFocus) {
                    focusFlag = 1;
                }
            }
        });
        mFillInEditNumerator.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d(TAG,"mFillInEditNumerator onFocusChange"+ hasFocus);
                if (hasFocus) {
                    focusFlag = 2;
                }
            }
        });
        mFillInEditDenominator.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d(TAG,"mFillInEditDenominator onFocusChange"+ hasFocus);
                if (hasFocus) {
                    focusFlag = 3;
                }
            }
        });
        mFillInEditNumerator.setOnTouchListener(new OnTouchListener() {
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
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    focusFlag = 3;
                    processInputEditClick();
                }
                return false;
            }
        });
        //只支持 0123456789
        processLimitEditText(mFillInEditNumerator);
        processLimitEditText(mFillInEditDenominator);
        //不弹出系统输入法
        disableShowInput();
        mFillInEditText.setTextColor(Color.parseColor("#000000"));
        mFillInEditDenominator.setTextColor(Color.parseColor("#000000"));
        mFillInEditNumerator.setTextColor(Color.parseColor("#000000"));
        mFillInEditNumerator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
        mFillInEditDenominator.setBackgroundColor(Color.parseColor("#1A2C2B31"));

        addView(contentView);

        // The switch reads focusFlag when the message is delivered, not when it is posted, and
        // does nothing when the flag is -1.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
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

        // Character keys all route to onClick, which sends the key's displayed text to the
        // listener and to the focused field.
        contentView.findViewById(R.id.txt_1).setOnClickListener(this);
        contentView.findViewById(R.id.txt_2).setOnClickListener(this);
        contentView.findViewById(R.id.txt_3).setOnClickListener(this);
        contentView.findViewById(R.id.txt_4).setOnClickListener(this);
        contentView.findViewById(R.id.txt_5).setOnClickListener(this);

        contentView.findViewById(R.id.txt_q).setOnClickListener(this);
        contentView.findViewById(R.id.txt_w).setOnClickListener(this);
        contentView.findViewById(R.id.txt_e).setOnClickListener(this);
        contentView.findViewById(R.id.txt_r).setOnClickListener(this);
        contentView.findViewById(R.id.txt_t).setOnClickListener(this);

        contentView.findViewById(R.id.txt_6).setOnClickListener(this);
        contentView.findViewById(R.id.txt_7).setOnClickListener(this);
        contentView.findViewById(R.id.txt_8).setOnClickListener(this);
        contentView.findViewById(R.id.txt_9).setOnClickListener(this);
        contentView.findViewById(R.id.txt_0).setOnClickListener(this);

        this.txt_a = contentView.findViewById(R.id.txt_a);
        this.txt_s =contentView.findViewById(R.id.txt_s);

        // These two keys get their text from the keys array, so the text that onClick later reads
        // from them is "<" and ">".
        this.txt_a.setText(keys[5]);
        this.txt_s.setText(keys[6]);
        this.txt_a.setOnClickListener(this);
        this.txt_s.setOnClickListener(this);


        contentView.findViewById(R.id.txt_d).setOnClickListener(this);
        contentView.findViewById(R.id.txt_f).setOnClickListener(this);
        contentView.findViewById(R.id.txt_g).setOnClickListener(this);

        tvSubmit.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvClear.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtil.d(TAG, () -> "onMeasure");

    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        // Without a registered listener, no key does anything, including the local edits.
        if (mOnItemClickListener != null) {
            int i = v.getId();
            if (i == R.id.ll_no_input) {
               peocessViewClick();
            } else if (i == R.id.tv_keyboard_num_submit_mark) {
                // Submit only notifies the listener; reading the text is left to
                // getAllEditTextContent.
                mOnItemClickListener.onSubmit();
            } else if (i == R.id.tv_item_keyboard_mark_del) {
                // The listener is told about delete and clear before the local field changes.
                mOnItemClickListener.onDel();
                processDelEditText();
            } else if (i == R.id.tv_item_keyboard_mark_clear) {
                mOnItemClickListener.onClear();
                processCleEditText();
            } else {
                // txt_q opens the fraction: it shows the row, resizes the main field for the
                // taller fraction layout, moves focus off the main field, and puts the caret in
                // the denominator. focusFlag is set here explicitly as well as by the focus
                // listener.
                if (i == R.id.txt_q) {
                    ll_input_fraction.setVisibility(View.VISIBLE);
                    processEditTextContentChange();
                    if (mFillInEditText != null && mFillInEditText.hasFocus()) {
                        mFillInEditText.clearFocus();
                    }
                    if (mFillInEditDenominator != null) {
                        mFillInEditDenominator.requestFocus();
                        focusFlag = 3;
                    }
                } else {
                    // Any exception from the cast, the listener or the insertion is swallowed, and
                    // the key press then has no further effect.
                    try {
                        String number = ((TextView) v).getText().toString();
                        // The listener is notified before processEditText checks the cap, so it
                        // still gets the key even when the cap blocks the insertion.
                        mOnItemClickListener.onNumber(number);
                        processEditText(number);
                    } catch (Exception e){

                    }

                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 处理点击数字后的editText
     */
    private void processEditText(String number) {
        LogUtil.d(TAG, () -> "processEditText focusFlag " + focusFlag);
        // When the cap is already reached nothing is inserted; for example, with 15 characters in
        // the main field and 5 in the denominator, 15 + 5 = 20 blocks the key.
        if (isMaxCharacterumber()) {
            return;
        }
        // Text goes in at the caret of the active field; when focusFlag is -1 no case matches and
        // the key is dropped.
        switch (focusFlag) {
            case 1: {
                int index = mFillInEditText.getSelectionStart();
                Editable editable = mFillInEditText.getText();
                editable.insert(index, number);
            }
            break;
            case 2: {
                int index = mFillInEditNumerator.getSelectionStart();
                Editable editable = mFillInEditNumerator.getText();
                editable.insert(index, number);
            }
            break;
            case 3: {
                int index = mFillInEditDenominator.getSelectionStart();
                Editable editable = mFillInEditDenominator.getText();
                editable.insert(index, number);
            }
            break;
        }
    }

    /**
     * 处理点击删除后的editText
     */
    private void processDelEditText() {
        LogUtil.d(TAG, () -> "processDelEditText focusFlag " + focusFlag);
        // Delete removes one character before the caret; for example, "12+3" with the caret at 4
        // becomes "12+" through delete(3, 4). Nothing is removed when the field is empty or the
        // caret is at 0.
        switch (focusFlag) {
            case 1:
                Editable editable = mFillInEditText.getText();
                int textLength = mFillInEditText.getSelectionStart();
                if (TextUtils.isEmpty(editable)) {
                    LogUtil.d(TAG, () -> "processDelEditText editable is null return ");
                    return;
                } else {
                    if (textLength == 0) {
                        LogUtil.d(TAG, () -> "processDelEditText index is 0 return ");
                        return;
                    }
                    editable.delete(textLength - 1, textLength);
                }
                break;
            case 2: {
                Editable editableNumerator = mFillInEditNumerator.getText();
                int textNumeratorLength = mFillInEditNumerator.getSelectionStart();
                // An empty numerator with the caret at 0 sets the flag, and the block below then
                // collapses the fraction during this same press.
                if (TextUtils.isEmpty(editableNumerator) && textNumeratorLength == 0) {
                    isNumeratorClearAll = true;
                }
                if (isNumeratorClearAll) {
                    // Collapsing clears the other fraction field if it has text, moves focus to
                    // the main field with the caret at its end, hides the row and resizes the main
                    // field.
                    String denominatorText = mFillInEditDenominator.getText().toString();
                    if (!TextUtils.isEmpty(denominatorText)) {
                        mFillInEditNumerator.clearFocus();
                        mFillInEditDenominator.setText("");
                        // The length is read before focus moves, and the caret is then placed
                        // after the last character of the main field.
                        int length = mFillInEditText.getText().length();
                        mFillInEditText.requestFocus();
                        mFillInEditText.setSelection(length);
                    } else {
                        mFillInEditText.setSelection(mFillInEditText.getText().length());
                        mFillInEditText.requestFocus();
                    }
                    ll_input_fraction.setVisibility(View.GONE);
                    processEditTextContentChange();
                    isNumeratorClearAll = false;
                    LogUtil.d(TAG, () -> "processDelEditText isNumeratorClearAll is true ");
                    return;
                }
                // Reached when the numerator is empty but the caret is not reported at 0; this
                // press only sets the flag, so the next delete collapses the fraction.
                if (TextUtils.isEmpty(editableNumerator)) {
                    isNumeratorClearAll = true;
                    LogUtil.d(TAG, () -> "processDelEditText editable is null return ");
                    return;
                } else {
                    if (textNumeratorLength == 0) {
                        LogUtil.d(TAG, () -> "processDelEditText index is 0 return ");
                        return;
                    }
                    editableNumerator.delete(textNumeratorLength - 1, textNumeratorLength);
                }

            }
            break;
            case 3:
                Editable editableDenominator = mFillInEditDenominator.getText();
                int textDenominatorLength = mFillInEditDenominator.getSelectionStart();
                // Works the same way as the numerator case, with the two fraction fields swapped.
                if (TextUtils.isEmpty(editableDenominator) && textDenominatorLength == 0) {
                    isDenominatorClearAll = true;
                }
                if (isDenominatorClearAll) {
                    String numeratorText = mFillInEditNumerator.getText().toString();
                    if (!TextUtils.isEmpty(numeratorText)) {
                        mFillInEditDenominator.clearFocus();
                        mFillInEditNumerator.setText("");
                        mFillInEditText.setSelection(mFillInEditText.getText().length());
                        mFillInEditText.requestFocus();
                    } else {
                        mFillInEditText.setSelection(mFillInEditText.getText().length());
                        mFillInEditText.requestFocus();
                    }

                    ll_input_fraction.setVisibility(View.GONE);
                    processEditTextContentChange();
                    isDenominatorClearAll = false;
                    LogUtil.d(TAG, () -> "processDelEditText isDenominatorClearAll is true ");
                    return;
                }
                if (TextUtils.isEmpty(editableDenominator)) {
                    LogUtil.d(TAG, () -> "processDelEditText editable is null return ");
                    isDenominatorClearAll = true;
                    return;
                } else {
                    if (textDenominatorLength == 0) {
                        LogUtil.d(TAG, () -> "processDelEditText index is 0 return ");
                        return;
                    }
                    // Removes the character just before the caret in the denominator.
                    editableDenominator.delete(textDenominatorLength - 1, textDenominatorLength);
                }
                break;
        }
    }

    /**
     * 点击clear 清除所有数据
     */
    private void processCleEditText() {
        LogUtil.d(TAG, () -> "processCleEditText focusFlag " + focusFlag);
        // The row is hidden before the texts are cleared, so when the main field's watcher runs on
        // setText it sizes the field for the plain layout.
        if (ll_input_fraction.getVisibility() == View.VISIBLE) {
            ll_input_fraction.setVisibility(View.GONE);
            mFillInEditNumerator.clearFocus();
            mFillInEditDenominator.clearFocus();
        }
        // Each setText goes through the field's watcher, which updates the submit button and the
        // cap state.
        mFillInEditText.setText("");
        mFillInEditNumerator.setText("");
        mFillInEditDenominator.setText("");

        // After clearing, the main field is always the active one.
        mFillInEditText.requestFocus();
        focusFlag = 1;
    }

    /**
     * Keeps the system soft keyboard from opening when a field gains focus, so input comes only
     * from this keypad.
     */
    public void disableShowInput() {
        Class<EditText> cls = EditText.class;//android.widget.EditText
        Boolean isShowSoftInputOnFocus = false;
        // On SDK 10 and lower, focus is prevented from opening a keyboard by giving the fields no
        // input type at all.
        if (Build.VERSION.SDK_INT <= 10) {
            mFillInEditText.setInputType(InputType.TYPE_NULL);
            mFillInEditNumerator.setInputType(InputType.TYPE_NULL);
            mFillInEditDenominator.setInputType(InputType.TYPE_NULL);
        } else {

            // Each method name is looked up by reflection in its own try block, so if one lookup
            // or call fails the other is still tried; all failures are ignored.
            try {
                Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mFillInEditText, isShowSoftInputOnFocus);
                setShowSoftInputOnFocus.invoke(mFillInEditNumerator, isShowSoftInputOnFocus);
                setShowSoftInputOnFocus.invoke(mFillInEditDenominator, isShowSoftInputOnFocus);
            } catch (Exception e) {
                //ignore
            }

            try {
                Method setSoftInputShownOnFocus = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(mFillInEditText, isShowSoftInputOnFocus);
                setSoftInputShownOnFocus.invoke(mFillInEditNumerator, isShowSoftInputOnFocus);
                setSoftInputShownOnFocus.invoke(mFillInEditDenominator, isShowSoftInputOnFocus);
            } catch (Exception e) {
                //ignore
            }
        }
    }

    /**
     * Sets a DigitsKeyListener that only accepts the characters 0 to 9 for the given field.
     */
    private void processLimitEditText(EditText mEditText) {
        DigitsKeyListener digitsKeyListener = DigitsKeyListener.getInstance("0123456789");
        mEditText.setKeyListener(digitsKeyListener);
    }

    /**
     * 点击view容器 去掉所有编辑框焦点
     */
    public void peocessViewClick() {
        LogUtil.d(TAG, () -> "peocessViewClick");
        // The key row is hidden and the fraction fields switch to their hidden-keyboard
        // background.
        if (ll_input_key != null) {
            ll_input_key.setVisibility(View.GONE);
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
        // Set last, so the flag ends at -1 whatever the focus listeners did while focus was being
        // cleared.
        focusFlag = -1;
    }

    /**
     * 点击编辑框处理方法
     */
    private void processInputEditClick() {
        // After setEditViewClickAndFocus, taps on a field no longer bring the key row back.
        if (isSumbit) {
            return;
        }

        if (ll_input_key != null) {
            // The background change runs only when the row was actually hidden, so repeated taps
            // do nothing more.
            if (ll_input_key.getVisibility() == View.GONE) {
                ll_input_key.setVisibility(View.VISIBLE);
                processEditTextBackGroupToHide(false);
            }
        }
    }

    /**
     * 设置提交按钮是否可点击
     */
    private void processEditTextChange() {
        // Submit can be clicked when at least one of the three fields has text, and is disabled
        // with its disabled drawable only when all three are empty.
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
     * 内容改变 需要动态调整editText的具体参数
     */
    private void processEditTextContentChange() {
        // The main field's size depends on whether it has text and whether the fraction row is
        // visible; the three reachable cases are described below.
        if (!TextUtils.isEmpty(mFillInEditText.getText())) {
            int len = mFillInEditText.getText().length();
            if (ll_input_fraction.getVisibility() == View.VISIBLE) {
                LogUtil.d(TAG, () -> "processEditTextContentChange len " + len);
                // With the fraction visible, the width grows 11 dp per character and the height is
                // 56 dp, right-aligned next to the fraction; for example, "12+" gives 3 × 11 = 33
                // dp.
                if (len > 0) {
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), len * 11),
                            DensityUtil.dip2px(getContext(), 56));
                    mFillInEditText.setLayoutParams(params);
                    mFillInEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                } else {
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 10),
                            DensityUtil.dip2px(getContext(), 37));
                    mFillInEditText.setLayoutParams(params);
                    mFillInEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                }
            } else {

                LogUtil.d(TAG, () -> {
                    return "processEditTextContentChange ll_input_fraction Gone len " + len;
                });
                // Without a fraction, the field wraps its content at 37 dp high and is
                // left-aligned.
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        DensityUtil.dip2px(getContext(), 37));
                mFillInEditText.setLayoutParams(params);
                mFillInEditText.setGravity(Gravity.START | Gravity.CENTER);
            }
        } else {
            LogUtil.d(TAG, () -> "processEditTextContentChange " + (ll_input_fraction.getVisibility() == View.VISIBLE));
            // An empty field shrinks to 2 dp wide, which is room for little more than the caret,
            // at 56 dp high beside a fraction or 37 dp high without one.
            if (ll_input_fraction.getVisibility() == View.VISIBLE) {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 2),
                        DensityUtil.dip2px(getContext(), 56));
                mFillInEditText.setLayoutParams(params);
                mFillInEditText.setGravity(Gravity.START | Gravity.CENTER);
            } else {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 2),
                        DensityUtil.dip2px(getContext(), 37));
                mFillInEditText.setLayoutParams(params);
                mFillInEditText.setGravity(Gravity.START | Gravity.CENTER);
            }
        }

    }

    /**
     * 隐藏键盘的时候 调整背景
     *
     * @param isHide 键盘是否隐藏
     */
    public void processEditTextBackGroupToHide(boolean isHide) {
        // This only acts while the fraction row is shown: a visible keyboard gives the fields the
        // same tinted background set in initView, and a hidden keyboard gives them the other
        // color.
        if (ll_input_fraction.getVisibility() == View.VISIBLE) {
                if (!isHide) {
                mFillInEditNumerator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
                mFillInEditDenominator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
            } else
            {
                mFillInEditNumerator.setBackgroundColor(Color.parseColor("#FBFDFF"));
                mFillInEditDenominator.setBackgroundColor(Color.parseColor("#FBFDFF"));
            }
        }
    }

    /**
     * Returns whether the cap is reached. It also switches the fields' focusability every time it
     * runs, so calling it is never free of side effects.
     */
    private boolean isMaxCharacterumber() {
        // The null guard covers a watcher firing before initView has looked up all three fields.
        if (mFillInEditText == null || mFillInEditNumerator == null || mFillInEditDenominator == null) {
            return false;
        }
        int length1 = mFillInEditText.getText().length();
        int length2 = mFillInEditDenominator.getText().length();
        int length3 = mFillInEditNumerator.getText().length();
        // The fraction counts as one width, the longer of its two parts; for example, main 12,
        // numerator 3 and denominator 8 give 12 + 8 = 20, which is at or over MAX_NUMBER.
        if ((length1 + (length2 > length3 ? length2 : length3)) >= MAX_NUMBER) {
            processEditStatus(false);
            return true;
        } else {
            // Below the cap, focusability returns only while isSumbit is false.
            processEditStatus(!isSumbit);
            return false;
        }
    }

    /**
     * At the cap the fields stop taking focus; below it they become focusable again unless
     * setEditViewClickAndFocus has locked them.
     */
    private void processEditStatus(boolean isEditable) {
        mFillInEditText.setFocusable(isEditable);
        mFillInEditText.setFocusableInTouchMode(isEditable);
        mFillInEditDenominator.setFocusable(isEditable);
        mFillInEditDenominator.setFocusableInTouchMode(isEditable);
        mFillInEditNumerator.setFocusable(isEditable);
        mFillInEditNumerator.setFocusableInTouchMode(isEditable);
    }
    /**
     * 显示时延迟恢复当前编辑框的焦点，否则清除所有编辑框焦点
     * @param isShow 是否显示
     */
    public void setEditViewFocus(boolean isShow) {
        // The 300 ms delay leaves time for the view to be shown before focus is requested; the
        // handler ignores message.what.
        if (isShow) {
            Message message = new Message();
            message.what = 1;
            handler.sendMessageDelayed(message, 300);
        } else {
            // Hiding clears focus on all three fields but leaves focusFlag unchanged, so a later
            // show restores the same field.
            mFillInEditText.clearFocus();
            mFillInEditNumerator.clearFocus();
            mFillInEditDenominator.clearFocus();
        }

    }

    /**
     * Builds the answer string: the main text with each % escaped as \%, then
     * \frac{numerator}{denominator} when either fraction part has text, with an empty brace pair
     * for the missing part. For example, main "50%+" with numerator "1" gives "50\%+\frac{1}{}".
     */
    public String getAllEditTextContent() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(mFillInEditText.getText())) {
            if (mFillInEditText.getText().toString().contains("%")) {
                char[] chars = mFillInEditText.getText().toString().toCharArray();
                for (char c : chars) {
                    if (c == '%') {
                        sb.append('\\');
                        sb.append(c);
                    }else{
                        sb.append(c);
                    }

                }
            }else {
                sb.append(mFillInEditText.getText());
            }
        }
        // The fraction is read from the field texts, whether or not the fraction row is currently
        // visible.
        if (mFillInEditNumerator != null && !TextUtils.isEmpty(mFillInEditNumerator.getText())) {
            sb.append("\\frac{");
            sb.append(mFillInEditNumerator.getText());
            sb.append("}");
            if (mFillInEditDenominator != null && !TextUtils.isEmpty(mFillInEditDenominator.getText())) {
                sb.append("{");
                sb.append(mFillInEditDenominator.getText());
                sb.append("}");
            } else {
                sb.append("{}");
            }
        } else if (mFillInEditDenominator != null && !TextUtils.isEmpty(mFillInEditDenominator.getText())) {
            sb.append("\\frac{}");
            sb.append("{");
            sb.append(mFillInEditDenominator.getText());
            sb.append("}");
        }
        return sb.toString();

    }

    public void setSubmitVisibility(int visible) {
        tvSubmit.setVisibility(visible);
    }

    /**
     * 处理分数背景是否出现
     */
    public void processEditTextBackGroup() {
        // The tinted background shows only while both fraction fields are empty; any text in
        // either field switches both to the other color.
        if (TextUtils.isEmpty(mFillInEditNumerator.getText()) && TextUtils.isEmpty(mFillInEditDenominator.getText())) {
            mFillInEditNumerator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
            mFillInEditDenominator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
        } else {
            mFillInEditNumerator.setBackgroundColor(Color.parseColor("#FBFDFF"));
            mFillInEditDenominator.setBackgroundColor(Color.parseColor("#FBFDFF"));
        }
    }

    /**
     * 设置是否可点击和能够获取焦点
     */
    public void setEditViewClickAndFocus() {
        // Locks all three fields permanently for this view, because isSumbit makes later cap
        // checks keep them unfocusable and makes taps stop reopening the key row.
        mFillInEditText.setClickable(false);
        mFillInEditNumerator.setClickable(false);
        mFillInEditDenominator.setClickable(false);

        mFillInEditText.setFocusable(false);
        mFillInEditNumerator.setFocusable(false);
        mFillInEditDenominator.setFocusable(false);
        isSumbit = true;
    }
}
