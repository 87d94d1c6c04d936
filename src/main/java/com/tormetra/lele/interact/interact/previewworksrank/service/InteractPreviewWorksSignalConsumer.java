/*
 * Signal consumer bound to the hosting activity that declares PREVIEW_WORKS_RANK as the only
 * signal type it consumes.
 */
package com.tormetra.lele.interact.interact.previewworksrank.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class InteractPreviewWorksSignalConsumer extends AbsInteractSignalConsumer {

    public InteractPreviewWorksSignalConsumer(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public String[] configConsumedSignalType() {
        // A new one-element array is returned on each call.
        return new String[]{InteractEventType.PREVIEW_WORKS_RANK.getType()};
    }
}
