/*
 * Hosts a TutorBubbleView inside a fragment and exposes it through ITutorBubbleControl. The view
 * is taken from the inflated binding once the fragment's view is created. Show, hide and root-view
 * requests are then forwarded to it unchanged. Dismissal events from the view are passed on to a
 * TutorBubbleManager listener held in a field.
 */
package com.garrora.xol.online.incentive.newclass.tutorbubble.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrora.xol.newclass.online.ui.fragment.BaseFragment;
import com.garrora.xol.online.incentive.databinding.OnlineXolscBusinessFragmentTutorBubbleBinding;
import com.garrora.xol.online.incentive.newclass.tutorbubble.model.TutorBubbleShowBean;
import com.garrora.xol.online.incentive.newclass.tutorbubble.viewmodel.ITutorBubbleControl;
import com.garrora.xol.online.incentive.newclass.tutorbubble.viewmodel.TutorBubbleEncourageVm;
import com.garrora.xol.online.incentive.newclass.tutorbubble.viewmodel.TutorBubbleManager;

public class TutorBubbleEncourageFragment extends BaseFragment<OnlineXolscBusinessFragmentTutorBubbleBinding, TutorBubbleEncourageVm> implements ITutorBubbleControl {

    private TutorBubbleView mTutorBubbleView;
    private TutorBubbleManager.OnTutorBubbleListener mListener;

    @Override
    protected OnlineXolscBusinessFragmentTutorBubbleBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // The inflated root is not attached to container here, because the false flag leaves
        // attaching to the caller.
        return OnlineXolscBusinessFragmentTutorBubbleBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mTutorBubbleView is only set here, so every control method below relies on this having
        // run first.
        initView();
    }

    @Override
    protected void initData() {

    }

    private void initView() {
        mTutorBubbleView = binding.tutorBubbleParent;
    }

    @Override
    public void showTutorBubble(TutorBubbleShowBean tutorBubbleShowBean, TutorBubbleManager.Gender gender) {
        mTutorBubbleView.show(tutorBubbleShowBean, gender);
    }

    @Override
    public void hideTutorBubble(String mode) {
        mTutorBubbleView.hide(mode);
    }

    @Override
    public void setOnTutorBubbleDismissListener(TutorBubbleManager.OnTutorBubbleListener tutorBubbleListener) {
        mListener = tutorBubbleListener;
        // The callback reads mListener when a dismissal happens, not when it is registered. If the
        // listener is null, dismissals are ignored.
        mTutorBubbleView.setOnDissmissListener(type -> {
            if (mListener != null) {
                mListener.close(type);
            }
        });
    }

    @Override
    public View getTutorBubbleRootView() {
        return mTutorBubbleView.getRootView();
    }
}
