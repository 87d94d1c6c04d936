/*
 * Signal consumer whose only configured signal type is the ABC multiple-choice event; all other
 * behaviour, including register and unregister, comes from AbsInteractSignalConsumer.
 */
package com.tormetra.lele.interact.interact.abcchoice.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class InteractAbcChoiceConsumer extends AbsInteractSignalConsumer {
    public InteractAbcChoiceConsumer(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{
                InteractEventType.MULTIPLE_CHOICE_ABC.getType(),
        };
    }
}
