/*
 * Routes stage signals from channels "1" and "2" to the message processor's current stage model.
 */
package com.tormetra.lele.seats.service;

import com.tormetra.lele.seats.viewmodel.SeatStageMessageModel;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

class StageSignalConsumer extends AbsSignalMessageConsumer {

    private SeatServiceImpl service;

    public StageSignalConsumer(SeatServiceImpl service) {
        this.service = service;
    }

    @Override
    public void consumeMessage(JSONObject payload, String type, String channel) {
        if (service == null) return;
        // The stage model is fetched for each message, and the signal is dropped when none exists
        // at that moment.
        SeatStageMessageModel stageModel = service.getSeatViewModel().getMessageProcessor().getStageModel();
        if (stageModel != null) {
            stageModel.dealWithServerPomelo(payload, type, channel);
        }
    }

    @Override
    public String[] configSignalChannels() {
        return new String[]{"1", "2"};
    }

    @Override
    public String[] configConsumedSignalType() {
        // Only the single stage type is declared; the stage model receives the type and channel
        // with the payload.
        return new String[]{"stage"
        };
    }
}
