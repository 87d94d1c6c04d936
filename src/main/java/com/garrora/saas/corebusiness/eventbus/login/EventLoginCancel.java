/*
 * Event that carries only a caller-supplied name, which is passed unchanged to the EventBase
 * constructor.
 */
package com.garrora.saas.corebusiness.eventbus.login;

import com.garrora.saas.corebusiness.eventbus.base.EventBase;

public class EventLoginCancel extends EventBase {
    public EventLoginCancel(String name) {
        super(name);
    }
}
