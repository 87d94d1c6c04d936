/*
 * Stand-in for the native crash callback of the xCrash build the APM uses (its own API: the
 * crashed thread, its stack and the native crash text). Maven Central's xcrash-android-lib 3.0.0
 * has another API (log file path and emergency text), so it cannot serve these calls.
 */
package xcrash;

public interface ICrashCallback {
    void onCrash(Thread thread, StackTraceElement[] elements, String extra);
}
