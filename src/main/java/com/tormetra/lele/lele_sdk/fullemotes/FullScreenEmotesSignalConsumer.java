/*
 * Routes signal messages of type "LeleEmoji" on channel "1" to
 * FullScreenEmotesServiceImpl.handleMessage. The service creates this consumer and registers it
 * with itself as the target.
 */
package com.tormetra.lele.lele_sdk.fullemotes;

import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

public class FullScreenEmotesSignalConsumer extends AbsSignalMessageConsumer {
    private final FullScreenEmotesServiceImpl mService;

    public FullScreenEmotesSignalConsumer(FullScreenEmotesServiceImpl service) {
        mService = service;
    }


    @Override
    public void consumeMessage(JSONObject msgContent, String msgType, String channel) {
        // Messages with null content are dropped; msgType and channel are not checked again here.
        if (mService == null || msgContent == null) {
            return;
        }
        mService.handleMessage(msgContent);
    }

    @Override
    public String[] configSignalChannels() {
        return new String[] {"1"};
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{"LeleEmoji"};
    }
}
