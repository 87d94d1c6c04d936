/*
 * Declares that this consumer handles a single signal type, the STAR_RAINING_GAME event.
 * `InteractStarRainingGameServiceImpl` creates and registers it.
 */
package com.tormetra.lele.interact.interact.game.starrain;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class InteractStarRainGameSignalConsumer extends AbsInteractSignalConsumer {

    public InteractStarRainGameSignalConsumer(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{InteractEventType.STAR_RAINING_GAME.getType()};
    }
}
