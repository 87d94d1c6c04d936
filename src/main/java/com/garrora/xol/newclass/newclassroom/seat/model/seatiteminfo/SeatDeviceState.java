package com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo;

/**
 * The device state of a seat (设备状态): whether its camera is on, the front one, and mirrored.
 */
public class SeatDeviceState {
    public boolean cameraOpen;
    public boolean cameraFront;
    public boolean cameraMirror;

    @Override
    public String toString() {
        return "SeatDeviceState{cameraOpen=" + cameraOpen + ", cameraFront=" + cameraFront + ", cameraMirror=" + cameraMirror + '}';
    }
}
