/*
 * Phone binding for the submission-in-progress panel: it supplies the loading layout and assigns
 * the superclass's single LoadingView field from it.
 */
package com.garrora.online_new_phone.newclassroom.interact.newquestion;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitLoadingView;
import com.garrora.xol.newclass.online.ui.loading.LoadingView;

public class QuestionCommitLoadingViewPhoneImpl extends AbstractCommitLoadingView {



    public QuestionCommitLoadingViewPhoneImpl(Context context) {
        super(context);
    }

    public QuestionCommitLoadingViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuestionCommitLoadingViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_view_question_commit_loading;
    }

    @Override
    protected void initView() {
        // The layout must declare a LoadingView under the loading id; another type makes the cast
        // throw, and no such id leaves the field null.
        loadingView = (LoadingView) mRootView.findViewById(R.id.loading);
    }

}
