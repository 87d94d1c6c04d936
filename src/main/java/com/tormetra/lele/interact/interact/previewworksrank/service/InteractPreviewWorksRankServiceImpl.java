/*
 * Service that plugs the works ranking preview into the interactive framework. It registers
 * PreviewWorksRankFragment under the PREVIEW_WORKS_RANK event type and reports that type as its
 * own. It also owns a signal consumer for the same type, which is created and registered in
 * initConsumer and unregistered and dropped in release.
 */
package com.tormetra.lele.interact.interact.previewworksrank.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.previewworksrank.compoment.PreviewWorksRankFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.IPreviewWorksRankService;

public class InteractPreviewWorksRankServiceImpl extends AbsInteractService implements IPreviewWorksRankService {

    private InteractPreviewWorksSignalConsumer signalConsumer;

    public InteractPreviewWorksRankServiceImpl(ViewGroup interactParent) {
        super(interactParent);
    }

    @Override
    protected void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.PREVIEW_WORKS_RANK, PreviewWorksRankFragment.class);
    }

    @Override
    protected void initConsumer() {
        signalConsumer = new InteractPreviewWorksSignalConsumer(getActivity());
        signalConsumer.register();
    }

    @Override
    public String configInteractType() {
        return InteractEventType.PREVIEW_WORKS_RANK.getType();
    }

    @Override
    public void release() {
        super.release();
        // Null when initConsumer never ran or release already ran, so repeated release calls skip
        // the unregister.
        if(signalConsumer != null) {
            signalConsumer.unregister();
            signalConsumer = null;
        }
    }
}
