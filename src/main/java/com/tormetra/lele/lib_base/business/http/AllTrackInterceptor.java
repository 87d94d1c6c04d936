/*
 * Records a trace of each HTTP call passing through the OkHttp chain and hands it to
 * ApiResponseTrack for reporting. intercept lets the call proceed first. It then fills an
 * AllTrackNetLog.NetApi with the URL, resolved IP, method, headers, a flattened copy of the
 * request body and the outcome, and times the call from just before proceed. getRequestBody turns
 * form, text multipart and JSON bodies into a one-level string map. maskSensitive replaces values
 * whose key looks like a credential with "***" in both headers and body. Any failure while
 * building the record is printed and swallowed, so the response is returned either way.
 */
package com.tormetra.lele.lib_base.business.http;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class AllTrackInterceptor implements Interceptor {
    private static final String TAG = "AllTrackInterceptor";

    /**
     * 全链路网络请求拦截器：收集请求信息并上报
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Taken before proceed, so req_time covers every later interceptor and the network round
        // trip.
        long t1 = System.currentTimeMillis();

        // Kept outside the try, so network errors reach the caller unchanged; only the tracing
        // below is guarded.
        Response response = chain.proceed(request);

        try {
            AllTrackNetLog.NetApi netApi = new AllTrackNetLog.NetApi();
            netApi.url = request.url().toString();

            //获取阿里云解析域名的Ip
            String ip = HttpDNSHelp.getInstance().getIp(request.url().host());
            LogUtil.e("天机阁上报：获取阿里云解析的Host的Ip地址", "host = " + request.url().host() + ", ip = " + ip);
            // A null or empty lookup leaves url_ip null rather than storing an empty string.
            if (!TextUtils.isEmpty(ip)) {
                netApi.url_ip = ip;
            }

            //请求方式
            netApi.req_method = request.method();

            //请求头
            if (request.headers() != null && request.headers().size() != 0) {
                Map<String, String> map = new HashMap<>();
                Headers headers = request.headers();
                for (String key : headers.names()) {
                    // Headers.get returns the last value for a name, so a repeated header keeps
                    // one value; credential-like names are masked before storing.
                    map.put(key, maskSensitive(key, headers.get(key)));
                }
                netApi.header = map;
            }

            //请求体
            if (!"GET".equals(netApi.req_method)) {
                netApi.req_body = getRequestBody(request.body());
            }

            //状态
            netApi.status = response.isSuccessful() ? "1" : "2";
            //状态码
            netApi.code = response.code() + "";

            //失败信息
            if (!response.isSuccessful()) {
                netApi.error_msg = response.message();
            } else {
                netApi.error_msg = "-";
            }

            // Measured after the record is filled, so the header and body copying above is counted
            // in the milliseconds too.
            netApi.req_time = System.currentTimeMillis() - t1;
            // ApiResponseTrack may read the response body; it reads a cloned buffer so the
            // returned response still carries its body.
            ApiResponseTrack.reportApi(response, netApi);
        } catch (Exception e) {
            // Catching everything keeps a malformed body or a logging failure from failing the
            // request itself.
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Returns a flat name-to-string map; it stays empty for a null body or a contentLength of 0 or
     * -1, because contentLength must be above zero.
     */
    private Map getRequestBody(RequestBody body) {
        Map<String, String> reqBody = new HashMap<>();
        if (body == null) {
            return reqBody;
        }
        try {
            if (body.contentLength() > 0) {
                if (body instanceof FormBody) {
                    FormBody formBody = (FormBody) body;
                    for (int i = 0; i < formBody.size(); i++) {
                        // The first occurrence wins for repeated form names: a=1&a=2 records a=1.
                        if (reqBody.get(formBody.name(i)) == null) {
                            reqBody.put(formBody.name(i), formBody.value(i));
                        }
                    }
                } else if (body instanceof MultipartBody) {
                    MultipartBody multipartBody = (MultipartBody) body;
                    for (int i = 0; i < multipartBody.size(); i++) {
                        MultipartBody.Part part = multipartBody.part(i);
                        RequestBody requestBody = part.body();
                        if (requestBody.contentType() == null || "text".equals(requestBody.contentType().type())) {
                            String value = getStringFromRequestBody(requestBody);
                            String key = null;
                            // 从分段头中取出 name= 后面的字段名
                            for (int j = 0; j < part.headers().size(); j++) {
                                String headers = part.headers().value(j);
                                // For a header value like form-data; name="age", splitting on
                                // "name=" gives two pieces, and stripping the quotes from the
                                // second yields age; the first header containing name= ends the
                                // search.
                                String[] split = headers.split("name=");
                                if (split.length > 1) {
                                    key = split[1];
                                    if (key.contains("\"")) {
                                        key = key.replace("\"", "");
                                    }
                                    break;
                                }
                            }
                            // Parts with no name are dropped, and as with forms only the first
                            // value per name is kept.
                            if (!TextUtils.isEmpty(key) && reqBody.get(key) == null) {
                                reqBody.put(key, value);
                            }
                        }
                    }

                } else {
                    // Any other body type is treated as JSON text; writeTo serialises it into a
                    // separate buffer for parsing.
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    byte[] bytes = buffer.readByteArray();
                    if (bytes != null && bytes.length > 0) {
                        String jsonString = new String(bytes, "UTF-8");
                        if (!TextUtils.isEmpty(jsonString)) {
                            JsonElement jsonElement = new JsonParser().parse(jsonString);
                            // The cast needs a top-level JSON object; an array or primitive throws
                            // here, and the catch below leaves this branch with an empty map.
                            JsonObject jsonObject = (JsonObject) jsonElement;

                            //遍历请求体
                            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                                // Only primitive members are kept: {"id":5,"user":{"n":"a"}}
                                // records id=5 and drops user.
                                if (isEnable(entry.getValue())) {
                                    if (reqBody.get(entry.getKey()) == null) {
                                        //只获取一级
                                        reqBody.put(entry.getKey(), entry.getValue().getAsString());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Masking runs after the try, so entries gathered before an exception are still masked.
        for (Map.Entry<String, String> entry : reqBody.entrySet()) {
            entry.setValue(maskSensitive(entry.getKey(), entry.getValue()));
        }
        return reqBody;
    }

    /**
     * Case-insensitive substring match on the key: "X-Auth-Token", "Cookie" or "password" all
     * become "***"; a null key or value passes through unchanged.
     */
    private static String maskSensitive(String key, String value) {
        if (key == null || value == null) {
            return value;
        }
        String lower = key.toLowerCase(Locale.ROOT);
        if (lower.contains("auth") || lower.contains("cookie") || lower.contains("token")
                || lower.contains("pass") || lower.contains("pwd") || lower.contains("secret")
                || lower.contains("session")) {
            return "***";
        }
        return value;
    }

    /**
     * Returns the body as UTF-8 text, or null when the body is empty or writing it fails.
     */
    public static String getStringFromRequestBody(RequestBody body) {
        Buffer buffer = new Buffer();
        String string = null;
        try {
            body.writeTo(buffer);
            byte[] bytes = buffer.readByteArray();
            if (bytes.length > 0) {
                string = new String(bytes, "UTF-8");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * True only for JSON primitives (string, number, boolean); JsonNull, objects and arrays are
     * rejected, so getAsString is called only on values it can convert.
     */
    private boolean isEnable(JsonElement jsonElement) {
        if (jsonElement.isJsonPrimitive()) {
            //基本类型
            return true;
        }
        return false;
    }
}
