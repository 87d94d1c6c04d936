/*
 * Receives "stage" signals during playback and passes them to the stage message model of the
 * owning service's view model. The dispatcher delivers only the channels and type named in the
 * config methods.
 */
package com.tormetra.lele.seats.playback.service;

import com.tormetra.lele.seats.viewmodel.SeatStageMessageModel;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

class StagePbSignalConsumer extends AbsSignalMessageConsumer {

    private SeatPlaybackServiceImpl service;

    public StagePbSignalConsumer(SeatPlaybackServiceImpl service) {
        this.service = service;
    }

    @Override
    public void consumeMessage(JSONObject message, String bizCode, String signalChannel) {
        if(service == null) {
            return;
        }
        // The stage model can be absent, and the message is then dropped.
        SeatStageMessageModel stageModel = service.getSeatViewModel().getMessageProcessor().getStageModel();
        if(stageModel != null) {
            stageModel.dealWithServerPomelo(message, bizCode, signalChannel);
        }
    }

    @Override
    public String[] configSignalChannels() {
        return new String[]{"1","2"};
    }

    @Override
    public String[] configConsumedSignalType() {
        // Only "stage" signals are accepted; interaction types go to the other consumer.
        return new String[]{"stage"};
    }
}
