/*
 * Serializable base event that carries one message string, set at construction.
 */
package com.garrora.saas.corebusiness.eventbus.base;

import java.io.Serializable;

public class EventBase implements Serializable {

    public String msg;

    public EventBase(String msg) {
        this.msg = msg;
    }
}
