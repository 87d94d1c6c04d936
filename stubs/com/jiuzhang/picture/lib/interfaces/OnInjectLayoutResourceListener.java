package com.jiuzhang.picture.lib.interfaces;

import android.content.Context;

/** Stand-in for the picture selector library's hook to replace one of its layouts (0 keeps the library's own). */
public interface OnInjectLayoutResourceListener {
    /** resourceSource 1 is the gallery list screen. */
    int getLayoutResourceId(Context context, int resourceSource);
}
