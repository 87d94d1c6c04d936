/*
 * Signal consumer that declares PK_GAME as its only consumed signal type;
 * InteractPkRankServiceImpl calls its inherited register and unregister.
 */
package com.tormetra.lele.interact.interact.pk.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class InteractPkRankSignalConsumer extends AbsInteractSignalConsumer {

    public InteractPkRankSignalConsumer(FragmentActivity context) {
        super(context);
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{
                InteractEventType.PK_GAME.getType()
        };
    }
}
