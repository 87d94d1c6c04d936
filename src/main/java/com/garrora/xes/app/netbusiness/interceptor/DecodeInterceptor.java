/*
 * Passes the request on untouched. When the answer carries the marker header set to "1", it
 * replaces the body with the AES-decrypted text as JSON and drops the marker; any other answer, or
 * one that fails to decrypt, is returned as it came.
 */
package com.garrora.xes.app.netbusiness.interceptor;

import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.netbusiness.utils.ResponseUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Decrypts an answer the server marks "enc-local: 1" (the counterpart of EncryptInterceptor). */
public class DecodeInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!"1".equals(response.header(EncryptInterceptor.HEADER)) || response.body() == null) {
            return response;
        }
        // getResponseString reads a buffered copy, so when decryption returns null the original
        // body can still be read by whatever comes next.
        String decrypted = XesSafeSystemUtils.decryptByAes(ResponseUtil.getResponseString(response).trim());
        if (decrypted == null) {
            return response;
        }
        return response.newBuilder().removeHeader(EncryptInterceptor.HEADER)
                .body(ResponseBody.create(MediaType.parse("application/json; charset=UTF-8"), decrypted)).build();
    }
}
