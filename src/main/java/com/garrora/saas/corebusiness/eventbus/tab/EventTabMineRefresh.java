/*
 * Event that carries only the name its caller supplies, which is passed unchanged to the EventBase
 * constructor.
 */
package com.garrora.saas.corebusiness.eventbus.tab;

import com.garrora.saas.corebusiness.eventbus.base.EventBase;

/**
 * @Description: 更新我的页面
 */
public class EventTabMineRefresh extends EventBase {
    public EventTabMineRefresh(String name) {
        super(name);
    }
}
