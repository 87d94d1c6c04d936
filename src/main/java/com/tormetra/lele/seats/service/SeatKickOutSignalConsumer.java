/*
 * Reacts to the kick signal on channel "2" by calling kickedOut on the seat view model's helper.
 * The message's JSON, type and channel are not read.
 */
package com.tormetra.lele.seats.service;

import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

public class SeatKickOutSignalConsumer extends AbsSignalMessageConsumer {
    
    private SeatServiceImpl service;
    
    public SeatKickOutSignalConsumer(SeatServiceImpl service) {
        this.service = service;
    }
    
    @Override
    public void consumeMessage(JSONObject json, String signalType, String channel) {
        SeatServiceImpl service = this.service;
        if (service == null) {
            return;
        }
        // The chain goes from the service's view model to its message processor and back to a seat
        // view model before it reaches the helper.
        service.getSeatViewModel().getMessageProcessor()
               .getSeatViewModel().getVmHelper().kickedOut();
    }
    
    @Override
    public String[] configConsumedSignalType() {
        return new String[]{
                "_type_onKick",
        };
    }
    
    @Override
    public String[] configSignalChannels() {
        return new String[]{"2"};
    }
}
