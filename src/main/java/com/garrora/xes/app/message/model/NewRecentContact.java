/*
 * Wraps a RecentContact with row display data: an icon, a name and a card group type given once,
 * plus do-not-disturb and pinned flags that start false and change only through setters. The
 * public fields can still be reassigned by any caller.
 */
package com.garrora.xes.app.message.model;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.Serializable;

public class NewRecentContact implements Serializable {
    public int cardGroupType;

    public String icon;

    public String name;

    /**
     * Serializing an instance also serializes this RecentContact when it is set, so that object
     * must be serializable too.
     */
    public RecentContact recentContact;

    private boolean disturb=false;

    private boolean top=false;

    public NewRecentContact(RecentContact recentContact,String icon,int cardGroupType,String name){
        this.recentContact=recentContact;
        this.icon=icon;
        this.cardGroupType=cardGroupType;
        this.name=name;
    }

    public void setDisturb(boolean disturb) {
        this.disturb = disturb;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isDisturb() {
        return disturb;
    }

    public boolean isTop() {
        return top;
    }

}
