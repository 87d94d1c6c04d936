package com.garrora.xes.app.permission;

/** A permission asked for is denied; alwaysDenied when the system will not ask for it again. */
public interface XesPermissionDeniedCallback {
    void call(boolean alwaysDenied);
}
