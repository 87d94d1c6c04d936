/*
 * Builds an on-screen letter keyboard that types into a FillInEditText without the system soft
 * keyboard. Each letter key reports its current text to an OnItemClickListener and inserts it at
 * the cursor, up to twenty characters. The delete key removes the character before the cursor. A
 * case key flips the letters shown on all keys. A text watcher keeps the submit button enabled
 * only while the field has text. Taps on the field and on the no-input area move the field and
 * show or hide the key area. After a commit, later taps on the field no longer bring the keys
 * back.
 */
package com.garrora.xol.newclass.online.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.EditUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.online.R;
import com.garrora.xol.newclass.online.keyboard.SubmitButtonType;
import com.garrora.xol.newclass.online.keyboard.subview.KeyBoardSubmitTextView;
import com.garrora.xol.newclass.online.utility.ScreenUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EnKeyboard extends FrameLayout implements View.OnClickListener {
    private TextView txt_q,txt_w,txt_e,txt_r,txt_t,txt_y,txt_u,txt_i,txt_o,txt_p
                    ,txt_a,txt_s,txt_d,txt_f,txt_g,txt_h,txt_j,txt_k,txt_l
                    ,txt_z,txt_x,txt_c,txt_v,txt_b,txt_n,txt_m,txt_line,txt_comma,tv_right_answer;
    private TextView img_change_t,img_delete_t;
    private KeyBoardSubmitTextView img_commit;

    private FillInEditText mFillInEditText1;
    private LinearLayout ll_no_input;
    private LinearLayout ll_input_key;
    private static final String TAG = "EnKeyboard";
    private String regex = "[a-z]";
    private String regex1 = "[A-Z]";
    private boolean isUpperCase=false;
    private OnItemClickListener mOnItemClickListener;
    private List<TextView> mList;
    /**
     * Set to 1 when the field gains focus or is shown, and to -1 when it is hidden or the no-input
     * area is tapped.
     */
    private int focusFlag = -1;
    /**
     * Set to true by setEditViewClickAndFocus, after which processInputEditClick returns early. No
     * method in this class sets it back to false.
     */
    private boolean isSumbit = false;//是否点击提交
    /**
     * When true, processEditTextChange returns at once, so the submit button keeps its current
     * look and clickability while the text changes.
     */
    private boolean isNeedSubmitClicked = false;
    private ConstraintLayout constraintLayout;
    private ConstraintLayout cl_parent;

    private boolean isSmall = false;
    private SubmitButtonType mSubmitButtonType;

    public ConstraintLayout getConstraintLayout() {
        return constraintLayout;
    }

    public EnKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public EnKeyboard(Context context) {
        this(context,null);
    }

    public EnKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public FillInEditText getFillInEditText() {
        return mFillInEditText1;
    }

    public void setCommitStatus(boolean isShow) {
        img_commit.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // The two MethodAgent calls run on every click, before any key handling. When
        // MethodAgent.trackSwitch is true, no key action follows.
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (view.getId() == R.id.img_change_t){
            // The image is chosen from the state before the flip, so switching from lowercase
            // shows the capital-A image.
            if (!isUpperCase){
                img_change_t.setBackgroundResource(R.drawable.online_selector_key_board_alp_change_a_cap);
            }else {
                img_change_t.setBackgroundResource(R.drawable.online_selector_key_board_alp_change_a);
            }
            isUpperCase = !isUpperCase;
            for (TextView text : mList) {
                String content = text.getText().toString();
                // Only text that is a single ASCII letter is recased, so keys whose text is not
                // one letter keep their text. Example: "q" becomes "Q" when switching to
                // uppercase.
                if(content.matches(regex)||content.matches(regex1)){
                    content = isUpperCase?content.toUpperCase():content.toLowerCase();
                    text.setText(content);
                }
            }

        }else if (view.getId() == R.id.img_commit){

            if (mOnItemClickListener != null){
                mOnItemClickListener.onCommit();
            }
            // Runs whether or not a listener is set, and locks the field against further taps.
            setEditViewClickAndFocus();
        }else if(view.getId() == R.id.img_delete_t) {
            // The field is edited only when a listener is set, as with the letter keys.
            if (mOnItemClickListener != null){
                mOnItemClickListener.onDel();
                processDelEditText();
            }
        } else if (view.getId() == R.id.ll_no_input) {
            peocessViewClick();
        }
    }

    /**
     * The button is redrawn right away in the All status, whatever enabled or disabled look it had
     * before.
     */
    public void setSubmitButtonType(SubmitButtonType type) {
        mSubmitButtonType = type;
        setSubmitButtonResStatus(KeyBoardSubmitTextView.ResourceStatus.All);
    }

    private void setSubmitButtonResStatus(KeyBoardSubmitTextView.ResourceStatus status) {
        if (status == null) {
            return;
        }

        // When no type has been set, the button falls back to the tick drawables.
        if (mSubmitButtonType == null) {
            img_commit.setBackgroundResource(KeyBoardSubmitTextView.ResourceType.Tick, status);
            return;
        }

        switch (mSubmitButtonType) {
            case Tick:
                img_commit.setBackgroundResource(KeyBoardSubmitTextView.ResourceType.Tick, status);
                break;
            case Hand_in_question:
                img_commit.setBackgroundResource(KeyBoardSubmitTextView.ResourceType.Hand_In_Question, status);
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private Handler handler;

    private void initView() {
        // Attend mode picks the full layout and, further down, skips the width pass in
        // countOffset.
        View view = View.inflate(getContext(), AppGlobal.getInstance().isAttendMode() ? R.layout.online_xolsc_view_keyboard_full_en : R.layout.online_xolsc_view_keyboard_en, null);
        img_change_t = view.findViewById(R.id.img_change_t);
        img_commit = view.findViewById(R.id.img_commit);
        img_delete_t = view.findViewById(R.id.img_delete_t);
        mFillInEditText1 = view.findViewById(R.id.et_input_text);
        EditUtils.disableCopyAndPaste(mFillInEditText1);
        constraintLayout = view.findViewById(R.id.cl_parent);
        mFillInEditText1.setVisibility(GONE);
        mFillInEditText1.setTextColor(Color.parseColor("#000000"));
        // Every change to the text, whether typed from the keys or set through setText,
        // re-evaluates the submit button.
        mFillInEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                processEditTextChange();
            }
        });
        mFillInEditText1.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                LogUtil.d(TAG, () -> "onFocusChange " + b);
                if(b) {
                    focusFlag = 1;
                }
            }
        });
        mFillInEditText1.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only the finger lift repositions the field. Returning false leaves the touch to
                // the EditText's own handling, so the cursor still moves. In small-class mode the
                // field keeps the layout set by setSmallClassMode.
                if (motionEvent.getAction()==MotionEvent.ACTION_UP){
                    if (isSmall){
                        return false;
                    }
                    processInputEditClick();
                }
                return false;
            }
        });
        ll_no_input = view.findViewById(R.id.ll_no_input);
        ll_input_key = view.findViewById(R.id.ll_input_key_area);
        tv_right_answer = view.findViewById(R.id.tv_right_answer_display);
        tv_right_answer.setVisibility(View.GONE);
        txt_q = view.findViewById(R.id.txt_q);
        txt_w = view.findViewById(R.id.txt_w);
        txt_e = view.findViewById(R.id.txt_e);
        txt_r = view.findViewById(R.id.txt_r);
        txt_t = view.findViewById(R.id.txt_t);
        txt_y = view.findViewById(R.id.txt_y);
        txt_u = view.findViewById(R.id.txt_u);
        txt_i = view.findViewById(R.id.txt_i);
        txt_o = view.findViewById(R.id.txt_o);
        txt_p = view.findViewById(R.id.txt_p);
        txt_a = view.findViewById(R.id.txt_a);
        txt_s = view.findViewById(R.id.txt_s);
        txt_d = view.findViewById(R.id.txt_d);
        txt_f = view.findViewById(R.id.txt_f);
        txt_g = view.findViewById(R.id.txt_g);
        txt_h = view.findViewById(R.id.txt_h);
        txt_j = view.findViewById(R.id.txt_j);
        txt_k = view.findViewById(R.id.txt_k);
        txt_l = view.findViewById(R.id.txt_l);
        txt_z = view.findViewById(R.id.txt_z);
        txt_x = view.findViewById(R.id.txt_x);
        txt_c = view.findViewById(R.id.txt_c);
        txt_v = view.findViewById(R.id.txt_v);
        txt_b = view.findViewById(R.id.txt_b);
        txt_n = view.findViewById(R.id.txt_n);
        txt_m = view.findViewById(R.id.txt_m);
        txt_line = view.findViewById(R.id.txt_line);
        txt_comma = view.findViewById(R.id.txt_comma);

        // The order matters to countOffset, which treats index 0 (the q key) specially. Note that
        // comma is added before line here.
        mList = new ArrayList<>();
        mList.add(txt_q);
        mList.add(txt_w);
        mList.add(txt_e);
        mList.add(txt_r);
        mList.add(txt_t);
        mList.add(txt_y);
        mList.add(txt_u);
        mList.add(txt_i);
        mList.add(txt_o);
        mList.add(txt_p);
        mList.add(txt_a);
        mList.add(txt_s);
        mList.add(txt_d);
        mList.add(txt_f);
        mList.add(txt_g);
        mList.add(txt_h);
        mList.add(txt_j);
        mList.add(txt_k);
        mList.add(txt_l);
        mList.add(txt_z);
        mList.add(txt_x);
        mList.add(txt_c);
        mList.add(txt_v);
        mList.add(txt_b);
        mList.add(txt_n);
        mList.add(txt_m);
        mList.add(txt_comma);
        mList.add(txt_line);
        addView(view);
        for (int i = 0; i < mList.size(); i++) {
            TextView text = mList.get(i);
            // The key's text is read at click time, so after a case toggle the listener receives
            // the current case.
            text.setOnClickListener(v -> {
                String content = text.getText().toString();
                if (mOnItemClickListener != null){
                    mOnItemClickListener.onText(content);
                    processEditText(content);
                }

            });
        }
        img_change_t.setOnClickListener(this);
        img_commit.setOnClickListener(this);
        img_delete_t.setOnClickListener(this);
        // The buttons are wired before disableShowInput runs, so a tap that focuses the field does
        // not raise the system keyboard.
        disableShowInput();
        img_commit.setClickable(true);
        img_commit.setFocusable(true);
        img_commit.setBackgroundResource(KeyBoardSubmitTextView.ResourceType.Tick, KeyBoardSubmitTextView.ResourceStatus.All);

        // Messages run on the main thread. Focus is requested only if the field is visible when
        // the delayed message arrives.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (mFillInEditText1.getVisibility() == VISIBLE) {
                    mFillInEditText1.requestFocus();
                }
            }
        };

        if (!AppGlobal.getInstance().isAttendMode()) {
            countOffset();
        }

    }

    /**
     * Splits the courseware width, less 77dp and 92dp, into eleven equal key widths. Example: at
     * one pixel per dp with a width of 1100, (1100 − 77 − 92) / 11 = 75.5, truncated to 75px per
     * key. Each key after the first gets a 7dp left margin. The first iteration also sizes the
     * case and delete buttons and sets the margins of delete and commit. Every cast assumes the
     * view's parent is a LinearLayout.
     */
    private void countOffset() {
        RectF rectF = LayerSizeAdapterUtil.getInstance().getCourseWareRectF();
        float totalWidth = rectF.width();
        float subLeft = ScreenUtils.INSTANCE.dp2px(77);
        float subRight = ScreenUtils.INSTANCE.dp2px(92);
        float targetWidth = totalWidth - subLeft - subRight;
        float singleWidth = targetWidth / 11;

        for (int index = 0; index < mList.size(); index++) {
            if (index == 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mList.get(index).getLayoutParams();
                layoutParams.width = (int) singleWidth;
                mList.get(index).setLayoutParams(layoutParams);

                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) img_change_t.getLayoutParams();
                layoutParams1.width = (int) singleWidth;
                img_change_t.setLayoutParams(layoutParams1);

                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) img_delete_t.getLayoutParams();
                layoutParams3.width = (int) singleWidth;
                layoutParams3.leftMargin = (int) ScreenUtils.INSTANCE.dp2px(7);
                img_delete_t.setLayoutParams(layoutParams3);

                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) img_commit.getLayoutParams();
                layoutParams2.leftMargin = (int) ScreenUtils.INSTANCE.dp2px(7);
                img_commit.setLayoutParams(layoutParams2);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mList.get(index).getLayoutParams();
                layoutParams.width = (int) singleWidth;
                layoutParams.leftMargin = (int) ScreenUtils.INSTANCE.dp2px(7);
                mList.get(index).setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Showing the field also requests focus at once. Hiding it clears focus.
     */
    public void setEditStatus(boolean isShow) {
        mFillInEditText1.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if(isShow) {
            focusFlag = 1;
            mFillInEditText1.requestFocus();
        } else {
            focusFlag = -1;
            mFillInEditText1.clearFocus();
        }
    }

    private void processEditText(String content) {
        // Input stops at twenty characters. With 20 already present, a key press is ignored. With
        // 19, one more is inserted.
        if(mFillInEditText1.getText().length() > 19) {
            return;
        }
        int index = mFillInEditText1.getSelectionStart();
        // The text is inserted at the cursor, not appended. Example: "abc" with the cursor at 1
        // and key "x" gives "axbc".
        mFillInEditText1.getText().insert(index, content);
    }

    private void processDelEditText() {

        Editable editable = mFillInEditText1.getText();
        int index = mFillInEditText1.getSelectionStart();

        if(TextUtils.isEmpty(editable)) {
            return;
        }
        // When the cursor is at the start there is nothing before it to delete.
        if(index == 0) {
            return;
        }
        // Removes the single character before the cursor. Example: "abc" with the cursor at 2
        // becomes "ac".
        editable.delete(index -1 , index);
    }

    private void processCleEditText() {
        mFillInEditText1.setText("");
    }

    public void disableShowInput() {
        // On API level 10 or lower the input type is cleared instead. On newer levels two method
        // names are tried by reflection. Each try swallows its own failure, so the second runs
        // whether or not the first succeeded.
        if (Build.VERSION.SDK_INT <= 10) {
            mFillInEditText1.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mFillInEditText1, false);
            } catch (Exception ignored) {}
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(mFillInEditText1, false);
            } catch (Exception ignored) {}
        }
    }

    public void setNoInputAreaClickable(boolean clickabe) {
        LogUtil.d(TAG, ()-> "setNoInputAreaClickable");
        if(!clickabe) {
            ll_no_input.setVisibility(GONE);
            ll_no_input.setOnClickListener(null);
        } else {
            // The listener is set only while the area is visible. Hiding the area also removes the
            // listener.
            ll_no_input.setOnClickListener(this);
            ll_no_input.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the key area, centers a 232×56 dp field within cl_parent, and drops its focus.
     */
    public void peocessViewClick() {
        if(ll_input_key != null) {
            ll_input_key.setVisibility(GONE);
        }
        focusFlag = -1;
        LogUtil.d(TAG, ()-> "peocessViewClick " );
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 232), DensityUtil.dip2px(getContext(), 56));
        params.startToStart = R.id.cl_parent;
        params.endToEnd = R.id.cl_parent;
        params.topToTop = R.id.cl_parent;
        params.bottomToBottom = R.id.cl_parent;
        mFillInEditText1.setLayoutParams(params);
        mFillInEditText1.clearFocus();
    }

    private void processInputEditClick() {
        LogUtil.d(TAG, ()-> "processInputEditClick ");
        // Once a commit has happened, taps leave the layout as it is.
        if(isSumbit) {
            return;
        }
        if(ll_input_key != null && ll_input_key.getVisibility() == GONE) {
            ll_input_key.setVisibility(VISIBLE);
        }
        // The field keeps the same 232×56 dp size but is now anchored above the key area instead
        // of centered.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 232), DensityUtil.dip2px(getContext(), 56));
        params.startToStart = R.id.cl_parent;
        params.endToEnd = R.id.cl_parent;
        params.bottomToTop = R.id.ll_input_key_area;
        mFillInEditText1.setLayoutParams(params);
    }

    private void processEditTextChange() {
        LogUtil.d(TAG, ()-> "processEditTextChange isNeedSubmitClicked " + isNeedSubmitClicked);
        if (isNeedSubmitClicked) {
            return;
        }

        // Empty text disables the button and shows its Disable drawable. Any text restores clicks
        // and the All drawable.
        if(TextUtils.isEmpty(mFillInEditText1.getText())) {

            img_commit.setClickable(false);
            img_commit.setFocusable(false);
            setSubmitButtonResStatus(KeyBoardSubmitTextView.ResourceStatus.Disable);
        } else {
            img_commit.setClickable(true);
            img_commit.setFocusable(true);
            setSubmitButtonResStatus(KeyBoardSubmitTextView.ResourceStatus.All);
        }
    }

    public void setEditViewClickAndFocus() {
        LogUtil.d(TAG, ()-> "setEditViewClickAndFocus");
        mFillInEditText1.setClickable(false);
        mFillInEditText1.setFocusable(false);
        isSumbit = true;

    }

    public void setSubmitBottonClickable(boolean clickable) {
        isNeedSubmitClicked = clickable;
        // Re-evaluates at once. Passing true freezes the button in its current state, and passing
        // false applies the empty-or-not rule immediately.
        processEditTextChange();
    }

    public void setEditViewFocus(boolean focusable) {

        if(focusable) {
            Message message = new Message();
            message.what = 1;
            // The focus request is delayed by 300 ms and handled by the main-thread handler
            // created in initView.
            handler.sendMessageDelayed(message, 300);
        } else {
            if(mFillInEditText1.getVisibility() == VISIBLE) {
                mFillInEditText1.clearFocus();
            }
        }
    }

    public interface OnItemClickListener {
        void onText(String text);
        void onDel();
        void onClear();
        void onCommit();
    }

    public void hide() {
        constraintLayout.setVisibility(GONE);
    }

    public void setNoInputClick(boolean click) {
        ll_no_input.setClickable(click);
    }

    /**
     * 只在小班列中生效
     */
    public void setSmallClassMode(boolean isSmall) {
        // Gives the field a wider, shorter 640×37 dp box above the key area, with start-aligned
        // text and a 19dp left padding. Clearing the flag does not restore the earlier layout.
        this.isSmall = isSmall;
        if (isSmall){
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 640), DensityUtil.dip2px(getContext(), 37));
            params.startToStart = R.id.cl_parent;
            params.endToEnd = R.id.cl_parent;
            params.bottomToTop = R.id.ll_input_key_area;
            mFillInEditText1.setLayoutParams(params);
            mFillInEditText1.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            mFillInEditText1.setPadding(DensityUtil.dip2px(getContext(), 19), 0, 0, 0);
        }
    }
}
