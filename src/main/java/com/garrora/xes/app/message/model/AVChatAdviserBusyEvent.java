/*
 * Carries the reason a call ended or failed; Reason lists the known outcomes, each with its
 * lowercase string value.
 */
package com.garrora.xes.app.message.model;

/**
 * 通话事件
 */
public class AVChatAdviserBusyEvent {
    public enum Reason {
        CANCEL("cancel"), NO_ANSWER("noanswer"), REJECT("reject"), LEAVE("leave"), BUSY("busy");

        Reason(String value) {
            this.value = value;
        }

        public String value;
    }

    /**
     * Kept as a plain string, and the constructor does not check it against the Reason values.
     */
    private String reason;

    public AVChatAdviserBusyEvent(String reason ) {
        this.reason=reason;
    }

    public String getReason() {
        return reason;
    }
}
