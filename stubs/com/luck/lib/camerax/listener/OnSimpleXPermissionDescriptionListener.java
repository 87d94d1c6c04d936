package com.luck.lib.camerax.listener;

import android.content.Context;
import android.view.ViewGroup;

/** Stand-in for the PictureSelector camerax module's permission explanation: shown over the camera view, then dismissed. */
public interface OnSimpleXPermissionDescriptionListener {
    void onPermissionDescription(Context context, ViewGroup viewGroup, String permission);

    void onDismiss(ViewGroup viewGroup);
}
