/*
 * Event for a failed account change. It adds nothing to EventBase, so only its class tells it
 * apart from the cancel and success events.
 */
package com.garrora.saas.corebusiness.eventbus.changeaccount;

import com.garrora.saas.corebusiness.eventbus.base.EventBase;

public class EventChangeAccountFailure extends EventBase {

    public EventChangeAccountFailure(String msg) {
        super(msg);
    }
}
