/*
 * Builds an on-screen letter keyboard that types into its own FillInEditText instead of the system
 * soft keyboard. initView inflates the layout and collects the 26 letter keys plus the comma and
 * line keys into mList. Each key is wired so that a tap reports its label to the
 * OnItemClickListener and inserts it at the cursor, and the keys are sized from the courseware
 * width. Shift, delete and commit go through onClick, and commit calls onCommit and then locks the
 * field through isSumbit. A text watcher enables or disables commit as the field empties or fills,
 * unless setSubmitBottonClickable has frozen it, and the field moves between a centred spot and a
 * spot above the keys as the key area is hidden or shown.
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
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

/**
 * 英语键盘
 */
public class EnKeyboardPhone extends FrameLayout implements View.OnClickListener {


    private static final String TAG = "EnKeyboard";
    private TextView img_change_t;
    private KeyBoardSubmitTextView img_commit;
    private TextView img_delete_t;
    private FillInEditText mFillInEditText1;
    private OnItemClickListener mOnItemClickListener;

    private TextView txt_q, txt_w, txt_e, txt_r, txt_t, txt_y, txt_u, txt_i, txt_o, txt_p, txt_a;

    private TextView txt_s, txt_d, txt_f, txt_g, txt_h, txt_j, txt_k, txt_l, txt_z, txt_x;

    private TextView txt_c, txt_v, txt_b, txt_n, txt_m, txt_comma, txt_line;
    /**
     * Single-letter patterns: only key labels that are exactly one ASCII letter are case-toggled,
     * so the comma and line keys keep their text.
     */
    private String regex = "[a-z]";
    private String regex1 = "[A-Z]";

    /**
     * Holds the 28 input keys in row order with q first; setOff16To9 gives only index 0 no left
     * margin.
     */
    private List<TextView> mList;

    /**
     * Shift state flipped by img_change_t; it decides whether letter labels are set upper or lower
     * case.
     */
    private boolean isUpperCase;
    private LinearLayout ll_no_input;
    private LinearLayout ll_input_key;
    /**
     * Set to 1 when the field gains focus or is shown by setEditStatus, and to -1 when it is
     * hidden or the key area is collapsed.
     */
    private int focusFlag = -1;

    /**
     * Set by setEditViewClickAndFocus after a commit; while true, touching the field no longer
     * reopens the key area, and nothing in this class resets it.
     */
    private boolean isSumbit = false;
    private ConstraintLayout cl_parent;
    private Handler handler;
    /**
     * When true, processEditTextChange leaves the commit button state untouched, whatever the
     * field holds.
     */
    private boolean isNeedSubmitClicked = false;

    /**
     * Small-class mode: touches on the field do not reopen the key area, and the no-input area is
     * hidden.
     */
    private boolean isSmall = false;
    private SubmitButtonType mSubmitButtonType;
    public Context mContext;

    private ConstraintLayout constraintLayout;

    public EnKeyboardPhone(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public ConstraintLayout getConstraintLayout() {
        return constraintLayout;
    }

    public EnKeyboardPhone(Context context) {
        this(context, null);
    }

    public EnKeyboardPhone(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextView tv_right_answer;

    public FillInEditText getFillInEditText() {
        return mFillInEditText1;
    }

    /**
     * Only toggles visibility; clickability is managed separately by processEditTextChange.
     */
    public void setCommitStatus(boolean isShowCommit) {
        img_commit.setVisibility(isShowCommit ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View view) {
        // Click tracking hooks run first; when MethodAgent.trackSwitch is on, the click is
        // reported but the keyboard does nothing with it.
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (view.getId() == R.id.img_change_t) {
            // The shift background is chosen from the old flag before it flips, so the drawable
            // shown matches the new case.
            if (!isUpperCase) {
                //小写转换成大写
                //描绘不同状态的图片样式
                img_change_t.setBackgroundResource(R.drawable.online_selector_key_board_alp_change_a_cap);
            } else {
                //大写转换为小写
                //描绘不同状态的图片样式
                img_change_t.setBackgroundResource(R.drawable.online_selector_key_board_alp_change_a);
            }

            //修改改变的布尔值
            isUpperCase = !isUpperCase;
            //按钮内容字母的转换
            for (TextView textView : mList) {
                String str = textView.getText().toString();
                if (str.matches(regex) || str.matches(regex1)) {
                    // For example "q" becomes "Q" when shifting to upper case; a comma label fails
                    // both patterns and is left as it is.
                    textView.setText(isUpperCase ? str.toUpperCase() : str.toLowerCase());
                }
            }
        } else if (view.getId() == R.id.img_commit) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onCommit();
            }
            // Runs even with no listener, so after any commit tap the field is locked and will not
            // reopen the keys.
            setEditViewClickAndFocus();
        } else if (view.getId() == R.id.img_delete_t) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onDel();
                // The character is removed from the field only when a listener is set, the same as
                // for key taps.
                processDelEditText();
            }
        } else if (view.getId() == R.id.ll_no_input) {
            peocessViewClick();
        }
    }

    /**
     * 设置提交按钮类型：
     * 根据不同类型按钮，动态加载drawable资源文件的种类
     *
     * @param submitButtonType
     */
    public void setSubmitButtonType(SubmitButtonType submitButtonType) {
        mSubmitButtonType = submitButtonType;
        setSubmitButtonResStatus(KeyBoardSubmitTextView.ResourceStatus.All);
    }

    /**
     * 根据设定的提交按钮类型：
     * 动态加载drawable资源文件的种类
     *
     * @param resourceStatus
     */
    private void setSubmitButtonResStatus(KeyBoardSubmitTextView.ResourceStatus resourceStatus) {
        if (resourceStatus == null) return;
        // With no type set, the tick resources are used, which matches the initial background set
        // in initView.
        if (mSubmitButtonType == null) {
            img_commit.setBackgroundResource(KeyBoardSubmitTextView.ResourceType.Tick, resourceStatus);
        } else {
            switch (mSubmitButtonType) {
                case Tick:
                    img_commit.setBackgroundResource(KeyBoardSubmitTextView.ResourceType.Tick, resourceStatus);
                    break;
                case Hand_in_question:
                    img_commit.setBackgroundResource(KeyBoardSubmitTextView.ResourceType.Hand_In_Question, resourceStatus);
                    break;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private void initView() {
        // Inflated without a parent and added below with MATCH_PARENT in both directions, so the
        // keyboard fills this FrameLayout.
        View view = View.inflate(getContext(), R.layout.online_xolsc_phone_view_keyboard_en, null);
        img_change_t = (TextView) view.findViewById(R.id.img_change_t);
        img_commit = (KeyBoardSubmitTextView) view.findViewById(R.id.img_commit);
        img_delete_t = (TextView) view.findViewById(R.id.img_delete_t);
        mFillInEditText1 = view.findViewById(R.id.et_input_text);
        EditUtils.disableCopyAndPaste(mFillInEditText1);
        constraintLayout = view.findViewById(R.id.cl_parent);

        // The field starts hidden; setEditStatus shows it and gives it focus.
        mFillInEditText1.setVisibility(GONE);

        mFillInEditText1.setTextColor(Color.parseColor("#000000"));
        mFillInEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including key taps, delete and the clear icon, re-evaluates the
                // commit button.
                processEditTextChange();
            }
        });
        mFillInEditText1.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtil.d(TAG, () -> "onFocusChange " + hasFocus);
                if (hasFocus) {
                    focusFlag = 1;
                }
            }
        });
        mFillInEditText1.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger lift, unless in small-class mode, the key area is reopened and the
                // field is moved above it; returning false lets the EditText still handle the
                // touch, for example to place the cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isSmall) {
                        return false;
                    }
                    processInputEditClick();
                }
                return false;
            }
        });
        ll_no_input = (LinearLayout) view.findViewById(R.id.ll_no_input);
        ll_input_key = (LinearLayout) view.findViewById(R.id.ll_input_key_area);
        tv_right_answer = (TextView) view.findViewById(R.id.tv_right_answer_display);
        tv_right_answer.setVisibility(GONE);
        txt_q = (TextView) view.findViewById(R.id.txt_q);
        txt_w = (TextView) view.findViewById(R.id.txt_w);
        txt_e = (TextView) view.findViewById(R.id.txt_e);
        txt_r = (TextView) view.findViewById(R.id.txt_r);
        txt_t = (TextView) view.findViewById(R.id.txt_t);
        txt_y = (TextView) view.findViewById(R.id.txt_y);
        txt_u = (TextView) view.findViewById(R.id.txt_u);
        txt_i = (TextView) view.findViewById(R.id.txt_i);
        txt_o = (TextView) view.findViewById(R.id.txt_o);
        txt_p = (TextView) view.findViewById(R.id.txt_p);
        txt_a = (TextView) view.findViewById(R.id.txt_a);
        txt_s = (TextView) view.findViewById(R.id.txt_s);
        txt_d = (TextView) view.findViewById(R.id.txt_d);
        txt_f = (TextView) view.findViewById(R.id.txt_f);
        txt_g = (TextView) view.findViewById(R.id.txt_g);
        txt_h = (TextView) view.findViewById(R.id.txt_h);
        txt_j = (TextView) view.findViewById(R.id.txt_j);
        txt_k = (TextView) view.findViewById(R.id.txt_k);
        txt_l = (TextView) view.findViewById(R.id.txt_l);
        txt_z = (TextView) view.findViewById(R.id.txt_z);
        txt_x = (TextView) view.findViewById(R.id.txt_x);
        txt_c = (TextView) view.findViewById(R.id.txt_c);
        txt_v = (TextView) view.findViewById(R.id.txt_v);
        txt_b = (TextView) view.findViewById(R.id.txt_b);
        txt_n = (TextView) view.findViewById(R.id.txt_n);
        txt_m = (TextView) view.findViewById(R.id.txt_m);
        txt_line = (TextView) view.findViewById(R.id.txt_line);
        txt_comma = (TextView) view.findViewById(R.id.txt_comma);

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

        // setOff16To9 below casts each key's params to LinearLayout.LayoutParams, so the keys and
        // the shift, delete and commit buttons must sit in LinearLayouts in this layout.
        this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        //遍历集合
        for (int i = 0; i < mList.size(); i++) {
            final TextView textView = mList.get(i);
            //点击应该获取对应的按钮上面显示的文本
            textView.setOnClickListener(v -> {
                String str = textView.getText().toString();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onText(str);
                    // Text is inserted only when a listener is set.
                    processEditText(str);
                }
            });
        }
        img_change_t.setOnClickListener(this);
        img_commit.setOnClickListener(this);
        img_delete_t.setOnClickListener(this);

        // Keeps the system soft keyboard from showing when the field gains focus, since these keys
        // provide the input.
        disableShowInput();
        img_commit.setClickable(true);
        img_commit.setFocusable(true);
        // The commit button starts enabled with the tick look, until text changes or
        // setSubmitButtonType picks another type.
        img_commit.setBackgroundResource(KeyBoardSubmitTextView.ResourceType.Tick, KeyBoardSubmitTextView.ResourceStatus.All);
        // Main-thread handler for the delayed focus requests sent by setEditViewFocus; focus is
        // taken only if the field is still visible when the message arrives.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (mFillInEditText1.getVisibility() == VISIBLE) {
                    mFillInEditText1.requestFocus();
                }
            }
        };

        // Must run after mList is filled, since it sizes every key in it.
        setOff16To9();
    }

    public void setOff16To9() {
    {

        // The width left after removing 77dp and 92dp, split across 11 slots. For example, at
        // density 1 with a 1000px courseware width: (1000 - 77 - 92) / 11 = 75.5, truncated to
        // 75px per key.
        float keyWidth = (LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width() - ScreenUtils.INSTANCE.dp2px(77) - ScreenUtils.INSTANCE.dp2px(92)) / 11;
        for (int i = 0; i < mList.size(); i++) {
            // The index 0 pass also sizes shift and delete to the key width and gives delete and
            // commit a 7dp left margin; commit keeps its own width and height.
            if (i == 0) {
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mList.get(i).getLayoutParams();
                layoutParams1.width = (int) keyWidth;
                layoutParams1.height = ScreenUtils.INSTANCE.dp2px(38);

                mList.get(i).setLayoutParams(layoutParams1);

                layoutParams1 = (LinearLayout.LayoutParams) img_change_t.getLayoutParams();
                layoutParams1.width = (int) keyWidth;
                layoutParams1.height = ScreenUtils.INSTANCE.dp2px(38);
                img_change_t.setLayoutParams(layoutParams1);

                layoutParams1 = (LinearLayout.LayoutParams) img_delete_t.getLayoutParams();
                layoutParams1.width = (int) keyWidth;
                layoutParams1.height = ScreenUtils.INSTANCE.dp2px(38);
                layoutParams1.leftMargin = ScreenUtils.INSTANCE.dp2px(7);
                img_delete_t.setLayoutParams(layoutParams1);

                layoutParams1 = (LinearLayout.LayoutParams) img_commit.getLayoutParams();
                layoutParams1.leftMargin = ScreenUtils.INSTANCE.dp2px(7);
                img_commit.setLayoutParams(layoutParams1);
            } else {
                // Every other key gets the same width, a 38dp height and a 7dp gap on its left.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mList.get(i).getLayoutParams();
                layoutParams.width = (int) keyWidth;
                layoutParams.height = ScreenUtils.INSTANCE.dp2px(38);
                layoutParams.leftMargin = ScreenUtils.INSTANCE.dp2px(7);

                mList.get(i).setLayoutParams(layoutParams);
            }

        }
    }}

    /**
     * Showing the field also focuses it; hiding it also drops focus.
     */
    public void setEditStatus(boolean isShow) {
        mFillInEditText1.setVisibility(isShow ? VISIBLE : GONE);
        LogUtil.d(TAG, () -> "setEditStatus isShow " + isShow);
        if (isShow) {
            focusFlag = 1;
            mFillInEditText1.requestFocus();
        } else {
            focusFlag = -1;
            mFillInEditText1.clearFocus();
        }
    }


    private void processEditText(String str) {
        // Input stops once the field holds 20 or more characters: at 19 a tap still inserts and
        // makes 20, then further taps are ignored.
        if (mFillInEditText1.getText().length() > 19) {
            return;
        }
        //获取插入条光标的位置
        int index = mFillInEditText1.getSelectionStart();
        Editable editable = mFillInEditText1.getText();
        //在光标所在位置上添加点击的按钮文本
        editable.insert(index, str);
    }

    private void processDelEditText() {
        Editable editable = mFillInEditText1.getText();
        int index = mFillInEditText1.getSelectionStart();
        // An empty field or a cursor at the start has nothing to delete. Otherwise the one
        // character before the cursor is removed, so "cat" with the cursor at 2 becomes "ct".
        if (TextUtils.isEmpty(editable)) {
            return;
        }
        if (index == 0) {
            return;
        }
        editable.delete(index - 1, index);
    }

    private void processCleEditText() {
        // Emptying the field fires processEditTextChange, which disables commit unless it is
        // frozen.
        mFillInEditText1.setText("");
    }

    public void disableShowInput() {
        // On API 10 and below the input type is set to none. Later versions call the two setters
        // by reflection, each tried separately with failures ignored, so whichever one exists
        // takes effect.
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            mFillInEditText1.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(mFillInEditText1, false);
            } catch (Exception e) {
            }

            try {
                Method method = EditText.class.getMethod("setSoftInputShownOnFocus",
                        boolean.class);
                method.setAccessible(true);
                method.invoke(mFillInEditText1, false);
            } catch (Exception e) {
            }
        }
    }

    public void setNoInputAreaClickable(boolean isClickable) {
        LogUtil.d(TAG, () -> "setNoInputAreaClickable");
        // Hiding also removes the click listener; enabling it sets this view's onClick, which
        // routes a tap to peocessViewClick.
        if (!isClickable) {
            ll_no_input.setVisibility(GONE);
            ll_no_input.setOnClickListener(null);
        } else {
            ll_no_input.setOnClickListener(this);
            ll_no_input.setVisibility(VISIBLE);
        }

    }

    /**
     * Collapses the key area and recentres the field, 232 by 56 dp, in cl_parent by constraining
     * all four sides, then clears its focus.
     */
    public void peocessViewClick() {
        if (ll_input_key != null) {
            ll_input_key.setVisibility(GONE);
        }
        focusFlag = -1;
        LogUtil.d(TAG, () -> "peocessViewClick ");
        ConstraintLayout.LayoutParams llp = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 232), DensityUtil.dip2px(getContext(), 56));
        llp.startToStart = R.id.cl_parent;
        llp.endToEnd = R.id.cl_parent;
        llp.topToTop = R.id.cl_parent;
        llp.bottomToBottom = R.id.cl_parent;
        mFillInEditText1.setLayoutParams(llp);
        mFillInEditText1.clearFocus();
    }

    private void processInputEditClick() {
        LogUtil.d(TAG, () -> "processInputEditClick ");
        // After a commit, touches leave the layout as it is.
        if (isSumbit) return;
        if (ll_input_key != null && ll_input_key.getVisibility() == GONE) {
            ll_input_key.setVisibility(VISIBLE);
        }
        // Same size as the collapsed layout, but the field's bottom is anchored to the top of the
        // key area instead of being centred vertically.
        ConstraintLayout.LayoutParams llp = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 232), DensityUtil.dip2px(getContext(), 56));
        llp.startToStart = R.id.cl_parent;
        llp.endToEnd = R.id.cl_parent;
        llp.bottomToTop = R.id.ll_input_key_area;

        mFillInEditText1.setLayoutParams(llp);
    }

    /**
     * 监听键盘编辑框变化情况：
     * 修改提交按钮状态
     */
    private void processEditTextChange() {
        LogUtil.d(TAG, () -> "processEditTextChange isNeedSubmitClicked " + isNeedSubmitClicked);
        // While frozen by setSubmitBottonClickable(true), the button keeps whatever state it had.
        if (isNeedSubmitClicked) return;
        // Empty text disables commit and shows the Disable resources; any text re-enables it with
        // the All resources.
        if (TextUtils.isEmpty(mFillInEditText1.getText())) {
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
        LogUtil.d(TAG, () -> "setEditViewClickAndFocus");
        // Called after commit: the field stops taking clicks and focus, and isSumbit blocks
        // processInputEditClick.
        mFillInEditText1.setClickable(false);
        mFillInEditText1.setFocusable(false);
        isSumbit = true;
    }

    public void setSubmitBottonClickable(boolean isSubmitClickable) {
        // Passing true freezes the commit button; passing false re-evaluates it at once from the
        // current text.
        isNeedSubmitClicked = isSubmitClickable;
        processEditTextChange();
    }

    /**
     * Receives key label, delete and commit events; key taps and delete change the field only when
     * a listener is set.
     */
    public interface OnItemClickListener {
        void onText(String content);

        void onDel();

        void onClear();

        void onCommit();
    }

    public void setEditViewFocus(boolean isFocus) {
        handler.removeMessages(1);
        if (isFocus) {
            Message message = new Message();
            message.what = 1;
            // Focus is requested 300ms later. Each call replaces any message still waiting, and a
            // later clear cancels it.
            handler.sendMessageDelayed(message, 300);
        } else {
            // Clearing focus only touches a visible field; a hidden one is left as it is.
            if (mFillInEditText1.getVisibility() == VISIBLE) {
                mFillInEditText1.clearFocus();
            }
        }
    }

    public void hide() {
        // Hides only the inflated content; this FrameLayout itself stays visible.
        constraintLayout.setVisibility(View.GONE);

    }

    public void setNoInputClick(boolean isNoInputClick) {
        // Only changes clickability; visibility and the listener are set by
        // setNoInputAreaClickable.
        ll_no_input.setClickable(isNoInputClick);
    }

    public void setSmallClassMode(boolean smallClassMode) {
        this.isSmall = smallClassMode;
        // Turning the mode off does not show the no-input area again.
        if (smallClassMode) {
            ll_no_input.setVisibility(View.GONE);
        }
    }
}
