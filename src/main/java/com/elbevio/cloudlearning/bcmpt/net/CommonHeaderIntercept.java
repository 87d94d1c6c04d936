/*
 * OkHttp interceptor that rebuilds each outgoing request with the current common headers before
 * passing it down the chain.
 */
package com.elbevio.cloudlearning.bcmpt.net;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds HttpCommonHeader.commonHeaders() to every request of the cloud-learning client. */
public class CommonHeaderIntercept implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // commonHeaders() is called again for every request, so changes to its values apply from
        // the next call onward.
        for (Map.Entry<String, String> header : HttpCommonHeader.commonHeaders().entrySet()) {
            // Entries with a null key or value are skipped, because OkHttp's header() throws on a
            // null name or value.
            if (header.getKey() != null && header.getValue() != null) {
                // header() replaces any header of the same name already on the request instead of
                // adding a second one.
                builder.header(header.getKey(), header.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
