package com.garrora.xol.base.business.classdispatch.model.logics;

/**
 * One fault option of the help popup: the text shown, its level (the highest level's entry is the
 * one customer service is entered under) and that entry's id.
 */
public class MsgInfo {
    private String message;
    private int level;
    private String ingressId;

    public String getMessage() {
        return message;
    }

    public int getLevel() {
        return level;
    }

    public String getIngressId() {
        return ingressId;
    }
}
