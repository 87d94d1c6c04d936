/*
 * Adds a shared set of key-value parameters to each outgoing OkHttp request before it goes on down
 * the chain. intercept calls addCommonParams, which sends POST requests to addPostParams and every
 * other method to addGetParams. The POST path merges the shared values into a form, multipart or
 * JSON body, depending on the body type, and falls back to query parameters when the body has no
 * length. Keys from XesCacheUtils.getExtParams are stripped from the query and never added. The
 * shared map is held in a field and is replaced by an empty map on first use if it is null.
 */
package com.garrora.xes.app.net.interceptor;

import android.text.TextUtils;

import com.garrora.xes.app.net.cache.XesCacheUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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

import org.json.JSONObject;

public class ParamsInterceptor implements Interceptor {

    /**
     * Shared parameters given at construction; the map is only read here, and a null value is
     * replaced by an empty HashMap.
     */
    private Map<String, String> commonParams;
    public ParamsInterceptor(Map<String, String> commonParams){
        this.commonParams = commonParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // Any exception while rewriting is printed and the unchanged request is sent, so adding
        // parameters cannot stop the call.
        try {
            originalRequest = addCommonParams(originalRequest);
        }catch (Exception e){
            e.printStackTrace();
        }
        Request.Builder builder = originalRequest.newBuilder();
        // The Xes-Cache-Ext header is removed only after the rewrite, so it is still on the
        // request passed to XesCacheUtils.getExtParams, but it does not reach the network.
        builder.removeHeader("Xes-Cache-Ext");
        return chain.proceed(builder.build());
    }

    private Request addGetParams(Request request) {
        HttpUrl url = request.url();
        HttpUrl.Builder urlBuilder = url.newBuilder();

        Set<String> queryNames = url.queryParameterNames();

        if(null == commonParams){
            commonParams = new HashMap<>();
        }

        // Shared keys that the request already carries are dropped, so request values win. For
        // example, shared {a=1} with query a=2 sends a=2.
        Map<String,String> paramsToAdd = new HashMap<>(commonParams);
        if (queryNames != null && queryNames.size() > 0) {
            for (int i=0;i<url.querySize();i++) {
                paramsToAdd.remove(url.queryParameterName(i));
            }
        }

        // Ext keys are removed from the query even when the request set them itself, and they are
        // skipped when the shared values are added.
        List<String> extParams = XesCacheUtils.getExtParams(request);
        for (String keyStr : extParams) {
            urlBuilder.removeAllQueryParameters(keyStr);
        }
        for (Map.Entry<String, String> entry : paramsToAdd.entrySet()) {
            // Removing before adding keeps one value per key instead of appending a second
            // occurrence.
            urlBuilder.removeAllQueryParameters(entry.getKey());
            if (!extParams.contains(entry.getKey()))
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }

        HttpUrl httpUrl = urlBuilder.build();
        return request.newBuilder().url(httpUrl).build();
    }

    private Request addPostParams(Request request){
        Request.Builder requestBuilder = request.newBuilder();

        if(null == commonParams){
            commonParams = new HashMap<>();
        }

        List<String> extParams = XesCacheUtils.getExtParams(request);
        // For a form body, request values are put over the shared ones, so a request key overrides
        // a shared key with the same name.
        Map<String,String> mergedParams = new HashMap<>(commonParams);

        RequestBody requestBody = request.body();
        // The form is rebuilt from the merged map, so duplicate field names collapse to their last
        // value and field order follows HashMap iteration.
        if(requestBody instanceof FormBody){
            FormBody.Builder formBodyBuilder = new FormBody.Builder();

            FormBody formBody = (FormBody) requestBody;
            int bodySize = formBody.size();
            if (bodySize > 0) {
                for (int i=0;i<formBody.size();i++) {
                    mergedParams.put(formBody.name(i), formBody.value(i));
                }
            }

            for (Map.Entry<String, String> entry : mergedParams.entrySet()) {
                if (!extParams.contains(entry.getKey()))
                    formBodyBuilder.add(entry.getKey(), entry.getValue());
            }

            requestBuilder.post(formBodyBuilder.build());
        }else if(requestBody instanceof MultipartBody){
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

            MultipartBody multipartBody = (MultipartBody)requestBody;
            List<MultipartBody.Part> partList = multipartBody.parts();

            // Collects shared keys that appear anywhere in an existing part's header text, so they
            // are not added again. For example, a part whose Content-Disposition names token
            // suppresses the shared token entry.
            List<String> partParams = (List<String>)new ArrayList();
            if(null != partList && partList.size() > 0){
                for(MultipartBody.Part part: partList){
                    // Original parts are copied unchanged, and ext keys are not removed from them.
                    multipartBodyBuilder.addPart(part);
                    String headers = part.headers().toString();
                    for (Map.Entry<String, String> entry : mergedParams.entrySet()) {
                        if(headers.contains(entry.getKey()))
                            partParams.add(entry.getKey());
                    }
                }
            }

            for (Map.Entry<String, String> entry : mergedParams.entrySet()) {
                if (!partParams.contains(entry.getKey()) && !extParams.contains(entry.getKey()))
                    multipartBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }

            requestBuilder.post(multipartBodyBuilder.build());
        }else{
            try {
                // A length of zero or -1 (unknown) is handled as a GET: shared values go into the
                // query, and the body is kept as it is.
                if (requestBody.contentLength() <= 0) {
                    return addGetParams(request);
                }

                // Other bodies are read fully and parsed as a JSON object; if parsing fails, the
                // exception is caught below and the original body stays.
                okio.Buffer buffer = new okio.Buffer();
                requestBody.writeTo(buffer);
                byte[] paramsBytes = buffer.readByteArray();
                if (paramsBytes.length > 0) {
                    String paramsJson = new String(paramsBytes, "UTF-8");
                    if (!TextUtils.isEmpty(paramsJson)) {
                        JSONObject json = new JSONObject(paramsJson);
                        for(String keyStr:extParams)
                            json.remove(keyStr);

                        // Unlike the form case, keys already in the JSON win here; only missing,
                        // non-ext shared keys are added, as string values.
                        for (Map.Entry<String, String> entry : mergedParams.entrySet()) {
                            if (!json.has(entry.getKey()) && !extParams.contains(entry.getKey()))
                                json.put(entry.getKey(), entry.getValue());
                        }
                        paramsJson = json.toString();

                        // The new body is always labelled UTF-8 JSON, whatever the original
                        // content type was.
                        requestBuilder.post(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), paramsJson));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Ext keys are also stripped from the POST URL in every branch, except the early return to
        // addGetParams, which strips them itself.
        Request newRequest = requestBuilder.build();
        try {
            HttpUrl.Builder urlBuilder = newRequest.url().newBuilder();
            for (String keyStr:extParams) {
                urlBuilder.removeAllQueryParameters(keyStr);
            }
            HttpUrl httpUrl = urlBuilder.build();
            newRequest = newRequest.newBuilder().url(httpUrl).build();
        }catch (Exception e){
            e.printStackTrace();
        }
        return newRequest;
    }

    private Request addCommonParams(Request original) {
        String method = original.method();
        // Only the exact string POST takes the body path; PUT, PATCH and other methods get query
        // parameters.
        if (method.equals("POST")) {
            return addPostParams(original);
        }
        return addGetParams(original);
    }
}
