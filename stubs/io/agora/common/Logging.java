// Stand-in for the Agora SDK's io.agora.common.Logging (SDK not served by any registry): logs through android.util.Log.
package io.agora.common;

import android.util.Log;

public class Logging {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Keeps only the first and last two characters of a secret such as an app id. */
    public static String desensetize(String secret) {
        if (secret == null || secret.length() <= 4) {
            return "****";
        }
        return secret.substring(0, 2) + "****" + secret.substring(secret.length() - 2);
    }
}
