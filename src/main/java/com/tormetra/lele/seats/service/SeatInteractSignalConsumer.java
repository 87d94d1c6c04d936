/*
 * Listens on channels "1" and "2" for seat interaction signals, such as microphone, camera,
 * hands-up, rank and whiteboard authorization. It hands each message to the seat interaction model
 * through the service's view model and message processor. If no service was given, messages are
 * dropped.
 */
package com.tormetra.lele.seats.service;

import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

class SeatInteractSignalConsumer extends AbsSignalMessageConsumer {
    
    private SeatServiceImpl service;
    
    public SeatInteractSignalConsumer(SeatServiceImpl service) {
        this.service = service;
    }
    
    @Override
    public void consumeMessage(JSONObject json, String signalType, String channel) {
        // The field is copied into a local, so the null check and the call that follows use the
        // same reference.
        SeatServiceImpl service = this.service;
        if (service == null) {
            return;
        }
        service.getSeatViewModel().getMessageProcessor()
               .getSeatModelInteraction().dealWithServerPomelo(json, signalType, channel);
    }
    
    @Override
    public String[] configSignalChannels() {
        return new String[]{
                "1",
                "2"
        };
    }
    
    @Override
    public String[] configConsumedSignalType() {
        // These names are the signal types the dispatcher routes to this consumer; the JSON body
        // is passed on to dealWithServerPomelo without being read here.
        return new String[]{
                "shield",
                "liveStatus",
                "rest",
                "start",
                "shield",
                "cancel",
                "invisible",
                "rank",
                "microphone",
                "camera",
                "handsup",
                "poke",
                "likeIt",
                "privateChat",
                "mixing",
                "whiteBoardAuthorized",
                "attention",
                "attentionIntervalTime"
        };
    }
}
