/*
 * Phone version of the new-test view. It names the exam layout and binds four views from it:
 * frame, label, pager and overlay. It also supplies the phone versions of five commit-state views:
 * confirm-all, loading, auto-commit, success and fail. Each of the five factory methods creates
 * its view on the first call only and keeps it in a field. After that, later calls return that
 * same instance rather than building a new one.
 */
package com.garrora.online_new_phone.newclassroom.interact.newtest;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitAllSureViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitAutoViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitFailViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitLoadingViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitSuccessViewPhoneImpl;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitAllSureView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitAutoView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitFailView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitLoadingView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitSuccessView;
import com.garrora.xol.newclass.interact.newtest.view.AbstractNewTestView;

public class NewTestViewPhoneImpl extends AbstractNewTestView {
    public NewTestViewPhoneImpl(Context context) {
        super(context);
    }

    public NewTestViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewTestViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_view_question_new_exam;
    }

    @Override
    protected void initView() {
        // These lookups depend on mRootView already holding the layout returned by setLayout.
        frameView = mRootView.findViewById(R.id.frameView);
        labelView = mRootView.findViewById(R.id.labelView);
        viewPager = mRootView.findViewById(R.id.viewPager);
        overlayView = mRootView.findViewById(R.id.overlayView);
    }

    /**
     * Despite the "set" name, this returns the view. It creates it with mContext only while the
     * field is null, so repeated calls share one instance.
     */
    @Override
    protected AbstractCommitAllSureView setCommitAllSureView() {
        if (commitAllSureView == null) {
            commitAllSureView = new QuestionCommitAllSureViewPhoneImpl(mContext);
        }
        return commitAllSureView;
    }

    /**
     * Same lazy pattern: the loading view is built once and reused.
     */
    @Override
    protected AbstractCommitLoadingView setCommitLoadingView() {
        if (loadingView == null) {
            loadingView = new QuestionCommitLoadingViewPhoneImpl(mContext);
        }
        return loadingView;
    }

    /**
     * Same lazy pattern: the auto-commit view is built once and reused.
     */
    @Override
    protected AbstractCommitAutoView setCommitAutoView() {
        if (commitAutoView == null) {
            commitAutoView = new QuestionCommitAutoViewPhoneImpl(mContext);
        }
        return commitAutoView;
    }

    /**
     * Same lazy pattern: the success view is built once and reused.
     */
    @Override
    protected AbstractCommitSuccessView setCommitSuccessView() {
        if (commitSuccessView == null) {
            commitSuccessView = new QuestionCommitSuccessViewPhoneImpl(mContext);
        }
        return commitSuccessView;
    }

    /**
     * Same lazy pattern: the fail view is built once and reused.
     */
    @Override
    protected AbstractCommitFailView setCommitFailView() {
        if (commitFailView == null) {
            commitFailView = new QuestionCommitFailViewPhoneImpl(mContext);
        }
        return commitFailView;
    }
}
