/*
 * OkHttp interceptor that, once the APM library is initialized, copies JSON response bodies and
 * reports business failures to it. intercept reads the body into a string and hands the request,
 * response and string to saveNetInfo on the RxJava io scheduler. It then returns a rebuilt
 * response carrying the same text, so later readers still see the body. saveNetInfo flattens the
 * request parameters into key=value lines. Depending on which configured base URL the request
 * targets, it parses the body into the matching response model and reports only when the status is
 * not a success. Responses that are not JSON, or whose body or content type is missing, pass
 * through unread.
 */
package com.elbevio.cloudlearning.bcmpt.net.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrora.xes.xesapm.TalApm;
import com.garrora.xes.xesapm.utils.LogUtil;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

public class ApmNetLogInterceptor implements Interceptor {
    private String TAG = "ApmNetLogInterceptor";

    private static final String MEDIA_TYPE = "application/json";

    /**
     * Values of these types are appended as-is when flattening a JSON request body. Any other
     * value (a nested object, an array or null) is appended as its JSON text.
     */
    private static final Class<?>[] PRIMITIVE_TYPES = {
            int.class, long.class, short.class, float.class, double.class,
            byte.class, boolean.class, char.class, Integer.class, Long.class,
            Short.class, Float.class, Double.class, Byte.class, Boolean.class,
            Character.class
    };

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Without APM the request goes through untouched and no body is read.
        if (!TalApm.isInitialized()) {//APM 未初始化时不做上报
            return chain.proceed(request);
        }
        Response response = chain.proceed(request);


        ResponseBody body = response.body();

        LogUtil.i(TAG,"接口请求线程："+Thread.currentThread().getId());
        MediaType mediaType = null;
        // A null body or content type throws inside this try and is treated like a non-JSON
        // response, which is returned as is.
        try {
            mediaType = body.contentType();
            // A substring test, so a type such as application/json; charset=utf-8 also matches.
            if (!mediaType.toString().contains(MEDIA_TYPE)){
                return response;
            }
        }catch (Exception e){
            return response;
        }
        // string() consumes the one-shot body, which is why a new body is built from bodyStr
        // before returning.
        String bodyStr = body.string();

        //收集网络数据
        Response finalResponse = response;
        // A single item emitted on the io scheduler runs saveNetInfo off the calling thread;
        // intercept does not wait for it.
        Observable.just("saveInfo").observeOn(Schedulers.io()).subscribe(s -> {
            LogUtil.i(TAG,"保存信息线程："+Thread.currentThread().getId());
            saveNetInfo(request, finalResponse, body,bodyStr);
        });

        ResponseBody responseBody = ResponseBody.create(mediaType, bodyStr);
        response = response.newBuilder().body(responseBody).build();
        return response;
    }

    /**
     * 保存接口信息
     * @param request
     * @param response
     * @param body
     * @param bodyStr
     */
    private void saveNetInfo(Request request, Response response, ResponseBody body,String bodyStr) {
        try {
            //x-request-id
            String requestId = response.header("x-request-id");
            String responseMsg = bodyStr;

            StringBuilder requestParams = new StringBuilder();

            //接口请求入参
            if ("GET".equals(request.method())) {
                HttpUrl httpUrl = request.url();
                Set<String> parameters = httpUrl.queryParameterNames();
                for (String item : parameters) {
                    String value = httpUrl.queryParameter(item);
                    requestParams.append(item);
                    requestParams.append("=");
                    requestParams.append(value);
                    requestParams.append("\n");
                }
            } else if ("POST".equals(request.method())){
                RequestBody requestBody = request.body();
                if (requestBody instanceof FormBody) {
                    FormBody formBody = (FormBody) requestBody;
                    // Each form field becomes one name=value line, in body order.
                    for (int i = 0; i < formBody.size(); i++) {
                        String name = formBody.name(i);
                        String value = formBody.value(i);
                        requestParams.append(name);
                        requestParams.append("=");
                        requestParams.append(value);
                        requestParams.append("\n");
                    }
                } else {
                    // Multipart bodies contribute no parameters.
                    if (requestBody instanceof MultipartBody) {

                    } else if (requestBody != null) {
                        try {
                            long contentLength = requestBody.contentLength();
                            // An unknown length (-1) or an empty body is skipped, so only bodies
                            // that report a positive length are read.
                            if (contentLength > 0) {
                                Buffer buffer = new Buffer();
                                // The body is serialized into a local buffer and decoded as UTF-8
                                // text.
                                requestBody.writeTo(buffer);
                                byte[] temByte = buffer.readByteArray();

                                if (temByte.length > 0) {
                                    String postJson = new String(temByte, "UTF-8");
                                    if (!TextUtils.isEmpty(postJson)) {
                                        // A body that is not a JSON object, such as an array,
                                        // throws here and is caught below, so no JSON lines are
                                        // added and reporting still goes on.
                                        JSONObject jsonObject = new JSONObject(postJson);
                                        jsonObject.length();
                                        Iterator<String> keys = jsonObject.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            // Example: {"id":5,"tags":[1,2]} gives the lines id=5
                                            // and tags=[1,2]; nested values and JSONObject.NULL
                                            // are written as their JSON text.
                                            Object value = jsonObject.get(key);
                                            boolean isSimpleType = false;

                                            if (value instanceof String) {
                                                isSimpleType = true;
                                            } else {
                                                Class<?> cls = value.getClass();
                                                for (Class<?> primitiveType : PRIMITIVE_TYPES) {
                                                    if (primitiveType.isAssignableFrom(cls)) {
                                                        isSimpleType = true;
                                                    }
                                                }
                                            }

                                            if (isSimpleType) {
                                                requestParams.append(key);
                                                requestParams.append("=");
                                                requestParams.append(value);
                                            } else {
                                                Object valueJsonObject = jsonObject.get(key);
                                                requestParams.append(key);
                                                requestParams.append("=");
                                                requestParams.append(valueJsonObject.toString());
                                            }
                                            requestParams.append("\n");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            // Only a declared length of exactly zero stops here; an unknown length (-1) still goes
            // on to reporting.
            if (body.contentLength() == 0) {
                return;
            }
            String url = request.url().url().toString();
            // 业务失败时上报接口信息
            if (!TextUtils.isEmpty(url) && (url.contains(ClConfig.NEW_BASE_URL))) {
                Gson gson = new Gson();
                BaseResponse baseResponse = gson.fromJson(responseMsg, BaseResponse.class);
                String code = baseResponse.code;
                // Same fallback as NetSubscriber: an empty code is replaced by status before the
                // success test.
                if (TextUtils.isEmpty(code)) {
                    code = baseResponse.status;
                }
                if (!isResponseCodeSuccess(code)) {
                    Map params = new HashMap();
                    params.put("x-request-id",requestId);
                    // The status prefers code over status, and the message prefers message over
                    // showMessage; the msg field is not used.
                    params.put("status",TextUtils.isEmpty(baseResponse.code) ? baseResponse.status : baseResponse.code);
                    params.put("msg",TextUtils.isEmpty(baseResponse.message) ? baseResponse.showMessage : baseResponse.message);
                    params.put("responseMsg",responseMsg);
                    params.put("method",request.method());
                    // The StringBuilder itself is stored in the map rather than a String.
                    params.put("requestParams",requestParams);
                    String urlStr = request.url().url().toString();
                    // Drops the query so that only the path is reported; for example, host/a?b=1
                    // becomes host/a.
                    if (urlStr.contains("?")){
                        urlStr = urlStr.split("\\?")[0];
                    }
                    params.put("url",urlStr);

                    LogUtil.i(TAG,params.toString());

                    //实时日志
                    TalApm.reportRealTimeLog(params);
                    //business 日志
                    TalApm.reportBusinessLog("url:" + urlStr + "\n" +
                            "status:" + ( TextUtils.isEmpty(baseResponse.code) ? baseResponse.status : baseResponse.code) + "\n" +
                            "msg:" + (TextUtils.isEmpty(baseResponse.message) ? baseResponse.showMessage : baseResponse.message) + "\n" +
                            "responseMsg:" + responseMsg + "\n" +
                            "method:" + request.method() + "\n" +
                            "requestParams:" + requestParams);
                }
            }else if(!TextUtils.isEmpty(url) && (url.contains(ClConfig.APP_MAIN_BASE_URL))){
                Gson gson = new Gson();
                com.garrora.xes.app.netbusiness.model.BaseResponse baseResponse = gson.fromJson(responseMsg, com.garrora.xes.app.netbusiness.model.BaseResponse.class);
                // Here success is only a status of exactly "0"; TextUtils.equals treats a null
                // status as a failure.
                if (!TextUtils.equals(baseResponse.getStatus(), "0")){
                    Map params = new HashMap();
                    params.put("x-request-id",requestId);
                    params.put("status",baseResponse.getStatus());
                    params.put("msg",baseResponse.getMsg());
                    params.put("responseMsg",responseMsg);
                    params.put("method",request.method());
                    params.put("requestParams",requestParams);
                    String urlStr = request.url().url().toString();
                    if (urlStr.contains("?")){
                        urlStr = urlStr.split("\\?")[0];
                    }
                    params.put("url",urlStr);

                    LogUtil.i(TAG,params.toString());

                    //实时日志
                    TalApm.reportRealTimeLog(params);
                    //business 日志
                    TalApm.reportBusinessLog("url:" + urlStr + "\n" +
                            "status:" + baseResponse.getStatus() + "\n" +
                            "msg:" + baseResponse.getMsg() + "\n" +
                            "responseMsg:" + responseMsg + "\n" +
                            "method:" + request.method() + "\n" +
                            "requestParams:" + requestParams);
                }

            }
        } catch (Exception e) {
            try {
                LogUtil.e(TAG, e.getMessage());
            } catch (Exception e2) {
                e2.printStackTrace();

            }
        }

    }

    /**
     * 判断响应码是否正常
     *
     * @param code
     * @return
     */
    private boolean isResponseCodeSuccess(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        // Accepts the same six success codes as NetSubscriber.isResponseCodeSuccess, listed in a
        // different order; a null or empty code is a failure.
        return "0".equals(code) || "0000".equals(code) || "00000".equals(code) || "000000".equals(code) || "10000".equals(code) || "A00000".equals(code);
    }
}
