/*
 * A RecyclerView smooth scroller that overrides its speed and its target offset, and logs the
 * inputs of both at error level on every call.
 */
package com.tormetra.lele.playback.courseimportant.adapter;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class CenterSmoothScroller extends LinearSmoothScroller {

    private static final String TAG = "CenterSmoothScroller";

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        LogUtil.e(TAG, "calculateSpeedPerPixel:" + displayMetrics.densityDpi);
        // Milliseconds per pixel: at 160 dpi this gives 100 / 160 = 0.625 ms, so 1000 px takes
        // about 625 ms, and denser screens move each pixel faster.
        return 100F / (float) displayMetrics.densityDpi;
    }

    // Scrolls so that the view's end lines up with the center of the box
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        LogUtil.e(TAG, "viewStart:" + viewStart + " viewEnd:" + viewEnd + " boxStart" + boxStart + " boxEnd:" + boxEnd);
        // Integer centre of the box minus viewEnd: for a box of 0..800 and a viewEnd of 600, the
        // result is 400 - 600 = -200.
        return (boxStart + (boxEnd - boxStart) / 2) - viewEnd;
    }
}
