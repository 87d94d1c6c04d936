package com.luck.lib.camerax.permissions;

/** Stand-in for the PictureSelector camerax module's permission request result. */
public interface PermissionResultCallback {
    void onGranted();

    void onDenied();
}
