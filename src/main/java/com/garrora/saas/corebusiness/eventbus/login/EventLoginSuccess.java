/*
 * Event that carries a name and a nullable Integer type. The no-argument constructor uses a fixed
 * name and leaves type null.
 */
package com.garrora.saas.corebusiness.eventbus.login;

import com.garrora.saas.corebusiness.eventbus.base.EventBase;

/**
 * @Description: 用于刷新首页
 */
public class EventLoginSuccess extends EventBase {

    public Integer type;

    public EventLoginSuccess() {
        super("刷新首页");
    }

    public EventLoginSuccess(String name, Integer type) {
        super(name);
        this.type = type;
    }
}
