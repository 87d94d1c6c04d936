/*
 * Hosts a fill-in-the-blank answer field inflated from a layout and manages the soft keyboard
 * around it. When the field gains focus the keyboard opens, and tapping the no-input area closes
 * it. When the keyboard's send action fires, the text is trimmed and the field is made unclickable
 * and unfocusable. The keyboard is then hidden and the text goes to the callback registered with
 * setOnSearchKeyClickListener. Callers reach the field and the constraint container through the
 * getters.
 */
package com.garrora.xol.newclass.interact.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 填空题编辑按钮布局
 * 软件盘显示隐藏，以及监听
 */
public class EditFrameLayout extends FrameLayout {


    /**
     * Answer field. Its focus and editor-action listeners are installed in initView, and the send
     * path locks it through setEditViewClickAndFocus.
     */
    private EditText mFillInEditText1;

    public EditText getFillInEditText() {
        return mFillInEditText1;
    }


    private LinearLayout ll_no_input;
    private TextView tv_right_answer;
    private ConstraintLayout constraintLayout;

    public ConstraintLayout getConstraintLayout() {
        return constraintLayout;
    }

    public EditFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public EditFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {

        // Inflated with no parent, so the inflater does not attach it. It is added at the end of
        // initView with explicit layout params.
        View view = View.inflate(getContext(), R.layout.online_xolsc_business_view_edit_layout_fill_in, null);
        tv_right_answer = view.findViewById(R.id.tv_right_answer);
        tv_right_answer.setVisibility(GONE);
        mFillInEditText1 = view.findViewById(R.id.et_input_text);
        constraintLayout = view.findViewById(R.id.cl_parent);
        mFillInEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Only a focus gain acts here. Losing focus leaves the keyboard as it is, so the keyboard
        // is hidden through the no-input tap or the send action.
        mFillInEditText1.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.d("haom", () -> "onFocusChange hasFocus " + hasFocus);

                if (hasFocus) {
                    showKeyboard(mFillInEditText1);
                }

            }
        });

        ll_no_input = view.findViewById(R.id.ll_no_input);
        ll_no_input.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // The keyboard is hidden only when trackSwitch is false.
                if (MethodAgent.trackSwitch) return;
                hideKeyboard(mFillInEditText1);


            }

        });

        // Runs after the focus listener is registered, so if focus is granted here the keyboard is
        // also requested through showKeyboard.
        mFillInEditText1.requestFocus();
        mFillInEditText1.setTextColor(Color.parseColor("#000000"));

        searchKey();

        // -1 is MATCH_PARENT, so the inflated layout fills this frame in both directions.
        addView(view, new FrameLayout.LayoutParams(-1, -1));

    }

    /**
     * Used after a commit so the answer can no longer be edited; this class has no call that turns
     * clicking or focus back on.
     */
    public void setEditViewClickAndFocus() {
        mFillInEditText1.setClickable(false);
        mFillInEditText1.setFocusable(false);

    }

    /**
     * 隐藏键盘
     *
     * @param view EditText
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flag 0 hides the keyboard for the window this view is attached to.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    public void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The input method only opens for the focused view, so focus is requested first. When
            // this is called from the focus listener, the view already has focus.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }

    }


    private void searchKey() {
        mFillInEditText1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_SEND is handled and consumed. Every other action returns false,
                // so the editor's default handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        // Surrounding whitespace is dropped; for example, "  3.5 " commits "3.5".
                        String text = mFillInEditText1.getText().toString().trim();
                        setEditViewClickAndFocus();
                        hideKeyboard(mFillInEditText1);
                        onSaerchKeyClickListener.onCommit(text);

                        return true;
                    default:
                        return false;
                }
            }
        });
    }



    /**
     * Receives the trimmed text when the send action commits the answer.
     */
    public interface OnSaerchKeyClickListener{
        void onCommit(String content);
    }

    public void setOnSearchKeyClickListener(OnSaerchKeyClickListener onSaerchKeyClickListener){
        this.onSaerchKeyClickListener = onSaerchKeyClickListener;
    }
    private   OnSaerchKeyClickListener onSaerchKeyClickListener;
}
