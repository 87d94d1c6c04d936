package com.elbevio.cloudlearning.bcmpt.utils;

import android.util.Log;

import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.garrora.xes.app.common.utils.GsonUtil;

/** Debug lines of the cloud-learning library, printed only when BcmptInitor.DEBUG is on. */
public class Logger {
    private static final String TAG = "bcmpt";

    public static void d(String msg) {
        if (BcmptInitor.DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (BcmptInitor.DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void v(String msg) {
        if (BcmptInitor.DEBUG) {
            Log.v(TAG, msg);
        }
    }

    /** The object printed as JSON (the course package's pickers log their lists so). */
    public static void json(Object obj) {
        if (BcmptInitor.DEBUG) {
            Log.d(TAG, GsonUtil.gson().toJson(obj));
        }
    }
}
