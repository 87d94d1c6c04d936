/*
 * Maps any throwable from a network call to an ApiException, choosing an ERROR code and a
 * localized message by the throwable's runtime type. HTTP failures become HTTP_ERROR. Refused
 * connections and unresolvable hosts become NETWORK_CONNECT_ERROR, socket timeouts become
 * NETWORK_TIMEOUT, and anything else becomes UNKNOWN. For a 400 response, the server's JSON "msg"
 * field replaces the default message when it is non-empty. XesNetThrowable failures are also
 * logged and reported before being wrapped.
 */
package com.garrora.saas.corebusiness.network.exception;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.saas.corebusiness.R;
import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.saas.corebusiness.utils.AppLogReportManager;
import com.garrora.xes.app.net.adapter.XesNetThrowable;
import com.garrora.xes.xesapm.TalApm;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public class ExceptionEngine {

    //对应HTTP的状态码
    private static final int BADREQUEST          = 400;
    private static final int UNAUTHORIZED        = 401;
    private static final int FORBIDDEN           = 403;
    private static final int NOT_FOUND           = 404;
    private static final int REQUEST_TIMEOUT     = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY         = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT     = 504;

    /**
     * Same result as passing a null context to the two-argument form, which then uses the
     * application.
     */
    public static ApiException handleException(Throwable e) {
        return handleException(e, null);
    }

    public static ApiException handleException(Throwable e, Context context) {
        // Lets callers without an Activity pass null; strings then come from the application
        // obtained through CoreBusiness.
        if (context == null) {
            context = CoreBusiness.getApplication();
        }
        ApiException ex;
        // All three candidate messages are resolved up front and each branch picks one.
        // errOtherNetMsg is the default for HTTP, unknown-host and unclassified errors.
        String errMsg = context.getString(R.string.core_business_network_service_timeout); //均视为网络错误
        String errNetMsg = context.getString(R.string.core_business_network_connect_error); //均视为网络错误
        String errOtherNetMsg = context.getString(R.string.core_business_network_connect_error_other); //均视为网络错误
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            // Only a 400 response has its error body read; every other status keeps the default
            // message.
            if (httpException.code() == BADREQUEST) {
                Response response = httpException.response();
                String msg = "";
                if (response != null) {
                    ResponseBody body = response.errorBody();
                    if (body != null) {
                        try {
                            // The body is read once as a string and parsed as JSON. A read failure
                            // or non-JSON body is caught and printed, leaving msg empty so the
                            // default message stays.
                            JSONObject jsonObject = new JSONObject(body.string());
                            msg = jsonObject.optString("msg");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                // Example: a body of {"msg":"code expired"} makes that text the exception message,
                // while a missing or empty "msg" (optString gives "") keeps errOtherNetMsg.
                if (!TextUtils.isEmpty(msg)) {
                    errOtherNetMsg = msg;
                }
                ex = new ApiException(e, ERROR.HTTP_ERROR, errOtherNetMsg);
            } else {
                ex = new ApiException(e, ERROR.HTTP_ERROR, errOtherNetMsg);
            }
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ApiException(e, ERROR.NETWORK_CONNECT_ERROR, errNetMsg);
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ApiException(e, ERROR.NETWORK_TIMEOUT, errMsg);
            return ex;
        } else if (e instanceof UnknownHostException) {
            // Shares the connect-error code with ConnectException, so showMsg and showImg match
            // the no-network case, but the exception message is the generic text.
            ex = new ApiException(e, ERROR.NETWORK_CONNECT_ERROR, errOtherNetMsg);

            return ex;
        }  else if (e instanceof XesNetThrowable){
            XesNetThrowable netError = (XesNetThrowable) e;
            reportNetError(netError);
            ex = new ApiException(e, ERROR.UNKNOWN, errOtherNetMsg);
            return ex;
        } else {
            ex = new ApiException(e, ERROR.UNKNOWN, errOtherNetMsg);
            return ex;
        }
    }

    /**
     * Builds one log entry from the wrapped cause and the failed request, prints it to logcat and
     * sends it. It returns without doing anything while TalApm is not initialized.
     */
    private static void reportNetError(XesNetThrowable netError){
        if (!TalApm.isInitialized()){
            return;
        }
        AppLogReportManager.Logger log = AppLogReportManager.log();
        // A failure while collecting fields is swallowed, so the report below still goes out with
        // whatever fields were added before it.
        try {
            Throwable throwable = netError.throwable;
            log.addMainModule("网络错误");
            String error = "";
            String stack = "";
            // Error text, stack trace and timestamp are added only when a cause is present.
            if (throwable != null) {
                error = throwable.getMessage();
                stack = Log.getStackTraceString(throwable);
                log.addObject("error",error);
                log.addObject("stack", stack);
                log.addObject("timestamp", System.currentTimeMillis());
            }
            String url = "";
            String method = "";
            Call call = netError.call;
            if (call != null){
                Request request = call.request();
                // URL and method are added only when the call has a request; url stays empty if
                // that request has no URL.
                if (request != null){
                    HttpUrl httpUrl = request.url();
                    if (httpUrl != null) {
                        url = httpUrl.toString();
                    }
                    method = request.method();
                    log.addObject("url", url);
                    log.addObject("method", method);
                }
            }
            Log.e("网络错误", "url:"+url+"\n"+"method:"+method+"\n"+"error:"+error+"\n"+"stack:"+stack);
        } catch (Exception ex){

        }
        // Placed after the try so the entry is sent even when collecting fields failed partway.
        log.report();
    }
}
