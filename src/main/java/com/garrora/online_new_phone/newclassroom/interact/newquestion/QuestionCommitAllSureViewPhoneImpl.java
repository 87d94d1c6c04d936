/*
 * Phone binding for the confirm-all-submission panel: it supplies its layout and assigns the
 * superclass's check, commit, tips, close and list views from it.
 */
package com.garrora.online_new_phone.newclassroom.interact.newquestion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitAllSureView;

public class QuestionCommitAllSureViewPhoneImpl extends AbstractCommitAllSureView {
    public QuestionCommitAllSureViewPhoneImpl(Context context) {
        super(context);
    }

    public QuestionCommitAllSureViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionCommitAllSureViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setLayout() {
        // Layout resource that must contain every id read in initView.
        return R.layout.online_xolsc_phone_view_question_commit_all_sure;
    }



    @Override
    protected void initView() {
        // Each lookup goes through mRootView; a missing id gives null, and a different widget type
        // under an id makes the cast throw ClassCastException.
        txt_check = (TextView) mRootView.findViewById(R.id.txt_check);
        txt_commit = (TextView) mRootView.findViewById(R.id.txt_commit);
        txt_tips = (TextView) mRootView.findViewById(R.id.txt_tips);
        img_close = (ImageView) mRootView.findViewById(R.id.img_close);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
    }
}
