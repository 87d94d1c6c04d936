/*
 * Event that carries only the name its caller supplies, which is passed unchanged to the EventBase
 * constructor.
 */
package com.garrora.saas.corebusiness.eventbus.tab;

import com.garrora.saas.corebusiness.eventbus.base.EventBase;

public class EventTabAiPracticeRefresh extends EventBase {
    public EventTabAiPracticeRefresh(String name) {
        super(name);
    }
}
