/*
 * Receives interaction signals for seats during playback and passes each message, unchanged, to
 * the seat interaction model of the owning service's view model. The two config methods tell the
 * signal dispatcher which channels and signal types this consumer accepts.
 */
package com.tormetra.lele.seats.playback.service;

import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

class SeatPbInteractSignalConsumer extends AbsSignalMessageConsumer {

    /**
     * Owning service; when it is null, incoming messages are dropped.
     */
    private SeatPlaybackServiceImpl service;

    public SeatPbInteractSignalConsumer(SeatPlaybackServiceImpl service) {
        this.service = service;
    }

    @Override
    public void consumeMessage(JSONObject message, String bizCode, String signalChannel) {
        if(service == null) {
            return;
        }
        // Follows the service's view model to its message processor, then hands the message, biz
        // code and channel to the interaction model's dealWithServerPomelo.
        service.getSeatViewModel().getMessageProcessor().getSeatModelInteraction().dealWithServerPomelo(message, bizCode, signalChannel);
    }

    @Override
    public String[] configSignalChannels() {
        // Listens on channels "1" and "2", the same pair as the stage consumer.
        return new String[]{"1","2"};
    }

    @Override
    public String[] configConsumedSignalType() {
        // The signal types this consumer accepts; "shield" appears twice in the list.
        return new String[]{
                "shield",
                "liveStatus",
                "rest",
                "start",
                "shield",
                "cancel",
                "invisible",
                "camera",
                "poke",
                "likeIt",
                "privateChat",
                "mixing",
        };
    }
}
