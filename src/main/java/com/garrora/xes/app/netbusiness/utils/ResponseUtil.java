/*
 * Reads a response body as text without using it up, for interceptors that inspect an answer and
 * then pass it on.
 */
package com.garrora.xes.app.netbusiness.utils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class ResponseUtil {
    /** The body's text, read from a copy: the response can still be read afterwards. */
    public static String getResponseString(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        BufferedSource source = body.source();
        // Asking for Long.MAX_VALUE bytes buffers the whole body up to its end, and the clone
        // below reads that buffer while leaving it intact. The charset comes from the content
        // type, or UTF-8 when none is given.
        source.request(Long.MAX_VALUE);
        MediaType type = body.contentType();
        Charset charset = type == null ? StandardCharsets.UTF_8 : type.charset(StandardCharsets.UTF_8);
        return source.getBuffer().clone().readString(charset);
    }
}
