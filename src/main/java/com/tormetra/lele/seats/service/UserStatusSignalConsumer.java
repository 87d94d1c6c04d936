/*
 * Forwards user join and leave signals from channel "2" to the seat pomelo model, splitting them
 * by type into dealUserAddIn and dealUserLeave.
 */
package com.tormetra.lele.seats.service;

import android.text.TextUtils;

import com.tormetra.lele.seats.viewmodel.SeatMessageProcessor;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

/**
 * 用户出入座 信息
 */
class UserStatusSignalConsumer extends AbsSignalMessageConsumer {

    private SeatServiceImpl service;

    public UserStatusSignalConsumer(SeatServiceImpl service) {
        this.service = service;
    }

    @Override
    public void consumeMessage(JSONObject payload, String type, String channel) {
        if (service == null) return;
        // The processor is looked up for each message rather than stored in a field.
        SeatMessageProcessor messageProcessor = service.getSeatViewModel().getMessageProcessor();
        // TextUtils.equals accepts a null type, and any type other than the two declared falls
        // through with no action.
        if (TextUtils.equals(type, "_type_onUserAddIn")) {
            messageProcessor.getSeatModelPomelo().dealUserAddIn(payload, type, channel);
        } else if (TextUtils.equals(type, "_type_onUserLeave")) {
            messageProcessor.getSeatModelPomelo().dealUserLeave(payload, type, channel);
        }
    }

    @Override
    public String[] configSignalChannels() {
        return new String[]{"2"};
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{"_type_onUserAddIn", "_type_onUserLeave"
        };
    }
}
