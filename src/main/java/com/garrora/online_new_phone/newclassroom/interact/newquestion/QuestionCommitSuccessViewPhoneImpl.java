/*
 * Phone binding for the submission-success panel: it supplies the success layout and assigns the
 * superclass's avatar image, tips text and the three answer-count text fields from it.
 */
package com.garrora.online_new_phone.newclassroom.interact.newquestion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitSuccessView;

public class QuestionCommitSuccessViewPhoneImpl extends AbstractCommitSuccessView {
    public QuestionCommitSuccessViewPhoneImpl(Context context) {
        super(context);
    }

    public QuestionCommitSuccessViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionCommitSuccessViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setLayout() {
        // Layout resource the ids below are read from.
        return R.layout.online_xolsc_phone_view_question_commit_success;
    }

    @Override
    protected void initView() {
        // Lookups run on mRootView; an absent id leaves the field null and a mismatched widget
        // type makes its cast throw ClassCastException.
        img_head = (ImageView) mRootView.findViewById(R.id.img_head);
        txt_tips = (TextView) mRootView.findViewById(R.id.txt_tips);
        answer_sum = (TextView) mRootView.findViewById(R.id.answer_sum);
        answer_num = (TextView) mRootView.findViewById(R.id.answer_num);
        noanswer_num = (TextView) mRootView.findViewById(R.id.noanswer_num);
    }
}
