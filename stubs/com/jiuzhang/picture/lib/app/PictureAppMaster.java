package com.jiuzhang.picture.lib.app;

import android.content.Context;

/** Stand-in for the picture selector library's holder of the application context, set when a selector is created. */
public class PictureAppMaster {
    private static final PictureAppMaster INSTANCE = new PictureAppMaster();
    private Context appContext;

    public static PictureAppMaster getInstance() {
        return INSTANCE;
    }

    public void setAppContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }
}
