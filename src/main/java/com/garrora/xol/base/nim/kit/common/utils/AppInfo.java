package com.garrora.xol.base.nim.kit.common.utils;

import android.content.Context;

/** The application the chat kit runs in, kept when the IM starts. */
public class AppInfo {
    private static Context applicationContext;

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
