package com.garrora.camera.manager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The camera preview's focus frame: the photo SDK's frame ({@link com.garrora.photo.camera.manager.FocusView}),
 * shown while the camera focuses and hidden again once the focusing time is over; the preview asks whether it
 * is still focusing before starting another focus.
 */
public class FocusView extends com.garrora.photo.camera.manager.FocusView {
    private static final long FOCUS_TIME_MS = 1000;
    private boolean focusing;
    private final Runnable focusOver = () -> {
        focusing = false;
        setVisibility(INVISIBLE);
    };

    public FocusView(Context context) {
        super(context);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void beginFocus() {
        super.beginFocus();
        focusing = true;
        removeCallbacks(focusOver);
        postDelayed(focusOver, FOCUS_TIME_MS);
    }

    public boolean isFocusing() {
        return focusing;
    }

    /** Stops the frame's pending hide and animation (the preview is going away). */
    public void onDestroy() {
        removeCallbacks(focusOver);
        animate().cancel();
        focusing = false;
    }
}
