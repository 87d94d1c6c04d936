/*
 * Shows a bottom-anchored rating dialog with four star bars and a feedback box of up to 150
 * characters, and submits the result as an EvaluationReq through EvaluationHelper. The caller
 * should set the consultant id, consult id and callback before the submit button is tapped,
 * because the click handler reads them only then. Each rating change fills that bar's label, and
 * submit is enabled only while all four labels have text. At submit time the bar scores are summed
 * and also stored per bar in subitemData. Keyboard handling scrolls the submit button above the
 * soft keyboard, hides the keyboard on touches outside the feedback area, and lets the feedback
 * box scroll inside the ScrollView.
 */
package com.garrora.xes.app.message.session.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.KeyboardUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.message.session.helper.EvaluationCallback;
import com.garrora.xes.app.message.session.helper.EvaluationHelper;
import com.garrora.xes.app.message.session.model.ConsultantInfo;
import com.garrora.xes.app.message.session.model.EvaluationReq;
import com.garrora.xes.app.message.utils.RatingBar;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.plugin.classgroup.R;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;
import java.util.Map;

public class EvalutionDialog extends Dialog  implements View.OnTouchListener {

    private Activity mActivity;
    private ScrollView scrollView;
    private TextView tvEditNumber;
    private View blanck;
    private EditText feedBackEt;
    private Button summit;
    private ImageView evaluationClose;
    /**
     * Bar i pairs with label i in evaluationTvList; both arrays hold four entries in the order rb0
     * to rb3.
     */
    private RatingBar[] ratingBarsList;
    private TextView[] evaluationTvList;
    /**
     * String array whose entry n-1 is the label shown for an n-star rating.
     */
    private int stringArrayId = R.array.evaluation_stage;
    private String[] satisFactionList = null;
    private int length = 0;
    /**
     * Set to true the first time any bar gets a rating above zero and never reset, so every later
     * close asks for confirmation.
     */
    private boolean isCanClose = false;
    private int totalScore = 0;
    /**
     * Holds whatever setEvaluationCallback last stored, and is null until then; it is handed to
     * EvaluationHelper on submit.
     */
    EvaluationCallback mEvaluationCallback;
    private String consultantId="";
    private String mConsultId="";
    /**
     * Consultant type from the three-argument constructor; the other constructors leave it 0.
     */
    private int mType;

    /**
     * Per-bar star counts keyed "1" to "4", refilled by getTotalScore and sent as a JSON tree in
     * subitem_data.
     */
    private Map<String, Integer> subitemData = new HashMap<>();

    public EvalutionDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public EvalutionDialog(Activity activity, int themeResId, int type) {
        super(activity, themeResId);
        mActivity = activity;
        this.mType =type;
    }

    protected EvalutionDialog(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window for the soft keyboard instead of panning it, so the layout callbacks
        // registered in doScroll and listenKeyboard run when the keyboard opens or closes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.classgroup_evalution_dialog);
        // Labels are loaded before initView wires the rating listeners that index into
        // satisFactionList.
        initData();
        initView();
    }

    public void setConsultantId(String id){
        consultantId = id;
    }

    public void setConsultId(String id){
        mConsultId = id;
    }

    private void initData() {
        satisFactionList = mActivity.getResources().getStringArray(stringArrayId);
    }

    private void initView() {
        scrollView = findViewById(R.id.scroll_view);
        tvEditNumber = findViewById(R.id.tv_edit_number);
        blanck = findViewById(R.id.evaluation_black);
        feedBackEt = (EditText) findViewById(R.id.et_feedback);
        feedBackEt.setOnTouchListener(this);
        feedBackEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        feedBackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                length = s.length();
                if (length > 150) {
                    s.delete(150, s.length());
                }
                // Shows the remaining character count between two string resources; with 40
                // characters typed, the number is 150 - 40 = 110.
                tvEditNumber.setText(mActivity.getString(R.string.hk_length_available)+(150 - length)+mActivity.getString(R.string.hk_gezi));
            }
        });
        summit = (Button) findViewById(R.id.ok);
        // Stays disabled until the rating listener finds text in all four labels.
        summit.setEnabled(false);
        summit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is set, the tap ends after the two MethodAgent
                // calls and nothing is submitted.
                if (MethodAgent.trackSwitch){
                    return;
                }
                EvaluationReq req = new EvaluationReq();
                req.evaluate_content = feedBackEt.getText().toString().trim();
                // getTotalScore also refills subitemData, so it must run before subitem_data is
                // serialised below.
                req.score =getTotalScore();
                req.evaluate_user_id = PreferenceUtil.getStr("student_id");
                req.evaluator = consultantId;
                // The raw type is set first and is replaced below only for the two adviser types.
                req.type = mType;
                req.subitem_data = GsonUtil.gson().toJsonTree(subitemData);
                req.consult_id = mConsultId;

                // Tracking payload; it is sent only in the two adviser branches.
                HashMap<String,Object> map = new HashMap<>();
                map.put("score",req.score);
                map.put("content", req.evaluate_content);
                map.put("consult_id", mConsultId);


                // A home adviser is sent as CONSULTANT_HOME and an online one as CONSULTANT_ONLINE,
                // each with its own tracking event. Any other type is sent unchanged and tracks
                // nothing.
                if (mType==ConsultantInfo.VALUE_ADVISER_HOME){
                    req.type=EvaluationReq.CONSULTANT_HOME;
                    TrackAgent.getInstance().track("129-1470", map);
                }else if(mType==ConsultantInfo.VALUE_ADVISER_ONLINE){
                    req.type=EvaluationReq.CONSULTANT_ONLINE;
                    TrackAgent.getInstance().track("129-1173", map);
                }
                LogUtil.d("Evaluation commit "+req.toString());
                // Submits with the stored callback; the dialog is not dismissed here.
                new EvaluationHelper().EvaluationConsultant(mActivity, req, mEvaluationCallback);
            }
        });
        evaluationClose = (ImageView) findViewById(R.id.evaluation_close);
        evaluationClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch){
                    return;
                }
                close();
            }
        });
        // Taps on the blank area run only the MethodAgent calls.
        blanck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
            }
        });
        RatingBar rb0 = (RatingBar) findViewById(R.id.rb0);
        TextView evaluationTv0 = (TextView) findViewById(R.id.rb0_logotype);
        RatingBar rb1 = (RatingBar) findViewById(R.id.rb1);
        TextView evaluationTv1 = (TextView) findViewById(R.id.rb1_logotype);
        RatingBar rb2 = (RatingBar) findViewById(R.id.rb2);
        TextView evaluationTv2 = (TextView) findViewById(R.id.rb2_logotype);
        RatingBar rb3 = (RatingBar) findViewById(R.id.rb3);
        TextView evaluationTv3 = (TextView) findViewById(R.id.rb3_logotype);

        ratingBarsList = new RatingBar[]{rb0, rb1, rb2, rb3};
        evaluationTvList = new TextView[]{evaluationTv0, evaluationTv1, evaluationTv2, evaluationTv3};
        for (int i = 0; i < ratingBarsList.length; i++) {
            initRatingBar(ratingBarsList[i], evaluationTvList[i]);
        }
        // Both keyboard listeners are registered only after summit, scrollView and feedBackEt are
        // found, since their callbacks use those views.
        doScroll();
        listenKeyboard();
    }

    /**
     * Sums the four bars' star steps, each truncated to int, and records each bar under keys "1"
     * to "4". For ratings 5, 4, 3 and 5 it returns 17 and stores {"1":5,"2":4,"3":3,"4":5}.
     * totalScore is reset first so that repeated submits do not add up.
     */
    private int getTotalScore(){
        totalScore = 0;
        for (int i = 1; i < 5; i++) {
            totalScore+=(int) ratingBarsList[i - 1].getStarStep();
            subitemData.put(""+i,(int) ratingBarsList[i - 1].getStarStep());
        }
        return totalScore;
    }

    //当点击输入框以外的区域时，关闭键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before normal dispatch, so every touch in the dialog, including touches on child
        // views, is checked against the feedback area.
        hideKeyboard(ev);
        return super.dispatchTouchEvent(ev);
    }
    /**
     * 用于监听键盘变化,软键盘弹起时候布局适应问题
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    /**
     * Builds a global layout listener that scrolls the ScrollView just far enough to lift the
     * submit button above the keyboard, and attaches it to the decor view.
     */
    private void doScroll() {
        mOnGlobalLayoutListener = () -> {

            // Read on every layout pass; a value of 0 or less means there is no keyboard, and
            // nothing is scrolled.
            int keyboardHeight = KeyboardUtil.getKeyboardHeight(mActivity);

            if (keyboardHeight > 0) {
                int[] viewPos = new int[2];

                //获取当前View相对于屏幕的X和Y轴位移
                int bottom = 0;
                if (summit != null) {
                    summit.getLocationOnScreen(viewPos);
                    // Example: screen height 2000 and keyboard 800 put the keyboard top at 1200; a
                    // button at y 1300 with height 100 gives 1300 - 50 - 1200 = 50 pixels to
                    // scroll.
                    bottom = viewPos[1] - summit.getHeight() / 2 - (ScreenUtil.getScreenHeight(mActivity) - keyboardHeight);
                }

                if (bottom > 0) {
                    if (scrollView != null) {
                        //滑动视图
                        scrollView.smoothScrollBy(0, bottom);
                    }
                }
            }
        };

        Window window = getWindow();
        if (window != null) {
            // Removed again in dismiss.
            window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
    }

    private int keyHeight = 0;//软件盘弹起后所占高度阀值

    /**
     * 监听键盘高度
     */
    private void listenKeyboard() {
        //也可以动态的通过计算，屏幕高度和  和之差也键盘的阀值
        keyHeight = KeyboardUtil.getKeyboardHeight(mActivity);
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                // 布局底部下移超过阈值时，复位光标与滚动位置
                if ((oldBottom == 0 || bottom == 0 || (oldBottom - bottom) <= keyHeight)
                        && oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
                    // Puts the cursor at the start and scrolls back to the top so the dialog shows
                    // from its first row again.
                    feedBackEt.setSelection(0);
                    scrollView.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * Sets a bar to zero stars with whole-star steps and wires a listener that updates the bar's
     * label, isCanClose and whether submit is enabled.
     */
    private void initRatingBar(final RatingBar rb, final TextView fatisfactionTv) {
        rb.setClickable(true);
        rb.setStar(0);
        rb.setStepSize(RatingBar.StepSize.Full);
        rb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                Log.d("RatingBar", "RatingBar-Count=" + RatingCount);
                // Rounds up, so a reported 3.5 becomes 4 and selects satisFactionList[3].
                int tempCount = (int) Math.ceil(RatingCount);
                if (tempCount > 0) {
                    // Counts above 6 get an empty label, which keeps submit disabled in the loop
                    // below.
                    if (tempCount > 6) {
                        fatisfactionTv.setText("");
                    } else {
                        fatisfactionTv.setText(satisFactionList[tempCount - 1]);
                    }
                    // The label is hidden but keeps its text, because the enable check below tests
                    // the text, not visibility.
                    fatisfactionTv.setVisibility(View.GONE);
                    isCanClose = true;
                    // Submit ends up enabled only if none of the four labels is empty; the first
                    // empty one disables it and stops the loop.
                    for (int i = 0; i < 4; i++) {
                        if (TextUtils.isEmpty(evaluationTvList[i].getText())) {
                            summit.setEnabled(false);
                            break;
                        }
                        summit.setEnabled(true);
                    }
                } else {
                    // A zero rating clears this bar's label and disables submit; isCanClose keeps
                    // its value.
                    fatisfactionTv.setText("");
                    summit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are changed after super.show so they apply to the created window: full
        // width, content height, pinned to the bottom with no decor padding.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    /**
     * Dismisses at once when nothing is rated and the trimmed feedback is empty; otherwise it
     * shows a confirmation dialog whose positive button dismisses this one and whose negative
     * button only closes the prompt.
     */
    private void close() {
        if (!isCanClose) {
            String result = feedBackEt.getText().toString().trim();
            if (TextUtils.isEmpty(result)) {
                dismiss();
                return;
            }
        }
        final CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setTitle(mActivity.getString(R.string.nim_service_evaluate_abandon));
        dialog.setContent(mActivity.getString(R.string.nim_service_evaluate_abandon_content));

        dialog.setPositiveButton(mActivity.getString(R.string.nim_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch){
                    return;
                }
                dismiss();
            }
        });
        dialog.setNegativeButton(mActivity.getString(R.string.cancel), null);

        dialog.show();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the same confirmation path as the close icon.
            close();
        }
        // Returns false for every key, including back.
        return false;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(MotionEvent event) {
        // Any exception while measuring or hiding is printed and swallowed, so touch dispatch goes
        // on.
        try {
            if (feedBackEt != null && feedBackEt instanceof EditText) {
                int[] location = {0, 0};
                int[] tvNum = {0, 0};
                feedBackEt.getLocationInWindow(location);
                tvEditNumber.getLocationInWindow(tvNum);

                int left = location[0], top = location[1], numTop = tvNum[1], right = left
                        + feedBackEt.getWidth(), bootom = top + feedBackEt.getHeight(), numBot = numTop + tvEditNumber.getHeight();
                // 判断手指点击的位置是否在输入框区域外，是则隐藏键盘
                if (event.getX() < left || event.getX() > right || (event.getY() < top && event.getY() < numTop) || (event.getY() > bootom && event.getY() > numBot)) {
                    IBinder token = feedBackEt.getWindowToken();
                    InputMethodManager inputMethodManager = (InputMethodManager) feedBackEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS hides only a keyboard that was not forced open.
                    inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the feedback box can scroll, the parent ScrollView is told not to intercept until
        // the finger lifts, so dragging scrolls the text rather than the dialog.
        switch (v.getId()) {
            case R.id.et_feedback: {
                if (canVerticalScroll(feedBackEt)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            }
        }
        // Returns false so the EditText still handles the touch itself.
        return false;
    }

    /**
     * Example: content height 500 and visible height 300 give a difference of 200; at scrollY 0
     * the check 0 < 199 is true, so the text can still scroll down.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content that exactly fits cannot scroll; content shorter than the view also returns
        // false below, since scrollY is 0 and the difference is negative.
        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    public void setEvaluationCallback(EvaluationCallback evaluationCallback) {
        this.mEvaluationCallback = evaluationCallback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Detaches the listener added in doScroll so it no longer scrolls after the dialog closes.
        if (mOnGlobalLayoutListener != null) {
            Window window = getWindow();
            if (window != null) {
                window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }
        }
    }
}
