/*
 * Wraps each call to log failures under NetHelper.TAG without changing the outcome. Transport
 * errors are logged with method and URL and then rethrown; answers outside the 2xx range are
 * logged with status and message but still returned.
 */
package com.garrora.xes.app.netbusiness.interceptor;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.net.NetHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs every request that fails: an HTTP error status, or no answer at all (then rethrown). */
public class NetResponseErrorInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogUtil.e(NetHelper.TAG, "request failed: " + request.method() + " " + request.url() + " " + e);
            // Rethrowing lets retry and error handling further out in the chain see the same
            // exception they would get without this interceptor.
            throw e;
        }
        if (!response.isSuccessful()) {
            LogUtil.e(NetHelper.TAG, "HTTP " + response.code() + " " + response.message() + ": " + request.method() + " " + request.url());
        }
        return response;
    }
}
