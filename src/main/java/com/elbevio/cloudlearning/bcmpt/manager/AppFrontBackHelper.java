package com.elbevio.cloudlearning.bcmpt.manager;

/** The app going to the foreground or the background, as the app's activity monitors report it. */
public class AppFrontBackHelper {

    public interface OnAppStatusListener {
        void onFront();

        void onBack();
    }
}
