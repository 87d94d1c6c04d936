/*
 * Listens on signal channel "2" for the kick signal type and forwards each matching message to
 * NavServiceImpl.handleKick. It does not look at the message body, the signal type or the channel.
 */
package com.tormetra.lele.lele_sdk.layer.system.navigation.service;

import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

public class NavSignalConsumer extends AbsSignalMessageConsumer {

    private NavServiceImpl navService;

    public NavSignalConsumer(NavServiceImpl navService) {
        // Holds the service for as long as the consumer lives, so kicks reach the service that
        // registered this consumer.
        this.navService = navService;
    }

    @Override
    public void consumeMessage(JSONObject message, String signalType, String channel) {
        if (null != navService) {
            // The payload is not read; any delivered kick message raises the kick flag.
            navService.handleKick();
        }
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{
                "_type_onKick"
        };
    }

    @Override
    public String[] configSignalChannels() {
        return new String[]{"2"};
    }
}
