/*
 * Holds one device error as three public, mutable fields that the constructor sets: an error code,
 * a device name and a flag for reloading the camera directly.
 */
package com.garrora.xol.newclass.online.model;

public class LiveSdkDeviceErrorModel {

    /**
     * 错误码
     */
    public int errorCode;

    /**
     * 是否直接刷新摄像头
     */
    public boolean isReload;

    /**
     * 设备名
     */
    public String deviceName;

    /**
     * The argument order (code, name, flag) differs from the field order, so callers must pass
     * deviceName second.
     */
    public LiveSdkDeviceErrorModel(int errorCode, String deviceName, boolean isReload) {
        this.errorCode = errorCode;
        this.deviceName = deviceName;
        this.isReload = isReload;
    }
}
