package com.garrora.xol.newclass.interact.yesorno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.view.BaseAnswerPanelView;

/**
 * An answer panel for a yes/no question that gives its own content layout to the base panel.
 * getSubLayout inflates the content into mContentView, and initSubView then finds the choice list
 * and submit image inside it. getSubLayout must therefore run before initSubView, or the lookups
 * run on a null view. The base panel's seek duration bar is hidden but keeps its space, and no
 * listeners are added here.
 */
public class YesNoAnswerView extends BaseAnswerPanelView {
    public RecyclerView rvYesNo;
    public ImageView ivYesNoSubmit;
    public View mContentView;


    public YesNoAnswerView(@NonNull Context context) {
        super(context);
    }

    public YesNoAnswerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YesNoAnswerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public float setSubLayoutHeightDP() {
        return 0;
    }

    @Override
    public View getSubLayout() {
        mContentView = View.inflate(getContext(), R.layout.online_xolsc_interact_answer_panel_question_yes_no, null);
        // MATCH_PARENT on both axes makes the content fill whatever container it is added to.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(params);
        return mContentView;
    }

    @Override
    public void initSubView() {
        rvYesNo = mContentView.findViewById(R.id.rv_yes_no);
        ivYesNoSubmit = mContentView.findViewById(R.id.iv_yes_no_submit);
        // INVISIBLE rather than GONE, so the bar still takes up its space in the layout.
        seekDurationBar.setVisibility(INVISIBLE);
    }

    @Override
    public void initSubListener() {

    }
}
