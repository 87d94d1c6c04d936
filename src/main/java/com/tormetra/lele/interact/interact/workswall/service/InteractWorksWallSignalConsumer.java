/*
 * Declares WORKS_WALL as the only signal type this consumer takes; all handling is inherited from
 * AbsInteractSignalConsumer, which is bound to the given activity.
 */
package com.tormetra.lele.interact.interact.workswall.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class InteractWorksWallSignalConsumer extends AbsInteractSignalConsumer {

    public InteractWorksWallSignalConsumer(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{
                InteractEventType.WORKS_WALL.getType()
        };
    }
}
