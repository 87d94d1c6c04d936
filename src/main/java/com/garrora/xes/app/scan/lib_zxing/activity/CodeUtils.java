package com.garrora.xes.app.scan.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * The capture screen's settings and its result callback.
 */
public class CodeUtils {
    /** Argument key of the layout the capture fragment shows (it holds the camera preview). */
    public static final String LAYOUT_ID = "layout_id";

    /** The capture fragment shows layoutId (a layout with a SurfaceView of id preview_view). */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }

    /** What the capture screen found: a decoded code (its picture and text), or a code it could not read. */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
