/*
 * Fragment that hosts the phone exam view: it inflates its binding, creates a
 * NewExamViewPhoneImpl, attaches the fragment's view model to it, adds it full size to the
 * binding's root and starts with that root hidden. The stop and finish hooks run the superclass
 * logic first and then log.
 */
package com.garrora.online_new_phone.newclassroom.interact.newexam;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentNewChallengeBinding;
import com.garrora.xol.newclass.interact.newexam.view.AbstractNewExamFragment;
import com.garrora.xol.newclass.interact.newexam.vm.QuestionNewExamVM;

public class NewExamFragmentPhoneImpl extends AbstractNewExamFragment<OnlineXolscPhoneFragmentNewChallengeBinding> {
    private String TAG = "NewExamFragmentPhoneImpl";

    @Override
    protected void interactStop() {
        super.interactStop();
        Log.d(TAG, "interactStop");
    }

    @Override
    protected void interactFinish() {
        super.interactFinish();
        Log.d(TAG, "interactFinish");
    }

    @Override
    protected void initView() {
        mRootView = binding.rootView;
        mExamView = new NewExamViewPhoneImpl(getContext());
        mExamView.setViewModel(viewModel);
        initListener();
        // -1 is MATCH_PARENT, so the exam view fills the root in both directions.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
        mRootView.addView(mExamView, lp);
        mRootView.setVisibility(View.GONE);
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_fragment_new_challenge;
    }

    @Override
    protected OnlineXolscPhoneFragmentNewChallengeBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // viewGroup is unused; the binding is inflated with no parent.
        return OnlineXolscPhoneFragmentNewChallengeBinding.inflate(inflater);
    }
}
