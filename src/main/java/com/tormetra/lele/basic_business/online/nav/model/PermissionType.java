/*
 * The two device permissions, microphone and camera, each carrying an int code that getType
 * returns.
 */
package com.tormetra.lele.basic_business.online.nav.model;

public enum PermissionType {
    MIC(0, "麦克风"),
    CAMERA(1, "相机");

    private int type;

    PermissionType(int type, String description) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
