/*
 * Connects the title praise interaction to the interaction framework. installView registers
 * TitleRankingFragment as the fragment for the TITLE_PRAISE event and registers the outer listener
 * for incentive requests of that type. initConsumer creates a signal consumer bound to the
 * activity and registers it. release runs the base release and then unregisters that consumer.
 */
package com.tormetra.lele.interact.interact.titleranking.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.titleranking.view.TitleRankingFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.TitleRankingService;

public class InteractTitleRankingServiceImpl extends AbsInteractService implements TitleRankingService {
    public static final String TAG = "TitleRankingServiceImpl";
    private TitleRankingSingnalConsumer titleRankingSingnalConsumer;

    public InteractTitleRankingServiceImpl(ViewGroup parentLayout) {
        super(parentLayout);
    }

    @Override
    protected void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.TITLE_PRAISE, TitleRankingFragment.class);
        InteractFragmentManager.getInstance().registerInteractRequestIncentiveEvent(getOuterListener(), InteractEventType.TITLE_PRAISE.getType());
    }

    @Override
    protected void initConsumer() {
        this.titleRankingSingnalConsumer = new TitleRankingSingnalConsumer(getActivity());
        this.titleRankingSingnalConsumer.register();
    }

    @Override
    public String configInteractType() {
        return InteractEventType.TITLE_PRAISE.getType();
    }

    @Override
    public void release() {
        super.release();
        // The null check lets release run before initConsumer, or a second time, without touching
        // a consumer, and clearing the field makes a second call skip unregister.
        if (this.titleRankingSingnalConsumer != null) {
            this.titleRankingSingnalConsumer.unregister();
            this.titleRankingSingnalConsumer = null;
        }
    }
}
