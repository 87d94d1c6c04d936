/*
 * OkHttp interceptor that uses two request headers to encrypt the outgoing body and decrypt the
 * incoming body with the AES helpers of XesSafeSystemUtils. Each step reads the whole body into
 * memory as one UTF-8 string. If a step fails or returns nothing, the untransformed request or
 * response is used and the call goes on.
 */
package com.garrora.xol.base.business.http;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.XesSafeSystemUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 前端数据加解密拦截器【这个不能用在大接口上】
 */

public class DESIntercept implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A request with no headers cannot carry either flag, so it passes through unchanged.
        if (request.headers() == null || request.headers().size() == 0) {
            return chain.proceed(request);
        }
        // Note the pairing: "decrypt" set to true encrypts the request, and "encrypt" set to true
        // decrypts the response.
        String encrypt = request.header("encrypt");
        String decrypt = request.header("decrypt");
        //请求加密
        if (!TextUtils.isEmpty(decrypt) && "true".equals(decrypt)) {
            Request encryptRequest = encryptRequest(request);
            if (encryptRequest != null)
                request = encryptRequest;
        }
        //返回解密
        if (!TextUtils.isEmpty(encrypt) && "true".equals(encrypt)) {
            // A null result from decryptResponse means the response was not successful, had no
            // body or could not be read, so the raw response is returned.
            Response response = chain.proceed(request);
            Response response1 = decryptResponse(response);
            if (response1 != null)
                return response1;
            return response;
        }
        return chain.proceed(request);
    }
    /**
     * 服务器返回数据,解密
     * @param oldResponse
     */
    private Response decryptResponse(Response oldResponse) {
        Response response = null;
        try {
            // Responses that are not successful, and bodies that are null, leave the result null.
            if(oldResponse.isSuccessful()){
                ResponseBody body = oldResponse.body();
                if (body != null) {

                    BufferedSource source = body.source();
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                    Buffer buffer = source.getBuffer();
                    // Reading from a clone keeps the source buffer intact while the text is
                    // extracted.
                    Buffer clone = buffer.clone();

                    String encryptedText = clone.readUtf8();
                    String decryptedText = XesSafeSystemUtils.decryptByAes(encryptedText);
                    // Rebuilds the body from the decrypted text while keeping the original content
                    // type.
                    ResponseBody responseBody = ResponseBody.create(body.contentType(), decryptedText);
                    Response newResponse = oldResponse.newBuilder().body(responseBody).build();
                    response = newResponse;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Returning null makes intercept fall back to the untransformed response.
            return null;
        }
        return response;
    }

    /**
     * 请求数据，需要加密
     *
     * @param request
     */
    private Request encryptRequest(Request request) {
        try {
            //获取原始请求内容
            RequestBody requestBody = request.body();
            //对请求体参数加密
            String entity = requestBodyToString(requestBody);
            String s = XesSafeSystemUtils.encryptByAes(entity);
            RequestBody encryptedRequestBody = RequestBody.create(requestBody.contentType(), s);
            //构建加密后的请求体
            Request.Builder builder = request.newBuilder().post(encryptedRequestBody)
                    .method(request.method(), encryptedRequestBody);
            return builder.build();

        } catch (IOException e) {
            e.printStackTrace();
            // Returning null makes intercept send the original unencrypted request.
            return null;
        }
    }

    /**
     * RequestBody转字符串
     *
     * @param requestBody
     */
    public String requestBodyToString(RequestBody requestBody) throws IOException {
        // Writes the whole body into an in-memory buffer, then reads all of it back as UTF-8.
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        return buffer.readUtf8();
    }
}
