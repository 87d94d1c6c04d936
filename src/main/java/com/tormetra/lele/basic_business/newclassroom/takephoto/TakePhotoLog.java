/*
 * Logs take-photo events under one tag: logD and logE write locally as "name -> content", and
 * serverLog also sends the entry to ServerLog, joining method and tag with " -- " in its
 * three-argument form.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class TakePhotoLog {

  private static final String TAG = "TakePhotoLog";

  public static void logD(String name, String content) {
    LogUtil.d(TAG, name + " -> " + content);
  }

  public static void logE(String name, String content) {
    LogUtil.e(TAG, name + " -> " + content);
  }

  public static void serverLog(String method, String content) {
    logD(method, content);
    ServerLog.log(TAG, method, content);
  }

  public static void serverLog(String method, String tag, String content) {
    logD(method + " " + tag, content);
    ServerLog.log(TAG, method + " -- " + tag, content);
  }

}
