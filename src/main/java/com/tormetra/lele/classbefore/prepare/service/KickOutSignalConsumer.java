/*
 * Handles the "_type_onKick" signal on channel "2" and hands it to the host screen's dealKickUser.
 * It does this only when the context passed in implements IPrepareProtocol. In any other case the
 * message is dropped.
 */
package com.tormetra.lele.classbefore.prepare.service;

import android.content.Context;

import com.tormetra.lele.classbefore.prepare.IPrepareProtocol;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

public class KickOutSignalConsumer extends AbsSignalMessageConsumer {


    private IPrepareProtocol mIPrepareProtocol;
    private Context context;

    public KickOutSignalConsumer(Context presenter) {
        this.context = presenter;

    }



    @Override
    public String[] configSignalChannels() {
        return new String[]{"2"};
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{"_type_onKick"};
    }

    @Override
    public void consumeMessage(JSONObject signalMessage, String signalType, String channelSource) {
        // The payload is never read, so any matching message triggers dealKickUser.
        if (context != null && context instanceof IPrepareProtocol) {
            mIPrepareProtocol = (IPrepareProtocol)context;
            mIPrepareProtocol.dealKickUser();
        }
    }
}
