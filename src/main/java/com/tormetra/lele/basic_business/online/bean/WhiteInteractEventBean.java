/*
 * Groups a tip text with an interaction event type and a lifecycle state so all three can be
 * passed on as one value.
 */
package com.tormetra.lele.basic_business.online.bean;

import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

public class WhiteInteractEventBean {

    public String tip;
    public InteractEventType eventType;
    public InteractEventState state;

    public WhiteInteractEventBean(String tip,InteractEventType eventType,InteractEventState state){
        this.tip = tip;
        this.eventType = eventType;
        this.state = state;
    }
}
