package com.garrora.xes.app.permission;

/** Every permission of the list is granted. */
public interface XesPermissionListGrantedCallback {
    void call();
}
