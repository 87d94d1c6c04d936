/*
 * Signal consumer for the calculation game: its handling is inherited from
 * AbsInteractSignalConsumer, and this class only declares the signal types it consumes, here the
 * single CALCULATE_RANK_GAME type.
 */
package com.tormetra.lele.interact.interact.calculate.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class InteractCalculateSignalConsumer extends AbsInteractSignalConsumer {

    public InteractCalculateSignalConsumer(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{
                InteractEventType.CALCULATE_RANK_GAME.getType(),
        };
    }
}
