/*
 * Plain data holder that pairs a tip string with an interaction event type and its state; all
 * three fields are public and can be changed after construction.
 */
package com.garrora.xol.newclass.ldclassroom.bean;

import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

/**
 * 互动Tab上面的提示框
 */
public class WhiteInteractEventBean {
    public String tip;
    public InteractEventType eventType;
    public InteractEventState state;

    public WhiteInteractEventBean(String tip, InteractEventType eventType, InteractEventState state) {
        this.tip = tip;
        this.eventType = eventType;
        this.state = state;
    }
}
