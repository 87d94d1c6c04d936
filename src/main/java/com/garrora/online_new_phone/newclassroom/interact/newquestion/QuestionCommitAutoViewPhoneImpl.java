package com.garrora.online_new_phone.newclassroom.interact.newquestion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitAutoView;

/**
 * Phone layout for the auto-commit panel (the paper handed in when time runs out, closing itself after its countdown):
 * its timer line is the layout's txt_timer_tips, as the layout's binding names it.
 */
public class QuestionCommitAutoViewPhoneImpl extends AbstractCommitAutoView {

    public QuestionCommitAutoViewPhoneImpl(Context context) {
        super(context);
    }

    public QuestionCommitAutoViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionCommitAutoViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_view_question_commit_auto;
    }

    @Override
    protected void initView() {
        txt_timer = (TextView) mRootView.findViewById(R.id.txt_timer_tips);
    }
}
