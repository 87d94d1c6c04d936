/*
 * A signal consumer bound to the activity that claims only the praise-board event type, leaving
 * registration and dispatch to AbsInteractSignalConsumer.
 */
package com.tormetra.lele.interact.interact.praiseboard.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class InteractPraiseBoardSignalConsumer extends AbsInteractSignalConsumer {

    public InteractPraiseBoardSignalConsumer(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{
                InteractEventType.PRAISE_BOARD.getType(),
        };
    }
}
