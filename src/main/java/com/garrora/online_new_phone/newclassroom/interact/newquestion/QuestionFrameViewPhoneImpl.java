/*
 * Phone binding for the question frame: it supplies the frame layout, a two-column setting, the
 * superclass's state, timer, count, list and result fields, plus three phone-only views.
 * dealTextScore shows or hides the score text from the score total of list, and releasePreView
 * unbinds the user's avatar tile; initPreView does nothing on phone.
 */
package com.garrora.online_new_phone.newclassroom.interact.newquestion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.newquestion.util.QuestionUtils;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractFrameView;

public class QuestionFrameViewPhoneImpl extends AbstractFrameView {

    private TextView txt_score1;
    /**
     * Avatar tile found under the head id; releasePreView dereferences it, so initView must have
     * run and found it first.
     */
    protected FrameMyItemViewPhoneImpl frameMyItemView;
    private TextView txt_right;


    public QuestionFrameViewPhoneImpl(Context context) {
        super(context);
    }

    public QuestionFrameViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionFrameViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_view_question_frame;
    }

    @Override
    protected int initColumns() {
        // Fixed column count returned to the superclass.
        return 2;
    }

    @Override
    protected void initView() {
        ll_state1 = (ConstraintLayout) mRootView.findViewById(R.id.ll_state1);
        ll_state2 = (ConstraintLayout) mRootView.findViewById(R.id.ll_state2);
        txt_timer = (TextView) mRootView.findViewById(R.id.txt_timer);
        txt_timer_container = mRootView.findViewById(R.id.txt_timer_container);
        txt_num = (TextView) mRootView.findViewById(R.id.txt_num);
        txt_num_container = mRootView.findViewById(R.id.txt_num_container);
        txt_click = (TextView) mRootView.findViewById(R.id.txt_click);
        rl_click = mRootView.findViewById(R.id.click);
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        txt_score = (TextView) mRootView.findViewById(R.id.txt_score);
        // The score's companion label comes from the txt11 id.
        txt_score1 = (TextView) mRootView.findViewById(R.id.txt11);
        txt_accuracy = (TextView) mRootView.findViewById(R.id.txt_accuracy);
        txt_right = (TextView) mRootView.findViewById(R.id.txt_right);
        frameMyItemView=mRootView.findViewById(R.id.head);
    }

    @Override
    public void initPreView(LifecycleOwner lifecycleOwner) {

    }

    @Override
    protected void dealTextScore() {
        // A total of zero or less hides the score and its label, then sets txt_accuracy's top
        // margin to 0 and anchors its bottom to the top of txt_right; the cast requires
        // txt_accuracy to sit in a ConstraintLayout.
        if (QuestionUtils.getScoreCount(list) <= 0) {
            txt_score.setVisibility(GONE);
            txt_score1.setVisibility(GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) txt_accuracy.getLayoutParams();
            params.topMargin = 0;
            params.bottomToTop = txt_right.getId();
            txt_accuracy.setLayoutParams(params);
        } else {
            // For example a total of 5 shows "5"; this branch leaves txt_accuracy's constraints as
            // they are, so a change made by the other branch stays.
            String score = QuestionUtils.getScoreCount(list) + "";
            txt_score.setVisibility(VISIBLE);
            txt_score1.setVisibility(VISIBLE);
            txt_score.setText(score);
        }
    }

    @Override
    public void releasePreView() {
frameMyItemView.unBind();
    }
}
