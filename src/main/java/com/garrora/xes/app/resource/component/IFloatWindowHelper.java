package com.garrora.xes.app.resource.component;

import android.app.Activity;
import android.app.Application;

/**
 * The floating (live class) window as the resource module sees it: the app's FloatWindowUtils implements it.
 */
public interface IFloatWindowHelper {

    /** Whether the window is showing. */
    boolean isShow();

    /** Whether the user closed the window himself (then it is not shown again by itself). */
    void setUserDismiss(boolean isUserDismiss);

    void showWindow(Activity activity);

    /** Hides the window while the app is in the background. */
    void dismissViewByBackground(Application context);

    /** The answer of the overlay-permission screen the window asked for. */
    void onActivityResult(Activity activity, int requestCode, int resultCode);

    /** Mutes (or unmutes) the live stream the window plays. */
    void setLivePullMute(boolean isUserDismiss);
}
