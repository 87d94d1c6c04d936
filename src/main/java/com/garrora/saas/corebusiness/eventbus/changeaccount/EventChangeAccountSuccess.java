/*
 * Event for a successful account change. It adds nothing to EventBase, so only its class tells it
 * apart from the cancel and failure events.
 */
package com.garrora.saas.corebusiness.eventbus.changeaccount;

import com.garrora.saas.corebusiness.eventbus.base.EventBase;

public class EventChangeAccountSuccess extends EventBase {

    public EventChangeAccountSuccess(String msg) {
        super(msg);
    }
}
