/*
 * Holds one frame's bitmap and delay; frames chain into a singly linked list through nextFrame.
 */
package com.elbevio.jazhanghui.activity.mvp.live.widget.gif;

import android.graphics.Bitmap;

/**
 * 每帧的数据结构
 */
public class GifFrame {
    public GifFrame nextFrame = null;
    public Bitmap image;
    public int delay;

    public GifFrame(Bitmap im, int del) {
        image = im;
        delay = del;
    }
}
