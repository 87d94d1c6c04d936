/*
 * Event for a cancelled account change. It adds nothing to EventBase, so only its class tells it
 * apart from the success and failure events.
 */
package com.garrora.saas.corebusiness.eventbus.changeaccount;

import com.garrora.saas.corebusiness.eventbus.base.EventBase;

public class EventChangeAccountCancel extends EventBase {

    public EventChangeAccountCancel(String msg) {
        super(msg);
    }
}
