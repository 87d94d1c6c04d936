/*
 * Signal consumer bound to an activity that subscribes only to the rest-class signal type. Message
 * handling is left to the base consumer, since consumeMessage only delegates.
 */
package com.tormetra.lele.interact.interact.resetclass.service;

import androidx.fragment.app.FragmentActivity;

import com.tormetra.lele.interact.base.service.AbsInteractSignalConsumer;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import org.json.JSONObject;

/**
 * 下课消费信令
 */
public class InteractRestClassSignalConsumer extends AbsInteractSignalConsumer {
    public InteractRestClassSignalConsumer(FragmentActivity context) {
        super(context);
    }

    @Override
    public void consumeMessage(JSONObject message, String signalType, String msgId) {
        super.consumeMessage(message, signalType, msgId);
    }

    /**
     * 配置消费的信令
     */
    @Override
    public String[] configConsumedSignalType() {
        // Single-element array, so the rest-class type is the only signal this consumer receives.
        return new String[]{InteractEventType.REST_CLASS.getType()};
    }
}
