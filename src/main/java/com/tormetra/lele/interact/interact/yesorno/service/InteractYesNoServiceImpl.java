/*
 * Plugs the yes/no interaction into the interaction framework. installView maps the
 * QUESTION_YES_NO event type to YesNoFragment and registers the outer listener for incentive
 * requests under the same type string. initConsumer creates a signal consumer bound to the host
 * activity and registers it. release clears base state, then unregisters that consumer.
 */
package com.tormetra.lele.interact.interact.yesorno.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.yesorno.view.YesNoFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.InteractYesNoService;

public class InteractYesNoServiceImpl extends AbsInteractService implements InteractYesNoService {

    private InteractYesNoSignalConsumer interactYesNoSignalConsumer;

    public InteractYesNoServiceImpl(ViewGroup root) {
        super(root);
    }

    @Override
    public void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.QUESTION_YES_NO, YesNoFragment.class);
        InteractFragmentManager.getInstance().registerInteractRequestIncentiveEvent(getOuterListener(), InteractEventType.QUESTION_YES_NO.getType());
    }

    @Override
    public void initConsumer() {
        interactYesNoSignalConsumer = new InteractYesNoSignalConsumer(getActivity());
        interactYesNoSignalConsumer.register();
    }

    @Override
    public void release() {
        super.release();
        // Guards against release before initConsumer; nulling the field makes a second release a
        // no-op.
        if (null != interactYesNoSignalConsumer) {
            interactYesNoSignalConsumer.unregister();
            interactYesNoSignalConsumer = null;
        }
    }

    @Override
    public String configInteractType() {
        return InteractEventType.QUESTION_YES_NO.getType();
    }

}
