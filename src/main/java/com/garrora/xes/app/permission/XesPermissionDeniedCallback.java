package com.garrora.xes.app.permission;

/** A permission asked for is denied; permission names the first denied one. */
public interface XesPermissionDeniedCallback {
    void call(String permission);
}
