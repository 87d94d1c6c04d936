package com.elbevio.cloudlearning.bcmpt.bean;

/**
 * An app-update event on the bus: what the update says (title, text, version), how it is offered
 * (upgradeType: "1" forced, "0" prompted) and the event code.
 */
public class UpdateEventBusBean implements java.io.Serializable {
    public String title;
    public String content;
    public String version;
    public String upgradeType;
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
