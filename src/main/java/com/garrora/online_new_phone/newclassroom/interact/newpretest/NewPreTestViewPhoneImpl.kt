/*
 * Phone variant of the pretest question view: it supplies phone subviews for analysis, commit
 * confirmation, loading and auto-commit, gives a phone layout, and binds child views in initView.
 * The confirmation, loading and auto-commit views are created lazily and cached in base fields,
 * while the analysis view is built anew on each call. No handwriting-submitted or submit-done view
 * is provided.
 */
package com.garrora.online_new_phone.newclassroom.interact.newpretest

import android.content.Context
import com.garrora.online_new_phone.R
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionAnalysisViewPhoneImpl
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitAllSureViewPhoneImpl
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitAutoViewPhoneImpl
import com.garrora.online_new_phone.newclassroom.interact.newquestion.QuestionCommitLoadingViewPhoneImpl
import com.garrora.xol.newclass.interact.handwriting.view.subview.AbstractHandwritingSubmittedView
import com.garrora.xol.newclass.interact.newpretest.view.AbstractPreTestView
import com.garrora.xol.newclass.interact.newquestion.view.AbstractAnalysisView
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitAllSureView
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitAutoView
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitLoadingView
import com.garrora.xol.newclass.interact.newquestion.view.AbstractSubmitDoneView

class NewPreTestViewPhoneImpl(context: Context) :
    AbstractPreTestView(context) {
    override fun setAnalysisView(): AbstractAnalysisView {
        // Unlike the other subview getters, this one keeps no reference, so each call returns a
        // new instance.
        return QuestionAnalysisViewPhoneImpl(getContext())
    }

    override fun setCommitAllSureView(): AbstractCommitAllSureView {
        // Creating the view only when the field is null means repeated calls reuse one instance;
        // loadingView and commitAutoView below follow the same pattern.
        if (this.commitAllSureView == null) {
            this.commitAllSureView = QuestionCommitAllSureViewPhoneImpl(context)
        }
        return this.commitAllSureView
    }

    override fun setCommitLoadingView(): AbstractCommitLoadingView {
        if (this.loadingView == null) {
            this.loadingView = QuestionCommitLoadingViewPhoneImpl(context)
        }
        return this.loadingView
    }

    override fun setCommitAutoView(): AbstractCommitAutoView {
        if (this.commitAutoView == null) {
            this.commitAutoView = QuestionCommitAutoViewPhoneImpl(context)
        }
        return this.commitAutoView
    }

    override fun setHandwritingSubmittedView(): AbstractHandwritingSubmittedView? {
        // Returns null, so there is no handwriting-submitted view on phone; setSubmitDoneView does
        // the same.
        return null
    }

    override fun setLayout(): Int {
        return R.layout.online_xolsc_phone_view_question_new_challenge_many
    }

    override fun setSubmitDoneView(): AbstractSubmitDoneView? {
        return null
    }

    override fun initView() {
        // Ids are looked up under mRootView, not this view, so they must exist in that root's
        // layout; a missing id leaves its field null.
        frameView = mRootView.findViewById(R.id.frameView)
        labelView = mRootView.findViewById(R.id.labelView)
        viewPager = mRootView.findViewById(R.id.viewPager)
        overlayView = mRootView.findViewById(R.id.overlayView)
        topBarView = mRootView.findViewById(R.id.topBarView)
    }
}
