/*
 * Wires the praise board into the interaction framework. installView maps the praise-board event
 * type to PraiseBoardFragment and registers the outer listener for incentive requests.
 * initConsumer creates and registers the signal consumer, and release unregisters it. The same
 * event type string is used for the fragment, the consumer and configInteractType.
 */
package com.tormetra.lele.interact.interact.praiseboard.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.praiseboard.view.PraiseBoardFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.IPraiseBoardInteractService;

public class InteractPraiseBoardServiceImpl extends AbsInteractService implements IPraiseBoardInteractService {

    private InteractPraiseBoardSignalConsumer praiseBoardSignalConsumer;

    public InteractPraiseBoardServiceImpl(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    public void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.PRAISE_BOARD, PraiseBoardFragment.class);
        InteractFragmentManager.getInstance().registerInteractRequestIncentiveEvent(getOuterListener(), InteractEventType.PRAISE_BOARD.getType());


    }

    @Override
    public void initConsumer() {
        // Each call makes a new consumer; release clears the field so a later initConsumer starts
        // fresh.
        praiseBoardSignalConsumer = new InteractPraiseBoardSignalConsumer(getActivity());
        praiseBoardSignalConsumer.register();
    }

    @Override
    public void release() {
        super.release();
        // The null check keeps release harmless if initConsumer never ran or release is called
        // twice.
        if(praiseBoardSignalConsumer != null){
            praiseBoardSignalConsumer.unregister();
            praiseBoardSignalConsumer = null;
        }
    }

    @Override
    public String configInteractType() {
        return InteractEventType.PRAISE_BOARD.getType();
    }
}
