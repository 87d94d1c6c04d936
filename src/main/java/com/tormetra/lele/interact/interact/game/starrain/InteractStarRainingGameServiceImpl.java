/*
 * Sets up the star rain game interaction in the same way as the normal game service, but under the
 * STAR_RAINING_GAME event type. `initConsumer` creates and registers a signal consumer for that
 * type, and `release` unregisters it after the base release.
 */
package com.tormetra.lele.interact.interact.game.starrain;

import android.view.ViewGroup;

import com.tormetra.lele.interact.base.manager.InteractFragmentManager;
import com.tormetra.lele.interact.base.service.AbsInteractService;
import com.tormetra.lele.interact.interact.game.view.NormalGameFragment;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.services.api.interact.InteractStarRainGameService;

public class InteractStarRainingGameServiceImpl extends AbsInteractService implements InteractStarRainGameService {
    private InteractStarRainGameSignalConsumer interactStarRainGameSignalConsumer;

    public InteractStarRainingGameServiceImpl(ViewGroup viewContainer) {
        super(viewContainer);
    }

    @Override
    protected void installView() {
        // The star rain event uses the same `NormalGameFragment` as the normal game; only the
        // event type differs.
        InteractFragmentManager.getInstance().registerInteractEvent(InteractEventType.STAR_RAINING_GAME, NormalGameFragment.class);
    }

    @Override
    protected void initConsumer() {
        interactStarRainGameSignalConsumer = new InteractStarRainGameSignalConsumer(getActivity());
        interactStarRainGameSignalConsumer.register();
    }

    @Override
    public void release() {
        super.release();
        // The null check keeps a second `release`, or one that runs before `initConsumer`, from
        // unregistering a consumer that does not exist.
        if (interactStarRainGameSignalConsumer != null) {
            interactStarRainGameSignalConsumer.unregister();
            interactStarRainGameSignalConsumer = null;
        }
    }

    @Override
    public String configInteractType() {
        return InteractEventType.STAR_RAINING_GAME.getType();
    }

}
