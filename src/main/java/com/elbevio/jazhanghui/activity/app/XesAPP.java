package com.elbevio.jazhanghui.activity.app;

import android.app.Application;

/**
 * The app's Application (the manifest's android:name). It makes the ARouter route index known
 * ({@link RouterBoot}) before the start tasks run ARouter.init; the start tasks join as their parts enter the build.
 */
public class XesAPP extends Application {

    public static XesAPP application;

    public static XesAPP getInstance() {
        return application;
    }

    public static Application getApplicationInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        RouterBoot.writeRouteCache(this);
    }
}
