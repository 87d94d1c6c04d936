/*
 * Phone-specific binding for the exam view: it supplies the exam layout, assigns the superclass's
 * fields for the question pager, overlay and the pre-exam notice texts, and provides phone
 * implementations of the commit success, fail, confirm-all, loading and auto-commit panels. Each
 * panel hook builds its panel from mContext on the first call and returns the stored instance on
 * later calls, so repeated calls share one panel.
 */
package com.garrora.online_new_phone.newclassroom.interact.newexam;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitAllSureViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitAutoViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitFailViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitLoadingViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitSuccessViewPhoneImpl;
import com.garrora.xol.newclass.interact.newexam.view.AbstractExamView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitAllSureView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitAutoView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitFailView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitLoadingView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitSuccessView;
import com.garrora.xol.newclass.interact.newquestion.view.OverlayView;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;

public class NewExamViewPhoneImpl extends AbstractExamView {

    public NewExamViewPhoneImpl(Context context) {
        super(context);
    }

    public NewExamViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewExamViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected AbstractCommitSuccessView setCommitSuccessView() {
        // Created only while the field is null; after that every call returns this same success
        // panel.
        if (commitSuccessView == null) {
            commitSuccessView = new QuestionCommitSuccessViewPhoneImpl(mContext);
        }
        return commitSuccessView;
    }

    @Override
    protected AbstractCommitFailView setCommitFailView() {
        // Same build-once rule for the fail panel, so the success and fail panels are separate
        // instances that each persist once made.
        if (commitFailView == null) {
            commitFailView = new QuestionCommitFailViewPhoneImpl(mContext);
        }
        return commitFailView;
    }

    @Override
    protected int setLayout() {
        // Layout resource whose ids initView reads; the notice and exam text ids must be present
        // in it.
        return R.layout.online_xolsc_phone_view_question_new_exam;
    }

    @Override
    protected void initView() {
        // Lookups run against mRootView, which must already hold the inflated layout; a missing id
        // gives null, and the cast lines throw ClassCastException if the layout declares another
        // widget type.
        frameView = mRootView.findViewById(R.id.frameView);
        labelView = mRootView.findViewById(R.id.labelView);
        viewPager = (CustomViewPager) mRootView.findViewById(R.id.viewPager);
        overlayView = (OverlayView) mRootView.findViewById(R.id.overlayView);
        // The notice container is read as a ViewGroup, so any layout group type fits there.
        noticeView = (ViewGroup) mRootView.findViewById(R.id.notice);
        start_exam = (TextView) mRootView.findViewById(R.id.start_exam);
        exam_note = (TextView) mRootView.findViewById(R.id.exam_note);
        exam_detail = (TextView) mRootView.findViewById(R.id.exam_detail);
        camera_note = (TextView) mRootView.findViewById(R.id.camera_note);
        camera_detail = (TextView) mRootView.findViewById(R.id.camera_detail);
        sincerity_note = (TextView) mRootView.findViewById(R.id.sincerity_note);
        sincerity_detail = (TextView) mRootView.findViewById(R.id.sincerity_detail);
    }

    @Override
    protected AbstractCommitAllSureView setCommitAllSureView() {
        // The confirm-all, loading and auto-commit panels below follow the same create-once
        // pattern and use the same phone classes as the challenge view.
        if (commitAllSureView == null) {
            commitAllSureView = new QuestionCommitAllSureViewPhoneImpl(mContext);
        }
        return commitAllSureView;
    }

    @Override
    protected AbstractCommitLoadingView setCommitLoadingView() {
        if (loadingView == null) {
            loadingView = new QuestionCommitLoadingViewPhoneImpl(mContext);
        }
        return loadingView;
    }

    @Override
    protected AbstractCommitAutoView setCommitAutoView() {
        if (commitAutoView == null) {
            commitAutoView = new QuestionCommitAutoViewPhoneImpl(mContext);
        }
        return commitAutoView;
    }
}
