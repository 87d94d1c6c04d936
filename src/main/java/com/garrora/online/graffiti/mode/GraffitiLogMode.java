/*
 * Holds fields shared by graffiti log entries: room ids, a sequence number and an app name, all
 * settable, plus a fixed SDK version string that has only a getter.
 */
package com.garrora.online.graffiti.mode;

/**
 * 每条涂鸦日志都带上的公共信息
 */
public class GraffitiLogMode {
    private String roomIds;
    /**
     * Stays 0 until set; nothing here increments it.
     */
    private int seq;
    private String appName;
    // Value chosen: the tree names no version for the graffiti module.
    private String sdkVersion = "1.0.0";

    public String getRoomIds() {
        return roomIds;
    }

    public void setRoomIds(String roomIds) {
        this.roomIds = roomIds;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
