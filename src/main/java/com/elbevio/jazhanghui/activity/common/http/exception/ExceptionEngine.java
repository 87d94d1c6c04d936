/*
 * Maps any Throwable from a network call to an ApiException whose code sorts the failure: 1003 for
 * HTTP errors and unknown hosts, 1004 for connect and socket failures, 1002 for timeouts, and 1000
 * for anything else. The message chosen here becomes getMessage(), while ApiException sets showMsg
 * and showImg from the code. XesNetThrowable failures are also logged through AppLogReportManager
 * before being wrapped, but only once TalApm is initialized.
 */
package com.elbevio.jazhanghui.activity.common.http.exception;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.saas.corebusiness.utils.AppLogReportManager;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.net.adapter.XesNetThrowable;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.jazhanghui.activity.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * <p>Description: 异常处理引擎</p>
 */

public class ExceptionEngine {
    //对应HTTP的状态码
    private static final int BADREQUEST = 400;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;


    public static ApiException handleException(Throwable e) {
        return handleException(e, null);
    }

    public static ApiException handleException(Throwable e, Context context) {
        // A null context falls back to the application, so the one-argument overload can run
        // without a screen.
        if(context == null){
            context = XesApplicationUtil.application;
        }
        // All three messages are loaded up front, though each call uses at most one of them.
        String timeoutMsg = context.getString(R.string.network_service_timeout);
        String connectMsg = context.getString(R.string.network_connect_error);
        String networkMsg = context.getString(R.string.network_connect_error_other);
        ApiException ex;
        if (e instanceof HttpException) {             //HTTP 异常
            HttpException httpException = (HttpException) e;
            // Only 400 is handled apart; every other status code goes to default with the generic
            // message.
            switch (httpException.code()) {
                case BADREQUEST:
                    // 400 时优先使用服务端返回的 msg
                    String showMsg = networkMsg;
                    try {
                        Response response = httpException.response();
                        String serverMsg = "";
                        if (response != null) {
                            ResponseBody body = response.errorBody();
                            if (body != null) {
                                // errorBody().string() consumes the one-shot body, and a non-JSON
                                // body throws into the catch, keeping networkMsg. For example,
                                // {"msg":"bad phone"} makes showMsg "bad phone", while a body
                                // without msg gives "" and also keeps networkMsg.
                                JSONObject json = new JSONObject(body.string());
                                serverMsg = json.optString("msg");
                            }
                        }
                        if(!TextUtils.isEmpty(serverMsg)){
                            showMsg = serverMsg;
                        }
                    } catch (Exception ex1) {
                        ex1.printStackTrace();
                    }
                    // The server text reaches only getMessage(), because the 1003 code makes
                    // ApiException show the service-error text.
                    ex = new ApiException(e, 1003, showMsg);
                    break;
                default:
                    ex = new ApiException(e, 1003, networkMsg);
                    break;
            }
            return ex;
        } else if (e instanceof ConnectException || e instanceof SocketException) {
            // Code 1004 is what makes ApiException show the no-network text and image.
            ex = new ApiException(e, 1004, connectMsg);
            return ex;
        } else if (e instanceof SocketTimeoutException) {

            // SocketTimeoutException is not a SocketException, so it reaches this branch and gets
            // 1002.
            ex = new ApiException(e, 1002, timeoutMsg);
            return ex;
        } else if (e instanceof UnknownHostException) {
            //网络服务异常

            ex = new ApiException(e, 1003, networkMsg);
            return ex;
        } else if(e instanceof XesNetThrowable){
            // The report is sent before wrapping; the result is the same code 1000 as the final
            // branch.
            reportNetError((XesNetThrowable)e);
            ex = new ApiException(e, 1000, networkMsg);
            return ex;
        }
        else {
            ex = new ApiException(e, 1000, networkMsg);
            return ex;
        }
    }

    /**
     * 上报网络错误
     */
    private static void reportNetError(XesNetThrowable throwable){
        // Nothing is reported until TalApm is initialized.
        if(!TalApm.isInitialized()){
            return;
        }
        AppLogReportManager.Logger logger = AppLogReportManager.log();
        String tag = "网络错误";
        try{
            // Empty defaults let the Log.e line print even when inner or call is null.
            String error = "", stack = "", url = "", method = "";
            Throwable inner = throwable.throwable;
            logger.addMainModule(tag);
            if(inner != null){
                error = inner.getMessage();
                stack = Log.getStackTraceString(inner);
                logger.addObject("error",error);
                logger.addObject("stack",stack);
                // The timestamp is added only when there is an inner throwable.
                logger.addObject("timestamp", System.currentTimeMillis());
            }
            Call call = throwable.call;
            if(call != null) {
                Request request = call.request();
                if (request != null) {
                    HttpUrl httpUrl = request.url();
                    if (httpUrl != null) {
                        url = httpUrl.toString();
                    }
                    // url and method are added only when the call has a request; url stays empty
                    // if request.url() is null.
                    method = request.method();

                    logger.addObject("url", url);
                    logger.addObject("method", method);
                }
            }
            // Mirrors the report to logcat under the same tag.
            Log.e(tag, "url:" + url + "\n"
                    + "method:" + method + "\n"
                    + "error:" + error + "\n"
                    + "stack:" + stack);
        }catch (Exception e){

        }
        // report() runs outside the try, so the entry is still sent with whatever was added before
        // an exception.
        logger.report();
    }
}
