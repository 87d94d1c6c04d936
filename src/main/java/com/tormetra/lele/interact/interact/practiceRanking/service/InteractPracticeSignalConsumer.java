/*
 * Declares the practice praise board as the only signal type this consumer takes, as a one-element
 * array; the activity goes to the base class, and InteractPracticeServiceImpl registers and
 * unregisters it.
 */
package com.tormetra.lele.interact.interact.practiceRanking.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class InteractPracticeSignalConsumer extends AbsInteractSignalConsumer {

    public InteractPracticeSignalConsumer(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{InteractEventType.PRACTICE_PRAISE_BOARD.getType()};
    }
}
