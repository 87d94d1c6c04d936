/*
 * Plain bean that pairs a microphone open flag with who opened it. The no-argument constructor
 * leaves isOpen false and openBy null, and each setter changes one field alone.
 */
package com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode;

/***
 * mic开放状态
 */
public class MicStateMode {
    /***
     * mic 开关
     */
    private boolean isOpen;
    /***
     * null Teacher
     */
    private String openBy;

    public MicStateMode() {
    }

    public MicStateMode(boolean isOpen, String openBy) {
        this.isOpen = isOpen;
        this.openBy = openBy;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getOpenBy() {
        return openBy;
    }

    public void setOpenBy(String openBy) {
        this.openBy = openBy;
    }

    @Override
    public String toString() {
        // The output is labelled SpeakStateMode, not MicStateMode, so search logs for that label.
        return "SpeakStateMode{" +
                "isOpen=" + isOpen +
                ", openBy='" + openBy + '\'' +
                '}';
    }
}
