package com.luck.lib.camerax.listener;

import android.view.ViewGroup;

/** Stand-in for the PictureSelector camerax module's hook that hands over a custom camera view. */
public interface IObtainCameraView {
    ViewGroup getCustomCameraView();
}
