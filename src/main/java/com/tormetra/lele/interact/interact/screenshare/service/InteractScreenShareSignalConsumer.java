/*
 * Signal consumer that subscribes only to the screen-share signal type and leaves registration and
 * message handling to its base class.
 */
package com.tormetra.lele.interact.interact.screenshare.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class InteractScreenShareSignalConsumer extends AbsInteractSignalConsumer {
    public InteractScreenShareSignalConsumer(FragmentActivity context) {
        super(context);
    }

    /**
     * 配置消费的信令
     */
    @Override
    public String[] configConsumedSignalType() {
        // Single-element array holding the screen-share type.
        return new String[]{InteractEventType.SCREEN_SHARE.getType()};
    }
}
