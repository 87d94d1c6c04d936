// Stand-in for Tencent Bugly's com.tencent.bugly.crashreport.CrashReport (crash reporting service, not served by any
// registry): no report leaves the process; the start's settings and the user id are kept so the app's code reads as
// it would with the SDK.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String userId;
    private static String appId;
    private static UserStrategy strategy;

    public static class UserStrategy {
        private final Context context;
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
            this.context = context;
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }

        public boolean isUploadProcess() {
            return uploadProcess;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.strategy = strategy;
    }

    public static void setUserId(String userId) {
        CrashReport.userId = userId;
    }

    public static String getUserId() {
        return userId;
    }
}
