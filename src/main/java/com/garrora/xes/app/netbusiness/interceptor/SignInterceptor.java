/*
 * Adds a sign header to each request that has a non-empty accessid header. Parameters are gathered
 * from a fixed list of header names, then query parameters, then the body, and a name already
 * gathered is never overwritten. The parameters are sorted into a key=value string and passed with
 * the stored access_key to JNIUtil.hmac. If reading the body fails, the error is printed and the
 * request is still signed with what was gathered.
 */
package com.garrora.xes.app.netbusiness.interceptor;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrora.xes.app.common.utils.JNIUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.netbusiness.NetBusinessHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class SignInterceptor implements Interceptor {
    /**
     * A header is signed only when its name matches an entry here exactly.
     */
    private String[] signHeaders = {"area", "gradeId", "dv", "v", "client_type", "timestamp", "accessid", "nonce", "algorithm"};
    private List<String> signHeaderList = Arrays.asList(signHeaders);

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(addSign(chain));
    }

    private Request addSign(Interceptor.Chain chain) {
        Request request = chain.request();
//        没有accessid请求头时不签名；只对signHeaderList中存在的请求头进行签名，不存在的跳过
        String access_id = request.header("accessid");
        if (TextUtils.isEmpty(access_id)) {
            return request;
        }
        Map paramMap = new HashMap();
        Headers headers = request.headers();
        for (String name : headers.names()) {
            if (signHeaderList.contains(name)) {
                if ("dv".equals(name)) {
                    // The dv header's own value is not signed; a device id from XesSafeSystemUtils
                    // is signed under the key devid instead.
                    paramMap.put("devid", XesSafeSystemUtils.xesAppOnlyDv(NetBusinessHelper.getContext(), false));
                } else {
                    paramMap.put(name, headers.get(name));
                }
            }
        }

        HttpUrl url = request.url();
        Set<String> names = url.queryParameterNames();
        if (names != null && names.size() > 0) {
            for (String pn : names) {
                // A query parameter is added only if no header already gave that name;
                // queryParameter returns the first value of a repeated name.
                if (paramMap.get(pn) == null) paramMap.put(pn, url.queryParameter(pn));
            }
        }
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            try {
                // A body that is empty or of unknown length (-1) is not read and adds nothing.
                if (requestBody.contentLength() > 0) {
                    if (requestBody instanceof FormBody) {
                        FormBody fb = (FormBody) requestBody;
                        for (int i = 0; i < fb.size(); i++) {
                            if (paramMap.get(fb.name(i)) == null) {
                                // Within the form, the first field with a given name wins.
                                paramMap.put(fb.name(i), fb.value(i));
                            }
                        }
                    } else if (requestBody instanceof MultipartBody) {
                        MultipartBody mb = (MultipartBody) requestBody;

                        for (int i = 0; i < mb.size(); i++) {
                            MultipartBody.Part p = mb.part(i);
                            RequestBody rb = p.body();
                            //添加签名的话仅限于text类型的参数
                            if (rb.contentType() != null && !"text".equals(rb.contentType().type()))
                                continue;
                            // A part with no content type passes the check above and is read as
                            // text as well.
                            String value = getStringFromRequestBody(rb);

                            String name = null;
                            for (int j = 0; j < p.headers().size(); j++) {
                                // Takes the text after the first name= in a part header and strips
                                // quotes; e.g. form-data; name="grade" splits into form-data; and
                                // "grade", giving grade.
                                String[] params = p.headers().value(j).split("name=");
                                if (params.length > 1) {
                                    name = params[1];
                                    if (name.contains("\"")) {
                                        name = name.replace("\"", "");
                                    }
                                    break;
                                }
                            }
                            // A part whose name is not found, or whose name is already present, is
                            // skipped.
                            if (!TextUtils.isEmpty(name) && paramMap.get(name) == null)
                                paramMap.put(name, value);
                        }
                    } else {
                        Buffer bf = new Buffer();
                        requestBody.writeTo(bf);
                        byte[] bytes = bf.readByteArray();
                        if (bytes != null && bytes.length > 0) {
                            String body = new String(bytes, "UTF-8");
                            if (!TextUtils.isEmpty(body)) {
                                // Any other body is read as UTF-8 JSON; a body that is not a JSON
                                // object throws here, so only header and query parameters are
                                // signed.
                                JsonObject jsonObject = (JsonObject) new JsonParser().parse(body);
                                Set<Map.Entry<String, JsonElement>> set = jsonObject.entrySet();
                                for (Map.Entry<String, JsonElement> entry : set) {
                                    // Only top-level primitives are signed, as strings; objects,
                                    // arrays and JSON null are left out.
                                    if (isEnable(entry.getValue())) {
                                        if (paramMap.get(entry.getKey()) == null) {
                                            paramMap.put(entry.getKey(), entry.getValue().getAsString());
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        String data = sortToStr(paramMap);
        String key = PreferenceUtil.getStr("access_key");
        String sign = JNIUtil.hmac(key,data);
        LogUtil.d("-network-sign: data:" + data);
        LogUtil.d("-network-sign: sign:" + sign);
        // addHeader appends, so an existing sign header would stay beside this one.
        return request.newBuilder().addHeader("sign", sign).build();
    }

    /**
     * True only for JSON primitives: strings, numbers and booleans.
     */
    private boolean isEnable(JsonElement value) {
        if (value.isJsonPrimitive()) {
            return true;
        }
        return false;
    }

    /**
     * Writes the body into a buffer and decodes it as UTF-8; returns null for an empty body or
     * when writing throws an IOException.
     */
    public static String getStringFromRequestBody(RequestBody requestBody) {
        String value = null;
        Buffer bf = new Buffer();
        try {
            requestBody.writeTo(bf);
            byte[] bytes = bf.readByteArray();
            if (bytes.length > 0)
                value = new String(bytes, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Sorts by key with String.compareTo, so uppercase comes before lowercase. Values are trimmed,
     * entries with an empty key or value are dropped, and the rest are joined with &. E.g. {v="
     * 2.1", area="5", nonce=""} gives area=5&v=2.1, and an empty map gives "".
     */
    private String sortToStr(Map paramMap) {
        List<Map.Entry<String, String>> list = new ArrayList<>(paramMap.entrySet());
        //升序排序
        Collections.sort(list, (lhs, rhs) -> lhs.getKey().compareTo(rhs.getKey()));


        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, String>> it = list.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            if (!TextUtils.isEmpty(value)) {
                value = value.trim();
            }
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                sb.append(key);
                sb.append("=");
                sb.append(value);
                sb.append("&");
            }
        }

        String s = sb.toString();
        if (s != null && s.length() > 0) {
            // Drops the trailing & after the last pair.
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }
}
