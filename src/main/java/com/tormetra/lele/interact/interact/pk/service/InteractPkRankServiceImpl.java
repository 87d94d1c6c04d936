/*
 * Plugs the PK game interaction into the interact framework. installView maps the PK_GAME event to
 * PkGameFragment and registers the outer listener for the PK_GAME entry event. initConsumer
 * creates and registers a signal consumer bound to the activity, and release unregisters it.
 */
package com.tormetra.lele.interact.interact.pk.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.pk.view.PkGameFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.PkRankInteractService;

public class InteractPkRankServiceImpl extends AbsInteractService implements PkRankInteractService {

    private InteractPkRankSignalConsumer pkRankSignalConsumer;

    public InteractPkRankServiceImpl(ViewGroup failroot) {
        super(failroot);
    }

    @Override
    public void installView() {
        //注册互动事件内容
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.PK_GAME, PkGameFragment.class);
        //注册互动进入事件
        InteractFragmentManager.getInstance().registerInteractRequestIncentiveEvent(getOuterListener(), InteractEventType.PK_GAME.getType());
    }

    @Override
    public void initConsumer() {
        // Each call replaces the field with a new registered consumer.
        pkRankSignalConsumer = new InteractPkRankSignalConsumer(getActivity());
        pkRankSignalConsumer.register();
    }

    @Override
    public void release() {
        // The base release runs before the consumer is unregistered.
        super.release();
        if (pkRankSignalConsumer != null) {
            pkRankSignalConsumer.unregister();
            // Clearing the field makes a second release skip unregister.
            pkRankSignalConsumer = null;
        }
    }

    @Override
    public String configInteractType() {
        return InteractEventType.PK_GAME.getType();
    }

}
