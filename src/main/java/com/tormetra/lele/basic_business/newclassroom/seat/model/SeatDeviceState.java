/*
 * Holds three camera flags for one seat, all false until set.
 */
package com.tormetra.lele.basic_business.newclassroom.seat.model;

/**
 * 座位席单个桌子的位置的设备状态
 */
public class SeatDeviceState {
    public boolean cameraOpen;
    public boolean cameraFront;
    public boolean cameraMirror;

    protected SeatDeviceState() {

    }
}
