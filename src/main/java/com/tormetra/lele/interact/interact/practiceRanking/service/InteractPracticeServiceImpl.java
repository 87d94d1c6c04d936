/*
 * Wires the practice praise board into the interact framework. The PRACTICE_PRAISE_BOARD event
 * type is mapped to PracticeFragment, and an incentive request is registered for the same type. A
 * signal consumer for that type is created and registered on setup, then unregistered on release.
 */
package com.tormetra.lele.interact.interact.practiceRanking.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.practiceRanking.view.PracticeFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.InteractPracticeService;

public class InteractPracticeServiceImpl extends AbsInteractService implements InteractPracticeService {
    private InteractPracticeSignalConsumer interactPracticeSignalConsumer;


    public InteractPracticeServiceImpl(ViewGroup viewContainer) {
        super(viewContainer);
    }

    @Override
    protected void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.PRACTICE_PRAISE_BOARD, PracticeFragment.class);
        //注册一个InteractRequestIncentiveEvent
        InteractFragmentManager.getInstance().registerInteractRequestIncentiveEvent(getOuterListener(), InteractEventType.PRACTICE_PRAISE_BOARD.getType());
    }

    @Override
    protected void initConsumer() {
        // The consumer is bound to the hosting activity; keeping it in the field is what lets
        // release() unregister it later.
        interactPracticeSignalConsumer = new InteractPracticeSignalConsumer(getActivity());
        interactPracticeSignalConsumer.register();
    }

    @Override
    public void release() {
        super.release();
        if (interactPracticeSignalConsumer != null) {
            interactPracticeSignalConsumer.unregister();
            // Clearing the field makes a repeated release() skip the unregister step.
            interactPracticeSignalConsumer = null;
        }
    }

    @Override
    public String configInteractType() {
        return InteractEventType.PRACTICE_PRAISE_BOARD.getType();
    }


}
