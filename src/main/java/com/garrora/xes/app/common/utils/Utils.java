package com.garrora.xes.app.common.utils;

import android.app.Application;
import android.content.Context;

/** Holds the application for library code that has no context of its own. */
public class Utils {
    private static Application sApp;

    public static void init(Context context) {
        sApp = (Application) context.getApplicationContext();
    }

    public static Application getApp() {
        return sApp;
    }
}
