/*
 * Listens for "stage" signals on channels "1" and "2" and forwards each message's "body" object to
 * the owning service's dispatchStageInfo. The class is package-private and is created and
 * registered by that service.
 */
package com.tormetra.lele.interact.interact.highlightmoment.service;

import android.text.TextUtils;

import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

class HighlightStageSignalConsumer extends AbsSignalMessageConsumer {

    private InteractHighlightMomentServiceImpl mService;

    public HighlightStageSignalConsumer(InteractHighlightMomentServiceImpl service) {
        this.mService = service;
    }


    @Override
    public void consumeMessage(JSONObject signal, String type, String channel) {
        // The service is only set in the constructor, and a null service drops every message.
        if (mService == null) {
            return;
        }
        if (TextUtils.equals(type, "stage")) {
            // optJSONObject returns null when "body" is missing or is not an object, and that null
            // is passed on unchanged.
            JSONObject content = signal.optJSONObject("body");
            mService.dispatchStageInfo(content);
        }
    }

    @Override
    public String[] configSignalChannels() {
        return new String[]{"1", "2"};
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{"stage"};
    }
}
