/*
 * Forwards the listed seat signal types from channels "1" and "2" to the seat pomelo model of the
 * service's SeatViewModel.
 */
package com.tormetra.lele.seats.service;

import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

/**
 * 拦截服务器下发的座位信息
 */
class SeatSignalConsumer extends AbsSignalMessageConsumer {

    private SeatServiceImpl service;

    public SeatSignalConsumer(SeatServiceImpl service) {
        this.service = service;
    }

    @Override
    public void consumeMessage(JSONObject payload, String type, String channel) {
        // Type and channel are passed along unchanged with the payload.
        if (service == null) return;
        service.getSeatViewModel().getMessageProcessor().getSeatModelPomelo().dealWithServerPomelo(payload, type, channel);
    }

    @Override
    public String[] configSignalChannels() {
        return new String[]{"1", "2"};
    }

    @Override
    public String[] configConsumedSignalType() {
        // These types, together with the channels above, make up this consumer's subscription.
        return new String[]{"lRobot", "sAttend", "lAttend",
                "attend", "cAttend", "pomeloStatus",
                "activeStudent", "rtcStatus", "takeover"
        };
    }
}
