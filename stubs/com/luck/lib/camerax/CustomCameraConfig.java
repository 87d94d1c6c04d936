package com.luck.lib.camerax;

import com.luck.lib.camerax.listener.OnSimpleXPermissionDeniedListener;
import com.luck.lib.camerax.listener.OnSimpleXPermissionDescriptionListener;

/** Stand-in for the PictureSelector camerax module's global camera settings: the listeners and image engine the host sets. */
public class CustomCameraConfig {
    /** Explains a permission before it is asked for; null when the host set none. */
    public static OnSimpleXPermissionDescriptionListener explainListener;
    /** Told when the user refused a permission; null when the host set none. */
    public static OnSimpleXPermissionDeniedListener deniedListener;
    /** Loads a taken picture into an ImageView; null when the host set none. */
    public static CameraImageEngine imageEngine;
}
