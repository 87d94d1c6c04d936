/*
 * Phone-specific binding for the multi-page challenge view: it supplies the layout resource,
 * assigns the superclass's view fields from that layout, and provides phone implementations of the
 * confirm-all, loading, analysis, submit-done and auto-commit panels. Each panel hook creates its
 * panel on the first call and hands back the same stored instance afterwards, while the
 * handwriting-submitted hook supplies none.
 */
package com.garrora.online_new_phone.newclassroom.interact.newchallenge.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionAnalysisViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitAllSureViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitAutoViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitLoadingViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.SubmitDoneViewPhoneImpl;
import com.elbevio.jazhanghui.activity.utils.imgscanner.ZoomImageView;
import com.garrora.xol.newclass.interact.handwriting.view.subview.AbstractHandwritingSubmittedView;
import com.garrora.xol.newclass.interact.newchallenge.view.subview.AbstractManyPaperChallengeView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractAnalysisView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitAllSureView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitAutoView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitLoadingView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractSubmitDoneView;
import com.garrora.xol.newclass.interact.newquestion.view.OverlayView;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;

public class ManyPaperChallengeViewPhoneImpl extends AbstractManyPaperChallengeView {
    public ManyPaperChallengeViewPhoneImpl(Context context) {
        super(context);
    }

    public ManyPaperChallengeViewPhoneImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ManyPaperChallengeViewPhoneImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setLayout() {
        // Layout resource for the phone screen; every id read in initView is expected to be in it.
        return R.layout.online_xolsc_phone_view_question_new_challenge_many;
    }

    @Override
    protected void initView() {
        // All lookups go through mRootView, so it must already hold the inflated layout when
        // initView runs; an id it lacks yields null and leaves that field null.
        frameView = mRootView.findViewById(R.id.frameView);
        labelView = mRootView.findViewById(R.id.labelView);
        // The explicit casts throw ClassCastException if the layout declares a different widget
        // type under these ids.
        viewPager = (CustomViewPager) mRootView.findViewById(R.id.viewPager);
        overlayView = (OverlayView) mRootView.findViewById(R.id.overlayView);
        topBarView = mRootView.findViewById(R.id.topBarView);
        takePhotoView = mRootView.findViewById(R.id.takePhotoView);
        // The field is filled from the clipZoomImageView id, not from an id named after the field.
        zoomImageView = (ZoomImageView) mRootView.findViewById(R.id.clipZoomImageView);
        closeIv = (ImageView) mRootView.findViewById(R.id.closeIv);
    }

    @Override
    protected AbstractCommitAllSureView setCommitAllSureView() {
        // The panel is built with mContext only while the field is null, so repeated calls share
        // one instance and keep its state.
        if (commitAllSureView == null) {
            commitAllSureView = new QuestionCommitAllSureViewPhoneImpl(mContext);
        }
        return commitAllSureView;
    }

    @Override
    protected AbstractHandwritingSubmittedView setHandwritingSubmittedView() {
        // Returns null, so this phone view provides no handwriting-submitted panel.
        return null;
    }

    @Override
    protected AbstractCommitLoadingView setCommitLoadingView() {
        // Same build-once pattern as the confirm-all panel, here for the loading panel.
        if (loadingView == null) {
            loadingView = new QuestionCommitLoadingViewPhoneImpl(mContext);
        }
        return loadingView;
    }

    @Override
    protected AbstractAnalysisView setAnalysisView() {
        if (analysisView == null) {
            analysisView = new QuestionAnalysisViewPhoneImpl(mContext);
        }
        return analysisView;
    }

    @Override
    protected AbstractSubmitDoneView setSubmitDoneView() {
        if (submitDoneView == null) {
            submitDoneView = new SubmitDoneViewPhoneImpl(mContext);
        }
        return submitDoneView;
    }

    @Override
    protected AbstractCommitAutoView setCommitAutoView() {
        if (commitAutoView == null) {
            commitAutoView = new QuestionCommitAutoViewPhoneImpl(mContext);
        }
        return commitAutoView;
    }
}
