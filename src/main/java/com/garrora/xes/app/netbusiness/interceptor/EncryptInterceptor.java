/*
 * Rewrites outgoing POST bodies into AES ciphertext sent as text/plain and sets the enc-local
 * header to "1" on the encrypted request. GET and bodyless requests, requests opted out through
 * their header, and calls made while encryption is off go through unchanged, except that they lose
 * the marker.
 */
package com.garrora.xes.app.netbusiness.interceptor;

import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.netbusiness.utils.NetUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Encrypts a POST body (XesSafeSystemUtils.getAesStr) when encryption is on (NetUtil.getIsEncrypt)
 * and the request is not marked "enc-local:0"; the request then carries "enc-local:1". The marker
 * header never reaches the server.
 */
public class EncryptInterceptor implements Interceptor {
    static final String HEADER = "enc-local";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String mark = request.header(HEADER);
        // The marker is removed on every path, so an opt-out header from the caller is used up
        // here.
        Request.Builder builder = request.newBuilder().removeHeader(HEADER);
        RequestBody body = request.body();
        // plain is true only when "enc-local:" plus the trimmed header value equals
        // NetUtil.UNENCRYPTED; any other value still gets encrypted.
        boolean plain = mark != null && NetUtil.UNENCRYPTED.equals(HEADER + ":" + mark.trim());
        if (!"POST".equals(request.method()) || body == null || plain || !NetUtil.getIsEncrypt()) {
            return chain.proceed(builder.build());
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String encrypted = XesSafeSystemUtils.getAesStr(buffer.readString(StandardCharsets.UTF_8));
        // When getAesStr returns null, the original plaintext body is sent with no marker.
        if (encrypted == null) {
            return chain.proceed(builder.build());
        }
        MediaType type = MediaType.parse("text/plain; charset=UTF-8");
        builder.header(HEADER, "1").post(RequestBody.create(type, encrypted));
        return chain.proceed(builder.build());
    }
}
