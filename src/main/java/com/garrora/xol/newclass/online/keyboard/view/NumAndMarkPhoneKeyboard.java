/*
 * Runs a custom on-screen keypad that writes digits and math symbols into a main text field and an
 * optional numerator/denominator pair, then builds a LaTeX-style string from their contents. Key
 * presses arrive in onClick and go to the registered OnItemClickListener. They are then applied to
 * whichever field focusFlag names, so focusFlag is the shared state linking the touch, focus,
 * insert, delete and delayed-refocus code. Text watchers on all three fields re-check the
 * 20-character budget and the submit button state after each edit. Once setEditViewClickAndFocus
 * marks the view as submitted, key insertion and reopening of the key panel stop.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.EditUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.online.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.lang.reflect.Method;

/**
 * 自定义数字与符号键盘
 */
public class NumAndMarkPhoneKeyboard extends FrameLayout implements View.OnClickListener {
    /**
     * Cap on the main field length plus the longer of the two fraction fields, as checked in
     * isMaxCharacterumber.
     */
    private static final int MAX_NUMBER = 20;
    private TextView txt_a, txt_s;
    private static final String TAG = "NumAndMarkKeyboard hzw==- ";

    /**
     * Only entries 5 and 6 are read, as the labels "<" and ">" for txt_a and txt_s; no other key
     * label is set from this array.
     */
    private static String[] keys = {"/", ".", "%", "+", "×", "<", ">", "=", "-", "÷"};
    private OnItemClickListener mOnItemClickListener;
    private TextView tvSubmit;
    private TextView tvDelete, tvClear;
    private FillInEditText mFillInEditText;
    /**
     * -1 means no field is targeted; peocessViewClick sets it, and processEditText then inserts
     * nothing until a field takes focus again.
     */
    private int focusFlag = -1; //表示当前焦点在哪一个输入框，1为mFillInEditText，2为分子输入框，3为分母输入框

    /**
     * Tapping ll_no_input hides ll_input_key, the key panel; tapping a field or the input area
     * shows it again.
     */
    private LinearLayout ll_no_input;
    private RelativeLayout ll_input_key;
    private FillInEditText mFillInEditNumerator;
    private FillInEditText mFillInEditDenominator;
    private ConstraintLayout cl_input_text;
    private LinearLayout ll_input_fraction;
    private ImageView im_score_line;
    /**
     * Set when backspace meets an empty numerator or denominator; processDelEditText then
     * collapses the fraction and resets the flag to false in the same call.
     */
    private boolean isNumeratorClearAll = false;
    private boolean isDenominatorClearAll = false;
    /**
     * Set only by setEditViewClickAndFocus. After that, isMaxCharacterumber always reports the
     * limit as reached and processInputEditClick returns at once.
     */
    private boolean isSumbit = false;
    /**
     * Only logs; measuring is left to the FrameLayout default.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        LogUtil.d(TAG, () -> "onMeasure");
    }

    public NumAndMarkPhoneKeyboard(Context context) {
        this(context, null);
    }

    public NumAndMarkPhoneKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so initView runs exactly once per instance.
     */
    public NumAndMarkPhoneKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout with no parent and adds it as the only child at the end, wiring
     * listeners in between. processEditTextChange and disableShowInput run during setup, so
     * tvSubmit and all three fields must be looked up before those calls.
     */
    private void initView() {
        View view = View.inflate(getContext(), R.layout.online_xolsc_phone_view_su_class_keyboard_num_mark, null);
        tvSubmit = (TextView) view.findViewById(R.id.tv_keyboard_num_submit_mark);
        tvDelete = (TextView) view.findViewById(R.id.tv_item_keyboard_mark_del);
        ll_input_key = (RelativeLayout) view.findViewById(R.id.ll_input_key_board);
        ll_no_input = (LinearLayout) view.findViewById(R.id.ll_no_input);
        tvClear = (TextView) view.findViewById(R.id.tv_item_keyboard_mark_clear);
        cl_input_text = (ConstraintLayout) view.findViewById(R.id.cl_input_text);
        cl_input_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the click ends after the two tracking calls
                // and no focus or panel change happens.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Tapping the input area moves focus back to the main field unless it is already
                // the target, then reopens the key panel.
                if (focusFlag != 1) {
                    mFillInEditText.requestFocus();
                }
                processInputEditClick();
            }
        });
        mFillInEditText = (FillInEditText) view.findViewById(R.id.et_input_text);
        EditUtils.disableCopyAndPaste(mFillInEditText);

        mFillInEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //限制最大字数
                isMaxCharacterumber();
                processEditTextChange();
                // Only the main field's watcher resizes it, because its width depends on its own
                // length and on whether the fraction row is shown.
                processEditTextContentChange();
            }
        });

        mFillInEditText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    focusFlag = 1;
                    processInputEditClick();
                }
                // Returning false leaves the touch to the EditText, so cursor placement and focus
                // still happen as usual.
                return false;
            }
        });
        // The main field starts as the target, matching focusFlag 1.
        mFillInEditText.requestFocus();
        focusFlag = 1;
        mFillInEditNumerator = (FillInEditText) view.findViewById(R.id.et_input_numerator);
        EditUtils.disableCopyAndPaste(mFillInEditNumerator);
        mFillInEditNumerator.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fraction edits only refresh the submit state and the length check; they never
                // resize the main field.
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
        im_score_line = (ImageView) view.findViewById(R.id.im_score_line);
        im_score_line.setBackgroundColor(Color.parseColor("#2C2B31"));
        processEditTextChange();
        ll_input_fraction = (LinearLayout) view.findViewById(R.id.ll_input_fraction);
        // The fraction row starts hidden, and only the txt_q key shows it.
        ll_input_fraction.setVisibility(GONE);
        mFillInEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(TAG, "mFillInEditText onFocusChange" + hasFocus);
                // The focus listeners set focusFlag only when a field gains focus and never on
                // loss. After a plain clearFocus it still names the last field, which lets the
                // delayed refocus in handler return there.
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

        // Numerator and denominator key events are limited to digits through DigitsKeyListener;
        // the main field gets no such limit.
        processLimitEditText(mFillInEditNumerator);
        processLimitEditText(mFillInEditDenominator);

        disableShowInput();
        mFillInEditText.setTextColor(Color.parseColor("#000000"));
        mFillInEditDenominator.setTextColor(Color.parseColor("#000000"));
        mFillInEditNumerator.setTextColor(Color.parseColor("#000000"));
        mFillInEditNumerator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
        mFillInEditDenominator.setBackgroundColor(Color.parseColor("#1A2C2B31"));
        addView(view);
        // Target of setEditViewFocus. When a message arrives, it requests focus on the field named
        // by focusFlag at that moment, and does nothing if focusFlag is -1.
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

        view.findViewById(R.id.txt_1).setOnClickListener(this);
        view.findViewById(R.id.txt_2).setOnClickListener(this);
        view.findViewById(R.id.txt_3).setOnClickListener(this);
        view.findViewById(R.id.txt_4).setOnClickListener(this);
        view.findViewById(R.id.txt_5).setOnClickListener(this);
        view.findViewById(R.id.txt_q).setOnClickListener(this);
        view.findViewById(R.id.txt_w).setOnClickListener(this);
        view.findViewById(R.id.txt_e).setOnClickListener(this);
        view.findViewById(R.id.txt_r).setOnClickListener(this);
        view.findViewById(R.id.txt_t).setOnClickListener(this);
        view.findViewById(R.id.txt_6).setOnClickListener(this);
        view.findViewById(R.id.txt_7).setOnClickListener(this);
        view.findViewById(R.id.txt_8).setOnClickListener(this);
        view.findViewById(R.id.txt_9).setOnClickListener(this);
        view.findViewById(R.id.txt_0).setOnClickListener(this);
        txt_a = (TextView) view.findViewById(R.id.txt_a);
        txt_s = (TextView) view.findViewById(R.id.txt_s);
        txt_a.setText(keys[5]);
        txt_s.setText(keys[6]);
        txt_a.setOnClickListener(this);
        txt_s.setOnClickListener(this);
        view.findViewById(R.id.txt_d).setOnClickListener(this);
        view.findViewById(R.id.txt_f).setOnClickListener(this);
        view.findViewById(R.id.txt_g).setOnClickListener(this);
        // Submit, the no-input area, delete and clear share onClick with the character keys and
        // are told apart there by view id.
        tvSubmit.setOnClickListener(this);
        ll_no_input.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvClear.setOnClickListener(this);
    }


    /**
     * Nothing happens, not even a listener call, until setOnItemClickListener has supplied a
     * non-null listener. Each branch calls the listener first and then edits the fields, so the
     * listener sees the key before the text changes.
     */
    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (null != mOnItemClickListener) {
            int i = v.getId();
            if (i == R.id.ll_no_input) {
                peocessViewClick();
            } else if (i == R.id.tv_keyboard_num_submit_mark) {
                mOnItemClickListener.onSubmit();
            } else if (i == R.id.tv_item_keyboard_mark_del) {
                mOnItemClickListener.onDel();
                processDelEditText();
            } else if (i == R.id.tv_item_keyboard_mark_clear) {
                mOnItemClickListener.onClear();
                processCleEditText();
            } else if (i == R.id.txt_q) {
                // txt_q opens the fraction. The row is shown, the main field is resized for it,
                // and focus moves to the denominator with focusFlag 3, so the next digits land
                // there.
                ll_input_fraction.setVisibility(VISIBLE);
                processEditTextContentChange();
                if (mFillInEditText != null) {
                    if (mFillInEditText.hasFocus()) {
                        mFillInEditText.clearFocus();
                    }
                }
                if (mFillInEditDenominator != null) {
                    mFillInEditDenominator.requestFocus();
                    focusFlag = 3;
                }
            } else {
                // Any other id is handled as a character key: its label goes to the listener and
                // is inserted. If the view is not a TextView, the cast throws, the exception is
                // swallowed and the click has no effect.
                try {
                    String s = ((TextView) v).getText().toString();
                    mOnItemClickListener.onNumber(s);
                    processEditText(s);
                } catch (Exception e) {

                }

            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * onSubmit only fires while the submit view is clickable, and processEditTextChange turns that
     * on or off from the field contents.
     */
    public interface OnItemClickListener {
        void onSubmit();

        /**
         * 点击删除
         */
        void onDel();

        /**
         * 点击数字  0 - 9   以及其他符号
         *
         * @param number 返回数字
         */
        void onNumber(String number);

        /**
         * 清空所有
         */
        void onClear();
    }

    /**
     * Inserts at the selection start of the target field; if a range is selected, the text goes
     * before it and nothing is replaced. The check comes before inserting: with 19 characters in
     * the main field and an empty fraction, 19 < 20, so the key is inserted to make 20, and the
     * next key is dropped.
     */
    private void processEditText(String content) {
        LogUtil.d(TAG, () -> "processEditText focusFlag " + focusFlag);
        if (isMaxCharacterumber()) {
            return;
        }
        switch (focusFlag) {
            case 1:
                int indexOne = mFillInEditText.getSelectionStart();
                mFillInEditText.getText().insert(indexOne, content);
                break;
            case 2:
                int indexTwo = mFillInEditNumerator.getSelectionStart();
                mFillInEditNumerator.getText().insert(indexTwo, content);
                break;
            case 3:
                int indexThree = mFillInEditDenominator.getSelectionStart();
                mFillInEditDenominator.getText().insert(indexThree, content);
                break;
        }

    }

    /**
     * Removes the single character before the selection start of the target field. With the cursor
     * at 3 in "123", it removes "3"; at index 0 or on empty text it does nothing.
     */
    private void processDelEditText() {
        LogUtil.d(TAG, () -> "processDelEditText focusFlag " + focusFlag);
        Editable editable = null;
        int index = -1;
        switch (focusFlag) {
            case 1:
                editable = mFillInEditText.getText();
                index = mFillInEditText.getSelectionStart();
                if (TextUtils.isEmpty(editable)) {
                    LogUtil.d(TAG, () -> "processDelEditText editable is null return ");
                    return;
                } else if (index == 0) {
                    LogUtil.d(TAG, () -> "processDelEditText index is 0 return ");
                    return;
                }
                editable.delete(index - 1, index);
                break;
            // Backspace on an empty numerator at index 0 sets the flag just below and handles it
            // at once. The denominator is cleared, the fraction row is hidden, the main field is
            // resized, and focus returns to the main field with the cursor at its end.
            case 2:
                editable = mFillInEditNumerator.getText();
                index = mFillInEditNumerator.getSelectionStart();
                if (TextUtils.isEmpty(editable) && index == 0) {
                    isNumeratorClearAll = true;
                }
                if (isNumeratorClearAll) {
                    String denominatorContent = mFillInEditDenominator.getText().toString();
                    if (!TextUtils.isEmpty(denominatorContent)) {
                        mFillInEditNumerator.clearFocus();
                        mFillInEditDenominator.setText("");
                        int numberVlue = mFillInEditText.getText().length();
                        mFillInEditText.requestFocus();
                        mFillInEditText.setSelection(numberVlue);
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
                } else if (index == 0) {
                    LogUtil.d(TAG, () -> "processDelEditText index is 0 return ");
                    return;
                }
                editable.delete(index - 1, index);
                break;
            // Mirrors the numerator case: backspace on an empty denominator clears the numerator,
            // hides the fraction row and returns focus to the end of the main field.
            case 3:
                editable = mFillInEditDenominator.getText();
                index = mFillInEditDenominator.getSelectionStart();
                if (TextUtils.isEmpty(editable) && index == 0) {
                    isDenominatorClearAll = true;
                }
                if (isDenominatorClearAll) {
                    String NumeratorContent = mFillInEditNumerator.getText().toString();
                    if (!TextUtils.isEmpty(NumeratorContent)) {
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
                } else if (index == 0) {
                    LogUtil.d(TAG, () -> "processDelEditText index is 0 return ");
                    return;
                }
                editable.delete(index - 1, index);
                break;
        }

    }

    /**
     * Clears all three fields and always returns to the main field with focusFlag 1. The setText
     * calls fire the watchers, which disable submit once every field is empty.
     */
    private void processCleEditText() {
        LogUtil.d(TAG, () -> "processCleEditText focusFlag " + focusFlag);
        if (ll_input_fraction.getVisibility() == VISIBLE) {
            ll_input_fraction.setVisibility(GONE);
            mFillInEditNumerator.clearFocus();
            mFillInEditDenominator.clearFocus();
        }
        mFillInEditText.setText("");
        mFillInEditNumerator.setText("");
        mFillInEditDenominator.setText("");
        mFillInEditText.requestFocus();
        focusFlag = 1;

    }

    /**
     * Keeps the system soft keyboard from opening when a field gets focus, since this keypad
     * supplies the input. On API 10 and lower, the fields get TYPE_NULL. Above that, two
     * focus-keyboard setters are looked up on EditText by reflection, each in its own try, so a
     * missing one does not stop the other; failures are ignored.
     */
    public void disableShowInput() {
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


    private void processLimitEditText(EditText editText) {
        String regEx = "1234567890";
        // 过滤非法字符
        editText.setKeyListener(DigitsKeyListener.getInstance(regEx));
    }

    /**
     * 获取所有输入框的内容
     */
    public String getAllEditTextContent() {
        // Writes the main text first, with a backslash before each "%", then a \frac group if
        // either fraction part has text, with an empty part written as {}. For main "50%",
        // numerator "3" and an empty denominator the result is 50\%\frac{3}{}; with only a
        // denominator "4" it is \frac{}{4}; if all fields are empty it is an empty string.
        StringBuilder allContent = new StringBuilder();
        if (!TextUtils.isEmpty(mFillInEditText.getText())) {
            if (mFillInEditText.getText().toString().contains("%")){
                char[] array = mFillInEditText.getText().toString().toCharArray();
                for (char charAt : array) {
                    if (charAt == '%') {
                        allContent.append('\\').append(charAt);
                    } else {
                        allContent.append(charAt);
                    }
                }
            } else {
                allContent.append(mFillInEditText.getText());
            }
        }
        if (mFillInEditNumerator != null && !TextUtils.isEmpty(mFillInEditNumerator.getText())) {
            allContent.append("\\frac{");
            allContent.append(mFillInEditNumerator.getText());
            allContent.append("}");
            if (mFillInEditDenominator != null && !TextUtils.isEmpty(mFillInEditDenominator.getText())) {
                allContent.append("{").append(mFillInEditDenominator.getText()).append("}");
            } else {
                allContent.append("{}");
            }
        } else {
            if (mFillInEditDenominator != null) {
                if (!TextUtils.isEmpty(mFillInEditDenominator.getText())) {
                    allContent.append("\\frac{}");
                    allContent.append("{").append(mFillInEditDenominator.getText()).append("}");
                }
            }
        }
        return allContent.toString();
    }

    /**
     * Hides the key panel, switches the fraction backgrounds to the light color, clears focus on
     * the target field and sets focusFlag to -1. Key presses then insert nothing until a field is
     * tapped again.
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

    private void processInputEditClick() {
        // After submission the panel stays closed whatever is tapped.
        if (isSumbit) return;
        if (ll_input_key != null) {
            if (ll_input_key.getVisibility() == GONE) {
                ll_input_key.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Submit is clickable and focusable only while at least one of the three fields has text; its
     * background switches between the disabled drawable and the selector.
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
     * When the fraction row is visible, the main field is 11 dp wide per character and 46 dp tall,
     * aligned to the end next to the fraction; 3 characters give 33 dp. Without the row it wraps
     * its content at 30 dp tall, aligned to the start. An empty main field is a 2 dp wide stub, 46
     * or 30 dp tall depending on whether the row is visible.
     */
    private void processEditTextContentChange() {
        if (!TextUtils.isEmpty(mFillInEditText.getText())) {
            int len = mFillInEditText.getText().length();
            if (ll_input_fraction.getVisibility() == VISIBLE) {
                LogUtil.d(TAG, () -> "processEditTextContentChange len " + len);
                if (len > 0) {
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), len * 11), DensityUtil.dip2px(getContext(), 46));

                    mFillInEditText.setLayoutParams(params);
                    mFillInEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                } else {
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 30));
                    mFillInEditText.setLayoutParams(params);
                    mFillInEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                }
            } else {
                LogUtil.d(TAG, () -> "processEditTextContentChange ll_input_fraction Gone len " + len);
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getContext(), 30));
                mFillInEditText.setLayoutParams(params);
                mFillInEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
        } else {
            LogUtil.d(TAG, () -> "processEditTextContentChange " + (ll_input_fraction.getVisibility() == VISIBLE));
            if (ll_input_fraction.getVisibility() == VISIBLE) {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 2), DensityUtil.dip2px(getContext(), 46));
                mFillInEditText.setLayoutParams(params);
                mFillInEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);


            } else {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 2), DensityUtil.dip2px(getContext(), 30));
                mFillInEditText.setLayoutParams(params);
                mFillInEditText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }

        }
    }

    /**
     * Acts only while the fraction row is visible: true gives the light background and false the
     * translucent dark one.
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
     * Adds the main field length to the longer of the two fraction lengths. With main 15 and
     * fraction lengths 3 and 5, the total is 15 + 5 = 20, which reaches MAX_NUMBER, so it returns
     * true and makes all three fields non-focusable. Below the limit it makes them focusable
     * again. If any field is still null it returns false and changes nothing.
     */
    private boolean isMaxCharacterumber() {
        if (mFillInEditText == null || mFillInEditNumerator == null || mFillInEditDenominator == null)
            return false;
        int mFillInEditTextNumber = mFillInEditText.getText().length();
        int mFillInNumeratorNumber = mFillInEditDenominator.getText().length();
        int mFillInDenominatorNumber = mFillInEditNumerator.getText().length();
        int count = mFillInDenominatorNumber > mFillInNumeratorNumber ? mFillInDenominatorNumber : mFillInNumeratorNumber;
        if (isSumbit || mFillInEditTextNumber + count >= MAX_NUMBER) {
            processEditStatus(false);
            return true;
        }
        processEditStatus(true);
        return false;

    }

    /**
     * The argument is applied directly as focusable and focusable-in-touch-mode on all three
     * fields; true makes them focusable.
     */
    private void processEditStatus(boolean isDisableEdit) {
        mFillInEditText.setFocusable(isDisableEdit);
        mFillInEditText.setFocusableInTouchMode(isDisableEdit);
        mFillInEditDenominator.setFocusable(isDisableEdit);
        mFillInEditDenominator.setFocusableInTouchMode(isDisableEdit);
        mFillInEditNumerator.setFocusable(isDisableEdit);
        mFillInEditNumerator.setFocusableInTouchMode(isDisableEdit);
    }

    /**
     * 设置输入框是否获取焦点
     *
     * @param isFocus 为true时，焦点会跟随上次的状态，会延时300毫秒，如果是false则直接clearFocus
     */
    public void setEditViewFocus(boolean isFocus) {
        // Any pending refocus is dropped first, so only the latest request within the 300 ms
        // window takes effect; a false argument also cancels a pending one before clearing focus.
        handler.removeMessages(1);
        if (isFocus) {
            Message message = new Message();
            message.what = 1;
            handler.sendMessageDelayed(message, 300);
        } else {
            mFillInEditText.clearFocus();
            mFillInEditNumerator.clearFocus();
            mFillInEditDenominator.clearFocus();
        }
    }

    /**
     * Created in initView on the main looper; setEditViewFocus relies on initView having run.
     */
    private Handler handler;

    /**
     * 分子分母输入框背景色处理
     * 当分子分母都没有输入内容时，将分子分母输入框背景色设为半透明深色
     * 有内容时则将分子分母背景色设为浅色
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
     * 设置所有输入框全部不可点击全部不可获取焦点
     * 一般用于提交之后
     */
    public void setEditViewClickAndFocus() {
        // Also sets isSumbit, after which key insertion stops and the key panel no longer reopens;
        // delete and clear still edit the fields.
        mFillInEditText.setClickable(false);
        mFillInEditNumerator.setClickable(false);
        mFillInEditDenominator.setClickable(false);
        mFillInEditText.setFocusable(false);
        mFillInEditNumerator.setFocusable(false);
        mFillInEditDenominator.setFocusable(false);
        isSumbit = true;
    }

    /**
     * 设置提交按钮的可见性
     */
    public void setSubmitVisibility(int isShow) {
        // Takes a View visibility constant such as VISIBLE or GONE.
        tvSubmit.setVisibility(isShow);
    }
}
