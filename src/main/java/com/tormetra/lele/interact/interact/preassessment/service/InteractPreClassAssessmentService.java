/*
 * Plugs the pre-class assessment interaction into the shared interaction framework. installView
 * maps the PRE_CLASS_ASSESSMENT event to PreClassAssessmentFragment and registers the outer
 * listener for that event's incentive requests. initConsumer creates and registers the signal
 * consumer, and release unregisters it after the base release has run.
 */
package com.tormetra.lele.interact.interact.preassessment.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.preassessment.compoment.PreClassAssessmentFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.IPreClassAssessmentService;

/**
 * 课前测具体业务类
 */
public class InteractPreClassAssessmentService extends AbsInteractService implements IPreClassAssessmentService {

    /**
     * Kept so release can unregister it; it is null before initConsumer runs and after release.
     */
    private InteractPreClassAssessSignalConsumer consumer;

    public InteractPreClassAssessmentService(ViewGroup clInteractViewContainer) {
        super(clInteractViewContainer);
    }

    @Override
    protected void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.PRE_CLASS_ASSESSMENT,
                PreClassAssessmentFragment.class);
        InteractFragmentManager.getInstance().registerInteractRequestIncentiveEvent(getOuterListener(), InteractEventType.PRE_CLASS_ASSESSMENT.getType());
    }

    @Override
    protected void initConsumer() {
        consumer = new InteractPreClassAssessSignalConsumer(getActivity());
        consumer.register();
    }

    @Override
    public String configInteractType() {
        return InteractEventType.PRE_CLASS_ASSESSMENT.getType();
    }

    @Override
    public void release() {
        super.release();
        // The null check makes a second release, or a release without initConsumer, skip the
        // unregister step.
        if (consumer != null) {
            consumer.unregister();
            consumer = null;
        }
    }

}
