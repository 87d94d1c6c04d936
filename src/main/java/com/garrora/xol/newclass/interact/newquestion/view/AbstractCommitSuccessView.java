/*
 * Provides a base frame view for the commit-success summary, which shows the total number of
 * questions and how many were answered and left unanswered. The constructor inflates setLayout()
 * and calls initView(), which must assign answer_sum, answer_num and noanswer_num. setData then
 * formats three resource strings from the list and colors part of two of them with a highlight
 * color.
 */
package com.garrora.xol.newclass.interact.newquestion.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.newquestion.util.QuestionUtils;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;

public abstract class AbstractCommitSuccessView extends FrameLayout {

    private   static final String TAG = "AbstractCommitSuccessView";
    protected Context mContext;
    protected TextView  txt_tips;
    protected ImageView img_head;
    protected View         mRootView;
    /**
     * This field and the two below are dereferenced in setData without null checks, so each
     * subclass's initView() must set all three.
     */
    protected TextView     answer_sum;
    protected TextView     answer_num;
    protected TextView     noanswer_num;

    public AbstractCommitSuccessView(Context context) {
        this(context, null);
    }

    public AbstractCommitSuccessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractCommitSuccessView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mRootView = LayoutInflater.from(context)
                .inflate(setLayout(), this, false);
        addView(mRootView);
        initView();
    }

    /**
     * answerTime is ignored at this level, and the call behaves exactly like setData(list).
     */
    public void setData(List<BaseQuestionBundle> list, long answerTime) {
        setData(list);
    }

    /**
     * list must be non-null, since list.size() is read at once. An empty list formats zero for
     * every count.
     */
    public void setData(List<BaseQuestionBundle> list) {
        String totalText = String.format(getResources()
                                          .getString(R.string.online_new_interact_question_nums),
                                  list.size());
        answer_sum.setText(totalText);
        String answeredText = String.format(getResources()
                                          .getString(R.string.online_new_interact_question_answer_num),
                                  QuestionUtils.getAnswerCount(list));
        SpannableString spannableString=new SpannableString(answeredText);
        // The span runs from index 4 up to but not including the last character. For a
        // 10-character string, indices 4 through 8 are colored. Text shorter than five characters
        // would make the end fall before the start, and setSpan rejects that with an exception.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.online_xolsc_new_exam_answer_num)), 4, answeredText.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        answer_num.setText(spannableString);
        String unansweredText = String.format(getResources()
                                          .getString(R.string.online_new_interact_question_noanswer_num),
                                  list.size() - QuestionUtils.getAnswerCount(list));
        SpannableString spannableString2=new SpannableString(unansweredText);
        spannableString2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.online_xolsc_new_exam_answer_num)), 4, unansweredText.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        noanswer_num.setText(spannableString2);
        LogUtil.d(TAG,
                () -> "setData() : list = " + list + "\n answer_sum = " +
                                 answer_sum.getText() + "\n answer_num = " +
                                 answer_num.getText() + "\n noanswer_num = " +
                                 noanswer_num.getText());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    protected abstract void initView();

    protected abstract int setLayout();
}
