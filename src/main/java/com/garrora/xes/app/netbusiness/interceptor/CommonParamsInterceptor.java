/*
 * Makes sure each outgoing request carries a client_id query parameter. It takes the value from
 * NetUtil.getClientId only when the URL lacks one, so a caller's own client_id is kept and never
 * duplicated.
 */
package com.garrora.xes.app.netbusiness.interceptor;

import com.garrora.xes.app.netbusiness.utils.NetUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the app's client_id (NetUtil.getClientId) to the query of a request that has none. */
public class CommonParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        // queryParameter returns null only when the name is absent; an empty "client_id=" counts
        // as present and is left alone.
        if (url.queryParameter("client_id") == null) {
            url = url.newBuilder().addQueryParameter("client_id", NetUtil.getClientId()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
