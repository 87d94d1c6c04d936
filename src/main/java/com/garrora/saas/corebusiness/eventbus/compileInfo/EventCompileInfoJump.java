/*
 * Event that carries only a caller-supplied name, which is passed unchanged to the EventBase
 * constructor.
 */
package com.garrora.saas.corebusiness.eventbus.compileInfo;

import com.garrora.saas.corebusiness.eventbus.base.EventBase;

public class EventCompileInfoJump extends EventBase {
    public EventCompileInfoJump(String name) {
        super(name);
    }
}
