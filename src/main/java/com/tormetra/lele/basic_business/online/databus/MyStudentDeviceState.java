package com.tormetra.lele.basic_business.online.databus;

/**
 * The own student's camera settings for this process, by type: 0 the camera is on, 1 the front
 * camera is used, 2 the picture is mirrored. Until a setting is saved the camera is on, faces the
 * student and is not mirrored.
 */
public class MyStudentDeviceState {
    public static final int CAMERA_OPEN = 0;
    public static final int CAMERA_FRONT = 1;
    public static final int CAMERA_MIRROR = 2;

    private static final boolean[] STATE = {true, true, false};

    private MyStudentDeviceState() {
    }

    /** The saved setting of the type; false for a type that is none of the three. */
    public static synchronized boolean getIsOpen(int type) {
        return type >= 0 && type < STATE.length && STATE[type];
    }

    /** Saves the setting of the type; a type that is none of the three is ignored. */
    public static synchronized void saveIsOpen(int type, boolean isOpen) {
        if (type >= 0 && type < STATE.length) {
            STATE[type] = isOpen;
        }
    }
}
