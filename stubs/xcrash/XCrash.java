/*
 * Stand-in for XCrash of the xCrash build the APM uses: asyncInit sets (or with null clears) the
 * receiver of native crashes. The native crash catcher (a JNI signal handler) is not part of this
 * build, so no native crash is caught; the callback is kept as set.
 */
package xcrash;

import android.content.Context;

public class XCrash {
    private static volatile ICrashCallback nativeCallback;

    public static void asyncInit(Context context, ICrashCallback callback) {
        nativeCallback = callback;
    }

    public static ICrashCallback getNativeCallback() {
        return nativeCallback;
    }
}
