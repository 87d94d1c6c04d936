/*
 * Logs each OkHttp exchange once it completes: the request line, the form parameters of a POST
 * form body, the response body text and the elapsed milliseconds. Reading the body consumes it, so
 * the text is buffered and returned to the caller in a rebuilt response with the same media type.
 */
package com.tormetra.lele.lib_base.business.http;

import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 日志打印拦截器
 */
public class LogInterceptor implements Interceptor {

    private final static String TAG = "XOL_OKHttp";
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The timing covers only chain.proceed, meaning the rest of the chain and the network, and
        // not the logging below.
        long startApiRequestTime=System.currentTimeMillis();
        Response response = chain.proceed(request);
        long duration=System.currentTimeMillis() - startApiRequestTime;
        String content = "";
        MediaType mediaType = null;
        if(response.body()!=null) {
            mediaType = response.body().contentType();
            // string() reads the whole body into memory and leaves it unreadable, which is why
            // content is reused to build a fresh body on return.
            content = response.body().string();
        }
        LogUtil.d(TAG, "\n----------Start----------------");
        LogUtil.d(TAG, "\n| Request:" + request.toString());
        if ("POST".equals(request.method())){
            StringBuilder ps= new StringBuilder();
            // Parameters are printed only for FormBody requests; other POST bodies such as JSON
            // show just the request line, and names and values stay URL-encoded.
            if (request.body() instanceof FormBody){
                FormBody requestBody = (FormBody) request.body();
                for (int i = 0; i < requestBody.size(); i++) {
                    ps.append(requestBody.encodedName(i))
                            .append("=")
                            .append(requestBody.encodedValue(i))
                            .append(",");
                }
                // Drops the trailing comma, so "a=1,b=2," becomes "a=1,b=2".
                if (ps.length() > 0) {
                    ps.delete(ps.length() - 1, ps.length());
                }
                LogUtil.d(TAG, "\n| RequestParams:{"+ps+"}");
            }
        }
        LogUtil.d(TAG, "\n| Response:" + content);
        LogUtil.d(TAG, "\n| TimeDuration: " + duration);
        LogUtil.d(TAG, "\n----------End---------------------------------------------------------");
        // When the original body was null, the caller gets an empty body with a null media type.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    }
}
