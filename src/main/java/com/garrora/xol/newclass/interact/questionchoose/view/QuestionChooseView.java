/*
 * Fills the answer panel from BaseAnswerPanelView with the choice question layout: a full-size
 * content view holding the options list and the submit image. getSubLayout creates that view and
 * initSubView then looks up its children, so getSubLayout must run first.
 */
package com.garrora.xol.newclass.interact.questionchoose.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.view.BaseAnswerPanelView;

public class QuestionChooseView extends BaseAnswerPanelView {

    public View mContentView;
    public RecyclerView rvChoose;
    public ImageView ivChooseSubmit;

    public QuestionChooseView(Context context) {
        super(context);
    }

    public QuestionChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getSubLayout() {
        // Inflated with no parent, so the MATCH_PARENT params are set here by hand.
        mContentView = View.inflate(getContext(), R.layout.online_xolsc_question_choose_view, null);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(params);
        return mContentView;
    }

    @Override
    public void initSubView() {
        // Reads mContentView, which is null until getSubLayout has run.
        rvChoose = mContentView.findViewById(R.id.rv_choose);
        ivChooseSubmit = mContentView.findViewById(R.id.iv_choose_submit);

        // Hides the inherited seekDurationBar for this panel.
        seekDurationBar.setVisibility(INVISIBLE);
    }

    @Override
    public void initSubListener() {

    }

    @Override
    public float setSubLayoutHeightDP() {
        return 0;
    }
}
