/*
 * Subscribes to "timer" signals on channels "2" and "1" and forwards each one to the owning
 * TimerServiceImpl. Only the message and channel are passed on; the sid is dropped.
 */
package com.tormetra.lele.lele_sdk.widget;

import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

/**
 *
 * 类描述: 倒计时信令监听类
 *
 */

public class TimerSignalConsumer extends AbsSignalMessageConsumer {
    private TimerServiceImpl timerService;

    public TimerSignalConsumer(TimerServiceImpl timerService){
        this.timerService = timerService;
    }

    @Override
    public void consumeMessage(JSONObject mes, String sid, String channol) {
        // Messages are dropped if they are null or no service is attached.
        if (timerService!=null&&mes!=null){
            timerService.handleMessage(mes,channol);
        }
    }

    @Override
    public String[] configSignalChannels() {
        return new String[]{"2","1"};
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{"timer"};
    }
}
