/*
 * Subscribes to chat-related signal types on channels "1" and "2". It forwards each message, with
 * its type and channel unchanged, to the Pomelo seat model, reached through the service's view
 * model and message processor.
 */
package com.tormetra.lele.seats.service;

import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

class ChatMessageSignalConsumer extends AbsSignalMessageConsumer {
    private final SeatServiceImpl service;
    
    public ChatMessageSignalConsumer(SeatServiceImpl service) {
        this.service = service;
    }
	
	@Override
	public void consumeMessage(JSONObject json, String signalType, String channel) {
		// A null service makes every message a no-op instead of a NullPointerException.
		if (service == null) {
			return;
		}
		service.getSeatViewModel().getMessageProcessor()
			   .getSeatModelPomelo().handleChatMessageServerPomelo(json, signalType, channel);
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
		return new String[]{
				"groupChatMessage",
				"excitationSyncChatMessage",
				"like",
				"chat",
				"discuss",
				"inputmode"
		};
	}
}
