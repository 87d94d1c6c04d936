package com.garrora.xes.xeslogin.model;

/**
 * Posted on the EventBus to close the login flow's pages; code tells which flow closes them.
 */
public class EventBusClosePageBean {
    public int code;

    public EventBusClosePageBean() {
    }

    public EventBusClosePageBean(int code) {
        this.code = code;
    }

    public int getKeyCode() {
        return code;
    }
}
