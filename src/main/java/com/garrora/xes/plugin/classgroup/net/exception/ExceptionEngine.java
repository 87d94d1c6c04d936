/*
 * Maps any throwable from a request to an ApiException with an ERROR code and a user-facing
 * message. Types are tested in this order: retrofit HttpException, the three parse exceptions,
 * ConnectException, SocketTimeoutException and UnknownHostException, then a catch-all UNKNOWN.
 * Messages come from string resources when a context is passed and from built-in text otherwise.
 * Only the HTTP 400 path can surface text supplied by the server.
 */
package com.garrora.xes.plugin.classgroup.net.exception;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.garrora.xes.plugin.classgroup.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

public class ExceptionEngine {

    /**
     * 对应HTTP的状态码
     * 错误码
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int BADREQUEST = 400;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static ApiException handleException(Throwable e) {
        // With no context, both messages fall back to the built-in text.
        return handleException(e, null);
    }

    public static ApiException handleException(Throwable e, Context context) {
        String showMsg = "系统开小差，请稍后再试";
        String netMsg = "系统开小差，请稍后再试";
        if (context != null) {
            showMsg = context.getString(R.string.classgroup_network_service_error);
            netMsg = context.getString(R.string.classgroup_network_connect_error);
        }
        ApiException ex;
        if (e instanceof HttpException) {            //HTTP错误
            HttpException httpExcept = (HttpException) e;
            // Every status except 400 reaches the default group, which gives HTTP_ERROR with the
            // service message, so the listed statuses get no handling of their own.
            switch (httpExcept.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    ex = new ApiException(e, ERROR.HTTP_ERROR, showMsg);
                    break;
                case BADREQUEST:
                    // For 400, the error body is parsed as JSON and its msg field is shown, so a
                    // body such as {"msg":"class full"} yields "class full". A missing body, a
                    // missing field or a non-JSON body leaves errString empty. Caught exceptions
                    // are only logged, and the service message is used instead.
                    Response response = httpExcept.response();
                    String errString = "";
                    if (response != null) {
                        ResponseBody body = response.errorBody();
                        if (body != null) {
                            try {
                                JSONObject object = new JSONObject(body.string());
                                errString = object.optString("msg");
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                        }
                    }
                    if (TextUtils.isEmpty(errString)) {
                        errString = showMsg;
                    }
                    ex = new ApiException(e, ERROR.HTTP_ERROR, errString);
                    break;


            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ApiException(e, ERROR.PARSE_ERROR, showMsg);
        } else if (e instanceof ConnectException) {
            // Connection refusal and, further down, unknown hosts both get NETWORK_CONNECT_ERROR
            // and the network message, which also makes ApiException pick the no-network image.
            ex = new ApiException(e, ERROR.NETWORK_CONNECT_ERROR, netMsg);
        } else if (e instanceof SocketTimeoutException) {
            // Timeouts get their own code but the service message.
            ex = new ApiException(e, ERROR.NETWORK_TIMEOUT, showMsg);
        } else if (e instanceof UnknownHostException) {
            ex = new ApiException(e, ERROR.NETWORK_CONNECT_ERROR, netMsg);
        } else {
            ex = new ApiException(e, ERROR.UNKNOWN, showMsg);
        }
        return ex;
    }


}
