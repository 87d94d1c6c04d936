package com.luck.lib.camerax.listener;

import android.content.Context;

/** Stand-in for the PictureSelector camerax module's callback for a refused permission. */
public interface OnSimpleXPermissionDeniedListener {
    void onDenied(Context context, String permission, int requestCode);
}
