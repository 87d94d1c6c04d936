/*
 * Base signal consumer that subscribes to channels "1" and "2" and pushes every received message
 * body into the activity's InteractMessageViewModel, whatever its type or channel. The message
 * type is only logged.
 */
package com.tormetra.lele.interact.base.service;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.base.vm.InteractMessageViewModel;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

public abstract class AbsInteractSignalConsumer extends AbsSignalMessageConsumer {
    private static final String TAG = "AbsInteractSignalConsumer";

    protected FragmentActivity activity;

    public AbsInteractSignalConsumer(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void consumeMessage(JSONObject msg, String messageType, String channel) {
        dispatchSignal(activity, msg, messageType, channel);
    }

    @Override
    public String[] configSignalChannels() {
        // Every subclass listens on these two channels unless it overrides this method.
        return new String[]{"1", "2"};
    }

    public void dispatchSignal(FragmentActivity activity, JSONObject msg, String messageType,
                                String channel) {
        InteractMessageViewModel vm = ViewModelProviders
                .of(activity)
                .get(InteractMessageViewModel.class);
        InteractUtility.alLog(TAG, "signalType==" + messageType);
        // Only the JSON body reaches the view model; the message type and channel are not passed
        // on.
        vm.onChannelMsgLiveData(msg);
    }
}
