/*
 * Maps any network-layer Throwable to a ClHttpException holding a code and message from
 * HttpErrorEnum, with an empty third argument. HTTP errors become SERVER_ERROR and parse errors
 * PARAMS_ERROR. Connect failures and unknown hosts become NETWORK_CONNECT, socket timeouts
 * NETWORK_TIMEOUT, and everything else UNKNOWN. Only a 400 response has its error body read, to
 * show the server's "msg" field. XesNetThrowable failures are also sent to real-time logging
 * through CLLogReportManager before being mapped to UNKNOWN.
 */
package com.elbevio.cloudlearning.bcmpt.net;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.garrora.xes.app.net.adapter.XesNetThrowable;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.cloudlearning.bcmpt.R;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.manager.CLLogReportManager;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

import static com.elbevio.cloudlearning.bcmpt.net.HttpErrorEnum.NETWORK_CONNECT;
import static com.elbevio.cloudlearning.bcmpt.net.HttpErrorEnum.NETWORK_TIMEOUT;
import static com.elbevio.cloudlearning.bcmpt.net.HttpErrorEnum.PARAMS_ERROR;
import static com.elbevio.cloudlearning.bcmpt.net.HttpErrorEnum.SERVER_ERROR;
import static com.elbevio.cloudlearning.bcmpt.net.HttpErrorEnum.UNKNOWN;

public class ExceptionEngine {
    /**
     * 未授权异常
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * 禁止访问
     */
    private static final int FORBIDDEN = 403;
    /**
     * 找不到资源
     */
    private static final int NOT_FOUND = 404;
    /**
     * 请求超时
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * 服务端错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 服务不可用
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 网关超时
     */
    private static final int GATEWAY_TIMEOUT = 504;

    private static final int BADREQUEST = 400;
    private static final int BAD_GATEWAY = 502;


    /**
     * BcmptInitor.context must be set before the first call, because resource strings are read
     * from it on every call.
     */
    public static ClHttpException handleException(Throwable e) {
        ClHttpException exception;

        Context context = BcmptInitor.context;
        String serviceError = context.getString(R.string.bcm_service_error);
        String netFailToast = context.getString(R.string.bcm_net_fail_toast);
        // The checks run in order and the first match wins, so a subclass of an earlier type takes
        // that earlier branch.
        if (e instanceof HttpException) {         //HTTP错误
            HttpException httpException = (HttpException) e;
            if (httpException.code() == BADREQUEST) {
                String response = "";
                Response<?> resp = httpException.response();
                if (resp != null) {
                    ResponseBody responseBody = resp.errorBody();
                    if (responseBody != null) {
                        try {
                            // A body {"msg":"Phone already bound"} gives that text. A non-JSON
                            // body throws, the exception is caught, and response stays empty, so
                            // SERVER_ERROR's own message is used.
                            response = new JSONObject(responseBody.string()).optString("msg");
                        } catch (Exception x) {
                            x.printStackTrace();
                        }
                    }
                }
                exception = new ClHttpException(SERVER_ERROR.getCode(), TextUtils.isEmpty(response) ? SERVER_ERROR.getMessage() : response
                        , "");
            } else {
                // Any other status, such as 404 or 503, maps to SERVER_ERROR without the body
                // being read.
                exception = new ClHttpException(SERVER_ERROR.getCode(), SERVER_ERROR.getMessage(), "");
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            exception = new ClHttpException(PARAMS_ERROR.getCode(), PARAMS_ERROR.getMessage(), "");
        } else if (e instanceof ConnectException) {
            exception = new ClHttpException(NETWORK_CONNECT.getCode(), NETWORK_CONNECT.getMessage(), "");
        } else if (e instanceof SocketTimeoutException) {
            exception = new ClHttpException(NETWORK_TIMEOUT.getCode(), NETWORK_TIMEOUT.getMessage(), "");
        } else if (e instanceof UnknownHostException) {
            // An unresolved host is handled the same way as a refused connection.
            exception = new ClHttpException(NETWORK_CONNECT.getCode(), NETWORK_CONNECT.getMessage(), "");
        } else if (e instanceof XesNetThrowable) {
            reportNetError((XesNetThrowable) e);
            exception = new ClHttpException(UNKNOWN.getCode(), UNKNOWN.getMessage(), "");
        } else {
            exception = new ClHttpException(UNKNOWN.getCode(), UNKNOWN.getMessage(), "");
        }
        return exception;
    }

    private static void reportNetError(XesNetThrowable throwable) {
        // Nothing is built or sent unless the APM library is initialized.
        if (!TalApm.isInitialized()) return;
        CLLogReportManager.Logger msg = CLLogReportManager.log();
        try {
            Throwable cause = throwable.throwable;
            String e = "";
            String stack = "";
            msg.addMainModule("网络错误");
            // addObject drops null values, so a cause with no message adds no "error" entry. The
            // timestamp is added only when a cause exists.
            if (cause != null) {
                e = cause.getMessage();
                stack = Log.getStackTraceString(cause);
                msg.addObject("error", e);
                msg.addObject("stack", stack);
                msg.addObject("timestamp", System.currentTimeMillis());
            }
            String requestUrl = "";
            String requestMethod = "";
            Call call = throwable.call;
            if (call != null) {
                Request request = call.request();
                // url and method are added only when the call has a request; otherwise the report
                // has neither.
                if (request != null) {
                    HttpUrl url = request.url();
                    if (url != null) {
                        requestUrl = url.toString();
                    }
                    requestMethod = request.method();
                    msg.addObject("url", requestUrl);
                    msg.addObject("method", requestMethod);
                }
            }
            Log.e("网络错误", "url:" + requestUrl + "\nmethod:" + requestMethod + "\nerror:" + e + "\nstack:" + stack);
        } catch (Exception e) {

        }
        // The report is sent after the try block, so a failure while gathering details still sends
        // what was collected, including mainModule.
        msg.report();
    }
}
