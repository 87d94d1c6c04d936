/*
 * A FrameLayout that wraps one fill-in EditText inflated from a layout, blocks copy and paste on
 * it, shows the soft keyboard whenever the field gains focus, and asks for focus as soon as it is
 * built. When the keyboard's send action fires, the trimmed text goes to the listener given to
 * setOnSearchKeyClickListener, so that listener must be set before the user can press send.
 * Callers reach the field and its parent ConstraintLayout through the getters, or make the field
 * inert with setEditViewClickAndFocus.
 */
package com.garrora.online_new_phone.newclassroom.interact.questionfillin.subview;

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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.utility.EditUtils;
import com.garrora.xol.base.business.utility.LogUtil;

public class EditFrameLayout extends FrameLayout {

    private EditText mFillInEditText1;

    private OnSaerchKeyClickListener onSaerchKeyClickListener;
    private ConstraintLayout constraintLayout;

    public EditText getFillInEditText() {
        return mFillInEditText1;
    }

    public ConstraintLayout getConstraintLayout() {
        return constraintLayout;
    }

    public EditFrameLayout(Context context) {
        this(context, null);
    }

    public EditFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with no parent, then attached at the end of this method with MATCH_PARENT on
        // both sides so it fills this layout.
        View root = View.inflate(getContext(), R.layout.online_xolsc_phone_small_class_view_edit_layout_fill_in, null);
        mFillInEditText1 = root.findViewById(R.id.et_input_text);
        EditUtils.disableCopyAndPaste(mFillInEditText1);
        constraintLayout = root.findViewById(R.id.cl_parent);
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

        mFillInEditText1.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.d("haom", () -> "onFocusChange hasFocus " + hasFocus);
                // Only gaining focus acts; losing focus leaves the keyboard as it is.
                if (hasFocus) {    //获得焦点
                    showKeyboard(mFillInEditText1);
                }
            }
        });

        // Set after the focus listener, so if focus is granted here the listener requests the
        // keyboard.
        mFillInEditText1.requestFocus();
        mFillInEditText1.setTextColor(Color.parseColor("#000000"));
        searchKey();
        addView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Turns clicking and focusing off, so the user can no longer tap into the field.
     */
    public void setEditViewClickAndFocus() {
        mFillInEditText1.setClickable(false);
        mFillInEditText1.setFocusable(false);
    }

    public void hideKeyboard(View v) {
        LogUtil.d(() ->"hideKeyboard");
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so v must be attached to a window for this to act.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public void showKeyboard(View v) {
        LogUtil.d(() ->"showKeyboard");
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The input method only shows for the focused view, so focus is taken before the
            // request.
            v.requestFocus();
            //只是提供一个建议，并不一定会显示输入法键盘
            imm.showSoftInput(v, 0);
        }
    }

    private void searchKey() {
        mFillInEditText1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For example "  3/4 " typed and sent reaches onCommit as "3/4"; true marks the
                // action handled, while any other action returns false and keeps its default
                // behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEND) {// 修改回车键功能
                    String answer = mFillInEditText1.getText().toString().trim();
                    onSaerchKeyClickListener.onCommit(answer);
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnSearchKeyClickListener(OnSaerchKeyClickListener onSearchKeyClickListener) {
        this.onSaerchKeyClickListener = onSearchKeyClickListener;
    }

    public interface OnSaerchKeyClickListener {
        void onCommit(String answer);
    }
}
