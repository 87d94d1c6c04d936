/*
 * Carries one interaction event: a type string and the id of the interaction it applies to. The
 * three constants are candidate type values, but the constructor accepts any string.
 */
package com.tormetra.lele.basic_business.online.bean;

public class InteractEventBean {
    public static final String CANCEL = "Cancel";
    public static final String RECOVERY = "Recovery";
    public static final String REMOVE = "Remove";
    public String EventType;
    public Long InteractId;

    public InteractEventBean(String eventType, Long interactId) {
        EventType = eventType;
        InteractId = interactId;
    }
}
