/*
 * Sets up the normal game interaction. `installView` maps the NORMAL_GAME event to
 * `NormalGameFragment`, and `initConsumer` creates and registers a signal consumer bound to the
 * host activity. `release` runs the base release and then unregisters and drops that consumer.
 */
package com.tormetra.lele.interact.interact.game.service;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.game.view.NormalGameFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.InteractNormalGameService;

public class InteractNormalGameServiceImpl extends AbsInteractService implements InteractNormalGameService {
    private InteractNormalGameSignalConsumer interactNormalGameSignalConsumer;
    public InteractNormalGameServiceImpl(ViewGroup viewContainer) {
        super(viewContainer);
    }

    @Override
    protected void installView() {
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.NORMAL_GAME, NormalGameFragment.class);
    }

    @Override
    protected void initConsumer() {
        interactNormalGameSignalConsumer = new InteractNormalGameSignalConsumer(getActivity());
        interactNormalGameSignalConsumer.register();
    }

    @Override
    public void release() {
        super.release();
        // The null check keeps a second `release`, or one that runs before `initConsumer`, from
        // touching a consumer that does not exist.
        if (interactNormalGameSignalConsumer != null) {
            interactNormalGameSignalConsumer.unregister();
            interactNormalGameSignalConsumer = null;
        }
    }

    @Override
    public String configInteractType() {
        // Reports the same event type that `installView` registers and that the consumer listens
        // for.
        return InteractEventType.NORMAL_GAME.getType();
    }
}
