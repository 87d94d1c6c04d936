/*
 * Subscribes to signals of the highlight-moment interact event type for an activity and leaves all
 * handling to the base consumer.
 */
package com.tormetra.lele.interact.interact.highlightmoment.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import org.json.JSONObject;

public class HighlightMomentSignalConsumer extends AbsInteractSignalConsumer {

    public HighlightMomentSignalConsumer(FragmentActivity activity) {
        super(activity);
    }


    @Override
    public void consumeMessage(JSONObject signal, String type, String channel) {
        super.consumeMessage(signal, type, channel);
    }

    @Override
    public String[] configConsumedSignalType() {
        // The consumed type comes from the same enum constant the service returns from
        // configInteractType, so the two stay in step.
        return new String[]{InteractEventType.HIGHLIGHT_MOMENT.getType()};
    }
}
