/*
 * Pairs an interaction id with an event type string; CANCEL, REMOVE and RECOVERY are the event
 * type values declared here.
 */
package com.garrora.xol.newclass.ldclassroom.bean;

public class InteractEventBean {

    public InteractEventBean(String eventType, Long interactId) {
        EventType = eventType;
        InteractId = interactId;
    }

    public static final String CANCEL = "Cancel";
    public static final String REMOVE = "Remove";
    public static final String RECOVERY = "Recovery";
    /**
     * 互动Id
     */
    public Long InteractId;

    /**
     * 事件类型
     */
    public String EventType;

}
