/*
 * Wires the works-wall interaction into the generic interact service. installView maps WORKS_WALL
 * events to WorksWallFragment. initConsumer creates and registers a signal consumer bound to the
 * activity, and release unregisters it.
 */
package com.tormetra.lele.interact.interact.workswall.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.workswall.view.WorksWallFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.InteractWorksWallService;

public class InteractWorksWallServiceImpl extends AbsInteractService implements InteractWorksWallService {

    private InteractWorksWallSignalConsumer interactWorksWallSignalConsumer;

    public InteractWorksWallServiceImpl(ViewGroup backgroundContainerView) {
        super(backgroundContainerView);
    }

    @Override
    protected void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.WORKS_WALL, WorksWallFragment.class);
    }

    @Override
    protected void initConsumer() {
        interactWorksWallSignalConsumer = new InteractWorksWallSignalConsumer(getActivity());
        interactWorksWallSignalConsumer.register();
    }


    @Override
    public void release() {
        super.release();
        // The null check lets release run before initConsumer or twice without failing; clearing
        // the field drops the consumer's activity reference.
        if (interactWorksWallSignalConsumer != null) {
            interactWorksWallSignalConsumer.unregister();
            interactWorksWallSignalConsumer = null;
        }
    }

    @Override
    public String configInteractType() {
        // Returns the same type string that the fragment registration and the signal consumer use.
        return InteractEventType.WORKS_WALL.getType();
    }
}
