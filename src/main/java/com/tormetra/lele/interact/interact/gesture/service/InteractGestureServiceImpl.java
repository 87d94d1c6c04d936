/*
 * Wires the gesture-identification interaction into the shared interaction framework. installView
 * registers GestureIdentificationFragment under the GESTURE_IDENTIFICATION event type with the
 * fragment manager singleton. initConsumer creates a signal consumer bound to the host activity
 * and registers it, and configInteractType reports that same event type. release runs the base
 * release and then unregisters the consumer.
 */
package com.tormetra.lele.interact.interact.gesture.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.gesture.view.GestureIdentificationFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.IGestureIneractService;

public class InteractGestureServiceImpl extends AbsInteractService implements IGestureIneractService {
    private static final String TAG = "InteractGestureServiceImpl";

    private ViewGroup mContainer;
    private InteractGestureSignalConsumer mConsumer;

    public InteractGestureServiceImpl(ViewGroup container) {
        super(container);
        this.mContainer = container;
    }

    @Override
    protected void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.GESTURE_IDENTIFICATION, GestureIdentificationFragment.class);
    }

    @Override
    protected void initConsumer() {
        // The consumer is tied to the host activity, and the register call here is paired with the
        // unregister call in release.
        mConsumer = new InteractGestureSignalConsumer(getActivity());
        mConsumer.register();
    }

    @Override
    public String configInteractType() {
        return InteractEventType.GESTURE_IDENTIFICATION.getType();
    }

    @Override
    public void release() {
        super.release();
        // The null check makes a repeated release, or a release before initConsumer has run, skip
        // unregistering.
        if (mConsumer != null){
            mConsumer.unregister();
            mConsumer = null;
        }
    }
}
