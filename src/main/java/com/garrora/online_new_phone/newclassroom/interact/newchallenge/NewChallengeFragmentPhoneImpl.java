/*
 * Builds the phone variant of a new-challenge fragment whose logic sits in
 * AbstractNewChallengeFragment. initView creates a ManyPaperChallengeViewPhoneImpl, gives it the
 * fragment's viewModel and wires listeners. It then adds the view to the binding's root so it
 * fills it, and leaves the root hidden.
 */
package com.garrora.online_new_phone.newclassroom.interact.newchallenge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentNewChallengeBinding;
import com.garrora.online_new_phone.newclassroom.interact.newchallenge.subview.ManyPaperChallengeViewPhoneImpl;
import com.garrora.xol.newclass.interact.newchallenge.view.AbstractNewChallengeFragment;
import com.garrora.xol.newclass.interact.newchallenge.vm.QuestionNewChallengeVM;

public class NewChallengeFragmentPhoneImpl extends AbstractNewChallengeFragment<OnlineXolscPhoneFragmentNewChallengeBinding> {

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_fragment_new_challenge;
    }

    @Override
    protected OnlineXolscPhoneFragmentNewChallengeBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated with no parent, so the root is not attached to any container here.
        return OnlineXolscPhoneFragmentNewChallengeBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        mRootView = binding.rootView;
        challengeView = new ManyPaperChallengeViewPhoneImpl(getContext());
        // challengeView exists and has its view model before initListener runs.
        challengeView.setViewModel(viewModel);
        initListener();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The root starts GONE; the challenge view is added now, but nothing in this class makes
        // the root visible.
        mRootView.setVisibility(View.GONE);
        mRootView.addView(challengeView, layoutParams);
    }
}
