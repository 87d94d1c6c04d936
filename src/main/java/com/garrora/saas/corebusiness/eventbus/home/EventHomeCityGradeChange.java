/*
 * Event that carries two integer fields, type and subType, which both default to zero. Both
 * constructors pass the same fixed name to EventBase.
 */
package com.garrora.saas.corebusiness.eventbus.home;

import com.garrora.saas.corebusiness.eventbus.base.EventBase;

public class EventHomeCityGradeChange extends EventBase {

    public int type = 0;
    public int subType = 0;

    public EventHomeCityGradeChange() {
        super("城市年级改变");
    }

    public EventHomeCityGradeChange(int type, int subType) {
        super("城市年级改变");
        this.type = type;
        this.subType = subType;
    }
}
