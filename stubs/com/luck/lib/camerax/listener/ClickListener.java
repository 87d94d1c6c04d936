package com.luck.lib.camerax.listener;

/** Stand-in for the PictureSelector camerax module's button click callback. */
public interface ClickListener {
    void onClick();
}
