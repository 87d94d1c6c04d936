/*
 * Signal consumer for the gesture interaction. It declares GESTURE_IDENTIFICATION as its only
 * signal type and passes every message unchanged to the base consumer.
 */
package com.tormetra.lele.interact.interact.gesture.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import org.json.JSONObject;

public class InteractGestureSignalConsumer extends AbsInteractSignalConsumer {
    public InteractGestureSignalConsumer(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void consumeMessage(JSONObject data, String signalType, String pushSceneType) {
        super.consumeMessage(data, signalType, pushSceneType);
    }

    @Override
    public String[] configConsumedSignalType() {
        // A one-element array holding the same type string that the service reports from
        // configInteractType.
        return new String[]{InteractEventType.GESTURE_IDENTIFICATION.getType()};
    }
}
