/*
 * Phone fragment for the new test. It uses a view binding whose rootView becomes the container,
 * and builds a NewTestViewPhoneImpl in code to fill it. The view is added hidden, so something
 * else has to make the root visible. The stop and finish hooks defer to the base class and then
 * only log.
 */
package com.garrora.online_new_phone.newclassroom.interact.newtest;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentNewChallengeBinding;
import com.garrora.xol.newclass.interact.newtest.view.AbstractNewTestFragment;

/**
 * Describe: 新试卷
 */
public class NewTestFragmentPhoneImpl extends AbstractNewTestFragment<OnlineXolscPhoneFragmentNewChallengeBinding> {
    /**
     * Tag used only for the debug logs in the two interaction hooks.
     */
    private String TAG = "NewTestFragmentPhoneImpl";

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
        // The test view is built in code, not inflated, and gets the fragment's viewModel before
        // initListener runs and before it is attached.
        mTestView = new NewTestViewPhoneImpl(getContext());
        mTestView.setViewModel(viewModel);
        initListener();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // The view fills the root on both axes; the root then starts hidden.
        mRootView.addView(mTestView, params);
        mRootView.setVisibility(View.GONE);
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_fragment_new_challenge;
    }

    @Override
    protected OnlineXolscPhoneFragmentNewChallengeBinding getViewBinding(
            LayoutInflater inflater, ViewGroup container) {
        // The container is ignored, so the binding is inflated without a parent.
        return OnlineXolscPhoneFragmentNewChallengeBinding.inflate(inflater);
    }
}
