/*
 * Reuses the screen-share fragment for the rest-class interaction and adds writes to the shared
 * system flags at its start and end.
 */
package com.tormetra.lele.interact.interact.resetclass.view;

import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.servicevm.SystemInteractServiceVM;
import com.tormetra.lele.interact.interact.screenshare.view.ScreenShareFragment;

/**
 * 互动下课
 */
public class RestClassFragment extends ScreenShareFragment {

    @Override
    protected void finish(InteractModel interactModel) {
        super.finish(interactModel);
        // Runs after the parent's cleanup. Both flags are set true, which the rest-class service's
        // observers turn into the class bell and the attention reminder being switched on.
        getOuterVm(SystemInteractServiceVM.class).setShowRestClassBell(true);
        getOuterVm(SystemInteractServiceVM.class).setRestClassEvent(true);
    }

    @Override
    protected void start(InteractModel interactModel) {
        super.start(interactModel);
        // Clearing the event flag switches the seat attention reminder off while the interaction
        // runs.
        getOuterVm(SystemInteractServiceVM.class).setRestClassEvent(false);
    }

    @Override
    protected void initView() {
        super.initView();
        // Hands the binding's countdown animation to the countdown base field, after the parent
        // has built the share manager.
        countDownLottieView = binding.countDownLottieView;
    }
}
