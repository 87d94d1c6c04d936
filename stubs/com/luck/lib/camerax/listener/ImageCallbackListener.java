package com.luck.lib.camerax.listener;

import android.widget.ImageView;

/** Stand-in for the PictureSelector camerax module's request to show a taken picture in a view. */
public interface ImageCallbackListener {
    void onLoadImage(String url, ImageView imageView);
}
