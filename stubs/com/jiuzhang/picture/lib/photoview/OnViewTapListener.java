package com.jiuzhang.picture.lib.photoview;

import android.view.View;

/** Stand-in for the picture selector library's photo-view tap callback: a single tap at (x, y) on the view. */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
