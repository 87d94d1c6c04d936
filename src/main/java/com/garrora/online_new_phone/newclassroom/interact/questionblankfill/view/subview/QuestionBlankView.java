/*
 * Shows a single fill-in-the-blank question on a phone. It inflates the layout, fills the question
 * stem, adds a number or English keyboard chosen by the question's keyboard setting, and runs an
 * answer countdown. Keys go into the stem view, which reports the answer list back. That list is
 * stored in a UserAnswerBundle that is also attached to the question bundle, so the bundle handed
 * to the listener carries the latest answer. An AnswerState field (INIT, SUBMITTING,
 * HIDE_SUBMITTING, END) guards submission, retry after a failed submit, and hiding. showBlankView
 * must run before the user types, because the answer callback writes into the bundle it creates.
 */
package com.garrora.online_new_phone.newclassroom.interact.questionblankfill.view.subview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.tormetra.lele.interact.interact.abcchoice.model.AnswerState;
import com.garrora.xol.newclass.interact.questionblankfill.model.BlankAnswerResultBundle;
import com.garrora.xol.newclass.interact.ui.question.view.QuestionStemView;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BlankQuestionBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.garrora.xol.newclass.online.keyboard.view.EnKeyboardPhone;
import com.garrora.xol.newclass.online.keyboard.view.NumAndMarkPhoneKeyboard;
import com.garrora.xol.newclass.online.playback.view.subview.PlaybackToastDialog;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 手机作答 填空题显示 作答 复看页面入口
 */
public class QuestionBlankView extends FrameLayout implements QuestionBlankViewable{
    /**
     * Countdown tick interval of 1000 ms, so the timer text updates once per second.
     */
    private static final int COUNT_DOWN_STEP = 1 * 1000;//毫秒单位
    /**
     * When fewer than 4000 ms remain, onTick turns the main timer text red; showBlankView resets
     * it to white for the next question.
     */
    private static final int COUNT_DOWN_RED = 4 * 1000;//毫秒单位, 标红的时间

    /**
     * Delay in ms between the end of answering (countdown end, or hide() while still INIT) and the
     * follow-up hide() call that actually closes the view.
     */
    private static final int SHOW_ANSWER_TIME = 3 * 1000;

    private TextView mTvCountDown;
    private TextView mTvRightAnswer;
    private TextView mTvMyAnswer;
    private CountDownTimer mCountDownTime;
    private FrameLayout mFmKeyBoard;
    private View mAnswerResultRootView;
    private QuestionBlankListener mListener;
    /**
     * Submission state: INIT allows a submit, SUBMITTING blocks a second one, HIDE_SUBMITTING
     * marks a submit sent by hide(), and END ignores further submits and late callbacks.
     */
    private AnswerState mAnswerState;
    private QuestionStemView mQuestionStemView;
    private BlankQuestionBundle mBlankQuestionBundle;
    /**
     * Same object as mBlankQuestionBundle.userAnswerBundle; its answer is null whenever every
     * blank is empty.
     */
    private UserAnswerBundle mUserAnswerBundle;
    /**
     * Set by onAnswerResult and cleared by showBlankView; onSubmitSuccess shows the result panel
     * only when this is non-null.
     */
    private List<BlankAnswerResultBundle> mBlankAnswerResultBundle;
    private CountDownTimer mHideDownTime;
    protected TextView countdownTimeTv;
    protected TextView answerSumSubjectTv;
    protected TextView submitAnswerTv;
    protected AppCompatImageView answerLeftArrow;
    protected AppCompatImageView answerRightArrow;
    protected RecyclerView numRecyclerview;
    /**
     * Counts empty-answer warnings: the first incomplete submit only warns, and the next one sends
     * anyway.
     */
    private int mEmptyCount = 0;
    /**
     * True once hide() or clear() has called onHideListener, so destroy() does not call it again;
     * showBlankView resets it.
     */
    private boolean isRestartLive = false;
    /**
     * Width in characters of each blank's slot in the answer rows; longer entries are cut and
     * shorter ones are padded.
     */
    private int maxCharsNum = 20;

    public QuestionBlankView(@NonNull Context context) {
        this(context, null);
    }

    public QuestionBlankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionBlankView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout to this FrameLayout, so the findViewById calls in initView
        // resolve against it.
        LayoutInflater.from(context).inflate(R.layout.online_xolsc_phone_view_question_once_blank, this, true);
        initView();
    }

    private void initView() {
        setBackgroundColor(getResources().getColor(R.color.online_phone_question_bg));
        mTvCountDown = findViewById(R.id.tv_timer);
        TextView tvName = findViewById(R.id.tv_name);
        tvName.setText("填空题");
        mQuestionStemView = findViewById(R.id.questionStemView);
        mFmKeyBoard = findViewById(R.id.fm_keyboard);
        mAnswerResultRootView = findViewById(R.id.ll_bottom);
        mTvRightAnswer = findViewById(R.id.tv_right_answer);
        mTvMyAnswer = findViewById(R.id.tv_my_answer);
        mAnswerState = AnswerState.INIT;

        countdownTimeTv = findViewById(com.garrora.xol.newclass.interact.R.id.countdown_time_tv);
        answerSumSubjectTv = findViewById(com.garrora.xol.newclass.interact.R.id.answer_sum_subject_tv);
        submitAnswerTv = findViewById(com.garrora.xol.newclass.interact.R.id.submit_answer_tv);
        answerLeftArrow = findViewById(com.garrora.xol.newclass.interact.R.id.answer_left_arrow);
        answerRightArrow = findViewById(com.garrora.xol.newclass.interact.R.id.answer_right_arrow);
        numRecyclerview = findViewById(com.garrora.xol.newclass.interact.R.id.num_recyclerview);
        // The navigation arrows, number list and submit button of the shared answer bar start
        // invisible; only the countdown and completed-count texts stay shown.
        answerLeftArrow.setVisibility(View.INVISIBLE);
        answerRightArrow.setVisibility(View.INVISIBLE);
        numRecyclerview.setVisibility(View.INVISIBLE);
        submitAnswerTv.setVisibility(View.INVISIBLE);
        // The click is first passed to the tracking agent; when its trackSwitch flag is set, the
        // method returns and no submit happens.
        submitAnswerTv.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            MethodAgent.visualizedOnViewClicked(v);
            if (MethodAgent.trackSwitch) {
                return;
            }
            submit();
        });
        initListener();
    }

    private void initListener() {
        // 答案发生变化
        mQuestionStemView.setUserAnswerCallBack(answer -> {
            LogUtil.d(()->"answer:"+answer.toString());
            // An all-empty answer is stored as null, which submit, hide and the countdown end
            // treat as no answer; otherwise a new list copied from the callback's list is kept.
            if (checkDobuleList(answer)){
                mUserAnswerBundle.answer =null;
            }else{
                mUserAnswerBundle.answer =new ArrayList<>(answer);
            }
            // Shows 1 of 1 completed once any blank has text, else 0 of 1, because this view holds
            // a single question.
            answerSumSubjectTv.setText(String.format(getContext()
                    .getString(com.garrora.xol.newclass.interact.R.string.online_business_sum_subject_complete_subject), 1, mUserAnswerBundle.answer != null?1:0));

        });
        // 提交按钮
        mQuestionStemView.setSystemKeyboardCommitCallBack(() -> {
            submit();
        });

        // During construction mUserAnswerBundle is still null, so the count starts at 0 of 1.
        answerSumSubjectTv.setText(String.format(getContext()
                .getString(com.garrora.xol.newclass.interact.R.string.online_business_sum_subject_complete_subject),1, mUserAnswerBundle != null && mUserAnswerBundle.answer != null?1:0));
    }

    /**
     * Returns true (empty) when the list is null or empty, or when every entry is an empty list
     * or a list starting with "". So [[""],["7"]] does not count as empty.
     */
    private boolean checkDobuleList(List answer) {
        if (answer == null || answer.isEmpty()){
            return true;
        }
        for (Object obj : answer) {
            // A non-list entry ends the check and counts as not empty.
            if (!(obj instanceof List)) {
                return false;
            }
            List list = (List)obj;
            if (!list.isEmpty() && !(list.get(0) instanceof String && ((String)list.get(0)).isEmpty())){
                return false;
            }
        }
        return true;
    }

    @Override
    public void onAnswerResult(List<BlankAnswerResultBundle> blankAnswerResultBundle) {
        // Only stored here; it decides whether onSubmitSuccess shows the result panel.
        mBlankAnswerResultBundle = blankAnswerResultBundle;
    }


    /**
     * Builds one colored HTML run per answered blank: green when the user's parts, joined without
     * separators, equal the right answer's joined parts, red otherwise. Blanks whose user list is
     * null or empty get no run at all. Example: blank 1 with parts ["12","5"] gives "01 12,5",
     * which is 7 chars, followed by 13 no-break spaces to fill 20 columns.
     */
    private Spanned getAnswerString() {
        // An empty Spanned is returned when no user answer is attached.
        Spanned rightStr = Html.fromHtml("");
        if (mBlankQuestionBundle.userAnswerBundle == null || mBlankQuestionBundle.userAnswerBundle.answer == null) {
            return rightStr;
        }
        //构造展示答案 组装用户答案
        List<List<String>> userAnswer = mBlankQuestionBundle.userAnswerBundle.answer;
        List<List<String>> answer = mBlankQuestionBundle.answer;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < userAnswer.size(); i++) {
            if ((userAnswer.get(i) == null) || userAnswer.get(i).size() == 0) {
                continue;
            }
            String userAnswerText = processBlackAnswer(userAnswer.get(i));
            // Reads the right answer at the same index, so both lists are indexed in blank order.
            String rightAnswerText = processBlackAnswer(answer.get(i));
            if (TextUtils.equals(userAnswerText, rightAnswerText)) {
                sb.append("<font color='#00B422'>");//绿色
            } else {
                sb.append("<font color='#F56A58'>");//红色
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(String.format(Locale.getDefault(), "%02d", (i + 1)));
            stringBuilder.append(" ");
            // A user list whose parts are all empty joins to "", so the row becomes the number
            // prefix followed by 17 no-break spaces.
            if (TextUtils.isEmpty(userAnswerText)) {
                int length = maxCharsNum - stringBuilder.length();
                for (int j = 0; j < length; j++) {
                    // No-break spaces keep the padding through Html.fromHtml, which collapses runs
                    // of ordinary whitespace.
                    stringBuilder.append("\u00A0"); // 半角空格
                }
            } else {
                for (int j = 0; j < userAnswer.get(i).size(); j++) {
                    // An empty part still takes one no-break space, so its comma position stays
                    // visible.
                    if (TextUtils.isEmpty(userAnswer.get(i).get(j))) {
                        stringBuilder.append("\u00A0"); // 半角空格
                        stringBuilder.append(",");
                    } else {
                        stringBuilder.append(userAnswer.get(i).get(j));
                        stringBuilder.append(",");
                    }
                }

                // Drops the trailing comma added by the loop.
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());

                // Pads to exactly maxCharsNum or truncates to it; truncation can cut inside a
                // part, and a 25-char row keeps only its first 20 chars.
                if (stringBuilder.length() <= maxCharsNum) {
                    int length = maxCharsNum - stringBuilder.length();
                    for (int j = 0; j < length; j++) {
                        stringBuilder.append("\u00A0"); // 半角空格
                    }
                } else {
                    stringBuilder.delete(maxCharsNum, stringBuilder.length());
                }
            }
            sb.append(stringBuilder);
            sb.append("</font>");
        }

        return Html.fromHtml(sb.toString());
    }

    /**
     * Joins the parts with no separator for comparison; a null or empty list gives "".
     */
    private String processBlackAnswer(List<String> answerParts) {
        StringBuilder rightStr = new StringBuilder();
        if (answerParts != null && answerParts.size() != 0) {
            for (String part : answerParts) {
                rightStr.append(part);
            }
        } else {
            return "";
        }
        return rightStr.toString();
    }

    /**
     * Builds the plain-text right-answer row. Each blank is written as a two-digit number, a
     * space, and its parts joined by commas, then padded with ordinary spaces or cut to
     * maxCharsNum. Blanks are concatenated with no separator, so each one takes a fixed 20-char
     * slot. Example: index 1 with ["x","y"] gives "02 x,y" plus 14 spaces.
     */
    private String getRightAnswerString() {
        //处理正确答案
        StringBuilder rightStr = new StringBuilder();
        if (mBlankQuestionBundle == null || mBlankQuestionBundle.answer == null) {
            return "";
        }
        for (int i = 0; i < mBlankQuestionBundle.answer.size(); i++) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(String.format(Locale.getDefault(), "%02d", (i + 1)));
            stringBuilder.append(" ");
            for (int j = 0; j < mBlankQuestionBundle.answer.get(i).size(); j++) {
                stringBuilder.append(mBlankQuestionBundle.answer.get(i).get(j));
                stringBuilder.append(",");
            }
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            if (stringBuilder.length() <= maxCharsNum) {
                int length = maxCharsNum - stringBuilder.length();
                for (int k = 0; k < length; k++) {
                    stringBuilder.append(" ");
                }

            } else {
                stringBuilder.delete(maxCharsNum, stringBuilder.length());
            }
            rightStr.append(stringBuilder);

        }
        return rightStr.toString();
    }

    //提交答案失败
    // （显示提交答案失败）
    @Override
    public void onSubmitErr() {
        LogUtil.d(()->"onSubmitErr");
        // A failure of a submit sent by hide() just ends the question, since a delayed hide() is
        // already scheduled.
        if (mAnswerState == AnswerState.HIDE_SUBMITTING) {
            mAnswerState = AnswerState.END;
            return;
        }
        if (mAnswerState == AnswerState.END) {
            return;
        }
        // The countdown field is nulled when time runs out, so a live timer means time remains and
        // the state returns to INIT for a retry; otherwise the question ends.
        if (this.mCountDownTime != null) {
            mAnswerState = AnswerState.INIT;
        } else {
            mAnswerState = AnswerState.END;
        }
        Toasty.showToast(OnlineApplication.APPLICATION, "提交失败，请稍后重试！");
    }

    //提交答案成功
    // （显示收到答案page）
    @Override
    public void onSubmitSuccess(String encourageResultBundle) {
        // Ignores duplicate or late success callbacks once the question has ended.
        if (mAnswerState == AnswerState.END) {
            return;
        }
        mAnswerState = AnswerState.END;
        // Removes the keyboard so no more input can be typed after a successful submit.
        mFmKeyBoard.setVisibility(GONE);
        if (mBlankAnswerResultBundle != null) {
            showBlankResult();
        }
        if (submitAnswerTv != null) {
            submitAnswerTv.setEnabled(false);
        }
    }

    /**
     * Shows the bottom panel with the user's colored answers and the right answers, then hands the
     * question bundle to the stem view through setOnceFillBlackAnswer.
     */
    private void showBlankResult() {
        mAnswerResultRootView.setVisibility(VISIBLE);
        mTvMyAnswer.setText(getAnswerString());
        mTvRightAnswer.setText(getRightAnswerString());
        mQuestionStemView.setOnceFillBlackAnswer(mBlankQuestionBundle);
    }

    @Override
    public void showBlankView(BlankQuestionBundle blankQuestionBundle, boolean isPlayBack) {
        // Resets every piece of per-question state (result list, warning count, hide flag,
        // keyboard views, answer state, timer color) so the same view can be reused for the next
        // question.
        mBlankAnswerResultBundle = null;
        LogUtil.d(()->"showBlankView");
        mEmptyCount = 0;
        isRestartLive = false;
        mFmKeyBoard.removeAllViews();
        this.setVisibility(VISIBLE);
        mBlankQuestionBundle = blankQuestionBundle;
        mUserAnswerBundle = new UserAnswerBundle();
        mAnswerState = AnswerState.INIT;
        mTvCountDown.setTextColor(Color.parseColor("#FFFFFF"));
        mAnswerResultRootView.setVisibility(GONE);
        // Attaching the fresh answer bundle here lets the stem callback's writes reach the bundle
        // later passed to onSubmit and onNoAnswer.
        mBlankQuestionBundle.userAnswerBundle = mUserAnswerBundle;
        if (TextUtils.isEmpty(mUserAnswerBundle.queId)) {
            mUserAnswerBundle.queId = blankQuestionBundle.queId;
        }
        // The stem and keyboard are set up before the countdown starts, and showCountDown reads
        // answerTime from the bundle just assigned.
        startTeacherView();
        setFmKeyBoard();
        showCountDown();
        // Errors while building or sending the log entry are caught and printed, so they cannot
        // stop the question from showing.
        try {
            JSONObject json = new JSONObject();
            json.put("questionId", mBlankQuestionBundle.queId);
            json.put("keyborad", mBlankQuestionBundle.ext.keyboard);
            json.put("answerTime", mBlankQuestionBundle.answerTime);
            AliyunLogManager.logger().addMainModule("QuestionBlankView").addSubModule("showBlankView").addContent(json.toString()).log();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCountDown() {
        // A timer is only created when none exists; stopCountDown and onFinish null the field, so
        // the next question builds one with its own answerTime.
        if (mCountDownTime == null) {
            // answerTime is in seconds: 30 gives a 30000 ms countdown that ticks every 1000 ms.
            mCountDownTime = new CountDownTimer(mBlankQuestionBundle.answerTime * 1000, COUNT_DOWN_STEP) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvCountDown.setText(DateUtil.timeFormat(millisUntilFinished));
                    countdownTimeTv.setText(DateUtil.timeFormat(millisUntilFinished));
                    if (millisUntilFinished < COUNT_DOWN_RED) {
                        mTvCountDown.setTextColor(Color.parseColor("#FA5732"));
                    }
                }

                @Override
                public void onFinish() {
                    mTvCountDown.setText(DateUtil.timeFormat(0));
                    countdownTimeTv.setText(DateUtil.timeFormat(0));
                    // The hide timer starts whatever the state is, so the view closes 3 s after
                    // time runs out.
                    startHideDelayTask();
                    // Nulling marks time as over; onSubmitErr checks this field to choose between
                    // a retry and the end of the question.
                    mCountDownTime = null;
                    // Only a question still in INIT is auto-submitted; SUBMITTING or END means the
                    // user already acted.
                    if (mAnswerState != AnswerState.INIT){
                        return;
                    }
                    if (mListener == null) {
                        return;
                    }
                    // At timeout any typed text is submitted; with none, the listener is told
                    // there is no answer and the result panel appears at once.
                    if (mBlankQuestionBundle.userAnswerBundle.answer != null) {
                        mListener.onSubmit(mBlankQuestionBundle);
                        mAnswerState = AnswerState.SUBMITTING;
                    } else {
                        mListener.onNoAnswer(mBlankQuestionBundle);//通知没有答案
                        mAnswerState = AnswerState.END;
                        mFmKeyBoard.setVisibility(GONE);
                        showBlankResult();
                    }
                }
            };
        }
        mCountDownTime.start();
    }

    //N秒之后进行隐藏
    private void startHideDelayTask() {
        // This guard prevents a second hide timer when both onFinish and hide() request one.
        if (mHideDownTime == null) {
            mTvCountDown.setText(DateUtil.timeFormat(0));
            countdownTimeTv.setText(DateUtil.timeFormat(0));
            mHideDownTime = new CountDownTimer(SHOW_ANSWER_TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The field is nulled before hide(), so stopCountDown inside hide() finds no
                    // pending hide timer to cancel.
                    mHideDownTime = null;
                    hide();
                }
            };
            mHideDownTime.start();
        }
    }

    private void setFmKeyBoard() {
        mFmKeyBoard.setVisibility(VISIBLE);
        String keyBord = mBlankQuestionBundle.ext.keyboard;
        mBlankQuestionBundle.isShowAnalysis = false;
        mQuestionStemView.setData(mBlankQuestionBundle.stem, keyBord);
        mQuestionStemView.start();
        switch (keyBord) {
            case "number":
                NumAndMarkPhoneKeyboard phone = new NumAndMarkPhoneKeyboard(getContext());
                phone.setOnItemClickListener(new NumAndMarkPhoneKeyboard.OnItemClickListener() {
                    @Override
                    public void onNumber(String str) {
                        if (TextUtils.isEmpty(str)) {
                            return;
                        }
                        // The number keyboard's type, delete and clear keys call setKeyboardData
                        // with both flags off, the first flag on, or the second flag on,
                        // respectively; the English keyboard below uses the same mapping.
                        mQuestionStemView.setKeyboardData(str, false, false);
                    }

                    @Override
                    public void onDel() {
                        mQuestionStemView.setKeyboardData("", true, false);
                    }

                    @Override
                    public void onClear() {
                        mQuestionStemView.setKeyboardData("", false, true);
                    }

                    @Override
                    public void onSubmit() {
                    }
                });
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                mFmKeyBoard.addView(phone, layoutParams);
                break;
            case "en":
                EnKeyboardPhone enKeyboardPhone = new EnKeyboardPhone(getContext());
                enKeyboardPhone.setEditStatus(false);
                enKeyboardPhone.setNoInputAreaClickable(false);
                enKeyboardPhone.setOnItemClickListener(new EnKeyboardPhone.OnItemClickListener() {
                    @Override
                    public void onText(String str) {
                        if (TextUtils.isEmpty(str)) {
                            return;
                        }
                        LogUtil.d(()->"en:" + str);
                        mQuestionStemView.setKeyboardData(str, false, false);
                    }

                    @Override
                    public void onDel() {
                        mQuestionStemView.setKeyboardData("", true, false);
                    }

                    @Override
                    public void onCommit() {
                        // The English keyboard's commit key goes through the same guarded submit
                        // as the button.
                        submit();
                    }

                    @Override
                    public void onClear() {
                        mQuestionStemView.setKeyboardData("", false, true);
                    }
                });
                enKeyboardPhone.setCommitStatus(true);
                enKeyboardPhone.setSubmitBottonClickable(true);
                LayoutParams layoutParamsb = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mFmKeyBoard.addView(enKeyboardPhone, layoutParamsb);
                LogUtil.d(()->"字母键盘-------------------------------------：");
                break;
        }
    }

    //进行提交答案操作
    private void submit() {
        LogUtil.d(()->"submit");
        // A second submit while one is in flight only shows a toast.
        if (mAnswerState == AnswerState.SUBMITTING) {
            Toasty.showToast(getContext(), R.string.online_business_question_once_submitting);
            return;
        }
        if (mListener == null || mBlankQuestionBundle == null) {
            return;
        }
        // Only INIT may submit; END and HIDE_SUBMITTING return silently.
        if (mAnswerState != AnswerState.INIT) {
            return;
        }
        //检测是否全部为空
        boolean checkUserAnswer = checkUserAnswer();
        // A fully filled answer is submitted at once.
        if (checkUserAnswer) {
            mListener.onSubmit(mBlankQuestionBundle);
            mAnswerState = AnswerState.SUBMITTING;
        } else {
            // For an incomplete answer, the first attempt only shows a warning and counts it, and
            // the next attempt sends whatever is there; [["3"],[""]] warns once, then sends on the
            // second tap.
            if (mEmptyCount == 0) {
                PlaybackToastDialog.getInstance().showToast(getContext(), getContext().getString(R.string.online_business_question_once_blank_empty_tip), 14);
                mEmptyCount++;
            } else {
                mListener.onSubmit(mBlankQuestionBundle);
                mAnswerState = AnswerState.SUBMITTING;
                // If every blank was empty, the view closes right after sending through clear(),
                // which also moves the state to END.
                if (mBlankQuestionBundle.userAnswerBundle.answer == null) {
                    //如果没答案
                    clear();
                }
            }
        }
    }

    //检测是否全部为空
    private boolean checkUserAnswer() {
        // Returns true only when the answer list is non-empty and every blank has at least one
        // part and no empty part: [["3"],["4"]] is true, while [["3"],[""]], [[]] and null are
        // false. Any exception counts as incomplete.
        List<List<String>> answer = null;
        try {
            answer = mBlankQuestionBundle.userAnswerBundle.answer;
            if (answer != null && answer.size() >= 1) {
                for (List<String> strings : answer) {
                    if ((strings != null && strings.size() >= 1)) {
                        for (int i = 0; i < strings.size(); i++) {
                            if (TextUtils.isEmpty(strings.get(i))) {
                                return false;
                            }
                        }
                        continue;
                    } else {
                        return false;
                    }
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    @Override
    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void hide() {
        // Both timers are stopped first, so a pending countdown or hide timer cannot fire while
        // this call runs.
        stopCountDown();
        // While still INIT, hide() does not close the view when a listener and bundle exist. It
        // submits any typed answer and marks HIDE_SUBMITTING, or reports no answer and shows the
        // result. It then schedules a second hide() 3 s later, which takes the closing path
        // because the state is no longer INIT.
        if (mAnswerState == AnswerState.INIT) {
            if (mListener != null && mBlankQuestionBundle != null) {
                if (mBlankQuestionBundle.userAnswerBundle.answer != null) {
                    mAnswerState = AnswerState.HIDE_SUBMITTING;
                    mListener.onSubmit(mBlankQuestionBundle);//通知存在答案
                } else {
                    mListener.onNoAnswer(mBlankQuestionBundle);//通知没有答案
                    mAnswerState = AnswerState.END;
                    mFmKeyBoard.setVisibility(GONE);
                    showBlankResult();
                }
                startHideDelayTask();
                LogUtil.d(()->"hide:提交答案");
            }
            return;
        }
        // Closing path: hides the view, notifies the listener and records that in isRestartLive,
        // stops and releases the stem's media, then dismisses the soft keyboard.
        this.setVisibility(GONE);
        if (mListener != null) {
            isRestartLive = true;
            mListener.onHideListener();
        }
        if (mQuestionStemView != null) {
            mQuestionStemView.shutdownAudioAndVideo();
            mQuestionStemView.release();
        }

        // The view's context must be an Activity for this cast.
        hideSoftKeyboard((Activity) this.getContext());

    }



    private void stopCountDown() {
        if (mCountDownTime != null) {
            mCountDownTime.cancel();
            mCountDownTime = null;
        }
        if (mHideDownTime != null) {
            mHideDownTime.cancel();
            mHideDownTime = null;
        }
    }

    @Override
    public void destroy() {
        // Cancels any toast, timers and stem media and drops the bundle; onHideListener is called
        // only if hide() or clear() has not already called it.
        PlaybackToastDialog.getInstance().cancelToast();
        stopCountDown();
        mAnswerState = AnswerState.END;
        if (mListener != null && !isRestartLive) {
            mListener.onHideListener();
        }

        mBlankQuestionBundle = null;
        if (mQuestionStemView != null) {
            mQuestionStemView.shutdownAudioAndVideo();
            mQuestionStemView.release();
        }
    }

    @Override
    public void clear() {
        // Closes at once whatever the state is, unlike hide(), and leaves the state END so late
        // submit callbacks are ignored.
        this.setVisibility(GONE);
        if (mListener != null) {
            isRestartLive = true;
            mListener.onHideListener();
        }
        stopCountDown();
        mAnswerState = AnswerState.END;
        if (mQuestionStemView != null) {
            mQuestionStemView.shutdownAudioAndVideo();
            mQuestionStemView.release();
        }
        mBlankQuestionBundle = null;
    }

    @Override
    public SurfaceHolder getLiveViewHolder() {
        // Always returns null; this view supplies no surface.
        return null;
    }

    private void startTeacherView() {
    }


    @Override
    public void setQuestionBlankListener(QuestionBlankListener listener) {
        mListener = listener;
    }

    /**
     * Empty; the visibility argument is ignored.
     */
    public void setLiveAnswerVisibility(int visibility) {
    }


    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // peekDecorView returns null when the window has no decor view yet, and then nothing is
        // hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Callbacks to the owner: onSubmit receives the bundle with the user's answer attached,
     * onNoAnswer receives the same bundle when nothing was typed, and onHideListener fires when
     * the view closes.
     */
    public interface QuestionBlankListener {
        /**
         * 隐藏监听回调
         */
        void onHideListener();

        /**
         * 提交监听回调
         *
         * @param blankQuestionBundle
         */
        void onSubmit(BlankQuestionBundle blankQuestionBundle);

        /**
         * 无提交回调
         *
         * @param blankQuestionBundle
         */
        void onNoAnswer(BlankQuestionBundle blankQuestionBundle);

    }

}
