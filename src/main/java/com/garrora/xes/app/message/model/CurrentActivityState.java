package com.garrora.xes.app.message.model;

import android.app.Activity;

/**
 * Posted when an Activity of the app becomes the one in front.
 */
public class CurrentActivityState {
    private final Activity activity;

    public CurrentActivityState(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
