package com.luck.lib.camerax;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the PictureSelector camerax module's image loader that the host supplies. */
public interface CameraImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
