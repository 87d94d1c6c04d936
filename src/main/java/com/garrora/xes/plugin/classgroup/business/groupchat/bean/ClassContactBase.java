/*
 * Common parent for @-mention contacts. The contactType field, set through the constructor,
 * records which kind of contact an instance is.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import java.io.Serializable;

public class ClassContactBase implements Serializable {

    public static final int CONTACT_TYPE_GROUP = 0;
    public static final int CONTACT_TYPE_TEARCHER = 1;
    public static final int CONTACT_TYPE_STUDENT = 2;

    //AIT(@)好友类型
    public int contactType;

    /**
     * Leaves contactType at 0, which equals CONTACT_TYPE_GROUP, so an instance built this way
     * reads as a group.
     */
    public ClassContactBase() {
    }

    public ClassContactBase(int contactType) {
        this.contactType = contactType;
    }

}
