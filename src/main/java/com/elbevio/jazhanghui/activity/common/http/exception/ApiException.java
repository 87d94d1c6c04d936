/*
 * Wraps a network failure with a numeric code plus the message and image resource a screen can
 * show. The four-argument constructor keeps the caller's message and leaves showImg at 0, while
 * the three-argument one picks both from resources by code.
 */
package com.elbevio.jazhanghui.activity.common.http.exception;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.elbevio.jazhanghui.activity.R;

/**
 * <p>Description: 网络异常</p>
 */

public class ApiException extends Exception {
    public int code;
    public String showMsg;//错误信息
    public int showImg;//错误图片文件ID

   public ApiException(Throwable throwable, int errorCode, String msg, boolean isError) {
      super(msg, throwable);
      showMsg = msg;
      code = errorCode;
   }

   public ApiException(Throwable throwable, int errorCode, String msg) {
      super(msg, throwable);
      code = errorCode;
      // Code 1004 means no connection; any other code, such as 1002 or 1003 from ExceptionEngine,
      // gets the server-error text and image, and msg then reaches only getMessage().
      if (code == 1004) {
         showMsg = XesApplicationUtil.application.getString(R.string.network_connect_error);
         showImg = R.mipmap.xesapp_common_error_no_network;
      } else {//服务异常
         showMsg = XesApplicationUtil.application.getString(R.string.network_service_error);
         showImg = R.drawable.xeslogin_ic_common_server_error;
      }
   }
}
