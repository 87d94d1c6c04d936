package com.tormetra.lele.lele_sdk.layer.system.navigation.help.model;

/**
 * One fault option of the help popup: the text shown and the id of the entry it reports under.
 */
public class MsgInfo {
    private String message;
    private String ingressId;

    public String getMessage() {
        return message;
    }

    public String getIngressId() {
        return ingressId;
    }
}
