/*
 * Turns the success or failure of each Tinker step into a fixed report key and forwards it, plus
 * an exception message, to one static Reporter.
 */
package com.garrora.xes.app.hotfix.reporter;

/**
 * Report keys of the Tinker hot-fix steps. The load/patch reporters send their outcomes here, and
 * the Reporter set by TinkerManager hands them on to tracking. Key 6 (KEY_LOADED) is a patch
 * loaded successfully.
 */
public class SampleTinkerReport {
    public static final int KEY_TRY_APPLY = 1;
    public static final int KEY_TRY_APPLY_CHECK_FAIL = 2;
    public static final int KEY_APPLIED = 3;
    public static final int KEY_APPLIED_FAIL = 4;
    public static final int KEY_LOADED_FAIL = 5;
    public static final int KEY_LOADED = 6;
    public static final int KEY_LOADED_EXCEPTION = 7;
    public static final int KEY_APPLIED_EXCEPTION = 8;

    /**
     * One Reporter for the whole process; while it is null every report is dropped.
     */
    private static Reporter reporter = null;

    public interface Reporter {
        void onReport(int key);

        void onReport(String msg);
    }

    /**
     * Though an instance method, it replaces the static reporter shared by every caller.
     */
    public void setReporter(Reporter reporter) {
        SampleTinkerReport.reporter = reporter;
    }

    static void report(int key) {
        if (reporter != null) {
            reporter.onReport(key);
        }
    }

    static void report(String msg) {
        if (reporter != null) {
            reporter.onReport(msg);
        }
    }

    /**
     * Each outcome maps to a pair of keys: a passed patch check gives 1 (KEY_TRY_APPLY) and a
     * failed one 2.
     */
    public static void onTryApply(boolean success) {
        report(success ? KEY_TRY_APPLY : KEY_TRY_APPLY_CHECK_FAIL);
    }

    public static void onApplied(boolean success) {
        report(success ? KEY_APPLIED : KEY_APPLIED_FAIL);
    }

    /**
     * Exceptions send two reports, the key first and then a message with the throwable's toString.
     */
    public static void onApplyException(Throwable throwable) {
        report(KEY_APPLIED_EXCEPTION);
        report("tinker patch exception: " + throwable);
    }

    public static void onLoaded(boolean success) {
        report(success ? KEY_LOADED : KEY_LOADED_FAIL);
    }

    public static void onLoadException(Throwable throwable) {
        report(KEY_LOADED_EXCEPTION);
        report("tinker load exception: " + throwable);
    }
}
