/*
 * Wires the red-bag interaction into the interact framework. installView maps the RED_BAG event to
 * RedBagFragment and hooks the outer listener to its incentive requests. initConsumer starts a
 * signal consumer bound to the activity, and release tears that consumer down again.
 * configInteractType reports the same RED_BAG type used for both registrations.
 */
package com.tormetra.lele.interact.interact.redbag.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.redbag.view.RedBagFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.InteractRedBagService;

public class InteractRedBagServiceImpl extends AbsInteractService implements InteractRedBagService {
    private InteractRedBagSignalConsumer interactYesNoSignalConsumer;

    public InteractRedBagServiceImpl(ViewGroup containerView) {
        super(containerView);
    }

    @Override
    public void installView() {
        //注册红包事件拉起

        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.RED_BAG, RedBagFragment.class);
        //增加通用入口
        InteractFragmentManager.getInstance().registerInteractRequestIncentiveEvent(this.getOuterListener(), InteractEventType.RED_BAG.getType());

    }

    @Override
    public void initConsumer() {
        interactYesNoSignalConsumer = new InteractRedBagSignalConsumer(this.getActivity());
        interactYesNoSignalConsumer.register();
    }

    @Override
    public void release() {
        super.release();
        // The field is nulled after unregistering, so a second release, or one before
        // initConsumer, skips the unregister.
        if(null != interactYesNoSignalConsumer){
            interactYesNoSignalConsumer.unregister();
            interactYesNoSignalConsumer = null;
        }

    }

    @Override
    public String configInteractType() {
        return InteractEventType.RED_BAG.getType();
    }
}
