/*
 * Subscribes to signal channels "2" and "1" for pat and focus message types. Pat messages are
 * forwarded, together with their client type, to the owning SystemMessageServiceImpl; focus
 * messages are subscribed to but have no case here.
 */
package com.tormetra.lele.lele_sdk.layer.system.message.service;

import android.text.TextUtils;

import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

public class SystemMessageSignalConsumer extends AbsSignalMessageConsumer {

    public static final String TYPE_PAT = "pat";
    public static final String TYPE_FOCUS = "focus";

    private SystemMessageServiceImpl systemService;

    public SystemMessageSignalConsumer(SystemMessageServiceImpl systemService)
    {
        this.systemService = systemService;
    }

    @Override
    public String[] configSignalChannels()
    {
        return new String[]{ "2", "1" };
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{ TYPE_PAT,TYPE_FOCUS };
    }

    @Override
    public void consumeMessage(JSONObject data, String messageType, String clientType) {

        // A null or empty type ends handling before the switch, which would throw on a null
        // string.
        if (TextUtils.isEmpty(messageType))
            return;

        switch (messageType)
        {
            case TYPE_PAT:
                if (systemService != null)
                    systemService.handlePatMessage(data, clientType);
                break;
        }
    }
}
