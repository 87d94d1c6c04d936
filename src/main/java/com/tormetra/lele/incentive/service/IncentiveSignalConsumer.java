/*
 * Receives dispatched signal messages and passes each one, with its type and source, to
 * IncentiveServiceImpl.handlePomeloMessage.
 */
package com.tormetra.lele.incentive.service;

import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

public class IncentiveSignalConsumer extends AbsSignalMessageConsumer {
    /**
     * The service to forward to, set once in the constructor.
     */
    private IncentiveServiceImpl service;

    public IncentiveSignalConsumer(IncentiveServiceImpl service) {
        this.service = service;
    }

    @Override
    public void consumeMessage(JSONObject message, String signalType, String fromSource) {
        // A null service makes every message a no-op.
        if (service != null) {
            service.handlePomeloMessage(message, signalType, fromSource);
        }

    }

    /**
     * The signal type names this consumer declares; the same type string is handed on with each
     * message so the view model can branch on it.
     */
    @Override public String[] configConsumedSignalType() {
        return new String[]{
                "excitationSync",
                "groupExcitationSync",
                "like",
                "rank",
                "emblem",
                "meme",
                "interactionGame",
                "liveStatus",
                "leLeInit",
                "PK_SETTLEMENT",
                "GROUP_SETTLEMENT",
                "GROUP_ANSWER_RESULT",
                "LE_TOTAL_WINS_INTERACTION_RIGHT",
                "leLeInvert",
                "interactionSummary",
                "leLeEarly",
        };
    }
}
