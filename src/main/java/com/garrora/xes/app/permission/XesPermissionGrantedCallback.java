package com.garrora.xes.app.permission;

/** Every permission asked for is granted. */
public interface XesPermissionGrantedCallback {
    void call();
}
