/*
 * Plain serializable record of public string fields, with a nested record for camera, mic and app
 * mode values; it holds no logic.
 */
package com.garrora.xol.online.playback.common.model;

import java.io.Serializable;

public class FaceTimeAckBean implements Serializable {
    public String institutionId;
    public String roomId;
    public String userId;
    public String type;
    public String action;
    public String actionType;
    /**
     * Left null unless a caller assigns it, since no constructor or initializer sets it.
     */
    public DeviceBean device;

    public static class DeviceBean implements Serializable {
        public String camera;
        public String mic;
        public String appMode;
    }

}
