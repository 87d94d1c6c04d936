/*
 * Wires the CALCULATE_RANK_GAME interaction into the shared interact framework. installView maps
 * that event type to CalculationSkillsFragment in the InteractFragmentManager singleton and
 * registers the outer listener for its incentive requests. initConsumer creates and registers a
 * signal consumer bound to the activity, and release unregisters it after the base class has
 * released.
 */
package com.tormetra.lele.interact.interact.calculate.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.calculate.compoment.CalculationSkillsFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.InteractCalculateService;

public class InteractCalculateServiceImpl extends AbsInteractService implements InteractCalculateService {


    private InteractCalculateSignalConsumer consumer;

    public InteractCalculateServiceImpl(ViewGroup layout) {
        super(layout);
    }

    @Override
    protected void installView() {
        InteractFragmentManager.getInstance()
                .registerInteractEvent(InteractEventType.CALCULATE_RANK_GAME, CalculationSkillsFragment.class);

        InteractFragmentManager.getInstance()
                .registerInteractRequestIncentiveEvent(
                        getOuterListener(),
                        InteractEventType.CALCULATE_RANK_GAME.getType()
                );
    }

    @Override
    protected void initOuterData() {
        super.initOuterData();
    }

    @Override
    protected void initConsumer() {
        consumer = new InteractCalculateSignalConsumer(getActivity());
        consumer.register();
    }

    @Override
    public String configInteractType() {
        return InteractEventType.CALCULATE_RANK_GAME.getType();
    }

    @Override
    public void release() {
        super.release();
        // The null check keeps release harmless if it runs before initConsumer or a second time,
        // because the field is cleared right after unregistering.
        if (consumer != null) {
            consumer.unregister();
            consumer = null;
        }
    }


}
