/*
 * Phone layout of a question top bar: it names the bar layout and the layout for each entry of its
 * number list, then looks up the countdown, answer-count, submit, arrow and number-list views in
 * the inflated root and stores them in inherited fields.
 */
package com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.questiontopbar.view.AbstractTopBarView;

public class QuestionTopBarViewPhoneImpl extends AbstractTopBarView {


    public QuestionTopBarViewPhoneImpl(Context context) {
        super(context);
    }

    public QuestionTopBarViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionTopBarViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_view_question_topbar;
    }

    @Override
    protected int setAdapterLayout() {
        return R.layout.online_xolsc_phone_view_question_topbar_recycler_item;
    }

    @Override
    protected void initView() {
        // Runs against mRootView, so the bar layout must already be inflated; an id missing from
        // that layout leaves its field null.
        countdownTimeTv = mRootView.findViewById(R.id.countdown_time_tv);
        answerSumSubjectTv = mRootView.findViewById(R.id.answer_sum_subject_tv);
        submitAnswerTv = mRootView.findViewById(R.id.submit_answer_tv);
        answerLeftArrow = mRootView.findViewById(R.id.answer_left_arrow);
        answerRightArrow = mRootView.findViewById(R.id.answer_right_arrow);
        numRecyclerview = mRootView.findViewById(R.id.num_recyclerview);
    }
}
