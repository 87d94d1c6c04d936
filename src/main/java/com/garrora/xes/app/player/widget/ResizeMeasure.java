package com.garrora.xes.app.player.widget;

import android.view.View;

/**
 * The size a video surface takes in its parent for a video size and a screen scale: 0 (the default) the whole
 * picture inside the view, aspect kept; 5 the view filled, aspect kept, the picture's overflow cut (the short video
 * controller sets it for a portrait video); any other scale the whole view. (The meaning of 5 is chosen: the tree
 * names the number only.)
 */
final class ResizeMeasure {

    static final int SCREEN_SCALE_DEFAULT = 0;
    static final int SCREEN_SCALE_CENTER_CROP = 5;

    private ResizeMeasure() {
    }

    /** {width, height} for the measure specs of onMeasure. */
    static int[] measure(int widthSpec, int heightSpec, int videoWidth, int videoHeight, int screenScale) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            return new int[]{width, height};
        }
        if (screenScale == SCREEN_SCALE_DEFAULT || screenScale == SCREEN_SCALE_CENTER_CROP) {
            boolean videoWider = (long) videoWidth * height > (long) width * videoHeight;
            // inside: the wider side fits; crop: the narrower side fits
            if (videoWider == (screenScale == SCREEN_SCALE_DEFAULT)) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        return new int[]{width, height};
    }
}
