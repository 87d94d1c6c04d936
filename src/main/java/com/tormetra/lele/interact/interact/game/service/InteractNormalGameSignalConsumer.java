/*
 * Declares that this consumer handles a single signal type, the NORMAL_GAME event. All other
 * consuming behaviour comes from the base consumer.
 */
package com.tormetra.lele.interact.interact.game.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class InteractNormalGameSignalConsumer extends AbsInteractSignalConsumer {
    public InteractNormalGameSignalConsumer(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{InteractEventType.NORMAL_GAME.getType()};
    }
}
